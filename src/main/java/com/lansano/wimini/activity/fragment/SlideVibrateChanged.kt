package com.lansano.wimini.activity.fragment

import com.lansano.wimini.function.FontSizeFunction

internal object SlideVibrateChanged : (Boolean) -> Unit {
  /**
   * Passes the inverted checked state to the function.
   */
  override fun invoke(value: Boolean) {
    // The state is negated. Checked true calls setEnabled(false), and unchecked calls
    // setEnabled(true).
    FontSizeFunction.getInstance().setEnabled(!value)
  }
}
