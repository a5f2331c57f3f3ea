/*
 * Maps each category dictionary constant to a file name string, kept with its case as written, so
 * "DNF" and "Wow" differ in case from the others.
 */
package com.lansano.wimini.define;

/**
 * 词典枚举类
 */
public enum CatDictName {
	BASKETBALL_CAT_DICT("basketball"), COMPUTER_CAT_DICT("computer"), DNF_CAT_DICT(
			"DNF"), FALV_CAT_DICT("falv"), FINANCE_CAT_DICT("finance"), FOOTBALL_CAT_DICT(
			"football"), GOV_CAT_DICT("gov"), LOL_CAT_DICT("lol"), SONGS_CAT_DICT(
			"songs"), WOW_CAT_DICT("Wow"), YILIAO_CAT_DICT("yiliao"), YINSHI_CAT_DICT(
			"yinshi");

	private static final CatDictName[] VALUES = CatDictName.values();
	private static final int SIZE = VALUES.length;
	/**
	 * Set once by the constructor and returned unchanged by getCatDictFileName.
	 */
	private String catDictFileName;

	CatDictName(String catDictFileName) {
		this.catDictFileName = catDictFileName;
	}

	public String getCatDictFileName() {
		return this.catDictFileName;
	}
}
