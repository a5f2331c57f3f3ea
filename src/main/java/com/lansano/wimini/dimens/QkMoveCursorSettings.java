/*
 * Holds the qk_move_cursor_func preference store with one Boolean FUNC_STATUS item that defaults
 * to true.
 */
package com.lansano.wimini.dimens;

import com.lansano.wimini.util.prefs.PrefItem;
import com.lansano.wimini.util.prefs.PrefsStore;

public final class QkMoveCursorSettings extends PrefsStore
{
  public static QkMoveCursorSettings instance = null;
  private static String prefName = "qk_move_cursor_func";
  private static PrefItem funcStatus = null;
  
  private QkMoveCursorSettings()
  {
    instance = this;
    prefName = "qk_move_cursor_func";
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
   * Being last in the class, this block runs after the static fields are initialised, which leaves
   * them holding the new instance's values.
   */
  static
  {
    // initialize this class
    new QkMoveCursorSettings();
  }
}
