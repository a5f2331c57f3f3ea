/*
 * Gives the add-word preference a custom layout and a key, and sends its clicks to WordAddClick.
 * It sets no title or summary.
 */
package com.lansano.wimini.activity.fragment

import android.preference.Preference
import com.lansano.wimini.R
import sellatec.space.multipreference.onClick

internal class WordAddPrefInit(val outer: WordAddScreenBlock) : (Preference) -> Unit {
    override fun invoke(it: Preference) {
        it.layoutResource = R.layout.user_def_word_add_pre_layout
        it.key = "user_def_word_add"
        it.onClick(WordAddClick(this))
    }
}
