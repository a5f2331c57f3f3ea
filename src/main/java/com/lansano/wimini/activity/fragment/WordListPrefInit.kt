/*
 * Sets up the user-word entry, which opens the batch activity through the intent from
 * BatchIntentInit; setShouldDisableView(true) greys out its view when the preference is disabled.
 */
package com.lansano.wimini.activity.fragment

import android.preference.Preference
import sellatec.space.multipreference.configureIntent

internal object WordListPrefInit : (Preference) -> Unit {
    override fun invoke(it: Preference) {
        it.key = "user_word_list"
        it.title = "整理用户词"
        it.setShouldDisableView(true)
        it.configureIntent(BatchIntentInit)
    }
}
