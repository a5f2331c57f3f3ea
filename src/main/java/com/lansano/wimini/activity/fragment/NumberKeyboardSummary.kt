package com.lansano.wimini.activity.fragment

import com.afollestad.materialdialogs.prefs.MaterialListPreference

internal class NumberKeyboardSummary
constructor(
    private val preference: MaterialListPreference
) : (MaterialListPreference) -> Unit {
  /**
   * Shows the currently selected entry in the summary of the preference.
   */
  override fun invoke(value: MaterialListPreference) {
    // If the current value matches no entry value, entry is null and the summary reads "当前:null".
    preference.summary = "当前:${preference.entry}"
  }
}
