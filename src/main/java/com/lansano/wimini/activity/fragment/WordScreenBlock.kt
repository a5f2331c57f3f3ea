/*
 * Fills the word-management category in this order: the update-rate list, the contacts checkbox, a
 * nested add-word screen, the user-word entry, then backup and restore. It passes itself to the
 * handlers, whose outer chains lead back to the fragment in PrefScreenRoot.
 */
package com.lansano.wimini.activity.fragment

import com.afollestad.materialdialogs.prefs.MaterialListPreference
import sellatec.space.multipreference.PreferenceBuilder
import sellatec.space.multipreference.addCheckBox
import sellatec.space.multipreference.addPreference
import sellatec.space.multipreference.addScreen

internal class WordScreenBlock(val outer: PrefScreenRoot) : (PreferenceBuilder) -> Unit {
    override fun invoke(it: PreferenceBuilder) {
        it.inflatePreference(MaterialListPreference::class.java, UpdateRatePrefInit)
        it.addCheckBox(ImportContactsPrefInit(this))
        // configure applies WordListGroupInit to the screen that addScreen returns, and
        // WordAddScreenBlock supplies that screen's contents.
        it.addScreen(WordAddScreenBlock(this)).configure(WordListGroupInit)
        it.addPreference(WordListPrefInit)
        it.addPreference(BackupPrefInit(this))
        it.addPreference(RestorePrefInit(this))
    }
}
