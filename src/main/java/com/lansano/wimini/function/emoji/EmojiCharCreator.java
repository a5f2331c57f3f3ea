/*
 * Android calls this creator to rebuild EmojiChar values from a parcel and to allocate arrays of
 * them; it holds no state of its own.
 */
package com.lansano.wimini.function.emoji;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds an EmojiChar from what its writeToParcel wrote.
 */
final class EmojiCharCreator implements Parcelable.Creator<EmojiChar> {

    @Override
    public EmojiChar createFromParcel(Parcel source) {
        return new EmojiChar(source);
    }

    @Override
    public EmojiChar[] newArray(int size) {
        return new EmojiChar[size];
    }
}
