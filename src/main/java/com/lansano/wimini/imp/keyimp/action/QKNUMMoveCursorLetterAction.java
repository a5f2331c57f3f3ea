/*
 * Number quick key that commits one of four texts as a pair symbol, chosen by the main input type
 * and the number state's mode.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.InputType;
import com.lansano.wimini.function.NumberKeyState;
import com.lansano.wimini.imp.keyimp.action.template.QKMoveCursorNumLetterActionTemplate;

public class QKNUMMoveCursorLetterAction extends
		QKMoveCursorNumLetterActionTemplate {

	@Override
	protected boolean needPin() {
		return true;
	}

	@Override
	protected void onClick() {
		NumberKeyState state = (NumberKeyState) getKeyboard()
				.getFunctionRuntime(FunctionName.DEFAULT_QK_NUMBER);
		int mode = state.getMode();
		String current;
		// Only CHINESE picks the CH texts, and any other type uses the EN ones; mode 0 picks the
		// first category and any other mode the second.
		if (getContainer().getCurrentMainInputType() == InputType.CHINESE) {
			current = mode == 0 ? getCHCatOneText() : getCHCatTwoText();
		} else {
			current = mode == 0 ? getENCatOneText() : getENCatTwoText();
		}
		getContainer().getInputInterface().commitPairSymbolToScreen(current);
	}

}
