/*
 * Pure-Java stand-in for the native input engine (no native library is shipped): the nine-key
 * dictionary. One store serves both keyboards here, so a word imported twice is kept once.
 */
package com.lansano.wi.jni;

public final class DictManagerNK {

    public static void ImportNewWords(String word, String syllables) {
        DictManager.ImportNewWords(word, syllables);
    }
}
