/*
 * Builds the about screen by handing six preference configurators to the builder in a fixed
 * sequence, from the handbook entry through to the debug entry.
 */
package com.lansano.wimini.activity.fragment

import sellatec.space.multipreference.PreferenceBuilder
import sellatec.space.multipreference.addPreference

object AboutPreferenceScreen : (PreferenceBuilder) -> Unit {

  override fun invoke(builder: PreferenceBuilder) {
    builder.addPreference(HandBookPreference)

    builder.addPreference(UpdateLogPreference)

    builder.addPreference(AboutUsPreference)

    builder.addPreference(SharePreference)

    builder.addPreference(DonatePreference)

    builder.addPreference(DebugPreference)
  }

}
