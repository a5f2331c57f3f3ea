package com.lansano.wimini.activity.fragment

import android.preference.CheckBoxPreference
import com.lansano.wimini.dimens.QkMoveCursorSettings
import com.lansano.wimini.function.MoveCursorFunction
import sellatec.space.multipreference.bindItem
import sellatec.space.multipreference.linkWithFunction

internal object MoveCursorPref : (CheckBoxPreference) -> Unit {
  /**
   * Binds the cursor moving check box, sets its texts and links it with its function.
   */
  override fun invoke(item: CheckBoxPreference) {
    // The stored state lives in funcStatus of QkMoveCursorSettings.
    item.bindItem(QkMoveCursorSettings.instance.funcStatus)
    item.apply {
      summary = "全键盘首行任意位置左右滑动移动光标"
      title = "滑动移动光标"
    }
    // Besides the stored flag, the check box is tied to the MoveCursorFunction instance.
    item.linkWithFunction(MoveCursorFunction.getInstance())
  }
}
