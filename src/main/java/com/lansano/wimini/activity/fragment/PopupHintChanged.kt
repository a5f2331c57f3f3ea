package com.lansano.wimini.activity.fragment

import com.lansano.wimini.function.SettingsFunction

internal object PopupHintChanged : (Boolean) -> Unit {
  /**
   * Passes the new checked state to the settings function.
   */
  override fun invoke(value: Boolean) {
    // value is the check box's new checked state, passed on unchanged.
    SettingsFunction.getInstance().setPinPreview(value)
  }
}
