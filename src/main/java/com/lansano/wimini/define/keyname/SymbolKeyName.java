/*
 * Names the parts of the symbol keyboard: four FUNCTION keys, SPACE and four LETTER-type areas.
 * Each part gets a full name of SYM_ plus its name and an index equal to its ordinal.
 */
package com.lansano.wimini.define.keyname;

import com.lansano.wimini.define.ComponentDrawType;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.draw.metrics.Metrics;

/**
 * 符号键 的组件名称枚举
 *
 */
public enum SymbolKeyName implements IndexedComponentDescriptor {
    RETURN(ComponentDrawType.FUNCTION), LOCK(ComponentDrawType.FUNCTION),
    SPACE, BACK(ComponentDrawType.FUNCTION), ENTER(ComponentDrawType.FUNCTION),
    MAIN_CAT_AREA, WITH_SUB_CAT_LIST, SUB_CAT, LIST
    ;

    /** 全称的公用前战字 */
    private final String FULLNAME_PREFIX = "SYM_";

    /** 枚举值的专用缓存 */
    private static final SymbolKeyName[] VALUES = SymbolKeyName.values();

    /** 枚举值长度的常量 */
    private static final int SIZE = VALUES.length;

    /** SymbolKeyName的取值数组 */
    public static SymbolKeyName[] getValues() {
        return VALUES;
    }

    /** 获取SymbolKeyName标识的长度 */
    public static int size() {
        return SIZE;
    }

    /** 获取位置索引指定的SymbolKeyName标识 */
    public static SymbolKeyName valueOf(final int position) {
        // Valid positions are 0 to 8; e.g. 5 is MAIN_CAT_AREA, and other values throw from the
        // array access.
        return VALUES[position];
    }

    /** 按键类型 */
    private final ComponentDrawType mType;

    /** 全称（唯一标识）保证唯一性 */
    private final String mFullname;

    /** 按键的复合尺寸序列 */
    private final Metrics mSizeTag;

    private SymbolKeyName() {
        mType = ComponentDrawType.LETTER;
        mFullname = FULLNAME_PREFIX + toString();
        mSizeTag = null;
    }

    private SymbolKeyName(final ComponentDrawType type) {
        mType = type;
        mFullname = FULLNAME_PREFIX + toString();
        mSizeTag = null;
    }

    private SymbolKeyName(final ComponentDrawType type, final Metrics sizeTag) {
        mType = type;
        mFullname = FULLNAME_PREFIX + toString();
        mSizeTag = sizeTag;
    }

    private SymbolKeyName(final Metrics sizeTag) {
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
        // Every constant is built with no argument or with a draw type only, so mSizeTag is always
        // null and this returns the SYMBOL keyboard's tag.
        return mSizeTag != null ? mSizeTag : KeyboardName.SYMBOL.getSizeTag();
    }
}
