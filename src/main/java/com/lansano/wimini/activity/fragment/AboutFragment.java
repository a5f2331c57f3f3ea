/*
 * Settings fragment whose onCreate lets the base class record its host and then builds the
 * preference screen from AboutPreferenceScreen.INSTANCE.
 */
package com.lansano.wimini.activity.fragment;

import android.os.Bundle;

public final class AboutFragment extends BaseSettingsFragment {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    sellatec.space.multipreference.PbuilderKt.buildPreferenceScreen(this, AboutPreferenceScreen.INSTANCE);
  }
}
