/*
 * Labels this key after the keyboard that the container holds for the current main input type,
 * using the same mapping as the normal return display.
 */
package com.lansano.wimini.imp.keyimp.display;

import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.imp.keyimp.display.template.DoubleColorDisplayTemplate;

public class DfltQKNumberDisplay extends DoubleColorDisplayTemplate
{
    @Override
    protected String getShowText()
    {
        KeyboardName name = getContainer().getKeyboardByInputType(getContainer()
                                .getCurrentMainInputType())
                                .getKeyboardName();
        
        // QK_ENGLISH gives "ABC", either Chinese keyboard gives "拼音", and anything else gives
        // "返回".
        switch(name)
        {
            case QK_ENGLISH:
                return "ABC";
            
            case QK_CHINESE:
            case NK_CHINESE:
                return "拼音";
            
            default:
                return "返回";
        }
    }
    
}
