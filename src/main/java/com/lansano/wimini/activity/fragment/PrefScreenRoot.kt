/*
 * Root builder for the fragment's preference screen, adding in order a word-management category
 * filled by WordScreenBlock, the Chinese association list, the JIANPIN_SWITCH checkbox and the
 * emoji checkbox. It holds the fragment that the nested click and change handlers reach through
 * their outer chains.
 */
package com.lansano.wimini.activity.fragment

import com.afollestad.materialdialogs.prefs.MaterialListPreference
import sellatec.space.multipreference.PreferenceBuilder
import sellatec.space.multipreference.addCategory
import sellatec.space.multipreference.addCheckBox

internal class PrefScreenRoot(val fragment: UserDefWordFragment) : (PreferenceBuilder) -> Unit {
    override fun invoke(it: PreferenceBuilder) {
        it.addCategory(WordScreenBlock(this)).configure(WordManageGroupInit)
        it.inflatePreference(MaterialListPreference::class.java, ChineseAssocPrefInit(it))
        it.addCheckBox(JianpinPrefInit)
        it.addCheckBox(EmojiCompatPrefInit)
    }
}
