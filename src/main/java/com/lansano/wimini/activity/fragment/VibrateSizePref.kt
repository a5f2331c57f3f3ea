package com.lansano.wimini.activity.fragment

import android.preference.Preference
import sellatec.space.multipreference.onClick

internal class VibrateSizePref
constructor(
    val parent: VibrateItems
) : (Preference) -> Unit {
  /**
   * Configures the vibration strength preference and its click handler.
   */
  override fun invoke(item: Preference) {
    item.apply {
      key = "mod_all_sound_vibrate"
      title = "振动大小"
    }
    // Passes this instance so the click handler can climb the parent chain to the fragment.
    item.onClick(VibrateClick(this))
  }
}
