/*
 * Period key for the NK number keyboard: each tap commits a single "." to the input.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.imp.keyimp.action.template.SimpleClickActionTemplate;

public class DfltNKNumPeriodAction extends SimpleClickActionTemplate
{

  protected boolean needPin()
  {
    return false;
  }

  protected void onClick()
  {
    getContainer().getInputInterface().commitStringToScreen(".");
  }
}
