/*
 * Tap action that puts the NKChinese keyboard back on its default map after resetting shared
 * state.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.keyname.NKChineseKeyName;
import com.lansano.wimini.function.ChineseFunctionState;
import com.lansano.wimini.imp.keyimp.action.template.SimpleClickActionTemplate;

public class DfltNKCHSwitchPinYinAction extends SimpleClickActionTemplate
{

  protected boolean needPin()
  {
    return false;
  }

  protected void onClick()
  {
    // The SELECT key's action is cast to DfltNKCHSelectAction, so that key must carry this class
    // or the cast throws ClassCastException.
    DfltNKCHSelectAction select = (DfltNKCHSelectAction) getKeyboard().getKey(NKChineseKeyName.SELECT).getAction();
    select.clearStatus();
    ChineseFunctionState fs = 
      (ChineseFunctionState) getKeyboard().getFunctionRuntime(FunctionName.DEFAULT_NK_CHINESE);
    // Caps is turned off in the shared state before the layout changes.
    fs.setCapsEnabled(false);
    // 设置为中文九键默认的输入字母键盘
    getKeyboard().gotoDefaultShowMap();
  }
}
