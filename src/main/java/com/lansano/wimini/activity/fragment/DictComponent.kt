/*
 * Builds the user-defined word preference screen into the fragment from a PrefScreenRoot created
 * for that fragment.
 */
package com.lansano.wimini.activity.fragment

import android.preference.PreferenceFragment
import sellatec.space.multipreference.buildPreferenceScreen
import sellatec.space.multipreference.PrefScreenComponent

public object DictComponent : PrefScreenComponent() {

    /**
     * The cast fails with ClassCastException unless the fragment is a UserDefWordFragment.
     */
    public override fun createPrefScreen(fragment: PreferenceFragment): Unit = createPrefScreen(fragment as UserDefWordFragment)
    private fun createPrefScreen(fragment: UserDefWordFragment): Unit {
        fragment.buildPreferenceScreen(PrefScreenRoot(fragment))
    }
}
