package com.lansano.wimini.activity.fragment

internal class DoubleSpaceTextClick
constructor(
    val parent: DoubleSpaceTextPref
) : (Any) -> Unit {
  /**
   * Invoked when the user selects this preference.
   */
  override fun invoke(value: Any) {
    // The chain walks DoubleSpaceTextPref, then TriggerCategoryItems, then KeyboardScreenBuilder
    // to reach the fragment.
    parent.parent.parent.fragment.showDoubleSpaceDialog()
  }
}
