/*
 * Configures the about-us entry with a fixed key and title, then passes AboutUsIntent to
 * configureIntent so the preference carries that explicit intent.
 */
package com.lansano.wimini.activity.fragment

import android.preference.Preference
import sellatec.space.multipreference.configureIntent

object AboutUsPreference : (Preference) -> Unit {
    override fun invoke(preference: Preference) {
        preference.key = "about_us"

        preference.title = "关于我们"

        preference.configureIntent(AboutUsIntent)
    }

}
