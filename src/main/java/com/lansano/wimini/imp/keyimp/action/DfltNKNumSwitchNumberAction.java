/*
 * Tap action that leaves symbol mode on the NK number keyboard and restores its default show map.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.function.NumberFunctionState;
import com.lansano.wimini.imp.keyimp.action.template.SimpleClickActionTemplate;

public class DfltNKNumSwitchNumberAction extends SimpleClickActionTemplate
{

  protected boolean needPin()
  {
    return false;
  }

  protected void onClick()
  {
    NumberFunctionState fs = (NumberFunctionState) getKeyboard().getFunctionRuntime(FunctionName.DEFAULT_NK_NUMBER);

    //如果符号键盘中本身就是数字被隐藏，那么将数字显示出来，
    //如果原来数字已被显示，那么什么也不做
    if (fs.isSymbolEnabled())
    {
      // The flag cleared here is the one DfltNKNumSwitchSymbolAction sets, so the two keys toggle
      // between the temporary and default maps; repeated taps do nothing.
      fs.setSymbolEnabled(false);
      // 设置为中文九键默认的输入字母键盘
      getKeyboard().gotoDefaultShowMap();
    }
  }
}
