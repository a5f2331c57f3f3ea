package com.lansano.wimini.activity.fragment

import android.preference.PreferenceFragment
import sellatec.space.multipreference.f
import sellatec.space.multipreference.k

public object DictComponent : k() {

    /**
     * Any fragment other than UserDefWordFragment makes this cast throw ClassCastException.
     */
    public override fun createPrefScreen(fragment: PreferenceFragment): Unit = createPrefScreen(fragment as UserDefWordFragment)
    protected fun createPrefScreen(fragment: UserDefWordFragment): Unit {
        f.a(fragment) { }
    }
}
