/*
 * Smile key for the QK number keyboard, filling DfltSmileActionTemplate's hooks. A tap opens the
 * symbol input type. Slides commit through QKNumberKeyFunction with the container's current main
 * input type, and the lock is stored as the shifted flag of the shared NumberKeyState.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.InputType;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.define.keyname.QKNumberKeyName;
import com.lansano.wimini.function.NumberKeyState;
import com.lansano.wimini.function.QKNumberKeyFunction;
import com.lansano.wimini.imp.keyboard.SymbolOption;
import com.lansano.wimini.imp.keyimp.action.template.DfltSmileActionTemplate;
import com.lansano.wimini.input.pin.KeyManager;

public class DfltQKNumSmileAction extends DfltSmileActionTemplate
{
	protected boolean isSmileReactKey(KeyManager key)
	{
	    // Keys indexed up to and including L4_2 react to smile sliding.
	    return (key.getKeyName().getIndex() <= QKNumberKeyName.L4_2.getIndex());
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
		// Passes the current main input type, the same value DfltQKNumLetterAction branches on.
		QKNumberKeyFunction.getInstance().commitKey(getContainer().getInputInterface(), getContainer().getCurrentMainInputType(), dcp);
	}

	/**
	 * 设置smile键的锁定或解锁状态.
	 * @param isLock
	 */
	protected void setSmileStatus(boolean isLock)
	{
	    ((NumberKeyState) (getKeyboard().getFunctionRuntime(FunctionName.DEFAULT_QK_NUMBER))).setShifted(isLock);
	}
}
