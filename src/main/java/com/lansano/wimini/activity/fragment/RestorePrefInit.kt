/*
 * Sets the restore preference's key, title and summary, and sends its clicks to RestoreClick,
 * which is given this instance so it can reach the fragment.
 */
package com.lansano.wimini.activity.fragment

import android.preference.Preference
import sellatec.space.multipreference.onClick

internal class RestorePrefInit(val outer: WordScreenBlock) : (Preference) -> Unit {
    override fun invoke(it: Preference) {
        it.key = "data_recover"
        it.title = "恢复用户词库"
        it.summary = "从SD卡恢复您的用户词库"
        it.onClick(RestoreClick(this))
    }
}
