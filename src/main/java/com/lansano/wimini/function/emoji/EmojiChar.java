package com.lansano.wimini.function.emoji;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Class represent an emoji character
 *
 */
public class EmojiChar implements Parcelable {
    private int    codePoint;
    private char   ch;
    private String text;

    public static final Creator CREATOR = new EmojiCharCreator();

    /**
     * Private constructor
     */
    private EmojiChar() {}

    /**
     * Constructor from Parcel
     *
     * @param pc Parcel
     */
    public EmojiChar(Parcel pc) {
        this.codePoint = pc.readInt();
        // ch was written as an int, so it is narrowed back to a char here.
        this.ch        = (char) pc.readInt();
        this.text      = pc.readString();
    }

    /**
     * Get a new of EmojiChar by a char represent
     *
     * @param ch Char represent of the emoji
     */
    public static EmojiChar fromChar(char ch) {
        // Only text is set; codePoint and ch keep their default value of 0.
        EmojiChar emojiChar = new EmojiChar();
        emojiChar.text = Character.toString(ch);
        return emojiChar;
    }

    /**
     * Get a new of EmojiChar by an int code point
     *
     * @param codePoint Code point represent of the emoji
     */
    public static EmojiChar fromCodePoint(int codePoint) {
        EmojiChar emojiChar = new EmojiChar();
        emojiChar.text = codePointToString(codePoint);
        return emojiChar;
    }

    /**
     * Get a new of EmojiChar by string
     *
     * @param text Emoji presentation in string.
     */
    public static EmojiChar fromString(String text) {
        EmojiChar emojiChar = new EmojiChar();
        emojiChar.text = text;
        return emojiChar;
    }


    /**
     * Util to get String represent of a codePoint
     *
     * @param codePoint Code point want to decode
     */
    public static String codePointToString(int codePoint) {
        // Values below 0x10000 fit in one char. Larger values become a surrogate pair, so 0x1F604
        // gives a string of length 2.
        return (Character.charCount(codePoint) == 1)
                ? String.valueOf((char) codePoint)
                : new String(Character.toChars(codePoint));
    }

    /**
     * Getter of text attir
     */
    public String getText() {
        return this.text;
    }

    /**
     * Override describeContents meth
     *
     * @return 0
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Override equals to compare text attir
     *
     * @return matched text
     */
    @Override
    public boolean equals(Object o) {
        // Only text decides equality and hash code. An instance whose own text is null throws
        // here.
        return (o instanceof EmojiChar) && (this.text.equals(((EmojiChar) o).text));
    }

    /**
     * Override hashCode to valid text attr string
     *
     * @return text attr code
     */
    @Override
    public int hashCode() {
        return this.text.hashCode();
    }

    /**
     * Conversion into a Parcel
     * 
     * @param dest Destination Parcel
     * @param flags Flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor: int, int, then string. Instances
        // built by the factories write 0 for both ints, since only text is set.
        dest.writeInt(this.codePoint);
        dest.writeInt(this.ch);
        dest.writeString(this.text);
    }
}
