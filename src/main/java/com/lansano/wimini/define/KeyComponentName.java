/*
 * Names the parts of one key: a main display and four slide displays, a layout part, and a main
 * action and four slide actions, eleven in all. Ordinals follow that order, so valueOf(int) maps 0
 * to 10 back to them.
 */
package com.lansano.wimini.define;

/**
 * 按键中各个Component的名称标识
 */
public enum KeyComponentName {

	// 显示部分(包括主显示及上、右、下、左4个滑动方向)
	DISPLAY, SLIDE_DISPLAY_UP, SLIDE_DISPLAY_RIGHT, SLIDE_DISPLAY_DOWN, SLIDE_DISPLAY_LEFT,
	// 布局部分

	LAYOUT, 
	// 触摸动作接受部分(包括主动作及4个滑动方向)

	ACTION, SLIDE_ACTION_UP, SLIDE_ACTION_RIGHT, SLIDE_ACTION_DOWN, SLIDE_ACTION_LEFT;

	private static final KeyComponentName[] VALUES = KeyComponentName.values();
	private static final int SIZE = VALUES.length;

	public static KeyComponentName[] getValues() {
		return VALUES;
	}

	public static int size() {
		return SIZE;
	}

	public static KeyComponentName valueOf(int i) {
		return VALUES[i];
	}
}
