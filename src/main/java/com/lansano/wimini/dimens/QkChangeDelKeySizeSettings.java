/*
 * Holds the qk_change_del_key_size_func preference store with one Boolean FUNC_STATUS item that
 * defaults to true.
 */
package com.lansano.wimini.dimens;

import com.lansano.wimini.util.prefs.PrefItem;
import com.lansano.wimini.util.prefs.PrefsStore;

public final class QkChangeDelKeySizeSettings extends PrefsStore
{
  public static QkChangeDelKeySizeSettings instance = null;
  private static String prefName = "qk_change_del_key_size_func";
  private static PrefItem funcStatus = null;
  
  private QkChangeDelKeySizeSettings()
  {
    instance = this;
    prefName = "qk_change_del_key_size_func";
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
   * Runs after the fields' null initializers, so the instance and the item that the constructor
   * assigns stay in place.
   */
  static
  {
    // initialize this class
    new QkChangeDelKeySizeSettings();
  }
}
