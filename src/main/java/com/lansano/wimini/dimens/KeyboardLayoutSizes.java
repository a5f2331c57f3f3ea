/*
 * Derives the keyboard's width and height from the screen, the orientation, the one-handed mode
 * and any stored heights, then derives the delete, cursor, pad and dismiss sizes and positions.
 * setKeyboardHeight persists a new height and runs loadLayoutSizes and then loadAllSettings.
 * loadAllSettings refreshes the candidate, key and derived size classes in dependency order, and
 * only after that is SettingsManager.initialized set.
 */
package com.lansano.wimini.dimens;

import android.content.SharedPreferences;
import android.graphics.Point;

import com.lansano.wimini.define.SingleHandType;

/**
 * Global layout sizes kept in static fields and shared by every reader. loadLayoutSizes and
 * setKeyboardHeight both recompute them.
 */
public class KeyboardLayoutSizes
{
  public static int keyboardWidth;
  public static int keyboardHeight;
  public static int minSide;
  public static int maxSide;
  public static int remainingHeight;
  public static int fourFifthsWidth;
  
  public static SingleHandType handType;
  
  public static int panelWidth;
  public static int panelHeight;
  
  public static int deleteKeySize;
  public static int cursorKeySize;
  public static int iconSize;
  public static int keyPadding;
  public static int handOffset;
  public static int handGap;

  public static Point deleteKeyPosition = new Point();
  public static Point cursorKeyPosition = new Point();
  public static Point padPosition = new Point();
  public static Point dismissPosition = new Point();
  
  /**
   * Saves the height under the key for the current orientation, then recomputes the dependent
   * sizes and reloads all other settings.
   */
  public static void setKeyboardHeight(int height)
  {
    if (ScreenInfo.isPortrait)
    {
      keyboardHeight = height;
      
      SharedPreferences prefs = SettingsManager.getPreferences();
      prefs.edit().putInt(SettingsManager.prefsHolder.getPortraitKeyboardHeight().getKey(),
          keyboardHeight).apply();
      // Called after apply, which updates the in-memory values at once, so loadLayoutSizes reads
      // back the height just saved.
      loadLayoutSizes(prefs);
      
      minSide = Math.min(keyboardWidth, keyboardHeight);
      maxSide = Math.max(keyboardWidth, keyboardHeight);
      // For example, screenHeight 2340 and height 648 give 1872 - 648 = 1224; fourFifthsWidth is
      // also four fifths of screenHeight, 1872.
      remainingHeight = ScreenInfo.screenHeight * 4 / 5 - keyboardHeight; 
      fourFifthsWidth = ScreenInfo.screenHeight * 4 / 5;
      
      loadAllSettings(prefs);
      
      // Set only after loadAllSettings returns, so the flag turns true once every dependent size
      // has been filled.
      SettingsManager.initialized = true;
    } else
    {
      keyboardHeight = height;
      
      SharedPreferences prefs = SettingsManager.getPreferences();
      prefs.edit().putInt(SettingsManager.prefsHolder.getLandscapeKeyboardHeight().getKey(), keyboardHeight).apply();
      loadLayoutSizes(prefs);
      
      minSide = Math.min(keyboardWidth, keyboardHeight);
      maxSide = Math.max(keyboardWidth, keyboardHeight);
      remainingHeight = ScreenInfo.screenHeight * 4 / 5 - keyboardHeight; 
      fourFifthsWidth = ScreenInfo.screenHeight * 4 / 5;
      
      loadAllSettings(prefs);
      
      SettingsManager.initialized = true;
    }
  }

