/*
 * Backspace that calls delete on the input interface directly, unlike the QKChinese back key,
 * which goes through the MonkeyMachine.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.imp.keyimp.action.template.DfltBackActionTemplate;

public class DfltSimpleBackAction extends DfltBackActionTemplate
{
  protected void onDeleteAction()
  {
    getContainer().getInputInterface().delete();
  }
}
