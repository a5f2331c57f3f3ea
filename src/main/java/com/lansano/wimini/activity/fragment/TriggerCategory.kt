/*
 * Sets the title, key and enabled flag of the key settings category that TriggerCategoryItems
 * fills.
 */
package com.lansano.wimini.activity.fragment

import android.preference.PreferenceGroup

internal object TriggerCategory : (PreferenceGroup) -> Unit {
  /**
   * Configures the key settings category.
   */
  override fun invoke(item: PreferenceGroup) {
    item.apply {
      title = "按键设置"
      key = "slide_trigger"
      isEnabled = true
    }
  }
}
