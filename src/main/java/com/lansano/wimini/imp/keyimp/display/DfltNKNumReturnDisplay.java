/*
 * Labels the return key after the keyboard of the container's current main input type: 拼音 for
 * NK_CHINESE or QK_CHINESE, ABC for QK_ENGLISH and 返回 for any other name. isCurrent returns false,
 * so the template never treats this key as the current one.
 */
package com.lansano.wimini.imp.keyimp.display;

import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.imp.keyimp.display.template.DfltNKSwitchDisplayTemplate;

public class DfltNKNumReturnDisplay extends DfltNKSwitchDisplayTemplate {

	@Override
	protected String getShowText() {

		KeyboardName main = getContainer().getKeyboardByInputType(
				getContainer().getCurrentMainInputType()).getKeyboardName();

		switch (main) {

		case NK_CHINESE:
		case QK_CHINESE:

			return "拼音";

		case QK_ENGLISH:

			return "ABC";

		// Every keyboard name not listed above falls through to this label.
		default:
			return "返回";
		}
	}

	@Override
	protected boolean isCurrent() {
		return false;
	}
}
