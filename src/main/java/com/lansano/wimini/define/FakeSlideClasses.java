package com.lansano.wimini.define;

import com.lansano.wimini.imp.keyimp.slideAction.FakeSlideAction;
import com.lansano.wimini.imp.keyimp.slideDisplay.FakeSlideDisplay;

/**
 * Fake slide up/down handler. To do nothing. <br />
 * 不响应上滑下滑操作的类
 */
public final class FakeSlideClasses {
	/**
	 * Class objects for slide handlers that ignore up and down slides.
	 */
	public static final Class fakeSlideAction = FakeSlideAction.class;
	public static final Class fakeSlideDisplay = FakeSlideDisplay.class;
}
