/*
 * Names the keys of the full number keyboard. Twenty-nine LETTER-type keys, L1_1 to L4_2, are
 * declared in groups of 10, 10, 7 and 2, followed by six function keys. Each key has a full name
 * of QK_NUM_ plus its name, an index equal to its ordinal and a size tag. The tag comes from the
 * key or, when unset, from the keyboard.
 */
package com.lansano.wimini.define.keyname;

import com.lansano.wimini.define.ComponentDrawType;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.draw.metrics.Metrics;
import com.lansano.wimini.draw.metrics.WideCompactMetrics;

/**
 * 全键盘 数字   键名       全称由"QK_NUM_"  + (枚举名) 组成
 * 
 *
 */
public enum QKNumberKeyName implements IndexedComponentDescriptor {
    L1_1, L1_2, L1_3, L1_4, L1_5, L1_6, L1_7, L1_8, L1_9, L1_10,
    L2_1, L2_2, L2_3, L2_4, L2_5, L2_6, L2_7, L2_8, L2_9, L2_10,
    L3_1, L3_2, L3_3, L3_4, L3_5, L3_6, L3_7,
    L4_1, L4_2,
    CAT_SWITCH(ComponentDrawType.FUNCTION, WideCompactMetrics.getInstance()), BACK(ComponentDrawType.FUNCTION),
    RETURN(ComponentDrawType.FUNCTION, WideCompactMetrics.getInstance()), SMILE(WideCompactMetrics.getInstance()),
    SPACE(WideCompactMetrics.getInstance()), ENTER(ComponentDrawType.FUNCTION, WideCompactMetrics.getInstance())
    ;

    /** 全称的公用前战字 */
    private final String FULLNAME_PREFIX = "QK_NUM_";

    /** 枚举值的专用缓存 */
    private static final QKNumberKeyName[] VALUES = QKNumberKeyName.values();

    /** 枚举值长度的常量 */
    private static final int SIZE = VALUES.length;

    /** QKNumberKeyName的取值数组 */
    public static QKNumberKeyName[] getValues() {
        return VALUES;
    }

    /** 获取QKNumberKeyName标识的长度 */
    public static int size() {
        return SIZE;
    }

    /** 获取位置索引指定的QKNumberKeyName标识 */
    public static QKNumberKeyName valueOf(final int position) {
        // Valid positions are 0 to 34; L3_1 is 20 and CAT_SWITCH 29, and other values throw from
        // the array access.
        return VALUES[position];
    }

    /** 按键类型 */
    private final ComponentDrawType mType;

    /** 全称（唯一标识）保证唯一性 */
    private final String mFullname;

    /** 按键的复合尺寸序列 */
    private final Metrics mSizeTag;

    private QKNumberKeyName() {
        mType = ComponentDrawType.LETTER;
        mFullname = FULLNAME_PREFIX + toString();
        mSizeTag = null;
    }

    private QKNumberKeyName(final ComponentDrawType type) {
        mType = type;
        mFullname = FULLNAME_PREFIX + toString();
        mSizeTag = null;
    }

    private QKNumberKeyName(final ComponentDrawType type, final Metrics sizeTag) {
        mType = type;
        mFullname = FULLNAME_PREFIX + toString();
        mSizeTag = sizeTag;
    }

    private QKNumberKeyName(final Metrics sizeTag) {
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
        // All L keys and BACK hold null and get the QK_NUMBER tag; CAT_SWITCH, RETURN, SMILE,
        // SPACE and ENTER return WideCompactMetrics.
        return mSizeTag != null ? mSizeTag : KeyboardName.QK_NUMBER.getSizeTag();
    }
}
