/*
 * Holds the key_text_func preference store with two String items: SPACE_TEXT_CH defaults to a
 * Chinese label and SPACE_TEXT_EN defaults to SPACE.
 */
package com.lansano.wimini.dimens;

import com.lansano.wimini.util.prefs.PrefItem;
import com.lansano.wimini.util.prefs.PrefsStore;

public final class KeyTextSettings extends PrefsStore
{
  public static KeyTextSettings instance = null;
  private static String prefName = "key_text_func";
  private static PrefItem spaceTextCh = null;
  private static PrefItem spaceTextEn = null;
  
  private KeyTextSettings()
  {
    instance = this;
    
    prefName = "key_text_func";
    spaceTextCh = createItem("SPACE_TEXT_CH",
          "WI极简输入法");
    spaceTextEn = createItem("SPACE_TEXT_EN",
          "SPACE");
  }
  
  @Override
  public String getFileName()
  {
    return prefName;
  }
  
  public final PrefItem getSpaceTextCh()
  {
    return spaceTextCh;
  }
  
  public final PrefItem getSpaceTextEn()
  {
    return spaceTextEn;
  }

  /**
   * Sits below the static fields so that their null initializers do not reset the constructor's
   * assignments.
   */
  static
  {
    // initialize this class
    new KeyTextSettings();
  }
}
