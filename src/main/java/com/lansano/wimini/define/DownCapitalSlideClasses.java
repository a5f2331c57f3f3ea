/*
 * Pairs the display and action classes used for the downward capital-letter slide.
 */
package com.lansano.wimini.define;

import com.lansano.wimini.imp.keyimp.slideAction.QKDownCapitalSlideAction;
import com.lansano.wimini.imp.keyimp.slideDisplay.QKDownCapitalSlideDisplay;

public abstract class DownCapitalSlideClasses {
	// 下滑大写键的构成
	public static final Class downCapitalSlideDisplay = QKDownCapitalSlideDisplay.class;	// 大写显示
	public static final Class downCapitalSlideAction = QKDownCapitalSlideAction.class;		// 大写动作

}
