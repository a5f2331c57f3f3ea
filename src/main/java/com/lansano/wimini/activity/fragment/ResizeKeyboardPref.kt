/*
 * Sets up the entry that leads to the keyboard resizing screen; ResizeKeyboardIntent fills in the
 * intent's main action and target activity class.
 */
package com.lansano.wimini.activity.fragment

import android.preference.Preference
import sellatec.space.multipreference.configureIntent

internal object ResizeKeyboardPref : (Preference) -> Unit {
  /**
   * Configures the keyboard resizing preference and its intent.
   */
  override fun invoke(item: Preference) {
    item.apply {
      key = "resize_keyboard"
      title = "按键大小、键盘高度等"
    }
    item.configureIntent(ResizeKeyboardIntent)
  }
}
