/*
 * Lists display and action classes for cursor-moving letter keyboards in English, Chinese and
 * number-letter variants.
 */
package com.lansano.wimini.define;

import com.lansano.wimini.imp.keyimp.action.QKCHMoveCursorLetterAction;
import com.lansano.wimini.imp.keyimp.action.QKENMoveCursorLetterAction;
import com.lansano.wimini.imp.keyimp.action.QKNUMMoveCursorLetterAction;
import com.lansano.wimini.imp.keyimp.display.QKMoveCursorLetterDisplay;
import com.lansano.wimini.imp.keyimp.display.QKMoveCursorNumLetterDisplay;

public abstract class MoveCursorLetterClasses {
	// 移动光标字母键盘的构成
	public static final Class moveCursorLetterDisplay = QKMoveCursorLetterDisplay.class;		// 英文
	public static final Class enMoveCursorLetterAction = QKENMoveCursorLetterAction.class;
	/**
	 * Same display class as moveCursorLetterDisplay, so the English and Chinese variants differ
	 * only in their action class.
	 */
	public static final Class moveCursorLetterDisplayAlt = QKMoveCursorLetterDisplay.class;		// 中文
	public static final Class chMoveCursorLetterAction = QKCHMoveCursorLetterAction.class;
	// 数字字母键盘
	public static final Class moveCursorNumLetterDisplay = QKMoveCursorNumLetterDisplay.class;
	/**
	 * The number-letter variant is the only one with its own display class.
	 */
	public static final Class numMoveCursorLetterAction = QKNUMMoveCursorLetterAction.class;

}
