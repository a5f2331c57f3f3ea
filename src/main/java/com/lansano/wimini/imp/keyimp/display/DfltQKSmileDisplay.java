/*
 * Gives the smile key a fixed two-color label that never changes with state.
 */
package com.lansano.wimini.imp.keyimp.display;

import com.lansano.wimini.imp.keyimp.display.template.DoubleColorDisplayTemplate;

public class DfltQKSmileDisplay extends DoubleColorDisplayTemplate
{
    @Override
    protected String getShowText()
    {
        return "^_^\'";
    }
}
