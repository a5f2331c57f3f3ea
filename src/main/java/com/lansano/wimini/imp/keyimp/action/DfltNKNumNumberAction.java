/*
 * Digit key on the NK number keyboard that commits a fixed label on each tap.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.function.NumberKeyFunction;
import com.lansano.wimini.imp.keyimp.action.template.SimpleClickActionTemplate;

public class DfltNKNumNumberAction extends SimpleClickActionTemplate
{

  /**
   * Label fetched once in initAfterCreate; it stays null until that runs, so onClick must come
   * after it.
   */
  private String mText;

  public void initAfterCreate()
  {
    NumberKeyFunction f = NumberKeyFunction.getInstance();
    mText = f.getKeyLabel(getKey().getKeyName());
  }

  protected boolean needPin()
  {
    return false;
  }

  protected void onClick()
  {
    getContainer().getInputInterface().commitStringToScreen(mText);
  }
}
