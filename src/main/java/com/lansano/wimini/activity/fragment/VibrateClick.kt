package com.lansano.wimini.activity.fragment

internal class VibrateClick
constructor(
    val parent: VibrateSizePref
) : (Any) -> Unit {
  /**
   * Invoked when the user selects this preference.
   */
  override fun invoke(value: Any) {
    // The chain walks VibrateSizePref, then VibrateItems, then KeyboardScreenBuilder to reach the
    // fragment.
    parent.parent.parent.fragment.showVibrateDialog()
  }
}
