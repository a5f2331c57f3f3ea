package com.lansano.wimini.activity.fragment

import android.preference.Preference
import sellatec.space.multipreference.onClick

internal class FontSelectPref
constructor(
    val parent: SurfaceItems
) : (Preference) -> Unit {
  /**
   * Configures the font selection preference and its click handler.
   */
  override fun invoke(item: Preference) {
    item.apply {
      // The key is the name this preference is found by. Changing it breaks lookups by the old
      // key.
      key = "font_select"
      title = "界面字体设置"
    }
    // Passes this instance so the click handler can climb the parent chain to the fragment.
    item.onClick(FontSelectClick(this))
  }
}
