/*
 * Holds the down_slide_capital_func preference store with one Boolean FUNC_STATUS item that
 * defaults to true.
 */
package com.lansano.wimini.dimens;

import com.lansano.wimini.util.prefs.PrefItem;
import com.lansano.wimini.util.prefs.PrefsStore;

public final class DownSlideCapitalSettings extends PrefsStore
{
   public static DownSlideCapitalSettings instance = null;
   private static String prefName = "down_slide_capital_func";
   private static PrefItem funcStatus = null;
   
   private DownSlideCapitalSettings()
   {
      instance = this;
      prefName = "down_slide_capital_func";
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
    * Loading the class runs this block last, after the static initializers, which leaves instance
    * and funcStatus as the constructor set them.
    */
   static
   {
      // initialize this class
      new DownSlideCapitalSettings();
   }
}
