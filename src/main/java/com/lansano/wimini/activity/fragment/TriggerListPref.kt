/*
 * Sets up the custom key entry, whose intent TriggerIntent points at TriggerActivity with the main
 * action.
 */
package com.lansano.wimini.activity.fragment

import android.preference.Preference
import sellatec.space.multipreference.configureIntent

internal object TriggerListPref : (Preference) -> Unit {
  /**
   * Configures the custom key preference and its intent.
   */
  override fun invoke(item: Preference) {
    item.apply {
      title = "自定义按键"
      summary = "自定义按键点击滑动行为"
      key = "trigger_list"
    }
    item.configureIntent(TriggerIntent)
  }
}
