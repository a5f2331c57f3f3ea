/*
 * Configures the donate entry with a fixed key, title and summary, then passes DonateIntent to
 * configureIntent so the preference carries that explicit intent.
 */
package com.lansano.wimini.activity.fragment

import android.preference.Preference
import sellatec.space.multipreference.configureIntent

object DonatePreference : (Preference) -> Unit {
    override fun invoke(preference: Preference) {
        preference.key = "donate"

        preference.title = "捐助"

        preference.summary = "感谢您的支持"
        preference.configureIntent(DonateIntent)

    }

}
