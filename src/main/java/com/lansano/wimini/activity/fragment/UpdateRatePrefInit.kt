/*
 * Configures the update_rate_selector list with four entries that pair by index with the values 0,
 * 1, 7 and 30, stored as strings. The default "7" selects the third entry.
 */
package com.lansano.wimini.activity.fragment

import com.afollestad.materialdialogs.prefs.MaterialListPreference

internal object UpdateRatePrefInit : (MaterialListPreference) -> Unit {
    override fun invoke(it: MaterialListPreference) {
        it.key = "update_rate_selector"
        it.setDefaultValue("7")
        it.setTitle("新词更新频率")
        it.setEntries(arrayOf("即时更新", "每天", "每周", "每月"))
        it.setEntryValues(arrayOf("0", "1", "7", "30"))
        it.setDialogTitle("新词更新频率")
    }
}
