package com.lansano.wimini.activity.fragment

import android.preference.CheckBoxPreference
import com.lansano.wimini.dimens.DoubleSpaceSettings
import com.lansano.wimini.function.ToggleFunction
import sellatec.space.multipreference.bindItem
import sellatec.space.multipreference.linkWithFunction

internal object DoubleSpacePref : (CheckBoxPreference) -> Unit {
  /**
   * Sets the title of the double space check box, binds it and links it with its function.
   */
  override fun invoke(item: CheckBoxPreference) {
    // No summary is set, so only the title is shown.
    item.apply {
      title = "双击空格输入"
    }
    item.bindItem(DoubleSpaceSettings.instance.funcStatus)
    // Besides the flag in DoubleSpaceSettings, the check box is tied to the ToggleFunction
    // instance.
    item.linkWithFunction(ToggleFunction.getInstance())
  }
}
