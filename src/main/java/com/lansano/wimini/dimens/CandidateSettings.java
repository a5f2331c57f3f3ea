/*
 * Computes candidate layout sizes from KeyboardLayoutSizes and the screen, and lets spacing,
 * spacing B and text size be overridden per orientation through preferences. loadCandidateSettings
 * fills every static field. It uses a stored int where one exists and a computed fallback
 * otherwise, so it must run after KeyboardLayoutSizes has its sizes. Each setter changes one field
 * and persists it under the portrait or landscape key that ScreenInfo.isPortrait selects at call
 * time. Each of the two clear methods removes the stored overrides for one orientation.
 */
package com.lansano.wimini.dimens;

import android.content.SharedPreferences;

public class CandidateSettings
{
  public static int candidateTextSize;
  
  public static int candidateWidth;
  public static int candidateSlotWidth;
  public static int candidateStrideWidth;
  public static int candidateRowHeight;
  public static int candidateSpacing;
  public static int candidateSpacingB;
  
  public static int candidateItemWidth;
  public static int pinyinListHeight;
  public static int pinyinListWidth;
  
  /**
   * Removes only the three portrait Nk overrides. The static fields keep their values until
   * loadCandidateSettings runs again and falls back to the computed defaults.
   */
  public static void clearCandidateSettings()
  {
    SettingsManager.getPreferences().edit()
          .remove(SettingsManager.prefsHolder.getPortraitNkPaddingHorizontal().getKey())
          .remove(SettingsManager.prefsHolder.getPortraitNkPaddingVertical().getKey())
          .remove(SettingsManager.prefsHolder.getPortraitNkTextSize().getKey()).apply();
  }
  
  /**
   * apply stores the value without blocking, and nothing derived from candidateSpacing is
   * recomputed here.
   */
  public static void setCandidateSpacing(int i)
  {
    candidateSpacing = i;  
    SettingsManager.getPreferences().edit()
          .putInt(ScreenInfo.isPortrait ? SettingsManager.prefsHolder.getPortraitNkPaddingVertical().getKey() : SettingsManager.prefsHolder.getLandscapeNkPaddingVertical().getKey(),
              candidateSpacing).apply();
  }
  
  /**
   * With keyboardWidth 1080 and keyboardHeight 648, candidateWidth and candidateStrideWidth are
   * 162, candidateSlotWidth is 5400/23 = 234 and candidateRowHeight is 4320/23 = 187.
   */
  public static void loadCandidateSettings(SharedPreferences cachedPref)
  {
    candidateWidth = KeyboardLayoutSizes.keyboardHeight / 4;
    candidateSlotWidth = KeyboardLayoutSizes.keyboardWidth * 5 / 23;
    candidateStrideWidth = KeyboardLayoutSizes.keyboardHeight / 4;
    candidateRowHeight = KeyboardLayoutSizes.keyboardWidth * 4 / 23;

    // This fallback is set before the stored value is read: minSide 648 gives 8, and a stored int
    // for the current orientation replaces it.
    candidateSpacing = KeyboardLayoutSizes.minSide / 80;
    if (ScreenInfo.isPortrait)
      candidateSpacing = cachedPref.getInt(SettingsManager.prefsHolder.getPortraitNkPaddingVertical().getKey(), candidateSpacing);
    else 
      candidateSpacing = cachedPref.getInt(SettingsManager.prefsHolder.getLandscapeNkPaddingVertical().getKey(),
          candidateSpacing);
    
    candidateSpacingB = KeyboardLayoutSizes.minSide / 80;
    if (ScreenInfo.isPortrait)
      candidateSpacingB = cachedPref.getInt(SettingsManager.prefsHolder.getPortraitNkPaddingHorizontal().getKey(),
          candidateSpacingB);
    else 
      candidateSpacingB = cachedPref.getInt(SettingsManager.prefsHolder.getLandscapeNkPaddingHorizontal().getKey(), candidateSpacingB);
    
    // A shorterSide of 1080 gives a fallback text size of 49.
    candidateTextSize = ScreenInfo.shorterSide / 22;
    if (ScreenInfo.isPortrait)
      candidateTextSize = cachedPref.getInt(SettingsManager.prefsHolder.getPortraitNkTextSize().getKey(),
          candidateTextSize);
    else 
      candidateTextSize = cachedPref.getInt(SettingsManager.prefsHolder.getLandscapeNkTextSize().getKey(), candidateTextSize);
    
    candidateItemWidth = KeyboardLayoutSizes.minSide / 80;
    pinyinListHeight = KeyboardLayoutSizes.keyboardHeight;
    pinyinListWidth = candidateRowHeight;
  }
  
  /**
   * Removes the three landscape Nk overrides, text size included, mirroring what
   * clearCandidateSettings does for portrait.
   */
  public static void clearCandidateSpacing()
  {
    SettingsManager.getPreferences().edit()
          .remove(SettingsManager.prefsHolder.getLandscapeNkPaddingHorizontal().getKey())
          .remove(SettingsManager.prefsHolder.getLandscapeNkPaddingVertical().getKey())
          .remove(SettingsManager.prefsHolder.getLandscapeNkTextSize().getKey()).apply();
  }
  
  public static void setCandidateSpacingB(int i)
  {
    candidateSpacingB = i;  
    SettingsManager.getPreferences().edit()
          .putInt(ScreenInfo.isPortrait ? SettingsManager.prefsHolder.getPortraitNkPaddingHorizontal().getKey() : SettingsManager.prefsHolder.getLandscapeNkPaddingHorizontal().getKey(),
              candidateSpacingB).apply();
  }
  
  public static void setCandidateTextSize(int i)
  {
    candidateTextSize = i;  
    SettingsManager.getPreferences().edit()
          .putInt(ScreenInfo.isPortrait ? SettingsManager.prefsHolder.getPortraitNkTextSize().getKey() : SettingsManager.prefsHolder.getLandscapeNkTextSize().getKey(),
              candidateTextSize).apply();
  }
  
}
