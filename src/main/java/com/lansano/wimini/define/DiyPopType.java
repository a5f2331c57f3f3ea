/*
 * Names the custom popup symbol categories, each with the display label passed to its constructor.
 * The cached VALUES array gives ordinal lookup and count.
 */
package com.lansano.wimini.define;

public enum DiyPopType {
	DIYSTR("自定义词语"),// 自定义词语
	CHINESE("中文符号"),// 中文符号
	ENGLISH("英文符号"),// 英文符号
	YAN("颜文字"),// 颜文字
	USEFUL_EXPRESSION("时间"),// 常用词组
	WANG_LUO("网络"),// 网络
	XU_HAO("序号"),// 序号
	SHU_XUE("数学"),// 数学
	BU_SHOU("部首"),// 部首
	TE_SHU("特殊"),// 特殊
	ZHU_IN("注音"),// 注音
	YIN_BIAO("音标");// 音标

	private static final DiyPopType[] VALUES = DiyPopType.values();
	private static final int SIZE = VALUES.length;
	private String[] mMainSymbols;
	private boolean mIsPair;
	/**
	 * Label shown for the category; it is the only field the constructor sets.
	 */
	private String mTypeName;

	private DiyPopType(String typeName) {
		mTypeName = typeName;
	}
	
	public static int getSize() {
		return SIZE;
	}

	public static DiyPopType[] getVALUES() {
		return VALUES;
	}

	/**
	 * Index follows declaration order, so 0 is DIYSTR and 11 is YIN_BIAO; other indexes throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static DiyPopType valueOf(int i) {
		return VALUES[i];
	}

	public String[] getMainSymbols() {
		return mMainSymbols;
	}

	public String getTypeName() {
		return mTypeName;
	}

	public boolean isPair() {
		return mIsPair;
	}

}
