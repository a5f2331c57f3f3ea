/*
 * Adds the four slide check boxes in display order; each one binds its box to a stored setting and
 * links it with a function instance.
 */
package com.lansano.wimini.activity.fragment

import sellatec.space.multipreference.PreferenceBuilder
import sellatec.space.multipreference.addCheckBox

internal object SlidePinItems : (PreferenceBuilder) -> Unit {
  /**
   * Adds the preferences of the slide settings category.
   */
  override fun invoke(builder: PreferenceBuilder) {
    builder.addCheckBox(MoveCursorPref)
    builder.addCheckBox(PinyinPref)
    builder.addCheckBox(UpSlideSymbolPref)
    builder.addCheckBox(DownSlideCapitalPref)
  }
}
