/*
 * Sets up the skin settings entry of the appearance category; SkinPickerIntent names
 * SkinPickerActivity as its intent's target with the main action.
 */
package com.lansano.wimini.activity.fragment

import android.preference.Preference
import sellatec.space.multipreference.configureIntent

internal object SkinPickerPref : (Preference) -> Unit {
  /**
   * Configures the skin picker preference and its intent.
   */
  override fun invoke(item: Preference) {
    item.apply {
      key = "skin_picker"
      summary = ""
      title = "皮肤设置"
    }
    item.configureIntent(SkinPickerIntent)
  }
}
