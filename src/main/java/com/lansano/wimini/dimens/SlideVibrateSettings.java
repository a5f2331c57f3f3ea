/*
 * Holds the slide_vibrate_function preference store with an Integer VIBRATOR_VOLUME item that
 * defaults to 50 and a Boolean IS_SILENT item that defaults to true.
 */
package com.lansano.wimini.dimens;

import com.lansano.wimini.util.prefs.PrefItem;
import com.lansano.wimini.util.prefs.PrefsStore;

public final class SlideVibrateSettings extends PrefsStore
{
  public static SlideVibrateSettings instance = null;
  private static String prefName = "slide_vibrate_function";
  private static PrefItem vibratorVolume = null;
  private static PrefItem isSilent = null;
  
  private SlideVibrateSettings()
  {
    instance = this;
    prefName = "slide_vibrate_function";
    vibratorVolume = createItem("VIBRATOR_VOLUME", Integer.valueOf(50));
    isSilent = createItem("IS_SILENT", Boolean.valueOf(true));
    }
  
  @Override
  public String getFileName()
  {
    return prefName;
  }
  
  public final PrefItem getVibratorVolume()
  {
    return vibratorVolume;
  }
  
  public final PrefItem getIsSilent()
  {
    return isSilent;
  }

  /**
   * Constructing here, after the field initializers, is what leaves instance, vibratorVolume and
   * isSilent non-null once the class has loaded.
   */
  static
  {
    // initialize this class
    new SlideVibrateSettings();
  }
}
