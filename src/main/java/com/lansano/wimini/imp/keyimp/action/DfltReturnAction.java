/*
 * Return key: a tap reopens whatever the container reports as its current main input type, with a
 * null option.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.imp.keyimp.action.template.SimpleClickActionTemplate;

public class DfltReturnAction extends SimpleClickActionTemplate
{

  protected boolean needPin()
  {
    return false;
  }

  protected void onClick()
  {
    getContainer().switchToInputType(getContainer().getCurrentMainInputType(), null);
  }
}
