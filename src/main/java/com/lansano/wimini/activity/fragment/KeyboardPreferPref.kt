package com.lansano.wimini.activity.fragment

import android.preference.CheckBoxPreference
import com.lansano.wimini.dimens.KeyboardPreferSettings
import com.lansano.wimini.function.AutoInputSwitch
import sellatec.space.multipreference.bindItem
import sellatec.space.multipreference.linkWithFunction

internal object KeyboardPreferPref : (CheckBoxPreference) -> Unit {
  /**
   * Sets the texts of the keyboard preference check box, binds it and links it with its function.
   */
  override fun invoke(item: CheckBoxPreference) {
    item.apply {
      title = "键盘偏好"
      summary = "开启后智能根据输入框判断弹出键盘类型"
    }
    // The stored state lives in funcStatus of KeyboardPreferSettings.
    item.bindItem(KeyboardPreferSettings.instance.funcStatus)
    // Besides the stored flag, the check box is tied to the AutoInputSwitch instance.
    item.linkWithFunction(AutoInputSwitch.getInstance())
  }
}
