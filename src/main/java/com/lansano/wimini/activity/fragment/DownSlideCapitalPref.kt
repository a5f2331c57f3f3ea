package com.lansano.wimini.activity.fragment

import android.preference.CheckBoxPreference
import com.lansano.wimini.dimens.DownSlideCapitalSettings
import com.lansano.wimini.function.CapitalsSlideFunction
import sellatec.space.multipreference.bindItem
import sellatec.space.multipreference.linkWithFunction

internal object DownSlideCapitalPref : (CheckBoxPreference) -> Unit {
  /**
   * Sets the texts of the down slide capital check box, binds it and links it with its function.
   */
  override fun invoke(item: CheckBoxPreference) {
    item.apply {
      title = "下滑大写"
      summary = "全键盘字母键向下滑动快速输入大写字母"
    }
    // The stored state lives in funcStatus of DownSlideCapitalSettings.
    item.bindItem(DownSlideCapitalSettings.instance.funcStatus)
    // Besides the stored flag, the check box is tied to the CapitalsSlideFunction instance.
    item.linkWithFunction(CapitalsSlideFunction.getInstance())
  }
}
