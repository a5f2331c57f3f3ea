/*
 * Base class for settings fragments. onCreate records the host activity, which getContext then
 * returns, and makes sure the KeyboardFactory instance exists for the application context.
 * onResume and onPause report the activity to the Umeng analytics agent.
 */
package com.lansano.wimini.activity.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.lansano.wimini.KeyboardFactory;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseSettingsFragment extends PreferenceFragment {
  private Activity hostActivity;

  public Activity getHostActivity() {
    return hostActivity;
  }

  /**
   * Returns null until onCreate has run.
   */
  @Override
  public Context getContext() {
    return getHostActivity();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    hostActivity = getActivity();
    KeyboardFactory.getOrCreate(getActivity().getApplicationContext());
  }

  @Override
  public void onPause() {
    super.onPause();
    // Paired with MobclickAgent.onResume in onResume; both receive the same activity.
    MobclickAgent.onPause(getActivity());
  }

  @Override
  public void onResume() {
    super.onResume();
    MobclickAgent.onResume(getActivity());
  }
}
