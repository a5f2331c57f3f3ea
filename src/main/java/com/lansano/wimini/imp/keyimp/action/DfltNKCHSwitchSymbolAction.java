/*
 * Symbol-switch key on the NKChinese keyboard: a tap opens the number input type with
 * NumberOption(false), the opposite flag to the number-switch key.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.define.InputType;
import com.lansano.wimini.imp.keyboard.NumberOption;
import com.lansano.wimini.imp.keyimp.action.template.SimpleClickActionTemplate;

public class DfltNKCHSwitchSymbolAction extends SimpleClickActionTemplate
{
  protected boolean needPin()
  {
    return false;
  }

  protected void onClick()
  {
    getContainer().switchToInputType(InputType.NUMBER, new NumberOption(false));
  }
}
