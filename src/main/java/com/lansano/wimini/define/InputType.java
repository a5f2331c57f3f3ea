/*
 * Four input modes with ordinal lookup from a cached values() array, so valueOf(0) is ENGLISH and
 * valueOf(3) is SYMBOL.
 */
package com.lansano.wimini.define;

/**
 * 输入类型
 */
public enum InputType {
	ENGLISH, CHINESE, NUMBER, SYMBOL;

	private static final InputType[] VALUES = InputType.values();
	private static final int SIZE = VALUES.length;

	public static InputType[] getValues() {
		return VALUES;
	}

	public static int size() {
		return SIZE;
	}

	public static InputType valueOf(int i) {
		return VALUES[i];
	}
}
