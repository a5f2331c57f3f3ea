package com.lansano.wimini.activity.fragment

import com.lansano.wimini.function.SlideVibrateFunction

internal object SlideVibrateChanged : (Boolean) -> Unit {
  /**
   * Passes the inverted checked state to the function.
   */
  override fun invoke(value: Boolean) {
    // The state is negated. Checked true calls setSilent(false), and unchecked calls
    // setSilent(true).
    SlideVibrateFunction.getInstance().setSilent(!value)
  }
}
