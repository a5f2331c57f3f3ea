/*
 * Opens the edit dialog for the clicked word row; returning false leaves the click marked as not
 * handled, so default preference handling still runs.
 */
package com.lansano.wimini.activity.fragment;

import android.preference.Preference;

class WordClickListener implements Preference.OnPreferenceClickListener {
 @Override
 public boolean onPreferenceClick(Preference preference) {
  fragment.showEditWordDialog(preference);
  return false;
 }
 
 final UserDefWordFragment fragment;

WordClickListener(UserDefWordFragment fragment) {
  this.fragment = fragment;
 }
}
