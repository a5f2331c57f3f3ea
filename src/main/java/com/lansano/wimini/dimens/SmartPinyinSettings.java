/*
 * Holds the smart_pinyin preference store with one Boolean FUNC_STATUS item that defaults to true.
 */
package com.lansano.wimini.dimens;

import com.lansano.wimini.util.prefs.PrefItem;
import com.lansano.wimini.util.prefs.PrefsStore;

public final class SmartPinyinSettings extends PrefsStore
{
  public static SmartPinyinSettings instance = null;
  private static String prefName = "smart_pinyin";
  private static PrefItem funcStatus = null;
  
  private SmartPinyinSettings()
  {
    instance = this;
    prefName = "smart_pinyin";
    funcStatus = createItem("FUNC_STATUS", Boolean.valueOf(true));
    }
  
  @Override
  public String getFileName()
  {
    return prefName;
  }
  
  public final PrefItem getFuncStatus()
  {
    return funcStatus;
  }

  /**
   * Must stay after the static field declarations, whose null initializers would otherwise
   * overwrite what the constructor sets.
   */
  static
  {
    // initialize this class
    new SmartPinyinSettings();
  }
}
