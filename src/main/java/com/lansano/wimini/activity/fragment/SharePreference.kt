/*
 * Configures the share entry with a fixed key, summary and title, then passes ShareIntent to
 * configureIntent so the preference carries that explicit intent.
 */
package com.lansano.wimini.activity.fragment

import android.preference.Preference
import sellatec.space.multipreference.configureIntent

object SharePreference : (Preference) -> Unit {

    override fun invoke(preference: Preference) {
        preference.key = "share"

        preference.summary = "快推荐给您的好友吧"

        preference.title = "好友推荐"

        preference.configureIntent(ShareIntent)

    }

}
