/*
 * Labels a switch key "123" and reports it current on the NK_NUMBER keyboard while that keyboard's
 * number state has symbols off.
 */
package com.lansano.wimini.imp.keyimp.display;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.function.NumberFunctionState;
import com.lansano.wimini.imp.keyimp.display.template.DfltNKSwitchDisplayTemplate;

public class DfltNKSwitchNumberDisplay extends DfltNKSwitchDisplayTemplate
{
    @Override
    protected String getShowText()
    {
        return "123";
    }
    
    @Override
    protected boolean isCurrent()
    {
        // The short-circuit && means the NumberFunctionState cast runs only on NK_NUMBER, and
        // every other keyboard returns false.
        return (getKeyboard().getKeyboardName() == KeyboardName.NK_NUMBER && !((NumberFunctionState)getKeyboard()
                                                            .getFunctionRuntime(FunctionName.DEFAULT_NK_NUMBER)).isSymbolEnabled()) ;
    }
}
