/*
 * Labels a switch key "#+=" and reports it current on NK_NUMBER while symbols are enabled, which
 * is the complement of the "123" switch display.
 */
package com.lansano.wimini.imp.keyimp.display;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.function.NumberFunctionState;
import com.lansano.wimini.imp.keyimp.display.template.DfltNKSwitchDisplayTemplate;

public class DfltNKSwitchSymbolDisplay extends DfltNKSwitchDisplayTemplate
{
    @Override
    protected String getShowText()
    {
        return "#+=";
    }
    
    @Override
    protected boolean isCurrent()
    {
        // As with the number switch, the cast runs only after the keyboard-name test passes.
        return getKeyboard().getKeyboardName() == KeyboardName.NK_NUMBER&&((NumberFunctionState)getKeyboard()
                                                    .getFunctionRuntime(FunctionName.DEFAULT_NK_NUMBER)).isSymbolEnabled();
    }
}
