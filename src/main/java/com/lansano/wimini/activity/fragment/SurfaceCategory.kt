/*
 * Sets the title, key and enabled flag of the appearance category that SurfaceItems fills.
 */
package com.lansano.wimini.activity.fragment

import android.preference.PreferenceGroup

internal object SurfaceCategory : (PreferenceGroup) -> Unit {
  /**
   * Configures the appearance category.
   */
  override fun invoke(item: PreferenceGroup) {
    item.apply {
      title = "外观"
      key = "keyboard_surface"
      isEnabled = true
    }
  }
}
