/*
 * Configures the update-log entry with a fixed key and title, then passes UpdateLogIntent to
 * configureIntent so the preference carries that explicit intent.
 */
package com.lansano.wimini.activity.fragment

import android.preference.Preference
import sellatec.space.multipreference.configureIntent

object UpdateLogPreference : (Preference) -> Unit {
    override fun invoke(preference: Preference) {
        preference.key = "update_log"

        preference.title = "更新日志"

        preference.configureIntent(UpdateLogIntent)
    }

}
