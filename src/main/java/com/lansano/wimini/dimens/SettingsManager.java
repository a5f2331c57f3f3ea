/*
 * Drives the loading of all keyboard size classes. initialize records the context, reads the
 * screen, then loads stored sizes and recomputes derived metrics in a fixed order, because later
 * classes read values set by earlier ones. hasScreenChanged re-runs it when the display size
 * differs, and clearSettings deletes the current orientation's stored sizes before re-running it.
 */
package com.lansano.wimini.dimens;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsManager
{
  /**
   * Set by saveCandidateHeight or setInitialized; initialize does not reset it.
   */
  static boolean initialized = false;
  /**
   * Stored by initialize and used by getPreferences and clearSettings, so those depend on
   * initialize having run.
   */
  private static Context appContext;
  
  static SizeSettings prefsHolder = SizeSettings.instance;
  
  public static SharedPreferences getPreferences()
  {
    return prefsHolder.getPrefs(appContext);
  }
  
  public static void initialize(Context paramContext)
  {
    appContext = paramContext;
    // Must come first, because the loaders below read isPortrait and shorterSide.
    ScreenInfo.init(paramContext);
    SharedPreferences preferences = SizeSettings.instance.getPrefs(paramContext);
    KeyboardLayoutSizes.loadLayoutSizes(preferences);
    SymbolSizes.loadSymbolSizes();
    KeyHeightSettings.loadKeyHeightSettings(preferences);
    CandidateSettings.loadCandidateSettings(preferences);
    GridMetrics.update();
    CandidateSizes.loadCandidateSizes();
    KeySizeSettings.loadSizes(preferences);
    KeyLayoutMetrics.update();
    KeySizes.loadKeySizes();
    DerivedSizes.updateSizes();
    PopupLayout.update();
    LargeSizes.update();
    PopupLayoutMetrics.update();
    ContactsLayoutSizes.update();
  }
  
  public static boolean hasScreenChanged(Context paramContext)
  {
    boolean bool = ScreenInfo.hasScreenSizeChanged(paramContext);
    if (bool) {
      initialize(paramContext);
    }
    // True if the size changed or the initialized flag is already set.
    return (bool) || (initialized);
  }
  
  /**
   * true clears the key height settings; false clears the candidate settings, or the candidate
   * spacing in landscape. Both branches then remove the keyboard height, candidate height and
   * candidate text size for the current orientation, and re-initialize so the defaults apply.
   */
  public static void clearSettings(boolean paramBoolean)
  {
    if (paramBoolean) {
      if (ScreenInfo.isPortrait) {
    	  KeyHeightSettings.clearKeyHeightSettings();
          prefsHolder.getEditor(appContext).remove(prefsHolder.getPortraitKeyboardHeight().getKey())
          .remove(prefsHolder.getPortraitCandidateHeight().getKey())
          .remove(prefsHolder.getPortraitCandidateTextSize().getKey()).apply();
      } else {
    	  KeyHeightSettings.clearKeyHeightSettingsB();
    	  prefsHolder.getEditor(appContext).remove(prefsHolder.getLandscapeKeyboardHeight().getKey())
          .remove(prefsHolder.getLandscapeCandidateHeight().getKey())
          .remove(prefsHolder.getLandscapeCandidateTextSize().getKey()).apply();
      }
    } else {
      if (ScreenInfo.isPortrait) {
        CandidateSettings.clearCandidateSettings();
        prefsHolder.getEditor(appContext).remove(prefsHolder.getPortraitKeyboardHeight().getKey())
          .remove(prefsHolder.getPortraitCandidateHeight().getKey())
          .remove(prefsHolder.getPortraitCandidateTextSize().getKey()).apply();
      } else {
        CandidateSettings.clearCandidateSpacing();
        prefsHolder.getEditor(appContext).remove(prefsHolder.getLandscapeKeyboardHeight().getKey())
          .remove(prefsHolder.getLandscapeCandidateHeight().getKey())
          .remove(prefsHolder.getLandscapeCandidateTextSize().getKey()).apply();
      }
    }
    initialize(appContext);
  }
  
  public static void setInitialized(boolean paramBoolean)
  {
    initialized = paramBoolean;
  }
}
