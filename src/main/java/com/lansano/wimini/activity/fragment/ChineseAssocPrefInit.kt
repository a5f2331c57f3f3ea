/*
 * Configures the Chinese association list preference and uses the enclosing PreferenceBuilder to
 * link its summary to the chosen entry.
 */
package com.lansano.wimini.activity.fragment

import com.afollestad.materialdialogs.prefs.MaterialListPreference
import sellatec.space.multipreference.PreferenceBuilder
import sellatec.space.multipreference.onValueChanged

internal class ChineseAssocPrefInit(val builder: PreferenceBuilder) : (MaterialListPreference) -> Unit {
    override fun invoke(it: MaterialListPreference) {
        it.key = "LIANXIANG_SELECTOR"
        it.title = "中文联想"
        // The default has to be one of the entry values; "29" is the third value, so the third
        // entry is preselected.
        it.setDefaultValue("29")
        it.setEntries(arrayOf("关闭联想", "单次联想", "多次联想"))
        // Entries and values pair by index, so both arrays must keep the same length and order.
        it.setEntryValues(arrayOf("27", "28", "29"))
        // keep the summary in step with the selected entry
        with(builder) { it.onValueChanged(ChineseAssocIgnore).addLinkedPreference(ChineseAssocSummary) }
    }
}
