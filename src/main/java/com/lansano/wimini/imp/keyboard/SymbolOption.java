/*
 * Shared applier that, on the SYMBOL keyboard, switches to the symbol sub-key layout when the
 * current main symbol type has subtypes. It does not switch when that type is EMOJI and the emoji
 * picture function is ready.
 */
package com.lansano.wimini.imp.keyboard;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.function.DefaultSymbolFunction;
import com.lansano.wimini.function.EmojiPicFunction;
import com.lansano.wimini.function.SymbolFunction;
import com.lansano.wimini.function.SymbolMainType;
import com.lansano.wimini.input.keyboard.KeyboardController;
import com.lansano.wimini.input.keyboard.KeyboardOptionApplier;

public class SymbolOption implements KeyboardOptionApplier {
	/**
	 * The class holds no state, so one instance serves every keyboard.
	 */
	private static final SymbolOption INSTANCE = new SymbolOption();

	private SymbolOption() {
	}

	public static SymbolOption getInstance() {
		return INSTANCE;
	}

	@Override
	public void applyOption(KeyboardController container) {
		if (container.getKeyboardName() == KeyboardName.SYMBOL) {
			DefaultSymbolFunction symbolFunction = (DefaultSymbolFunction) container
					.getFunctionRuntime(FunctionName.DEFAULT_SYMBOL);
			SymbolMainType type = symbolFunction.getMainType();
			// A type with subtypes switches unless it is EMOJI while emoji pictures are ready.
			// EMOJI before emoji pictures are ready still switches, and any type with null
			// subtypes never does.
			if ((!EmojiPicFunction.getInstance().isReady() || type != SymbolMainType.EMOJI)
					&& type.getSubtypes() != null) {// if has subtype, same as show sub-keys
				container.applyTempShowMap(SymbolFunction.layout);
			}
		}
	}
}
