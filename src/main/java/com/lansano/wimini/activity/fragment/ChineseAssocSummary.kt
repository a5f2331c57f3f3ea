/*
 * Copies the list preference's current display entry into its summary; ChineseAssocPrefInit links
 * it to the association list.
 */
package com.lansano.wimini.activity.fragment

import com.afollestad.materialdialogs.prefs.MaterialListPreference

internal object ChineseAssocSummary : (MaterialListPreference) -> Unit {
    override fun invoke(it: MaterialListPreference) {
        it.summary = it.entry
    }
}
