/*
 * Sets up the debug entry's key and title and wires its click to a DebugPreferenceClick that keeps
 * this same preference.
 */
package com.lansano.wimini.activity.fragment

import android.preference.Preference
import sellatec.space.multipreference.onClick

object DebugPreference : (Preference) -> Unit {

  override fun invoke(preference: Preference) {
    preference.key = "debug"
    preference.title = "debug"

    preference.onClick(DebugPreferenceClick(preference))
  }

}
