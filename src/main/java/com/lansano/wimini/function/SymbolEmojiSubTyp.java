/*
 * Emoji sub-categories used by SymbolMainType.EMOJI. Each pairs a string array from EmojiSets with
 * a display name and is exposed through SymbolSource.
 */
package com.lansano.wimini.function;

import com.lansano.wimini.function.symbol.EmojiSets;

public enum SymbolEmojiSubTyp implements SymbolSource {

    // / 表情键子分类定义
    FACE(EmojiSets.faceEmojis, "表情"),
    SYMBOL(EmojiSets.foodEmojis, "符号"),
    OBJECT(EmojiSets.objectEmojis, "物品"),
    PLACE(EmojiSets.plantEmojis, "地点"),
    NATURE(EmojiSets.animalEmojis, "自然");

    /**
     * values() is called once here; getValues hands out this one shared array, so a change to it
     * is seen by every caller.
     */
    private static final SymbolEmojiSubTyp[] VALUES = values();
    private static final int SIZE = VALUES.length;

    private String[] mSymbols;
    private String mName;

    private SymbolEmojiSubTyp(String[] mSymbols, String name) {
        this.mSymbols = mSymbols;
        this.mName = name;
    }

    public static int getSize() {
        return SIZE;
    }

    public static SymbolEmojiSubTyp[] getValues() {
        return VALUES;
    }

    /**
     * Takes an ordinal: 0 is FACE and 4 is NATURE; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static SymbolEmojiSubTyp valueOf(int index) {
        return VALUES[index];
    }

    @Override
    public int getIndex() {
        // Equal to the ordinal, so valueOf(getIndex()) returns the same constant.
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
        // No emoji sub-type is paired.
        return false;
    }
}
