/*
 * Enter key that fills DfltEnterActionTemplate's onEnter hook by calling enter on the input
 * interface.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.imp.keyimp.action.template.DfltEnterActionTemplate;

public class DfltSimpleEnterAction extends DfltEnterActionTemplate
{

  protected void onEnter()
  {
    getContainer().getInputInterface().enter();
  }
}
