/*
 * Supplies this enter key's two-color label from InputTextFunction's enter label, read afresh on
 * each call.
 */
package com.lansano.wimini.imp.keyimp.display;

import com.lansano.wimini.function.InputTextFunction;
import com.lansano.wimini.imp.keyimp.display.template.DoubleColorDisplayTemplate;

public class DfltQKEnterDisplay extends DoubleColorDisplayTemplate
{
    @Override
    protected String getShowText()
    {
        return InputTextFunction.getInstance().getEnterLabel();
    }
}
