package com.lansano.wimini.util;

/**
 * Tells the letters of a composition (the pinyin or key digits the engine still has to convert)
 * from the hanzi already chosen into it.
 */
public final class ChineseCharUtil {

    private ChineseCharUtil() {
    }

    /** True for a composition letter, false for a chosen hanzi. */
    public static boolean isChinese(char c) {
        return c < 0x80;
    }
}
