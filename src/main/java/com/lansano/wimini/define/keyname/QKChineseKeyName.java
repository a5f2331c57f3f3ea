/*
 * Names the keys of the full Chinese keyboard: 26 letters, then SHIFT, BACK and the bottom-row
 * keys. Each has a draw type, a full name of QK_CH_ plus its name, an optional size tag and an
 * index equal to its ordinal. getLastKeyIndexInLine marks where each of four rows ends, so a row
 * spans the indexes after the previous row's end up to its own. Inserting or moving constants
 * shifts those boundaries.
 */
package com.lansano.wimini.define.keyname;

import com.lansano.wimini.define.ComponentDrawType;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.draw.metrics.Metrics;
import com.lansano.wimini.draw.metrics.WideCompactMetrics;

/**
 * 全键盘 中文  键名     全称由"QK_CH_"  + (枚举名) 组成
 * 
 *
 */
public enum QKChineseKeyName implements IndexedComponentDescriptor {
    Q, W, E, R, T, Y, U, I, O, P,
    A, S, D, F, G, H, J, K, L,
    Z, X, C, V, B, N, M, SHIFT(ComponentDrawType.THREE_STATE), BACK(ComponentDrawType.FUNCTION),
    SWITCH_NUMBER(ComponentDrawType.FUNCTION, WideCompactMetrics.getInstance()), SWITCH_LANGUAGE(ComponentDrawType.FUNCTION), SMILE(WideCompactMetrics.getInstance()),
    SPACE(WideCompactMetrics.getInstance()), ENTER(ComponentDrawType.FUNCTION, WideCompactMetrics.getInstance())
    ;

    /**
     * Returns 9, 18, 27 and 32 for rows 0 to 3, so the rows hold Q–P, A–L, Z–BACK and
     * SWITCH_NUMBER–ENTER (10, 9, 9 and 5 keys); any other row gives -1.
     */
    public static int getLastKeyIndexInLine(final int line) {
        switch (line) {
            case 0:
                return P.getIndex();
            case 1:
                return L.getIndex();
            case 2:
                return BACK.getIndex();
            case 3:
                return ENTER.getIndex();
            default:
                return -1;
        }
    }

    /** 全称的公用前战字 */
    private static final String FULLNAME_PREFIX = "QK_CH_";

    /** 枚举值的专用缓存 */
    private static final QKChineseKeyName[] VALUES = QKChineseKeyName.values();

    /** 枚举值长度的常量 */
    private static final int SIZE = VALUES.length;

    /** QKChineseKeyName的取值数组 */
    public static QKChineseKeyName[] getValues() {
        return VALUES;
    }

    /** 获取QKChineseKeyName标识的长度 */
    public static int size() {
        return SIZE;
    }

    /** 获取位置索引指定的QKChineseKeyName标识 */
    public static QKChineseKeyName valueOf(final int position) {
        // Valid positions are 0 to 32; e.g. 26 is SHIFT, and other values throw from the array
        // access.
        return VALUES[position];
    }

    /** 按键类型 */
    private final ComponentDrawType mType;

    /** 全称（唯一标识）保证唯一性 */
    private final String mFullname;

    /** 按键的复合尺寸序列 */
    private final Metrics mSizeTag;

    private QKChineseKeyName() {
        mType = ComponentDrawType.LETTER;
        // The enum name is set before this body runs, so Q gets QK_CH_Q.
        mFullname = FULLNAME_PREFIX + toString();
        mSizeTag = null;
    }

    private QKChineseKeyName(final ComponentDrawType type) {
        mType = type;
        mFullname = FULLNAME_PREFIX + toString();
        mSizeTag = null;
    }

    private QKChineseKeyName(final ComponentDrawType type, final Metrics sizeTag) {
        mType = type;
        mFullname = FULLNAME_PREFIX + toString();
        mSizeTag = sizeTag;
    }

    private QKChineseKeyName(final Metrics sizeTag) {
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
        // Letters, SHIFT, BACK and SWITCH_LANGUAGE hold null and get the QK_CHINESE tag;
        // SWITCH_NUMBER, SMILE, SPACE and ENTER return WideCompactMetrics.
        return mSizeTag != null ? mSizeTag : KeyboardName.QK_CHINESE.getSizeTag();
    }

}
