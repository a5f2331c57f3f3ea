/*
 * Number-keyboard key whose text and size metrics both switch on the locked state of
 * DEFAULT_NK_NUMBER. When locked it shows the key's title sized by the keyboard's tag; when
 * unlocked it shows the key label sized by the key's own tag. initAfterCreate loads both strings
 * once and must run before drawing; refreshPinWhileMove is overridden to do nothing.
 */
package com.lansano.wimini.imp.keyimp.display;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.draw.metrics.Metrics;
import com.lansano.wimini.function.NumberFunctionState;
import com.lansano.wimini.function.NumberKeyFunction;
import com.lansano.wimini.imp.keyimp.display.template.DoubleColorDisplayTemplate;

public class DfltNKNumNumberDisplay extends DoubleColorDisplayTemplate {

	private String mNumberText;
	private String mSmileText;

	@Override
	public void initAfterCreate() {
		NumberKeyFunction function = NumberKeyFunction.getInstance();

		mSmileText = function.getKeyTitle(getKey().getKeyName());

		mNumberText = function.getKeyLabel(getKey().getKeyName());
	}

	@Override
	protected String getShowText() {
		NumberFunctionState state = (NumberFunctionState) getKeyboard()
				.getFunctionRuntime(FunctionName.DEFAULT_NK_NUMBER);

		if (state.isLocked()) {

			return mSmileText;

		} else {

			return mNumberText;
		}
	}

	/**
	 * Paired with getShowText so that the text and its size tag switch together when the lock
	 * state changes; e.g. when locked, the title is measured with the keyboard-level metrics.
	 */
	@Override
	protected Metrics getSizeTag() {

		NumberFunctionState state = (NumberFunctionState) getKeyboard()
				.getFunctionRuntime(FunctionName.DEFAULT_NK_NUMBER);

		if (state.isLocked()) {

			return getKeyboard().getKeyboardName().getSizeTag();

		} else {

			return getKey().getKeyName().getSizeTag();
		}
	}

	@Override
	public void refreshPinWhileMove(int x, int y, SlideDirection direction) {
	}

}
