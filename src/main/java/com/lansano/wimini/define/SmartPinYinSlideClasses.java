/*
 * Holds the display and action classes for the smart pinyin slide as a pair of static Class
 * references.
 */
package com.lansano.wimini.define;

import com.lansano.wimini.imp.keyimp.slideAction.SmartPinYinSlideAction;
import com.lansano.wimini.imp.keyimp.slideDisplay.SmartPinYinSlideDisplay;

/**
 * 智能拼音滑动
 *
 */
public abstract class SmartPinYinSlideClasses {

	// 智能拼音滑动
	public static final Class smartPinYinSlideDisplay = SmartPinYinSlideDisplay.class;
	public static final Class smartPinYinSlideAction = SmartPinYinSlideAction.class;
}
