/*
 * Symbol key on the NK number keyboard that commits one of two cached strings per tap. Both are
 * fetched from NumberKeyFunction in initAfterCreate. onClick chooses between them by the
 * numberEnabled flag that DfltNKNumHalfFullAction toggles.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.function.NumberFunctionState;
import com.lansano.wimini.function.NumberKeyFunction;
import com.lansano.wimini.imp.keyimp.action.template.SimpleClickActionTemplate;

/**
 * 半角键盘时为ASCII
 * 全角键盘时为Fullwidth
 */
public class DfltNKNumSymbolAction extends SimpleClickActionTemplate
{
  private String mHalfSymbol;
  private String mFullSymbol;

  private void commit(String text)
  {
    // Uses commitPairSymbolToScreen, the same call DfltQKNumLetterAction makes, rather than
    // commitStringToScreen.
    getContainer().getInputInterface().commitPairSymbolToScreen(text);
  }

  public void initAfterCreate()
  {
    NumberKeyFunction f = NumberKeyFunction.getInstance();
    IndexedComponentDescriptor dcp = getKey().getKeyName();
    mHalfSymbol = f.getAsciiSymbol(dcp);
    mFullSymbol = f.getFullwidthSymbol(dcp);
  }

  protected boolean needPin()
  {
    return false;
  }

  protected void onClick()
  {
    NumberFunctionState fs = (NumberFunctionState) getKeyboard().getFunctionRuntime(FunctionName.DEFAULT_NK_NUMBER);

    // numberEnabled true gives the ASCII string and false the fullwidth one; both fields are null
    // until initAfterCreate runs.
    if (fs.isNumberEnabled())
    {
      commit(mHalfSymbol);
    }
    else
    {
      commit(mFullSymbol);
    }
  }
}
