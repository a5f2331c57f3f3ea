package com.lansano.wimini.activity.fragment

import android.preference.PreferenceFragment
import sellatec.space.multipreference.f
import sellatec.space.multipreference.k

public object AccountComponent : k() {

    /**
     * Any fragment other than AccountFragment makes this cast throw ClassCastException.
     */
    public override fun createPrefScreen(fragment: PreferenceFragment): Unit = createPrefScreen(fragment as AccountFragment)
    protected fun createPrefScreen(fragment: AccountFragment): Unit {
        f.a(fragment) { }
    }
}
