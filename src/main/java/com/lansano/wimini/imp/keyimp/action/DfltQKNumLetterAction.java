/*
 * Symbol key on the QK number keyboard whose output depends on two pieces of state.
 * initAfterCreate caches four strings from QKNumberKeyFunction: a digit and a secondary label for
 * each of the English and Chinese input types. onClick picks the pair by the container's main
 * input type, and picks within it by the NumberKeyState mode.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.InputType;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.function.NumberKeyState;
import com.lansano.wimini.function.QKNumberKeyFunction;
import com.lansano.wimini.imp.keyimp.action.template.SimpleClickActionTemplate;

public class DfltQKNumLetterAction extends SimpleClickActionTemplate
{
  private String mENCatOneText;
  private String mENCatTwoText;

  private String mCHCatOneText;
  private String mCHCatTwoText;

  public void initAfterCreate()
  {
    QKNumberKeyFunction f = QKNumberKeyFunction.getInstance();
    IndexedComponentDescriptor dcp = getKey().getKeyName();

    mENCatOneText = f.getDigit(InputType.ENGLISH, dcp);
    mENCatTwoText = f.getSecondaryLabel(InputType.ENGLISH, dcp);

    mCHCatOneText = f.getDigit(InputType.CHINESE, dcp);
    mCHCatTwoText = f.getSecondaryLabel(InputType.CHINESE, dcp);
  }

  protected boolean needPin()
  {
    return true;
  }

  protected void onClick()
  {
	//取得过去的数字键盘模式.
	NumberKeyState nfs = (NumberKeyState) getKeyboard().getFunctionRuntime(FunctionName.DEFAULT_QK_NUMBER);
	// Mode 0 gives the digit and any other mode the secondary label; for example, main type
	// CHINESE with mode 1 commits mCHCatTwoText.
	int catIndex = nfs.getMode();
	
	String text;
    //按照模式输出正确的符号.	
    if (getContainer().getCurrentMainInputType() == InputType.CHINESE)
    {
      text = (catIndex == 0) ? mCHCatOneText : mCHCatTwoText;
    }
    else
    {
      text = (catIndex == 0) ? mENCatOneText : mENCatTwoText;
    }
	
	getContainer().getInputInterface().commitPairSymbolToScreen(text);
  }
}
