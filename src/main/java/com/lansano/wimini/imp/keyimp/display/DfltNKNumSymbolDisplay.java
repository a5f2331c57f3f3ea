/*
 * Number-keyboard symbol key showing one of three strings loaded in initAfterCreate: the key title
 * when locked, otherwise the ASCII symbol when number entry is enabled, and the fullwidth symbol
 * when it is not. The size metrics follow the lock state in the same way as the number key, so
 * text and sizing change together.
 */
package com.lansano.wimini.imp.keyimp.display;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.draw.metrics.Metrics;
import com.lansano.wimini.function.NumberFunctionState;
import com.lansano.wimini.function.NumberKeyFunction;
import com.lansano.wimini.imp.keyimp.display.template.DoubleColorDisplayTemplate;

public class DfltNKNumSymbolDisplay extends DoubleColorDisplayTemplate {

	private String mHalfSymbol;
	private String mFullSymbol;
	private String mSmileText;

	@Override
	public void initAfterCreate() {
		NumberKeyFunction function = NumberKeyFunction.getInstance();

		IndexedComponentDescriptor descriptor = getKey().getKeyName();

		mHalfSymbol = function.getAsciiSymbol(descriptor);
		mFullSymbol = function.getFullwidthSymbol(descriptor);
		mSmileText = function.getKeyTitle(descriptor);
	}

	@Override
	protected String getShowText() {

		NumberFunctionState state = (NumberFunctionState) getKeyboard()
				.getFunctionRuntime(FunctionName.DEFAULT_NK_NUMBER);

		// The lock is checked first, so a locked keyboard always shows the title whatever the
		// number setting is; e.g. unlocked with number enabled gives mHalfSymbol, and unlocked
		// with it disabled gives mFullSymbol.
		if (!state.isLocked()) {

			if (state.isNumberEnabled()) {

				return mHalfSymbol;

			} else {

				return mFullSymbol;
			}

		} else {

			return mSmileText;
		}
	}

	/**
	 * Uses the keyboard's size tag only while locked, matching the title text that getShowText
	 * returns in that state.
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
}
