/*
 * Holds the dflt_symbol preference store with one Integer item, FREQUENT_FILE_VERSION, that
 * defaults to -1.
 */
package com.lansano.wimini.dimens;

import com.lansano.wimini.util.prefs.PrefItem;
import com.lansano.wimini.util.prefs.PrefsStore;

public final class FrequentSymbolSettings extends PrefsStore
{
  public static FrequentSymbolSettings instance = null;
  private static String prefName = "dflt_symbol";
  private static PrefItem fileVersion = null;
  
  private FrequentSymbolSettings()
  {
    instance = this;
    prefName = "dflt_symbol";
    fileVersion = createItem("FREQUENT_FILE_VERSION", Integer.valueOf(-1));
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
   * Runs once per class load, after the field initializers, so from then on instance and
   * fileVersion hold the constructor's values.
   */
  static
  {
    // initialize this class
    new FrequentSymbolSettings();
  }
}
