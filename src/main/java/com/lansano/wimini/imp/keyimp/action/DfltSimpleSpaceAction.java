/*
 * Space key that commits a single space for a normal action.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.function.ToggleFunction;
import com.lansano.wimini.imp.keyimp.action.template.DfltSpaceActionTemplate;

public class DfltSimpleSpaceAction extends DfltSpaceActionTemplate
{

  protected void onDoubleAction()
  {
    // On a double action, when ToggleFunction is ready, the last " " is replaced with its
    // secondary value; otherwise a second plain space is committed.
    if (ToggleFunction.getInstance().isReady())
    {
      getContainer().getInputInterface().replaceLastTextWith(" ", ToggleFunction.getInstance().getSecondaryValue());
    }
    else
      onSpaceAction(); 
  }

  protected boolean onSpaceAction()
  {
    getContainer().getInputInterface().commitStringToScreen(" ");
    return true;
  }
}
