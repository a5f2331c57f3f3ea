/*
 * Sub-categories for SymbolMainType.FOREIGNLANGUAGE. Each pairs a SymbolSets string array with a
 * display name and is served through SymbolSource.
 */
package com.lansano.wimini.function;

import com.lansano.wimini.function.symbol.SymbolSets;

public enum SymbolForeignLanguageSubTyp implements SymbolSource {

	PINGJIA(SymbolSets.symbolTable, "平假"), 
	PIANJIA(SymbolSets.encodedGroups, "片假"),
	RUSSION(SymbolSets.emojiSets, "俄文");
	
	/**
	 * Cached once; getValues returns this shared array itself.
	 */
	private static final SymbolForeignLanguageSubTyp[] VALUES = values();
	private static final int SIZE = VALUES.length;

	private String[] mSymbols;
	private String mName;

	SymbolForeignLanguageSubTyp(String[] symbols, String name) {
		mSymbols = symbols;
		mName = name;
	}

	public static int getSize() {
		return SIZE;
	}

	public static SymbolForeignLanguageSubTyp[] getValues() {
		return VALUES;
	}

	/**
	 * Ordinal lookup: 0 is PINGJIA and 2 is RUSSION; any other index throws.
	 */
	public static SymbolForeignLanguageSubTyp valueOf(int index) {
		return VALUES[index];
	}

	@Override
	public int getIndex() {
		return ordinal();
	}

	@Override
	public String[] getSymbols() {
		return mSymbols;
	}

	@Override
	public String getTypeName() {
		return mName;
	}

	@Override
	public boolean isPair() {
		// None of these sub-types is paired.
		return false;
	}

}
