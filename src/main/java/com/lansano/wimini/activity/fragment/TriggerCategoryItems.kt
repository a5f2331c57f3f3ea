/*
 * Adds the key settings entries in display order; DoubleSpaceTextPref gets this object so its
 * click handler can follow parent links up to the fragment and open the double space dialog.
 */
package com.lansano.wimini.activity.fragment

import sellatec.space.multipreference.PreferenceBuilder
import sellatec.space.multipreference.addCheckBox
import sellatec.space.multipreference.addPreference

internal class TriggerCategoryItems
constructor(
    val parent: KeyboardScreenBuilder
) : (PreferenceBuilder) -> Unit {
  /**
   * Adds the preferences of the key settings category.
   */
  override fun invoke(builder: PreferenceBuilder) {
    builder.addPreference(TriggerListPref)
    builder.addCheckBox(DoubleSpacePref)
    builder.addPreference(DoubleSpaceTextPref(this))
    builder.addCheckBox(SpaceCandidatePref)
    builder.addCheckBox(SymbolLockPref)
  }
}
