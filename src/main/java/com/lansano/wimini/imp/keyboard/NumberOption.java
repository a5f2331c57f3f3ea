/*
 * Applies the number subtype setting to a keyboard. For QK_NUMBER it sets the number key state's
 * mode from the flag. For NK_NUMBER with the flag off, it enables symbols and shows the
 * function-key layout. Other keyboards are left alone.
 */
package com.lansano.wimini.imp.keyboard;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.function.NumberFunctionState;
import com.lansano.wimini.function.NumberKeyFunction;
import com.lansano.wimini.function.NumberKeyState;
import com.lansano.wimini.input.keyboard.KeyboardController;
import com.lansano.wimini.input.keyboard.KeyboardOptionApplier;

public class NumberOption implements KeyboardOptionApplier {
	private boolean mUsingNumberSubtype = true;

	public NumberOption(boolean usingNumberSubtype) {
		mUsingNumberSubtype = usingNumberSubtype;
	}

	@Override
	public void applyOption(KeyboardController container) {
		// The runtime is cast to NumberKeyState, so the QK_NUMBER keyboard must hold that type
		// under DEFAULT_QK_NUMBER.
		if (container.getKeyboardName() == KeyboardName.QK_NUMBER) {
			NumberKeyState state = (NumberKeyState) container
					.getFunctionRuntime(FunctionName.DEFAULT_QK_NUMBER);
			if (mUsingNumberSubtype) {
				state.setMode(0);
			} else {
				state.setMode(1);
			}
		} else if (container.getKeyboardName() == KeyboardName.NK_NUMBER) {
			// With the subtype flag on, NK_NUMBER is left unchanged.
			if (!mUsingNumberSubtype) {
				NumberFunctionState state = (NumberFunctionState) container
						.getFunctionRuntime(FunctionName.DEFAULT_NK_NUMBER);
				state.setSymbolEnabled(true);
				// Set as a temporary show map, so the keyboard's default map is kept for a later
				// restore.
				container.applyTempShowMap(NumberKeyFunction.functionKeys);
			}
		}
	}

	/**
	 * Only affects applyOption calls made after it.
	 */
	public void setUsingNumberSubtype(boolean subtype) {
		mUsingNumberSubtype = subtype;
	}
}
