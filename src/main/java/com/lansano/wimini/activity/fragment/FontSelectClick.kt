package com.lansano.wimini.activity.fragment

internal class FontSelectClick
constructor(
    val parent: FontSelectPref
) : (Any) -> Unit {
  /**
   * Invoked when the user selects this preference.
   */
  override fun invoke(value: Any) {
    // The chain walks FontSelectPref, then SurfaceItems, then KeyboardScreenBuilder to reach the
    // fragment.
    parent.parent.parent.fragment.showFontDialog()
  }
}
