/*
 * Holds the keyboard_prefer preference store with two items: an Integer
 * KEYBOARD_PREFER_FILE_VERSION that defaults to -1 and a Boolean FUNC_STATUS that defaults to
 * true.
 */
package com.lansano.wimini.dimens;

import com.lansano.wimini.util.prefs.PrefItem;
import com.lansano.wimini.util.prefs.PrefsStore;

public final class KeyboardPreferSettings extends PrefsStore
{
  public static KeyboardPreferSettings instance = null;
  private static String prefName = "keyboard_prefer";
  private static PrefItem fileVersion = null;
  private static PrefItem funcStatus = null;
  
  private KeyboardPreferSettings()
  {
    instance = this;
    prefName = "keyboard_prefer";
    fileVersion = createItem("KEYBOARD_PREFER_FILE_VERSION", Integer.valueOf(-1));
    funcStatus = createItem("FUNC_STATUS", Boolean.valueOf(true));
    }
  
  @Override
  public String getFileName()
  {
    return prefName;
  }
  
  public final PrefItem getFileVersion()
  {
    return fileVersion;
  }
  
  public final PrefItem getFuncStatus()
  {
    return funcStatus;
  }

  /**
   * Class loading runs this after every static initializer above, so instance, fileVersion and
   * funcStatus end up holding the constructor's values.
   */
  static
  {
    // initialize this class
    new KeyboardPreferSettings();
  }
}
