/*
 * Quick-letter key whose cursor moves and letter input go through the global getMonkeyMachine()
 * object rather than straight to the screen.
 */
package com.lansano.wimini.imp.keyimp.action;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.function.QuickLetterState;
import com.lansano.wimini.imp.keyimp.action.template.QKMoveCursorLetterActionTemplate;

public class QKCHMoveCursorLetterAction extends QKMoveCursorLetterActionTemplate {

	@Override
	protected void moveLeft(boolean toEnd) {
		getGlobal().getMonkeyMachine().moveCursorLeft(toEnd);
	}

	@Override
	protected void moveRight(boolean toEnd) {
		getGlobal().getMonkeyMachine().moveCursorRight(toEnd);
	}

	@Override
	protected void onClick() {
		QuickLetterState state = (QuickLetterState) getKeyboard()
				.getFunctionRuntime(FunctionName.DEFAULT_QK_LETTER);
		// isActive selects the capital letter; otherwise the lower-case one is used.
		String letter = state.isActive() ? getCapitalLetter() : getLowerLetter();
		getGlobal().getMonkeyMachine().inputLetter(letter);
		// Mode 1 lasts for one letter: it falls back to 0, and every key is marked dirty so the
		// whole keyboard repaints in the new mode.
		if (state.getMode() == 1) {
			state.setMode(0);
			getKeyboard().markAllInvalidate();
			getContainer().getViewInterface().invalidateKeyboardLayer();
		}
	}

}
