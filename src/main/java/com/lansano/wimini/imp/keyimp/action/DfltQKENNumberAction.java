/*
 * Number key on the QKEnglish keyboard: a tap switches to the number input type with a null
 * option.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.define.InputType;
import com.lansano.wimini.imp.keyimp.action.template.SlideAndClickActionTemplate;

public class DfltQKENNumberAction extends SlideAndClickActionTemplate
{
  protected boolean needPin()
  {
    return false;
  }

  protected void onClick()
  {
    getContainer().switchToInputType(InputType.NUMBER, null);
  }
}
