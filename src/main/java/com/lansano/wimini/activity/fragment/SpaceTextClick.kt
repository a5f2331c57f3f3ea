package com.lansano.wimini.activity.fragment

internal class SpaceTextClick
constructor(
    val parent: SpaceTextPref
) : (Any) -> Unit {
  /**
   * Invoked when the user selects this preference.
   */
  override fun invoke(value: Any) {
    // The chain walks SpaceTextPref, then SurfaceItems, then KeyboardScreenBuilder to reach the
    // fragment.
    parent.parent.parent.fragment.showSpaceTextDialog()
  }
}
