/*
 * Smile key for the QKEnglish keyboard. It matches DfltQKCHSmileAction, except that a tap always
 * opens the symbol input type with no apostrophe path, and the reacting keys are bounded by
 * QKEnglishKeyName.M.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.InputType;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.define.keyname.QKEnglishKeyName;
import com.lansano.wimini.function.QuickKeyFunction;
import com.lansano.wimini.function.QuickLetterState;
import com.lansano.wimini.imp.keyboard.SymbolOption;
import com.lansano.wimini.imp.keyimp.action.template.DfltSmileActionTemplate;
import com.lansano.wimini.input.pin.KeyManager;

public class DfltQKENSmileAction extends DfltSmileActionTemplate
{

    protected boolean isSmileReactKey(KeyManager key)
    {
      // The index comparison means every key ordered at or before M reacts to smile sliding.
      return (key.getKeyName().getIndex() <= QKEnglishKeyName.M
        .getIndex());
    }

    protected void onClick()
    {
      getContainer().switchToInputType(InputType.SYMBOL, SymbolOption.getInstance());
    }

 	/**
	 * 处理滑动smile键的动作.
	 * @param dcp
	 */
    protected void performSmileAction(IndexedComponentDescriptor dcp)
    {
      // Commits through the shared QuickKeyFunction instance, keyed by this keyboard's name.
      QuickKeyFunction.getInstance().commitKey(
        getContainer().getInputInterface(), getKeyboard().getKeyboardName(), dcp);
    }

	/**
	 * 设置smile键的锁定或解锁状态.
	 * @param isLock
	 */
    protected void setSmileStatus(boolean isLock)
    {
    	((QuickLetterState) (getKeyboard().getFunctionRuntime(FunctionName.DEFAULT_QK_LETTER))).setLocked(isLock);
    }
}
