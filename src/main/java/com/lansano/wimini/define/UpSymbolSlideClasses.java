package com.lansano.wimini.define;

import com.lansano.wimini.imp.keyimp.slideAction.QKUpSymbolSlideAction;
import com.lansano.wimini.imp.keyimp.slideDisplay.QKUpSymbolSlideDisplay;

/**
 * 上滑符号键的构成
 */
public abstract class UpSymbolSlideClasses {
	// 向上滑动符号的显示
	public static final Class upSymbolSlideDisplay = QKUpSymbolSlideDisplay.class;
	// 向上滑动符号的动作
	public static final Class upSymbolSlideAction = QKUpSymbolSlideAction.class;

}
