/*
 * Adds the vibration strength entry, which opens a dialog through VibrateClick, and the slide
 * vibration check box, whose handler passes the negated state to setSilent.
 */
package com.lansano.wimini.activity.fragment

import sellatec.space.multipreference.PreferenceBuilder
import sellatec.space.multipreference.addCheckBox
import sellatec.space.multipreference.addPreference

internal class VibrateItems
constructor(
    val parent: KeyboardScreenBuilder
) : (PreferenceBuilder) -> Unit {
  /**
   * Adds the preferences of the vibration category.
   */
  override fun invoke(builder: PreferenceBuilder) {
    builder.addPreference(VibrateSizePref(this))
    builder.addCheckBox(SlideVibratePref)
  }
}
