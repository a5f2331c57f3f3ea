/*
 * Gives the nested add-word screen its key, user_def_word_list, and its title.
 */
package com.lansano.wimini.activity.fragment

import android.preference.PreferenceGroup

internal object WordListGroupInit : (PreferenceGroup) -> Unit {
    override fun invoke(it: PreferenceGroup) {
        it.key = "user_def_word_list"
        it.title = "管理个性短语"
    }
}
