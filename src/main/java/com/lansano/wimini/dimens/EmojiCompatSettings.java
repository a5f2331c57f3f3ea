/*
 * Holds the emoji_compat preference store with a single Boolean FUNC_STATUS item that defaults to
 * false.
 */
package com.lansano.wimini.dimens;

import com.lansano.wimini.util.prefs.PrefItem;
import com.lansano.wimini.util.prefs.PrefsStore;

public final class EmojiCompatSettings extends PrefsStore
{
  public static EmojiCompatSettings instance = null;
  private static String prefName = "emoji_compat";
  private static PrefItem funcStatus = null;
  
  private EmojiCompatSettings()
  {
    instance = this;
    prefName = "emoji_compat";
    funcStatus = createItem("FUNC_STATUS", Boolean.valueOf(false));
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
   * Must follow the static field declarations, or their null initializers would undo the
   * constructor's assignments.
   */
  static
  {
    // initialize this class
    new EmojiCompatSettings();
  }
}
