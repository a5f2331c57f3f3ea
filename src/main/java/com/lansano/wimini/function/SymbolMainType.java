/*
 * Top-level symbol categories in declaration order. Each carries an optional sub-type array, a
 * display name, an optional main symbol array and a pair flag. Only EMOJI and FOREIGNLANGUAGE have
 * sub-types, taken from the two sub-type enums. Constants built with null main symbols can get
 * them later through setMainSymbols.
 */
package com.lansano.wimini.function;

public enum SymbolMainType {

	CHINESE(null, "中文", com.lansano.wimini.function.symbol.SymbolTable.symbols, true), 
	ENGLISH(null, "英文", com.lansano.wimini.function.symbol.EnglishSymbolTable.symbols, true),
	FREQUENT(null, "最近", null, false),
	EMOJI(SymbolEmojiSubTyp.getValues(), "表情", com.lansano.wimini.function.symbol.SymbolTable.symbols, false),
	YAN(null, "颜文字", null, false),
	SHU_XUE(null, "数学", null, true),  ////数学
	USEFUL_EXPRESSION(null, "时间", null, false),
	WANG_LUO(null, "网络", null, false),
	XU_HAO(null, "序号", null, false),
	BU_SHOU(null, "部首", null, false),
	TE_SHU(null, "特殊", null, false),
	ZHU_IN(null, "注音", null, false),
	YIN_BIAO(null, "音标", null, false),
	FOREIGNLANGUAGE(SymbolForeignLanguageSubTyp.getValues(), "外文",com.lansano.wimini.function.symbol.SymbolTable.symbols, false);

	/**
	 * Fourteen constants, so valueOf accepts 0 (CHINESE) to 13 (FOREIGNLANGUAGE); getVALUES
	 * returns this shared array.
	 */
	private static final SymbolMainType[] VALUES = values();
	private static final int SIZE = VALUES.length;

	private SymbolSource[] mSubtypes;
	private String mTypeName;
	private String[] mMainSymbols;
	private boolean mIsPair;

	/**
	 * Argument order is sub-types, display name, main symbols, pair flag.
	 */
	private SymbolMainType(SymbolSource[] subtypes, String name, String[] mainSymbols, boolean isPair) {
		mSubtypes = subtypes;
		mTypeName = name;
		mMainSymbols = mainSymbols;
		mIsPair = isPair;
	}

	public static int getSize() {
		return SIZE;
	}

	public static SymbolMainType[] getVALUES() {
		return VALUES;
	}

	public static SymbolMainType valueOf(int index) {
		return VALUES[index];
	}

	public String[] getMainSymbols() {
		return mMainSymbols;
	}

	public SymbolSource[] getSubtypes() {
		return mSubtypes;
	}

	public String getTypeName() {
		return mTypeName;
	}

	public boolean isPair() {
		return mIsPair;
	}

	/**
	 * True only for EMOJI and FOREIGNLANGUAGE, the two constants built with a sub-type array.
	 */
	public boolean isWithSubType() {
		return mSubtypes != null;
	}

	/**
	 * Changes the constant itself, so every user of that constant in the process sees the new
	 * array.
	 */
	public void setMainSymbols(String[] mainSymbols) {
		mMainSymbols = mainSymbols;
	}

}
