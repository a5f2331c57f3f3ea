/*
 * Gives this number key a fixed two-color label, "123", that never depends on state.
 */
package com.lansano.wimini.imp.keyimp.display;

import com.lansano.wimini.imp.keyimp.display.template.DoubleColorDisplayTemplate;

public class DfltQKCHENNumberDisplay extends DoubleColorDisplayTemplate
{
    @Override
    protected String getShowText()
    {
        return "123";
    }
}
