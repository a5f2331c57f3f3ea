/*
 * Quick-letter key that commits the chosen letter straight to the screen through the input
 * interface, while cursor moves come from the template.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.function.QuickLetterState;
import com.lansano.wimini.imp.keyimp.action.template.QKMoveCursorLetterActionTemplate;

/**
 * 英文键自己处理字母输入
 */
public class QKENMoveCursorLetterAction extends
		QKMoveCursorLetterActionTemplate {

	@Override
	protected void onClick() {
		QuickLetterState state = (QuickLetterState) getKeyboard()
				.getFunctionRuntime(FunctionName.DEFAULT_QK_LETTER);
		// isActive selects the capital letter; otherwise the lower-case one is used.
		String letter = state.isActive() ? getCapitalLetter() : getLowerLetter();
		getContainer().getInputInterface().commitStringToScreen(letter);
		// Mode 1 lasts one letter; it then falls back to 0 and the whole keyboard is repainted.
		if (state.getMode() == 1) {
			state.setMode(0);
			getKeyboard().markAllInvalidate();
			getContainer().getViewInterface().invalidateKeyboardLayer();
		}
	}

}
