package com.lansano.wimini.function.symbol;

/**
 * Emoji sets
 *
 */

public class EmojiSets {
    /**
     * String array of face emojis
     */
    public static final String[] faceEmojis   = com.lansano.wimini.function.emoji.FaceEmojis.emojis;

    /**
     * String array of animal emojis
     */
    public static final String[] animalEmojis = com.lansano.wimini.function.emoji.AnimalEmojis.emojis;

    /**
     * String array of object emojis
     */
    public static final String[] objectEmojis = com.lansano.wimini.function.emoji.ObjectEmojis.emojis;

    /**
     * Holds the same array object as EmojiTable.emojis, not a copy.
     */
    public static final String[] plantEmojis  = com.lansano.wimini.function.emoji.EmojiTable.emojis;

    /**
     * The full name selects the SymbolTable in function.emoji, not the one declared in this package.
     */
    public static final String[] foodEmojis   = com.lansano.wimini.function.emoji.SymbolTable.symbols;
}
