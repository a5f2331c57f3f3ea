/*
 * Sets only the title of the word-management category that PrefScreenRoot creates.
 */
package com.lansano.wimini.activity.fragment

import android.preference.PreferenceGroup

internal object WordManageGroupInit : (PreferenceGroup) -> Unit {
    override fun invoke(it: PreferenceGroup) {
        it.title = "词库管理"
    }
}
