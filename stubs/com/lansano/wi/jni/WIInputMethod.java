/*
 * Pure-Java stand-in for the native input engine (no native library is shipped): the character
 * table, pinyin4j's hanzi-to-pinyin table read the other way round, and the dictionary load.
 */
package com.lansano.wi.jni;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public final class WIInputMethod {
    /** Nine-key digit of each letter a..z. */
    private static final String KEYS = "22233344455566677778889999";
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
    static boolean jianpin = true;
    /** The GB2312 characters in code order, so the common ones (its first level) come first. */
    private static String chars;
    static String[][] readings;
    static List<String> syllables;
    /** Syllables and their digit strings; and every prefix of those. */
    private static final Set<String> whole = new HashSet<>();
    private static final Set<String> prefixes = new HashSet<>();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static void LoadDict() {
        DictManager.load();
    }

    /** Readings of c without tones; interjections without a vowel (m, n, hng) are left out. */
    static String[] readingsOf(char c) {
        Set<String> set = new LinkedHashSet<>();
        try {
            String[] all = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            for (int i = 0; all != null && i < all.length; i++) {
                if (all[i].matches("[a-z]*[aeiouv][a-z]*")) {
                    set.add(all[i]);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            throw new IllegalStateException(e);
        }
        return set.toArray(new String[0]);
    }

    /** Syllables of a word joined by ', or "" when one of its characters has no reading. */
    static String pinyinOf(String word) {
        StringBuilder py = new StringBuilder();
        for (int i = 0; i < word.length(); i++) {
            String[] r = readingsOf(word.charAt(i));
            if (r.length == 0) {
                return "";
            }
            py.append(i > 0 ? "'" : "").append(r[0]);
        }
        return py.toString();
    }

    static String t9(String letters) {
        StringBuilder digits = new StringBuilder();
        for (char c : letters.toCharArray()) {
            digits.append(c >= 'a' && c <= 'z' ? KEYS.charAt(c - 'a') : c);
        }
        return digits.toString();
    }

    static boolean isSyllable(String key) {
        chars();
        return whole.contains(key);
    }

    static boolean isPrefix(String key) {
        chars();
        return prefixes.contains(key);
    }

    /** Built once, on first use. */
    static synchronized String chars() {
        if (chars == null) {
            Charset gb = Charset.forName("GB2312");
            StringBuilder cs = new StringBuilder();
            List<String[]> rs = new ArrayList<>();
            Set<String> syl = new TreeSet<>();
            for (int hi = 0xB0; hi <= 0xF7; hi++) {
                for (int lo = 0xA1; lo <= 0xFE; lo++) {
                    char c = new String(new byte[] {(byte) hi, (byte) lo}, gb).charAt(0);
                    String[] r = readingsOf(c);
                    if (r.length > 0) {
                        cs.append(c);
                        rs.add(r);
                        for (String s : r) {
                            syl.add(s);
                        }
                    }
                }
            }
            for (String s : syl) {
                for (String key : new String[] {s, t9(s)}) {
                    whole.add(key);
                    for (int i = 1; i <= key.length(); i++) {
                        prefixes.add(key.substring(0, i));
                    }
                }
            }
            syllables = new ArrayList<>(syl);
            readings = rs.toArray(new String[0][]);
            chars = cs.toString();
        }
        return chars;
    }
}
