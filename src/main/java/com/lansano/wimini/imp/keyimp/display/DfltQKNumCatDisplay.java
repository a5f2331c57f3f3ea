/*
 * Labels the category key from the DEFAULT_QK_NUMBER state's mode: mode 0 shows "#+=", and any
 * other mode, such as 1, shows "123".
 */
package com.lansano.wimini.imp.keyimp.display;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.function.NumberKeyState;
import com.lansano.wimini.imp.keyimp.display.template.DoubleColorDisplayTemplate;

public class DfltQKNumCatDisplay extends DoubleColorDisplayTemplate
{
    
    @Override
    protected String getShowText()
    {
        NumberKeyState numberKeyState = (NumberKeyState)getKeyboard().getFunctionRuntime(FunctionName.DEFAULT_QK_NUMBER);
        
        int mode = numberKeyState.getMode();
        return (0 == mode) ? "#+=" : "123";
    }
}
