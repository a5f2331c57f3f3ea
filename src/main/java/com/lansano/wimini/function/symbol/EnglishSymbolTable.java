package com.lansano.wimini.function.symbol;

/**
 * Half-width symbols of the English tab. Two-character entries are pairs, committed with the
 * cursor between them.
 */
public class EnglishSymbolTable {
    public static final String[] symbols = {
            ",", ".", "?", "...", "!", "~", "@", "#", "_", "-", ":", ";",
            "\"\"", "''", "()", "[]", "{}", "<>", "+", "*", "/", "\\", "=", "$",
            "%", "&", "^", "|", "`"
    };
}
