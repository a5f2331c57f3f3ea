/*
 * Holds the double_space preference store: a Boolean FUNC_STATUS that defaults to true, plus two
 * String items. The Zh item defaults to a full-width comma and the En item to an ASCII comma.
 */
package com.lansano.wimini.dimens;

import com.lansano.wimini.util.prefs.PrefItem;
import com.lansano.wimini.util.prefs.PrefsStore;

public final class DoubleSpaceSettings extends PrefsStore
{
  public static DoubleSpaceSettings instance = null;
  private static String prefName = "double_space";
  private static PrefItem funcStatus = null;
  private static PrefItem spaceZh = null;
  private static PrefItem spaceEn = null;
  
  private DoubleSpaceSettings()
  {
    instance = this;
    prefName = "double_space";
    funcStatus = createItem("FUNC_STATUS", Boolean.valueOf(true));
    spaceZh = createItem("DOUBLE_SPACE_ZH",
          "，");
    spaceEn = createItem("DOUBLE_SPACE_EN",
          ",");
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
  
  public final PrefItem getSpaceZh()
  {
    return spaceZh;
  }
  
  public final PrefItem getSpaceEn()
  {
    return spaceEn;
  }

  /**
   * Creates the single instance when the class loads. It must stay below the field initializers,
   * which would otherwise reset instance and the items to null.
   */
  static
  {
    // initialize this class
    new DoubleSpaceSettings();
  }
}
