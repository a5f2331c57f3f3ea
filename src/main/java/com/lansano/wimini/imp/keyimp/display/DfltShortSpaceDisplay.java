/*
 * Labels the short space key by main input type, and only ENGLISH shows "SPACE".
 */
package com.lansano.wimini.imp.keyimp.display;

import com.lansano.wimini.imp.keyimp.display.template.DoubleColorDisplayTemplate;

public class DfltShortSpaceDisplay extends DoubleColorDisplayTemplate
{
    @Override
    protected String getShowText()
    {
        // CHINESE and every other type share "空格", so any further input type gets it by default.
        switch(getContainer().getCurrentMainInputType())
        {
            case CHINESE:
                return "空格";
                
            case ENGLISH:
                return "SPACE";
                
            default:
                return "空格";
        }
    }
}
