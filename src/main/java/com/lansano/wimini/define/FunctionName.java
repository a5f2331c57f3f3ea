/*
 * Binds each configurable function to the object its class's getInstance() returns, typed as
 * SettingsManager. Those calls all run once, when this enum class is initialised. Callers select a
 * function by constant or by ordinal through valueOf(int) and reach its handler with
 * getFunction(). KeyboardController also takes a FunctionName as the key for getFunctionRuntime
 * and notifyConfigChanged. The first five constants name default board states; the rest name
 * individual options.
 */
package com.lansano.wimini.define;

import com.lansano.wimini.function.AutoInputSwitch;
import com.lansano.wimini.function.CandidatePager;
import com.lansano.wimini.function.CapitalsSlideFunction;
import com.lansano.wimini.function.ChineseKeyFunction;
import com.lansano.wimini.function.ContactIndex;
import com.lansano.wimini.function.EmojiPicFunction;
import com.lansano.wimini.function.SlideVibrateFunction;
import com.lansano.wimini.function.InputTextFunction;
import com.lansano.wimini.function.LoginFunction;
import com.lansano.wimini.function.MoveCursorFunction;
import com.lansano.wimini.function.NumberKeyFunction;
import com.lansano.wimini.function.QKNumberKeyFunction;
import com.lansano.wimini.function.PinyinFunction;
import com.lansano.wimini.function.QQEmojiFunction;
import com.lansano.wimini.function.QuickKeyFunction;
import com.lansano.wimini.function.QuickKeyLayoutFunction;
import com.lansano.wimini.function.SettingsFunction;
import com.lansano.wimini.function.SingleHandFunction;
import com.lansano.wimini.function.SymbolFunction;
import com.lansano.wimini.function.KeyVibrateFunction;
import com.lansano.wimini.function.ToggleFunction;
import com.lansano.wimini.function.TriggerFunction;
import com.lansano.wimini.function.UpSlideSymbolFunction;
import com.lansano.wimini.input.controller.SettingsManager;

/**
 * 功能名称及其对应的功能对象。
 */
public enum FunctionName {

	/**
	 * If a getInstance() called here reads FunctionName itself, it runs before class
	 * initialisation finishes, so it would see VALUES and the later constants still null.
	 */
	DEFAULT_QK_LETTER(QuickKeyFunction.getInstance()),// 快键盘字母状态
	DEFAULT_QK_NUMBER(QKNumberKeyFunction.getInstance()),

	DEFAULT_NK_CHINESE(ChineseKeyFunction.getInstance()),
	DEFAULT_NK_NUMBER(NumberKeyFunction.getInstance()),

	DEFAULT_SYMBOL(SymbolFunction.getInstance()),
	KEYBOARD_SETTING(SettingsFunction.getInstance()),
	SOUND_AND_VIBRATE(KeyVibrateFunction.getInstance()),
	KEY_TEXT(InputTextFunction.getInstance()),
	SLIDE_VIBRATE(SlideVibrateFunction.getInstance()),
	DOWN_SLIDE_CAPITALS(CapitalsSlideFunction.getInstance()),
	QK_MOVE_CURSOR(MoveCursorFunction.getInstance()),
	DOUBLE_SPACE(ToggleFunction.getInstance()),
	UP_SLIDE_SYMBOLS(UpSlideSymbolFunction.getInstance()),
	KEYBOARD_PREFER(AutoInputSwitch.getInstance()),
	SMART_PINYIN(PinyinFunction.getInstance()),
	QK_CHANGE_DEL_KEY_SIZE(QuickKeyLayoutFunction.getInstance()),
	EMOJI_COMPATIBLE(EmojiPicFunction.getInstance()),
	DEFSTRING_FUNCTION(QQEmojiFunction.getInstance()),
	TRIGGER_FUNCTION(TriggerFunction.getInstance()),
	CONTACTS_FUNCTION(ContactIndex.getInstance()),
	SINGLE_HAND_TYPE(SingleHandFunction.getInstance()),
	SINGLE_DOUBLE_SWITCH(CandidatePager.getInstance()),
	USER_LOGIN(LoginFunction.getInstance());

	private static final FunctionName[] VALUES = FunctionName.values();

	private static final int SIZE = VALUES.length;

	/**
	 * Each function class listed must be assignable to SettingsManager; getFunction returns this
	 * exact instance, shared by every caller.
	 */
	private SettingsManager mFunction;

	private FunctionName(SettingsManager function) {
		mFunction = function;
	}

	public static FunctionName[] getValues() {
		return VALUES;
	}

	public static int size() {
		return SIZE;
	}

	/**
	 * Ordinal lookup: 0 is DEFAULT_QK_LETTER, and an index at or past size() throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static FunctionName valueOf(int i) {
		return VALUES[i];
	}

	public SettingsManager getFunction() {
		return mFunction;
	}
}
