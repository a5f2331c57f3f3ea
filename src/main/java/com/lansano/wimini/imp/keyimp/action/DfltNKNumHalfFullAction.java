/*
 * Tap action that flips the numberEnabled flag in the shared DEFAULT_NK_NUMBER state, then
 * repaints the whole keyboard.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.function.NumberFunctionState;
import com.lansano.wimini.imp.keyimp.action.template.SimpleClickActionTemplate;

public class DfltNKNumHalfFullAction extends SimpleClickActionTemplate
{

  protected boolean needPin()
  {
    return false;
  }

  protected void onClick()
  {
    NumberFunctionState fs = (NumberFunctionState) getKeyboard().getFunctionRuntime(FunctionName.DEFAULT_NK_NUMBER);

    if (fs.isNumberEnabled())
      fs.setNumberEnabled(false);
    else
      fs.setNumberEnabled(true);
    // Every key is marked stale and then the layer is invalidated, so all labels repaint together;
    // DfltNKNumSymbolAction reads this flag to pick its variant.
    getKeyboard().markAllInvalidate();
    getContainer().getViewInterface().invalidateKeyboardLayer();
  }
}
