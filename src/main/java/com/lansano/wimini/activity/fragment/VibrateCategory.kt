/*
 * Sets the vibration category's title and enables it; unlike the other three categories, it sets
 * no key.
 */
package com.lansano.wimini.activity.fragment

import android.preference.PreferenceGroup

internal object VibrateCategory : (PreferenceGroup) -> Unit {
  /**
   * Configures the vibration category.
   */
  override fun invoke(item: PreferenceGroup) {
    item.apply {
      title = "振动"
      isEnabled = true
    }
  }
}
