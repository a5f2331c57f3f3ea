/*
 * Holds one preference store named app_misc with a single Boolean item,
 * IS_APP_UPGRADED_OR_STARTED, which defaults to false.
 */
package com.lansano.wimini.dimens;

import com.lansano.wimini.util.prefs.PrefItem;
import com.lansano.wimini.util.prefs.PrefsStore;

public final class AppMiscSettings extends PrefsStore
{
  public static AppMiscSettings instance = null;
  private static String prefName = "app_misc";
  private static PrefItem upgradedOrStarted = null;
  
  private AppMiscSettings()
  {
    instance = this;
    prefName = "app_misc";
    upgradedOrStarted = createItem("IS_APP_UPGRADED_OR_STARTED",
          Boolean.valueOf(false));
    }
  
  @Override
  public String getFileName()
  {
    return prefName;
  }
  
  public final PrefItem getUpgradedOrStarted()
  {
    return upgradedOrStarted;
  }

  /**
   * Runs after the null field initializers above, so the assignments the constructor makes to
   * instance and the item stay in place.
   */
  static
  {
    // initialize this class
    new AppMiscSettings();
  }
}
