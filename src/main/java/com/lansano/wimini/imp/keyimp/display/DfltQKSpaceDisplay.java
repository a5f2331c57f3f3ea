/*
 * Supplies this space key's label from InputTextFunction for the current main input type, re-read
 * on every call.
 */
package com.lansano.wimini.imp.keyimp.display;

import com.lansano.wimini.function.InputTextFunction;
import com.lansano.wimini.imp.keyimp.display.template.DoubleColorDisplayTemplate;

public class DfltQKSpaceDisplay extends DoubleColorDisplayTemplate
{
    @Override
    protected String getShowText()
    {
        return InputTextFunction
                .getInstance()
                .getText(getContainer().getCurrentMainInputType());
    }
}
