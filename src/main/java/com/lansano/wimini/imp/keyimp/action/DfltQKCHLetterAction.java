/*
 * Letter key on the QKChinese keyboard that feeds its letter into the MonkeyMachine instead of
 * committing it to the screen.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.function.QuickLetterState;
import com.lansano.wimini.imp.keyimp.action.template.DfltQKLetterActionTemplate;

public class DfltQKCHLetterAction extends DfltQKLetterActionTemplate
{

  protected void onClick()
  {
	//试图取得过去输入的点亮以及模式情况
	QuickLetterState fs = (QuickLetterState) getKeyboard().getFunctionRuntime(FunctionName.DEFAULT_QK_LETTER);

	//如果fs.isActive()为true，则意味着当前应该输入的是大写字母.
	String text = fs.isActive() ? getCapitalLetter() : getLowerLetter();   
    getGlobal().getMonkeyMachine().inputLetter(text);
    
    //将模式切换到正常输入状态
    if (fs.getMode() == 1)
    {
      // Only mode 1 is reset, so mode 2 set by DfltQKShiftAction persists across letters; all keys
      // repaint so labels follow the new case.
      fs.setMode(0);
      getKeyboard().markAllInvalidate();
      getContainer().getViewInterface().invalidateKeyboardLayer();
    }
  }
}
