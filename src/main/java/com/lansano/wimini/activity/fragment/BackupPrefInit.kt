/*
 * Sets the backup preference's key, title and summary, and sends its clicks to BackupClick, which
 * is given this instance so it can reach the fragment.
 */
package com.lansano.wimini.activity.fragment

import android.preference.Preference
import sellatec.space.multipreference.onClick

internal class BackupPrefInit(val outer: WordScreenBlock) : (Preference) -> Unit {
    override fun invoke(it: Preference) {
        it.key = "data_back_up"
        it.title = "备份用户词库"
        it.summary = "备份您的用户词库到SD卡"
        it.onClick(BackupClick(this))
    }
}
