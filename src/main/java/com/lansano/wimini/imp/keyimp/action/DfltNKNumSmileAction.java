/*
 * Smile key for the NK number keyboard, filling DfltSmileActionTemplate's hooks. A tap opens the
 * symbol input type. Slides pass the reached key's descriptor to NumberKeyFunction.handleKey, and
 * the lock is kept as the locked flag of the DEFAULT_NK_NUMBER state.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.InputType;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.define.keyname.NKNumberKeyName;
import com.lansano.wimini.function.NumberFunctionState;
import com.lansano.wimini.function.NumberKeyFunction;
import com.lansano.wimini.imp.keyboard.SymbolOption;
import com.lansano.wimini.imp.keyimp.action.template.DfltSmileActionTemplate;
import com.lansano.wimini.input.pin.KeyManager;

public class DfltNKNumSmileAction extends DfltSmileActionTemplate {

	protected boolean isSmileReactKey(KeyManager key)
    {
      // Keys indexed up to and including S_0 react to smile sliding, so the order of
      // NKNumberKeyName decides membership.
      return (key.getKeyName().getIndex() <= NKNumberKeyName.S_0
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
		NumberKeyFunction.getInstance().handleKey(getContainer().getInputInterface(), dcp);
	}

	/**
	 * 设置smile键的锁定或解锁状态.
	 * @param isLock
	 */
	protected void setSmileStatus(boolean isLock)
	{
		((NumberFunctionState) (getKeyboard().getFunctionRuntime(FunctionName.DEFAULT_NK_NUMBER))).setLocked(isLock);
	}

}
