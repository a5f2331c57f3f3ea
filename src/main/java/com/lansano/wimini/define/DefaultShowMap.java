/*
 * Gives, for each built-in board, the keys shown by default as a ShowMap. Each constant keeps its
 * descriptor array in key order for getShowArray and copies it into a HashSet at construction, so
 * contains is a hash lookup rather than a scan. The boards are QK English, Chinese and number, NK
 * Chinese and number, and the symbol board; the cached VALUES array backs the index accessors.
 */
package com.lansano.wimini.define;

import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.define.keyname.NKChineseKeyName;
import com.lansano.wimini.define.keyname.NKNumberKeyName;
import com.lansano.wimini.define.keyname.QKChineseKeyName;
import com.lansano.wimini.define.keyname.QKEnglishKeyName;
import com.lansano.wimini.define.keyname.QKNumberKeyName;
import com.lansano.wimini.define.keyname.SymbolKeyName;
import com.lansano.wimini.input.keyboard.ShowMap;

import java.util.Arrays;
import java.util.HashSet;

/**
 * 默认键盘默认应被显示出来的按键
 */
public enum DefaultShowMap implements ShowMap {

	/**
	 * 33 keys: the 26 letters in row order Q to P, A to L, Z to M, then shift, back, the two
	 * switch keys, smile, space and enter.
	 */
	QK_ENGLISH(new IndexedComponentDescriptor[] {
			QKEnglishKeyName.Q, QKEnglishKeyName.W, QKEnglishKeyName.E,
			QKEnglishKeyName.R, QKEnglishKeyName.T, QKEnglishKeyName.Y,
			QKEnglishKeyName.U, QKEnglishKeyName.I, QKEnglishKeyName.O,
			QKEnglishKeyName.P, QKEnglishKeyName.A, QKEnglishKeyName.S,
			QKEnglishKeyName.D, QKEnglishKeyName.F, QKEnglishKeyName.G,
			QKEnglishKeyName.H, QKEnglishKeyName.J, QKEnglishKeyName.K,
			QKEnglishKeyName.L, QKEnglishKeyName.Z, QKEnglishKeyName.X,
			QKEnglishKeyName.C, QKEnglishKeyName.V, QKEnglishKeyName.B,
			QKEnglishKeyName.N, QKEnglishKeyName.M, QKEnglishKeyName.SHIFT,
			QKEnglishKeyName.BACK, QKEnglishKeyName.SWITCH_NUMBER,
			QKEnglishKeyName.SWITCH_LANGUAGE, QKEnglishKeyName.SMILE,
			QKEnglishKeyName.SPACE, QKEnglishKeyName.ENTER }),
	/**
	 * Same 33-key order as QK_ENGLISH but built from QKChineseKeyName descriptors, so contains on
	 * this map matches only descriptors equal to these.
	 */
	QK_CHINESE(new IndexedComponentDescriptor[] {
			QKChineseKeyName.Q, QKChineseKeyName.W, QKChineseKeyName.E,
			QKChineseKeyName.R, QKChineseKeyName.T, QKChineseKeyName.Y,
			QKChineseKeyName.U, QKChineseKeyName.I, QKChineseKeyName.O,
			QKChineseKeyName.P, QKChineseKeyName.A, QKChineseKeyName.S,
			QKChineseKeyName.D, QKChineseKeyName.F, QKChineseKeyName.G,
			QKChineseKeyName.H, QKChineseKeyName.J, QKChineseKeyName.K,
			QKChineseKeyName.L, QKChineseKeyName.Z, QKChineseKeyName.X,
			QKChineseKeyName.C, QKChineseKeyName.V, QKChineseKeyName.B,
			QKChineseKeyName.N, QKChineseKeyName.M, QKChineseKeyName.SHIFT,
			QKChineseKeyName.BACK, QKChineseKeyName.SWITCH_NUMBER,
			QKChineseKeyName.SWITCH_LANGUAGE, QKChineseKeyName.SMILE,
			QKChineseKeyName.SPACE, QKChineseKeyName.ENTER }),
	/**
	 * Grid keys row by row, ten each in L1 and L2, seven in L3 and two in L4, then six control
	 * keys, 35 in all.
	 */
	QK_NUMBER(new IndexedComponentDescriptor[] {
			QKNumberKeyName.L1_1, QKNumberKeyName.L1_2, QKNumberKeyName.L1_3,
			QKNumberKeyName.L1_4, QKNumberKeyName.L1_5, QKNumberKeyName.L1_6,
			QKNumberKeyName.L1_7, QKNumberKeyName.L1_8, QKNumberKeyName.L1_9,
			QKNumberKeyName.L1_10, QKNumberKeyName.L2_1, QKNumberKeyName.L2_2,
			QKNumberKeyName.L2_3, QKNumberKeyName.L2_4, QKNumberKeyName.L2_5,
			QKNumberKeyName.L2_6, QKNumberKeyName.L2_7, QKNumberKeyName.L2_8,
			QKNumberKeyName.L2_9, QKNumberKeyName.L2_10, QKNumberKeyName.L3_1,
			QKNumberKeyName.L3_2, QKNumberKeyName.L3_3, QKNumberKeyName.L3_4,
			QKNumberKeyName.L3_5, QKNumberKeyName.L3_6, QKNumberKeyName.L3_7,
			QKNumberKeyName.L4_1, QKNumberKeyName.L4_2,
			QKNumberKeyName.CAT_SWITCH, QKNumberKeyName.BACK,
			QKNumberKeyName.RETURN, QKNumberKeyName.SMILE,
			QKNumberKeyName.SPACE, QKNumberKeyName.ENTER }),
	/**
	 * Nine letter-group keys starting with FOUR_SYMBOLS, four switch keys, then six control keys,
	 * 19 in all.
	 */
	NK_CHINESE(new IndexedComponentDescriptor[] { NKChineseKeyName.FOUR_SYMBOLS,
			NKChineseKeyName.ABC, NKChineseKeyName.DEF, NKChineseKeyName.GHI,
			NKChineseKeyName.JKL, NKChineseKeyName.MNO, NKChineseKeyName.PQRS,
			NKChineseKeyName.TUV, NKChineseKeyName.WXYZ,
			NKChineseKeyName.SWITCH_SYMBOL, NKChineseKeyName.SWITCH_NUMBER,
			NKChineseKeyName.SWITCH_PINYIN, NKChineseKeyName.SWITCH_LANGUAGE,
			NKChineseKeyName.BACK, NKChineseKeyName.NAVIGATE,
			NKChineseKeyName.ZERO, NKChineseKeyName.ENTER,
			NKChineseKeyName.SMILE, NKChineseKeyName.SPACE }),
	/**
	 * Digits 1 to 9 then 0, followed by eight control keys, 18 in all.
	 */
	NK_NUMBER(new IndexedComponentDescriptor[] { NKNumberKeyName.N_1, NKNumberKeyName.N_2,
			NKNumberKeyName.N_3, NKNumberKeyName.N_4, NKNumberKeyName.N_5,
			NKNumberKeyName.N_6, NKNumberKeyName.N_7, NKNumberKeyName.N_8,
			NKNumberKeyName.N_9, NKNumberKeyName.N_0,
			NKNumberKeyName.SWITCH_SYMBOL, NKNumberKeyName.SWITCH_NUMBER,
			NKNumberKeyName.RETURN, NKNumberKeyName.BACK, NKNumberKeyName.PERIOD,
			NKNumberKeyName.ENTER, NKNumberKeyName.SMILE, NKNumberKeyName.SPACE }),
	/**
	 * Seven entries, mostly control keys around the main category area and list.
	 */
	SYMBOL(new IndexedComponentDescriptor[] { SymbolKeyName.MAIN_CAT_AREA, SymbolKeyName.LIST,
			SymbolKeyName.RETURN, SymbolKeyName.LOCK, SymbolKeyName.SPACE,
			SymbolKeyName.ENTER, SymbolKeyName.BACK });


	/**
	 * The array passed to the constructor, returned as is by getShowArray; changes made to it
	 * later are not reflected in mKeyNames.
	 */
	private final IndexedComponentDescriptor[] mArray;

	private static final DefaultShowMap[] VALUES = DefaultShowMap.values();

	private static final int SIZE = VALUES.length;

	/**
	 * Raw HashSet of the same descriptors; duplicates in the array collapse to one entry, and
	 * membership relies on the descriptors' equals and hashCode.
	 */
	private HashSet mKeyNames;

	private DefaultShowMap(IndexedComponentDescriptor[] array) {
		mArray = array;
		mKeyNames = new HashSet(Arrays.asList(array));
	}

	public static DefaultShowMap[] getValues() {
		return VALUES;
	}

	public static int size() {
		return SIZE;
	}

	/**
	 * Ordinal lookup; an index outside 0 to 5 throws ArrayIndexOutOfBoundsException.
	 */
	public static DefaultShowMap valueOf(int i) {
		return VALUES[i];
	}

	public boolean contains(IndexedComponentDescriptor keyName) {
		return mKeyNames.contains(keyName);
	}

	public IndexedComponentDescriptor[] getShowArray() {
		return mArray;
	}
}
