package com.lansano.wimini.dimens;

import android.content.SharedPreferences;

public class KeySizeSettings
{
  public static int keyHeight;
  public static int keyMargin;
  public static int keyPadding;
  
  public static void saveKeyHeight(int paramInt)
  {
    keyHeight = paramInt;
    SettingsManager.getPreferences().edit()
      .putInt(ScreenInfo.isPortrait ? SettingsManager.prefsHolder.getPortraitCandidateHeight().getKey() : SettingsManager.prefsHolder.getLandscapeCandidateHeight().getKey(), keyHeight).apply();
    loadSizes(SettingsManager.getPreferences());
    SettingsManager.initialized = true;
    KeyLayoutMetrics.update();
    KeySizes.loadKeySizes();
    DerivedSizes.updateSizes();
  }
  
  public static void saveKeyMargin(int keyMarin)
  {
    keyMargin = keyMarin;
    SettingsManager.getPreferences().edit()
      .putInt(ScreenInfo.isPortrait ? SettingsManager.prefsHolder.getPortraitCandidateTextSize().getKey() : SettingsManager.prefsHolder.getLandscapeCandidateTextSize().getKey(), keyMargin).apply();
    loadSizes(SettingsManager.getPreferences());
  }
  
  public static void loadSizes(SharedPreferences paramSharedPreferences)
  {
    keyHeight = ScreenInfo.shorterSide * 30 / 320;
    keyHeight = paramSharedPreferences.getInt(ScreenInfo.isPortrait ? SettingsManager.prefsHolder.getPortraitCandidateHeight().getKey() : SettingsManager.prefsHolder.getLandscapeCandidateHeight().getKey(), keyHeight);
    keyPadding = KeyboardLayoutSizes.keyboardWidth;
    keyMargin = (ScreenInfo.shorterSide * 16 / 320);
    if (ScreenInfo.isPortrait) {
    	keyMargin = paramSharedPreferences.getInt(SettingsManager.prefsHolder.getPortraitCandidateTextSize().getKey(), keyMargin);
    } else {
    	keyMargin = paramSharedPreferences.getInt(SettingsManager.prefsHolder.getLandscapeCandidateTextSize().getKey(), keyMargin);
    }
  }
}
