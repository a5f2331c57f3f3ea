/*
 * Holds one preference store named defstr_function with an Integer item, DEF_FILE_VERSION, whose
 * default is -1.
 */
package com.lansano.wimini.dimens;

import com.lansano.wimini.util.prefs.PrefItem;
import com.lansano.wimini.util.prefs.PrefsStore;

public final class DefaultStringSettings extends PrefsStore
{
  public static DefaultStringSettings instance = null;
  private static String prefName = "defstr_function";
  private static PrefItem fileVersion = null;
  
  private DefaultStringSettings()
  {
    instance = this;
    prefName = "defstr_function";
    fileVersion = createItem("DEF_FILE_VERSION", Integer.valueOf(-1));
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

  /**
   * Sits after the static fields so that their null initializers run first and the constructor's
   * assignments survive class loading.
   */
  static
  {
    // initialize this class
    new DefaultStringSettings();
  }
}
