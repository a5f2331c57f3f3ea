/*
 * Backspace for the QKChinese keyboard: deletion goes through the MonkeyMachine's inputBack
 * instead of the input interface.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.imp.keyimp.action.template.DfltBackActionTemplate;

public class DfltQKCHBackAction extends DfltBackActionTemplate{
  protected void onDeleteAction()
  {
    getGlobal().getMonkeyMachine().inputBack(); 
  }
}
