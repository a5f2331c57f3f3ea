/*
 * Fills the nested screen built in WordScreenBlock with a single add-word preference, passing
 * itself so the click handler can reach the fragment.
 */
package com.lansano.wimini.activity.fragment

import sellatec.space.multipreference.PreferenceBuilder
import sellatec.space.multipreference.addPreference

internal class WordAddScreenBlock(val outer: WordScreenBlock) : (PreferenceBuilder) -> Unit {
    override fun invoke(it: PreferenceBuilder) {
        it.addPreference(WordAddPrefInit(this))
    }
}
