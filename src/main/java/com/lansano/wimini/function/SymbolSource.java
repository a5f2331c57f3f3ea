/*
 * Supplies a custom symbol list with its type name, index and pair flag. When
 * DefaultSymbolFunction has one set, it uses it in place of its main category.
 */
package com.lansano.wimini.function;

public interface SymbolSource {
    String[] getSymbols();

    String getTypeName();

    int getIndex();

    boolean isPair();
}
