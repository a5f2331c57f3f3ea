/*
 * Holds the candidate bar height, candidate text size and keyboard width as statics, loaded from
 * the size preferences under portrait or landscape keys according to ScreenInfo.isPortrait. Saving
 * a height stores it, reloads all three values, marks SettingsManager as initialized and
 * recomputes the dependent metrics.
 */
package com.lansano.wimini.dimens;

import android.content.SharedPreferences;

public class KeySizeSettings
{
  public static int candidateHeight;
  public static int candidateTextSize;
  public static int keyboardWidth;
  
  public static void saveCandidateHeight(int height)
  {
    candidateHeight = height;
    SettingsManager.getPreferences().edit()
      .putInt(ScreenInfo.isPortrait ? SettingsManager.prefsHolder.getPortraitCandidateHeight().getKey() : SettingsManager.prefsHolder.getLandscapeCandidateHeight().getKey(), candidateHeight).apply();
    // apply() updates the in-memory preferences at once, so loadSizes reads back the new value.
    loadSizes(SettingsManager.getPreferences());
    SettingsManager.initialized = true;
    KeyLayoutMetrics.update();
    KeySizes.loadKeySizes();
    DerivedSizes.updateSizes();
  }
  
  public static void saveCandidateTextSize(int textSize)
  {
    candidateTextSize = textSize;
    SettingsManager.getPreferences().edit()
      .putInt(ScreenInfo.isPortrait ? SettingsManager.prefsHolder.getPortraitCandidateTextSize().getKey() : SettingsManager.prefsHolder.getLandscapeCandidateTextSize().getKey(), candidateTextSize).apply();
    // Unlike saveCandidateHeight, this does not recompute the dependent metrics.
    loadSizes(SettingsManager.getPreferences());
  }
  
  public static void loadSizes(SharedPreferences prefs)
  {
    // The default scales with the shorter side, for example 720*30/320 = 67; a stored value
    // replaces it.
    candidateHeight = ScreenInfo.shorterSide * 30 / 320;
    candidateHeight = prefs.getInt(ScreenInfo.isPortrait ? SettingsManager.prefsHolder.getPortraitCandidateHeight().getKey() : SettingsManager.prefsHolder.getLandscapeCandidateHeight().getKey(), candidateHeight);
    // Copied from KeyboardLayoutSizes, which SettingsManager.initialize loads before this.
    keyboardWidth = KeyboardLayoutSizes.keyboardWidth;
    candidateTextSize = (ScreenInfo.shorterSide * 16 / 320);
    if (ScreenInfo.isPortrait) {
    	candidateTextSize = prefs.getInt(SettingsManager.prefsHolder.getPortraitCandidateTextSize().getKey(), candidateTextSize);
    } else {
    	candidateTextSize = prefs.getInt(SettingsManager.prefsHolder.getLandscapeCandidateTextSize().getKey(), candidateTextSize);
    }
  }
}
