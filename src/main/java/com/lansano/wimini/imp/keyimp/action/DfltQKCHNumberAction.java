/*
 * Number key on the QKChinese keyboard: a tap switches to the number input type with a null
 * option, unlike the NKChinese number key.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.define.InputType;
import com.lansano.wimini.imp.keyimp.action.template.SlideAndClickActionTemplate;

public class DfltQKCHNumberAction extends SlideAndClickActionTemplate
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
