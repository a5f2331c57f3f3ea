package com.lansano.wimini.activity.fragment

import android.preference.Preference
import sellatec.space.multipreference.onClick

internal class SpaceTextPref
constructor(
    val parent: SurfaceItems
) : (Preference) -> Unit {
  /**
   * Configures the space text preference and its click handler.
   */
  override fun invoke(item: Preference) {
    item.apply {
      key = "user_def_space_text"
      title = "空格文字设置"
    }
    // Passes this instance so the click handler can climb the parent chain to the fragment.
    item.onClick(SpaceTextClick(this))
  }
}
