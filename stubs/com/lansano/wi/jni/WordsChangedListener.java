/*
 * Pure-Java stand-in for the native input engine (no native library is shipped): the callback
 * ImeNative fires after its composition, candidates or mode changed.
 */
package com.lansano.wi.jni;

public interface WordsChangedListener {
    void OnWordsChanged();
}
