/*
 * Number-switch key on the NKChinese keyboard: a tap switches the container to the number input
 * type with a NumberOption built from true.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.define.InputType;
import com.lansano.wimini.imp.keyboard.NumberOption;
import com.lansano.wimini.imp.keyimp.action.template.SlideAndClickActionTemplate;

public class DfltNKCHSwitchNumberAction extends SlideAndClickActionTemplate
{
  protected boolean needPin()
  {
    return false;
  }

  protected void onClick()
  {
    getContainer().switchToInputType(InputType.NUMBER, new NumberOption(true));
  }

}
