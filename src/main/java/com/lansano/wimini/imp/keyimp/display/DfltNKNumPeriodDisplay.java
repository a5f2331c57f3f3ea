/*
 * Gives the two-colour template the fixed text "." for this key.
 */
package com.lansano.wimini.imp.keyimp.display;

import com.lansano.wimini.imp.keyimp.display.template.DoubleColorDisplayTemplate;

public class DfltNKNumPeriodDisplay extends DoubleColorDisplayTemplate {

	@Override
	protected String getShowText() {

		return ".";
	}
}
