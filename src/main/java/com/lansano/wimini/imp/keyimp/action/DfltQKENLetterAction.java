/*
 * Letter key on the QKEnglish keyboard that commits its upper- or lower-case letter straight to
 * the input, with no MonkeyMachine step.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.function.QuickLetterState;
import com.lansano.wimini.imp.keyimp.action.template.DfltQKLetterActionTemplate;

public class DfltQKENLetterAction extends DfltQKLetterActionTemplate
{
  protected void onClick()
  {
	//试图取得过去输入的点亮以及模式情况
	QuickLetterState fs = (QuickLetterState) getKeyboard().getFunctionRuntime(FunctionName.DEFAULT_QK_LETTER);

	//如果fs.isActive()为true，则意味着当前应该输入的是大写字母.
	String text = fs.isActive() ? getCapitalLetter() : getLowerLetter();

    getContainer().getInputInterface().commitStringToScreen(text);
    
    //将模式切换到正常输入状态
    if (fs.getMode() == 1)
    {
      // Only mode 1 is undone after a letter, so mode 2 stays until the next shift tap; every key
      // is marked stale before the layer repaint.
      fs.setMode(0);
      getKeyboard().markAllInvalidate();
      getContainer().getViewInterface().invalidateKeyboardLayer();
    }
  }
}