  public static void loadLayoutSizes(SharedPreferences prefs)
  {
    // A missing key falls back to NORMAL, and a stored string that names no constant makes valueOf
    // throw IllegalArgumentException.
    handType = SingleHandType.valueOf(prefs.getString(
                  SettingsManager.prefsHolder.getSingleHandType().getKey(), SingleHandType.NORMAL.toString()));
    
    if (ScreenInfo.isPortrait)
    {
      // The portrait fallback is 0.6 of the screen width (1080 gives 648), and a stored portrait
      // height takes its place.
      keyboardHeight = ScreenInfo.screenWidth * 192 / 320;
      keyboardHeight = prefs.getInt(SettingsManager.prefsHolder.getPortraitKeyboardHeight().getKey(), keyboardHeight);
      
      if (handType == SingleHandType.NORMAL)
      {
        keyboardWidth = ScreenInfo.screenWidth;
      } else
      {
        // One-handed modes narrow the keyboard by ScreenInfo.RATIO, truncated by the cast.
        // panelWidth and panelHeight are assigned only here, so in NORMAL and in landscape they
        // keep their last values, which are 0 before any one-handed load.
        keyboardWidth = (int) (ScreenInfo.screenWidth * ScreenInfo.RATIO);
        
        panelWidth = ScreenInfo.sideMargin;
        panelHeight = keyboardHeight;
      }
    } else
    {
      keyboardWidth = ScreenInfo.screenWidth;
      
      // The landscape fallback is 140/320 of the screen height; for example, 1080 gives 472.
      keyboardHeight = ScreenInfo.screenHeight * 140 / 320;
      keyboardHeight = prefs.getInt(SettingsManager.prefsHolder.getLandscapeKeyboardHeight().getKey(), keyboardHeight);
    }
    
    minSide = Math.min(keyboardWidth, keyboardHeight);
    maxSide = Math.max(keyboardWidth, keyboardHeight);
    
    remainingHeight = ScreenInfo.screenHeight * 4 / 5 - keyboardHeight;
    fourFifthsWidth = ScreenInfo.screenHeight * 4 / 5;
    
    // Takes the smaller of two bounds: height 648 gives 45 and width 1080 gives 54, so the result
    // is 45. keyPadding then becomes 67 and cursorKeySize 1080*13/400 = 35.
    deleteKeySize = Math.min(keyboardHeight * 8 / 115, ScreenInfo.screenWidth / 20);
    keyPadding = deleteKeySize * 3 / 2;
    cursorKeySize = ScreenInfo.screenWidth * 13 / 400;
    
    iconSize = keyboardHeight * 2 / 23;
    
    handOffset = keyboardWidth / 5;
    handGap = handOffset / 3;
    
    // Each x centers an item of the given size in the panel; for example, panelWidth 200 and size
    // 45 give 100 - 22 = 78. Each y is a fraction of panelHeight.
    deleteKeyPosition.x = panelWidth / 2 - deleteKeySize / 2;
    deleteKeyPosition.y = panelHeight * 78 / 115;
    
    cursorKeyPosition.x = panelWidth / 2 - cursorKeySize / 2;
    cursorKeyPosition.y = panelHeight * 8 / 23;
    
    padPosition.x = panelWidth / 2 - keyPadding / 2;
    padPosition.y = panelHeight * 3 / 115;
    
    // Centers an item handOffset wide over a keyboard that starts at x = panelWidth.
    dismissPosition.x = panelWidth + keyboardWidth / 2 - handOffset / 2;
    dismissPosition.y = keyboardHeight * 3 / 4 - handGap / 2;
    
    // For LEFTHAND, the panel points move right by keyboardWidth, so the panel sits beside the
    // right edge of the keyboard, and the dismiss point moves left by panelWidth with the keyboard.
    if (handType == SingleHandType.LEFTHAND)
    {
      // x and y were reassigned above, so repeated loads never stack these offsets on the shared
      // Point objects.
      deleteKeyPosition.offset(keyboardWidth, 0);
      cursorKeyPosition.offset(keyboardWidth, 0);
      padPosition.offset(keyboardWidth, 0);
      dismissPosition.offset(-panelWidth, 0);
    }
  }

  protected static void loadAllSettings(SharedPreferences cachedPref)
  {
    // The order matters where one step reads another's output: KeySizes.loadKeySizes reads
    // KeySizeSettings, so it follows loadSizes, and DerivedSizes runs last.
    CandidateSettings.loadCandidateSettings(cachedPref);
    GridMetrics.update();
    KeyHeightSettings.loadKeyHeightSettings(cachedPref);
    KeySizeSettings.loadSizes(cachedPref);
    KeyLayoutMetrics.update();
    KeySizes.loadKeySizes();
    
    DerivedSizes.updateSizes();
  }
}
