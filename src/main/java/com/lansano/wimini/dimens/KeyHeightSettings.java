/*
 * Computes key heights, pin sizes and three adjustable values, keyHeight, keyHeightB and
 * keyHeightC, from KeyboardLayoutSizes and the screen. loadKeyHeightSettings sets every field and
 * prefers a stored int for the current orientation over a computed fallback, so
 * KeyboardLayoutSizes must be loaded first. Each setter updates one field and persists it under
 * the portrait or landscape key that ScreenInfo.isPortrait selects at call time. Each clear method
 * drops the stored values for one orientation.
 */
package com.lansano.wimini.dimens;

import android.content.SharedPreferences;

public class KeyHeightSettings
{
  public static int keyHeightLarge;
  public static int keyHeightSmall;
  
  public static int keyHeight;
  public static int keyHeightB;
  public static int keyHeightC;
  public static int keyHeightCHalf;
  
  /**
   * Long pins shown above the candidate bar: one key row high, inset from both keyboard edges.
   */
  public static int pinHeight;
  public static int pinSideMargin;
  
  /**
   * Removes only the portrait Qk overrides; the fields change at the next loadKeyHeightSettings.
   */
  public static void clearKeyHeightSettings()
  {
    SettingsManager.getPreferences().edit()
          .remove(SettingsManager.prefsHolder.getPortraitQkPaddingHorizontal().getKey())
          .remove(SettingsManager.prefsHolder.getPortraitQkPaddingVertical().getKey())
          .remove(SettingsManager.prefsHolder.getPortraitQkTextSize().getKey()).apply();
  }
  
  public static void loadKeyHeightSettings(SharedPreferences cachedPref)
  {
    // For keyboardHeight 648 and keyboardWidth 1080, keyHeightLarge is 162, keyHeightSmall is 108
    // and pinSideMargin is 15.
    keyHeightLarge = KeyboardLayoutSizes.keyboardHeight / 4;
    keyHeightSmall = KeyboardLayoutSizes.keyboardWidth / 10;
    pinHeight = keyHeightLarge;
    pinSideMargin = KeyboardLayoutSizes.keyboardWidth / 72;
    
    // The fallback is 648/30 = 21 unless a stored value for this orientation exists.
    keyHeight = KeyboardLayoutSizes.keyboardHeight / 30;
    if (ScreenInfo.isPortrait)
      keyHeight = cachedPref.getInt(SettingsManager.prefsHolder.getPortraitQkPaddingVertical().getKey(), keyHeight);
    else
      keyHeight = cachedPref.getInt(SettingsManager.prefsHolder.getLandscapeQkPaddingVertical().getKey(), keyHeight);
    
    // The fallback is 3240/320 = 10 for a keyboard 1080 wide.
    keyHeightB = KeyboardLayoutSizes.keyboardWidth * 3 / 320;
    if (ScreenInfo.isPortrait)
      keyHeightB = cachedPref.getInt(SettingsManager.prefsHolder.getPortraitQkPaddingHorizontal().getKey(),
          keyHeightB);
    else
      keyHeightB = cachedPref.getInt(SettingsManager.prefsHolder.getLandscapeQkPaddingHorizontal().getKey(), 
          keyHeightB);
    
    // The fallback is 1080/16 = 67 from the shorter screen side, which makes keyHeightCHalf 33.
    keyHeightC = ScreenInfo.shorterSide / 16;
    if (ScreenInfo.isPortrait)
      keyHeightC = cachedPref.getInt(SettingsManager.prefsHolder.getPortraitQkTextSize().getKey(), keyHeightC);
    else
      keyHeightC = cachedPref.getInt(SettingsManager.prefsHolder.getLandscapeQkTextSize().getKey(), keyHeightC);
    
    keyHeightCHalf = keyHeightC / 2;
  }
  
  public static void setKeyHeight(int i)
  {
    keyHeight = i;
    SettingsManager.getPreferences().edit()
          .putInt(ScreenInfo.isPortrait ? SettingsManager.prefsHolder.getPortraitQkPaddingVertical().getKey() : SettingsManager.prefsHolder.getLandscapeQkPaddingVertical().getKey(),
              keyHeight).apply();
  }
  
  /**
   * Removes only the landscape Qk overrides, text size included.
   */
  public static void clearKeyHeightSettingsB()
  {
    SettingsManager.getPreferences().edit()
          .remove(SettingsManager.prefsHolder.getLandscapeQkPaddingHorizontal().getKey())
          .remove(SettingsManager.prefsHolder.getLandscapeQkPaddingVertical().getKey())
          .remove(SettingsManager.prefsHolder.getLandscapeQkTextSize().getKey()).apply();
  }
  
  public static void setKeyHeightB(int i)
  {
    keyHeightB = i;
    SettingsManager.getPreferences().edit()
          .putInt(ScreenInfo.isPortrait ? SettingsManager.prefsHolder.getPortraitQkPaddingHorizontal().getKey() : SettingsManager.prefsHolder.getLandscapeQkPaddingHorizontal().getKey(),
              keyHeightB).apply();
  }
  
  /**
   * Keeps keyHeightCHalf equal to keyHeightC / 2; for example, 67 gives 33. The other setters have
   * no derived field to refresh.
   */
  public static void setKeyHeightC(int i)
  {
    keyHeightC = i;
    keyHeightCHalf = keyHeightC / 2;
    
    SettingsManager.getPreferences().edit()
          .putInt(ScreenInfo.isPortrait ? SettingsManager.prefsHolder.getPortraitQkTextSize().getKey() : SettingsManager.prefsHolder.getLandscapeQkTextSize().getKey(),
              keyHeightC).apply();
  }
}
