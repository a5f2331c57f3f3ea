package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.function.DefaultSymbolFunction;
import com.lansano.wimini.imp.keyimp.action.template.SimpleClickActionTemplate;

/**
 * Lock key of the symbol keyboard: while locked, committing a symbol keeps the symbol keyboard
 * open. DfltSymLockDisplay draws the state from the same runtime.
 */
public class DfltSymLockAction extends SimpleClickActionTemplate
{

  protected boolean needPin()
  {
    return false;
  }

  protected void onClick()
  {
    DefaultSymbolFunction runtime =
      (DefaultSymbolFunction) getKeyboard().getFunctionRuntime(FunctionName.DEFAULT_SYMBOL);
    // The release has already asked for a redraw of this key, which reads the new state.
    runtime.setLocked(!runtime.isLocked());
  }
}
