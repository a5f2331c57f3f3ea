/*
 * Builds the keyboard settings screen from four categories in a fixed order; each items object
 * adds a category's entries, and each category object sets up its group.
 */
package com.lansano.wimini.activity.fragment

import sellatec.space.multipreference.PreferenceBuilder
import sellatec.space.multipreference.addCategory

internal class KeyboardScreenBuilder
constructor(
    val fragment: KeyboardFragment
) : (PreferenceBuilder) -> Unit {
  /**
   * Adds the preference categories of the keyboard settings screen.
   */
  override fun invoke(builder: PreferenceBuilder) {
    // Passing this lets nested click handlers reach fragment to open its dialogs.
    builder.addCategory(SurfaceItems(this)).configure(SurfaceCategory)
    builder.addCategory(TriggerCategoryItems(this)).configure(TriggerCategory)
    builder.addCategory(SlidePinItems).configure(SlidePinCategory)
    builder.addCategory(VibrateItems(this)).configure(VibrateCategory)
  }
}
