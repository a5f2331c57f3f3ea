/*
 * Category key on the QK number keyboard: a tap calls toggleMode on the shared NumberKeyState,
 * whose mode DfltQKNumLetterAction reads to choose its output.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.function.NumberKeyState;
import com.lansano.wimini.imp.keyimp.action.template.SimpleClickActionTemplate;

public class DfltQKNumCatAction extends SimpleClickActionTemplate{

  protected boolean needPin()
  {
    return false;
  }

  protected void onClick()
  {
	//通过FunctionName找到对应的数字键盘状态，调用toggleMode()
	((NumberKeyState) (getKeyboard().getFunctionRuntime(FunctionName.DEFAULT_QK_NUMBER))).toggleMode();

    // All keys are marked stale so every label repaints for the new mode.
    getKeyboard().markAllInvalidate();
    getContainer().getViewInterface().invalidateKeyboardLayer();
  }
}
