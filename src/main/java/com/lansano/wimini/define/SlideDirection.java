package com.lansano.wimini.define;

/**
 * Up / right / down / left. <br />
 * 上/右/下/左四个方向的值.
 */
public enum SlideDirection {
	/**
	 * Invalid direction. <br />
	 * 非法的无效的方向.
	 */
	NO_DIRECTION,
	/**
	 * Up direction. <br />
	 * 北方向.
	 */
	UP,
	/**
	 * Right direction. <br />
	 * 东方向.
	 */
	RIGHT,
	/**
	 * Down direction. <br />
	 * 南方向.
	 */
	DOWN,
	/**
	 * Left direction. <br />
	 * 西方向.
	 */
	LEFT;
	
	/**
	 * NO_DIRECTION is declared first, so ordinal 0 and valueOf(0) mean no direction; UP is 1 and
	 * LEFT is 4.
	 */
	private static final SlideDirection[] VALUES = values();
	
	private static final int SIZE = VALUES.length;
	
	public static SlideDirection[] getValues() {
		return VALUES;
	}
	
	public static int size() {
		return SIZE;
	}
	
	public static SlideDirection valueOf(int id) {
		return VALUES[id];
	}
}
