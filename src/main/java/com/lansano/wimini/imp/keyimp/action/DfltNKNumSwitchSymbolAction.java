/*
 * Tap action that enters symbol mode on the NK number keyboard by laying a temporary show map over
 * it.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.function.NumberFunctionState;
import com.lansano.wimini.function.NumberKeyFunction;
import com.lansano.wimini.imp.keyimp.action.template.SimpleClickActionTemplate;

public class DfltNKNumSwitchSymbolAction extends SimpleClickActionTemplate
{

  protected boolean needPin()
  {
    return false;
  }

  protected void onClick()
  {
    NumberFunctionState fs = (NumberFunctionState) getKeyboard().getFunctionRuntime(FunctionName.DEFAULT_NK_NUMBER);

    //如果符号尚未显示，那么将符号显示出来，
    //如果原来符号已被显示，那么什么也不做
    if (!fs.isSymbolEnabled())
    {
      fs.setSymbolEnabled(true);
      // Overlays NumberKeyFunction.functionKeys. DfltNKNumSwitchNumberAction undoes this with
      // gotoDefaultShowMap once it sees symbolEnabled set.
      getKeyboard().applyTempShowMap(NumberKeyFunction.functionKeys);
    }
  }
}
