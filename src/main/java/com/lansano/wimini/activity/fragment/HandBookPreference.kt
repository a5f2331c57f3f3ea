/*
 * Configures the handbook entry with a fixed key, title and summary line, then passes
 * HandBookIntent to configureIntent so the preference carries that explicit intent.
 */
package com.lansano.wimini.activity.fragment

import android.preference.Preference
import sellatec.space.multipreference.configureIntent

object HandBookPreference : (Preference) -> Unit {

    override fun invoke(preference: Preference) {
        preference.key = "hand_book"

        preference.title = "输入技巧"

        preference.summary = "掌握输入技巧, 提高 40% 输入效率。"

        preference.configureIntent(HandBookIntent)

    }

}
