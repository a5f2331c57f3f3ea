/*
 * Gives the two-colour template the fixed text "^_^'" for this key.
 */
package com.lansano.wimini.imp.keyimp.display;

import com.lansano.wimini.imp.keyimp.display.template.DoubleColorDisplayTemplate;

public class DfltNKSmileDisplay extends DoubleColorDisplayTemplate {

	@Override
	protected String getShowText() {

		return "^_^'";
	}
}
