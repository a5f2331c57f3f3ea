/*
 * Builds the account preference screen by running AccountPrefScreen's createPrefScreen extension
 * on the fragment and passing its result to buildPreferenceScreen.
 */
package com.lansano.wimini.activity.fragment

import android.preference.PreferenceFragment
import sellatec.space.multipreference.buildPreferenceScreen
import sellatec.space.multipreference.PrefScreenComponent

public object AccountComponent : PrefScreenComponent() {

    /**
     * The cast throws ClassCastException for any fragment that is not an AccountFragment.
     */
    public override fun createPrefScreen(fragment: PreferenceFragment): Unit = createPrefScreen(fragment as AccountFragment)
    private fun createPrefScreen(fragment: AccountFragment): Unit {
        fragment.buildPreferenceScreen(with(AccountPrefScreen()) { fragment.createPrefScreen() })
    }
}
