/*
 * Enumerates input positions that fire external events, each with a label, and caches the
 * constants so an int index maps back to one.
 */
package com.lansano.wimini.define;

/**
 * The points that trigger other extern events, used as identifiers. <br />
 * 一些触发外部事件的位置值, 作为唯一标识.
 */
public enum TriggerPoint {
	
	/**
	 * WI button. <br />
	 * WI键.
	 */
	WI_BUTTON("WI键"),
	
	LEFT_CANDIDATE_FUNCTION_BUTTON("候选栏左功能键"),
	
	RIGHT_CANDIDATE_FUNCTION_BUTTON("候选栏右功能键"),
	
	EARTH_CLICK("地球键点击"),
	
	EARTH_UP_SLIDE("地球键上滑"),
	
	SPACE_UP_SLIDE("空格键上滑"),
	
	ENTER_UP_SLIDE("回车上滑"),
	
	NUM_SWITCH_UP_SLIDE("切换数字键上滑"),
	
	DELETE_UP_SLIDE("删除键上滑"),
	
	DELETE_LEFT_SLIDE("删除键左划"),
	;
	
	private static final TriggerPoint[] VALUES = values();
	
	private String mName;
	
	public static final int SIZE = VALUES.length;
	
	private TriggerPoint(String name) {
		mName = name;
	}
	
	public static TriggerPoint[] getValues() {
		return VALUES;
	}
	
	public static int size() {
		return SIZE;
	}
	
	/**
	 * The index equals declaration order, so reordering the constants changes what a stored int
	 * means, and an index outside 0 to SIZE-1 throws.
	 */
	public static TriggerPoint valueOf(int layoutInt) {
		return VALUES[layoutInt];
	}

	public String getName() {
		return mName;
	}
}
