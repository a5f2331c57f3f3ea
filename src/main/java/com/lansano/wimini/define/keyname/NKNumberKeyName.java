/*
 * Names the keys of the number layout on the navigation nine-key keyboard. The layout has ten N_
 * keys, ten S_ keys and then the function keys. Each key has a draw type, a full name of NK_NUM_
 * plus its name, an optional size tag and an index equal to its ordinal. getLine places keys in
 * rows of three by comparing ordinals with fixed constants, so the N_ and S_ groups must keep
 * their order and length. getSizeTag uses the keyboard's own tag when a key sets none.
 */
package com.lansano.wimini.define.keyname;

import com.lansano.wimini.define.ComponentDrawType;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.draw.metrics.CompactMetrics;
import com.lansano.wimini.draw.metrics.Metrics;
import com.lansano.wimini.draw.metrics.StandardMetrics;

/**
 * 导航九键 数字  组件名称枚举
 *
 */
public enum NKNumberKeyName implements IndexedComponentDescriptor {
    N_1(CompactMetrics.getInstance()), N_2(CompactMetrics.getInstance()), N_3(CompactMetrics.getInstance()),
    N_4(CompactMetrics.getInstance()), N_5(CompactMetrics.getInstance()), N_6(CompactMetrics.getInstance()),
    N_7(CompactMetrics.getInstance()), N_8(CompactMetrics.getInstance()), N_9(CompactMetrics.getInstance()), N_0(CompactMetrics.getInstance()),
    S_1(CompactMetrics.getInstance()), S_2(CompactMetrics.getInstance()), S_3(CompactMetrics.getInstance()),
    S_4(CompactMetrics.getInstance()), S_5(CompactMetrics.getInstance()), S_6(CompactMetrics.getInstance()),
    S_7(CompactMetrics.getInstance()), S_8(CompactMetrics.getInstance()), S_9(CompactMetrics.getInstance()), S_0(CompactMetrics.getInstance()),
    SWITCH_SYMBOL(ComponentDrawType.FUNCTION), SWITCH_NUMBER(ComponentDrawType.FUNCTION), RETURN(ComponentDrawType.FUNCTION),
    BACK(ComponentDrawType.FUNCTION, StandardMetrics.getInstance()), PERIOD(StandardMetrics.getInstance()), HALF_FULL(ComponentDrawType.FUNCTION),
    ENTER(ComponentDrawType.FUNCTION), SMILE, SPACE,
    ;

    /** 全称的公用前战字 */
    private static final String FULLNAME_PREFIX = "NK_NUM_";

    /** 枚举值的专用缓存 */
    private static final NKNumberKeyName[] VALUES = NKNumberKeyName.values();

    /** 枚举值长度的常量 */
    public static final int SIZE = VALUES.length;

    /** NKNumberKeyName的取值数组 */
    public static NKNumberKeyName[] getValues() {
        return VALUES;
    }

    /** 获取NKNumberKeyName标识的长度 */
    public static int size() {
        return SIZE;
    }

    /** 获取位置索引指定的NKNumberKeyName标识 */
    public static NKNumberKeyName valueOf(final int position) {
        // Valid positions are 0 to 28; N_0 is 9 and S_1 is 10, and anything outside throws from
        // the array access.
        return VALUES[position];
    }

    /** 按键类型 */
    private final ComponentDrawType mType;

    /** 全称（唯一标识）保证唯一性 */
    private final String mFullname;

    /** 按键的复合尺寸序列 */
    private final Metrics mSizeTag;

    private NKNumberKeyName() {
        mType = ComponentDrawType.LETTER;
        // Built from the enum name, set before this body runs, e.g. NK_NUM_S_5.
        mFullname = FULLNAME_PREFIX + toString();
        mSizeTag = null;
    }

    private NKNumberKeyName(final ComponentDrawType type) {
        mType = type;
        mFullname = FULLNAME_PREFIX + toString();
        mSizeTag = null;
    }

    private NKNumberKeyName(final ComponentDrawType type, final Metrics sizeTag) {
        mType = type;
        mFullname = FULLNAME_PREFIX + toString();
        mSizeTag = sizeTag;
    }

    private NKNumberKeyName(final Metrics sizeTag) {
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
        // Every N_ and S_ key carries CompactMetrics, and BACK and PERIOD carry StandardMetrics.
        // The rest, such as SPACE and SMILE, hold null and take the NK_NUMBER tag.
        return mSizeTag != null ? mSizeTag : KeyboardName.NK_NUMBER.getSizeTag();
    }

    // 键的行号
    public int getLine() {
        // 对应N_1-N_3(0~2)等 在第0行
        if (!(getIndex() > N_3.getIndex() && (getIndex() < S_1.getIndex() || getIndex() > S_3.getIndex()))) {
            // Row 0 is indexes 0 to 2 (N_1 to N_3) and 10 to 12 (S_1 to S_3); the inner test is
            // true only outside both ranges.
            return 0;
        }
        // 对应N_4-N_6等 在第1行
        else if (!(getIndex() > N_6.getIndex() && (getIndex() < S_4.getIndex() || getIndex() > S_6.getIndex()))) {
            // Indexes 3 to 5 and 13 to 15. S_5 at 14 fails row 0 because 14 > 12, then 14 is
            // neither below 13 nor above 15, so it returns 1.
            return 1;
        }
        // 对应N_7-N_9等 在第2行
        else if (!(getIndex() > N_9.getIndex() && (getIndex() < S_7.getIndex() || getIndex() > S_9.getIndex()))) {
            // Indexes 6 to 8 (N_7 to N_9) and 16 to 18 (S_7 to S_9).
            return 2;
        }
        // N_0, S_0 and every key from SWITCH_SYMBOL on end here. N_0 at 9 is past 2, 5 and 8 yet
        // below 10, 13 and 16, so each test stays true.
        return -1;
    }
}
