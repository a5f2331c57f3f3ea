/*
 * Re-exports three string arrays from the entries package under new names; each field holds the
 * same array object, not a copy.
 */
package com.lansano.wimini.function.symbol;

public class SymbolSets {
    public static final String[] symbolTable  = com.lansano.wimini.function.symbol.entries.SymbolEntries.entries;

    public static final String[] encodedGroups  = com.lansano.wimini.function.symbol.entries.EncodedEntries.entries;

    public static final String[] emojiSets    = com.lansano.wimini.function.symbol.entries.MiscEntries.entries;
}
