/*
 * Names each key of the Chinese layout on the navigation nine-key keyboard. Each key carries a
 * draw type, a full name made of NK_CH_ plus the constant name, an optional size tag and an index
 * equal to its ordinal. getSizeTag falls back to the keyboard-wide tag when a key sets none.
 * getLine sorts indexes into three rows by comparing them with fixed constants, so reordering
 * constants shifts both indexes and rows.
 */
package com.lansano.wimini.define.keyname;

import com.lansano.wimini.define.ComponentDrawType;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.draw.metrics.Metrics;
import com.lansano.wimini.draw.metrics.StandardMetrics;

/**
 * 导航九键 中文 相关组件名称枚举
 *
 */
public enum NKChineseKeyName implements IndexedComponentDescriptor {
    FOUR_SYMBOLS, ABC, DEF, GHI, JKL, MNO, PQRS, TUV, WXYZ, ALL, UP, CUT, LEFT, SELECT, RIGHT, COPY, DOWN, PASTE,
    SWITCH_SYMBOL(ComponentDrawType.FUNCTION), SWITCH_NUMBER(ComponentDrawType.FUNCTION), SWITCH_PINYIN(ComponentDrawType.FUNCTION),
    SWITCH_LANGUAGE(ComponentDrawType.FUNCTION, StandardMetrics.getInstance()), BACK(ComponentDrawType.FUNCTION, StandardMetrics.getInstance()),
    NAVIGATE(ComponentDrawType.FUNCTION, StandardMetrics.getInstance()), ZERO, ENTER(ComponentDrawType.FUNCTION),
    SMILE, SPACE, PINYIN_LIST
    ;

    /** 全称的公用前战字 */
    private static final String FULLNAME_PREFIX = "NK_CH_";

    /** 枚举值的专用缓存 */
    private static final NKChineseKeyName[] VALUES = NKChineseKeyName.values();

    /** 枚举值长度的常量 */
    public static final int SIZE = VALUES.length;

    /** NKChineseKeyName的取值数组 */
    public static NKChineseKeyName[] getValues() {
        return VALUES;
    }

    /** 获取NKChineseKeyName标识的长度 */
    public static int size() {
        return SIZE;
    }

    /** 获取位置索引指定的NKChineseKeyName标识 */
    public static NKChineseKeyName valueOf(final int position) {
        // Position must lie in 0 to SIZE-1 (0 to 28), or the array access throws; valueOf(13)
        // gives SELECT, whose getIndex is 13 again.
        return VALUES[position];
    }

    /** 按键类型 */
    private final ComponentDrawType mType;

    /** 全称（唯一标识）保证唯一性 */
    private final String mFullname;

    /** 按键的复合尺寸序列 */
    private final Metrics mSizeTag;

    private NKChineseKeyName() {
        mType = ComponentDrawType.LETTER;
        // toString is the enum name, already set before this body runs, so SELECT gets
        // NK_CH_SELECT.
        mFullname = FULLNAME_PREFIX + toString();
        mSizeTag = null;
    }

    private NKChineseKeyName(final ComponentDrawType type) {
        mType = type;
        mFullname = FULLNAME_PREFIX + toString();
        mSizeTag = null;
    }

    private NKChineseKeyName(final ComponentDrawType type, final Metrics sizeTag) {
        mType = type;
        mFullname = FULLNAME_PREFIX + toString();
        mSizeTag = sizeTag;
    }

    private NKChineseKeyName(final Metrics sizeTag) {
        mType = ComponentDrawType.LETTER;
        mFullname = FULLNAME_PREFIX + toString();
        mSizeTag = sizeTag;
    }

    @Override
    public String getFullName() {
        return mFullname;
    }

    public String getStringName() {
        return toString();
    }

    @Override
    public int getIndex() {
        return ordinal();
    }

    @Override
    public ComponentDrawType getKeyDrawType() {
        return mType;
    }

    @Override
	public Metrics getSizeTag() {
        // Keys built without a Metrics argument, such as ABC, hold null and take the NK_CHINESE
        // tag; SWITCH_LANGUAGE, BACK and NAVIGATE return StandardMetrics.
        return mSizeTag != null ? mSizeTag : KeyboardName.NK_CHINESE.getSizeTag();
    }

    /* 键的行号 */
    public int getLine() {
        final int index = getIndex();
        // Row 0 is indexes 0 to 2 (FOUR_SYMBOLS, ABC, DEF) plus 9 to 11 (ALL, UP, CUT); the test
        // inside is true outside those ranges.
        if (!(index > DEF.getIndex() && (index < ALL.getIndex() || index > CUT.getIndex()))) {
            return 0;
        }
        else if (!(index > MNO.getIndex() && (index < LEFT.getIndex() || index > RIGHT.getIndex()))) {
            // Indexes 3 to 5 and 12 to 14; SELECT at 13 misses row 0 because 13 > 11, then 13 is
            // neither below 12 nor above 14, so it gets 1.
            return 1;
        }
        else if (!(index > WXYZ.getIndex() && (index < COPY.getIndex() || index > PASTE.getIndex()))) {
            // Indexes 6 to 8 (PQRS, TUV, WXYZ) and 15 to 17 (COPY, DOWN, PASTE).
            return 2;
        }
        // SWITCH_SYMBOL onward (18 to 28) fails all three tests.
        return -1;
    }
}
