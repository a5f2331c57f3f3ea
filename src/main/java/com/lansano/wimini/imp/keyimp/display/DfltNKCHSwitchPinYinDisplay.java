/*
 * Gives the switch-display template the fixed text 拼音 and reports this key as the current one,
 * since isCurrent always returns true.
 */
package com.lansano.wimini.imp.keyimp.display;

import com.lansano.wimini.imp.keyimp.display.template.DfltNKSwitchDisplayTemplate;

public class DfltNKCHSwitchPinYinDisplay extends DfltNKSwitchDisplayTemplate {

	@Override
	protected String getShowText() {

		return "拼音";
	}

	@Override
	protected boolean isCurrent() {

		return true;
	}
}
