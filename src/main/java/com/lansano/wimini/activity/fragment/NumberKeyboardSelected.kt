package com.lansano.wimini.activity.fragment

import com.lansano.wimini.define.InputType
import com.lansano.wimini.define.KeyboardName
import com.lansano.wimini.function.SettingsFunction

/**
 * Selection handler for the number keyboard list. Its argument is the chosen entry value.
 */
internal object NumberKeyboardSelected : (Any) -> Unit {
  /**
   * Switches the number input to the keyboard named by the selected value.
   */
  override fun invoke(value: Any) {
    // A value that is not a String is ignored and leaves the keyboard unchanged.
    if (value is String) {
      // valueOf throws unless the string is exactly the name of a KeyboardName constant.
      val keyboard = KeyboardName.valueOf(value)
      SettingsFunction.getInstance().selectKeyboard(InputType.NUMBER, keyboard)
    }
  }
}
