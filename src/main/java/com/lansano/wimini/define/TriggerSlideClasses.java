/*
 * Display and action classes for the up-slide and left-slide triggers, two pairs in total.
 */
package com.lansano.wimini.define;

import com.lansano.wimini.imp.keyimp.slideAction.LeftSlideTriggerAction;
import com.lansano.wimini.imp.keyimp.slideAction.UpSlideTriggerAction;
import com.lansano.wimini.imp.keyimp.slideDisplay.LeftSlideTriggerDisplay;
import com.lansano.wimini.imp.keyimp.slideDisplay.UpSlideTriggerDisplay;

/**
 * 向上及向左滑动的触发器
 */
public abstract class TriggerSlideClasses {
	public static final Class upSlideTriggerDisplay = UpSlideTriggerDisplay.class;
	public static final Class upSlideTriggerAction = UpSlideTriggerAction.class;
	/**
	 * The left-slide pair has its own display and action classes, separate from the up pair.
	 */
	public static final Class leftSlideTriggerDisplay = LeftSlideTriggerDisplay.class;
	public static final Class leftSlideTriggerAction = LeftSlideTriggerAction.class;

}
