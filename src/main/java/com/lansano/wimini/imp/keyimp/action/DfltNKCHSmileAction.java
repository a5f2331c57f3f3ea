/*
 * Sets how the smile key behaves on the keyboard whose keys are named by NKChineseKeyName, by
 * filling DfltSmileActionTemplate's hooks. A tap either feeds an apostrophe to the MonkeyMachine
 * or opens the symbol input type. Slides go to ChineseKeyFunction, and the lock is stored as
 * symbol mode in the shared ChineseFunctionState.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.InputType;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.define.keyname.NKChineseKeyName;
import com.lansano.wimini.function.ChineseFunctionState;
import com.lansano.wimini.function.ChineseKeyFunction;
import com.lansano.wimini.imp.keyboard.SymbolOption;
import com.lansano.wimini.imp.keyimp.action.template.DfltSmileActionTemplate;
import com.lansano.wimini.input.pin.KeyManager;

public class DfltNKCHSmileAction extends DfltSmileActionTemplate
{
  protected boolean isSmileReactKey(KeyManager key)
  {
    // Every key ordered at or before PASTE reacts to smile sliding, so the order of
    // NKChineseKeyName decides which keys qualify.
    return (key.getKeyName().getIndex() <= NKChineseKeyName.PASTE
        .getIndex());
  }

  protected void onClick()
  {
    // The apostrophe is sent only while needHandlePartition is true; otherwise the tap opens
    // symbols.
    if (getGlobal().getMonkeyMachine().needHandlePartition())
      getGlobal().getMonkeyMachine().inputLetter("\'");
    else
    getContainer().switchToInputType(InputType.SYMBOL, SymbolOption.getInstance());
  }
  
  /**
   * 处理滑动smile键的动作.
   * @param dcp
   */
  protected void performSmileAction(IndexedComponentDescriptor dcp)
  {
    ChineseKeyFunction.getInstance().handleKey(getContainer().getInputInterface(), dcp);
  }

  /**
   * 设置smile键的锁定或解锁状态.
   * @param isLock
   */
  protected void setSmileStatus(boolean isLock)
  {
    ((ChineseFunctionState) (getKeyboard()
        .getFunctionRuntime(FunctionName.DEFAULT_NK_CHINESE)))
        .setSymbolMode(isLock);
  }  
}
