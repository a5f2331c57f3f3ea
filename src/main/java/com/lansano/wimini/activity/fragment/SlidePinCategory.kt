/*
 * Sets the title, key and enabled flag of the category that holds the slide check boxes added by
 * SlidePinItems.
 */
package com.lansano.wimini.activity.fragment

import android.preference.PreferenceGroup

internal object SlidePinCategory : (PreferenceGroup) -> Unit {
  /**
   * Configures the slide settings category.
   */
  override fun invoke(item: PreferenceGroup) {
    item.apply {
      title = "点滑设置"
      key = "slide_pin_mode"
      isEnabled = true
    }
  }
}
