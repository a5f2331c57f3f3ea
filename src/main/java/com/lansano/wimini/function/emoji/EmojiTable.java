/*
 * Builds a public array of emoji texts from hard-coded values, once, when the class is
 * initialized. Each entry is made by an EmojiChar factory followed by getText, so the String array
 * holds only the resulting texts and no EmojiChar objects. Three factories are used, depending on
 * how the value is written: an int code point, a single char, or a string literal. The array is
 * filled in the static initializer, so an exception from any factory call surfaces as a class
 * initialization error when EmojiTable is first loaded, not when an entry is read.
 */
package com.lansano.wimini.function.emoji;

/**
 * Fixed list of emoji texts
 */
public class EmojiTable {
    /**
     * Holds 101 entries in source order: the first 91 come from fromCodePoint or fromChar, and the
     * last 10 come from fromString. Every fromChar argument fits in four hex digits, while every
     * fromCodePoint argument is above 0xFFFF and so cannot be written as a single Java char, which
     * is why the two forms are mixed. Each fromString literal consists of four UTF-16 units
     * forming two surrogate pairs. Entries are addressed only by position, so inserting or
     * removing one shifts the index of every later entry; for example, the first fromString entry
     * sits at index 91.
     */
    public static final String[] emojis = new String[]{
            EmojiChar.fromCodePoint(0x1F3E0).getText(), EmojiChar.fromCodePoint(0x1F3E1).getText(), EmojiChar.fromCodePoint(0x1F3EB).getText(),
            EmojiChar.fromCodePoint(0x1F3E2).getText(), EmojiChar.fromCodePoint(0x1F3E3).getText(), EmojiChar.fromCodePoint(0x1F3E5).getText(),
            EmojiChar.fromCodePoint(0x1F3E6).getText(), EmojiChar.fromCodePoint(0x1F3EA).getText(), EmojiChar.fromCodePoint(0x1F3E9).getText(),
            EmojiChar.fromCodePoint(0x1F3E8).getText(), EmojiChar.fromCodePoint(0x1F492).getText(), EmojiChar.fromChar('\u26EA').getText(),
            EmojiChar.fromCodePoint(0x1F3EC).getText(), EmojiChar.fromCodePoint(0x1F3E4).getText(), EmojiChar.fromCodePoint(0x1F307).getText(),
            EmojiChar.fromCodePoint(0x1F306).getText(), EmojiChar.fromCodePoint(0x1F3EF).getText(), EmojiChar.fromCodePoint(0x1F3F0).getText(),
            EmojiChar.fromChar('\u26FA').getText(), EmojiChar.fromCodePoint(0x1F3ED).getText(), EmojiChar.fromCodePoint(0x1F5FC).getText(),
            EmojiChar.fromCodePoint(0x1F5FE).getText(), EmojiChar.fromCodePoint(0x1F5FB).getText(), EmojiChar.fromCodePoint(0x1F304).getText(),
            EmojiChar.fromCodePoint(0x1F305).getText(), EmojiChar.fromCodePoint(0x1F303).getText(), EmojiChar.fromCodePoint(0x1F5FD).getText(),
            EmojiChar.fromCodePoint(0x1F309).getText(), EmojiChar.fromCodePoint(0x1F3A0).getText(), EmojiChar.fromCodePoint(0x1F3A1).getText(),
            EmojiChar.fromChar('\u26F2').getText(), EmojiChar.fromCodePoint(0x1F3A2).getText(), EmojiChar.fromCodePoint(0x1F6A2).getText(),
            EmojiChar.fromChar('\u26F5').getText(), EmojiChar.fromCodePoint(0x1F6A4).getText(), EmojiChar.fromCodePoint(0x1F6A3).getText(),
            EmojiChar.fromChar('\u2693').getText(), EmojiChar.fromCodePoint(0x1F680).getText(), EmojiChar.fromChar('\u2708').getText(),
            EmojiChar.fromCodePoint(0x1F4BA).getText(), EmojiChar.fromCodePoint(0x1F681).getText(), EmojiChar.fromCodePoint(0x1F682).getText(),
            EmojiChar.fromCodePoint(0x1F68A).getText(), EmojiChar.fromCodePoint(0x1F689).getText(), EmojiChar.fromCodePoint(0x1F69E).getText(),
            EmojiChar.fromCodePoint(0x1F686).getText(), EmojiChar.fromCodePoint(0x1F684).getText(), EmojiChar.fromCodePoint(0x1F685).getText(),
            EmojiChar.fromCodePoint(0x1F688).getText(), EmojiChar.fromCodePoint(0x1F687).getText(), EmojiChar.fromCodePoint(0x1F69D).getText(),
            EmojiChar.fromCodePoint(0x1F68B).getText(), EmojiChar.fromCodePoint(0x1F683).getText(), EmojiChar.fromCodePoint(0x1F68E).getText(),
            EmojiChar.fromCodePoint(0x1F68C).getText(), EmojiChar.fromCodePoint(0x1F68D).getText(), EmojiChar.fromCodePoint(0x1F699).getText(),
            EmojiChar.fromCodePoint(0x1F698).getText(), EmojiChar.fromCodePoint(0x1F697).getText(), EmojiChar.fromCodePoint(0x1F695).getText(),
            EmojiChar.fromCodePoint(0x1F696).getText(), EmojiChar.fromCodePoint(0x1F69B).getText(), EmojiChar.fromCodePoint(0x1F69A).getText(),
            EmojiChar.fromCodePoint(0x1F6A8).getText(), EmojiChar.fromCodePoint(0x1F693).getText(), EmojiChar.fromCodePoint(0x1F694).getText(),
            EmojiChar.fromCodePoint(0x1F692).getText(), EmojiChar.fromCodePoint(0x1F691).getText(), EmojiChar.fromCodePoint(0x1F690).getText(),
            EmojiChar.fromCodePoint(0x1F6B2).getText(), EmojiChar.fromCodePoint(0x1F6A1).getText(), EmojiChar.fromCodePoint(0x1F69F).getText(),
            EmojiChar.fromCodePoint(0x1F6A0).getText(), EmojiChar.fromCodePoint(0x1F69C).getText(), EmojiChar.fromCodePoint(0x1F488).getText(),
            EmojiChar.fromCodePoint(0x1F68F).getText(), EmojiChar.fromCodePoint(0x1F3AB).getText(), EmojiChar.fromCodePoint(0x1F6A6).getText(),
            EmojiChar.fromCodePoint(0x1F6A5).getText(), EmojiChar.fromChar('\u26A0').getText(), EmojiChar.fromCodePoint(0x1F6A7).getText(),
            EmojiChar.fromCodePoint(0x1F530).getText(), EmojiChar.fromChar('\u26FD').getText(), EmojiChar.fromCodePoint(0x1F3EE).getText(),
            EmojiChar.fromCodePoint(0x1F3B0).getText(), EmojiChar.fromChar('\u2668').getText(), EmojiChar.fromCodePoint(0x1F5FF).getText(),
            EmojiChar.fromCodePoint(0x1F3AA).getText(), EmojiChar.fromCodePoint(0x1F3AD).getText(), EmojiChar.fromCodePoint(0x1F4CD).getText(),
            EmojiChar.fromCodePoint(0x1F6A9).getText(),
            EmojiChar.fromString("\uD83C\uDDEF\uD83C\uDDF5").getText(), EmojiChar.fromString("\uD83C\uDDF0\uD83C\uDDF7").getText(),
            EmojiChar.fromString("\uD83C\uDDE9\uD83C\uDDEA").getText(), EmojiChar.fromString("\uD83C\uDDE8\uD83C\uDDF3").getText(),
            EmojiChar.fromString("\uD83C\uDDFA\uD83C\uDDF8").getText(), EmojiChar.fromString("\uD83C\uDDEB\uD83C\uDDF7").getText(),
            EmojiChar.fromString("\uD83C\uDDEA\uD83C\uDDF8").getText(), EmojiChar.fromString("\uD83C\uDDEE\uD83C\uDDF9").getText(),
            EmojiChar.fromString("\uD83C\uDDF7\uD83C\uDDFA").getText(), EmojiChar.fromString("\uD83C\uDDEC\uD83C\uDDE7").getText()
    };
}
