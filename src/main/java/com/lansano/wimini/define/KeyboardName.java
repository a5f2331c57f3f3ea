package com.lansano.wimini.define;

import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.define.keyname.NKChineseKeyName;
import com.lansano.wimini.define.keyname.NKNumberKeyName;
import com.lansano.wimini.define.keyname.QKChineseKeyName;
import com.lansano.wimini.define.keyname.QKEnglishKeyName;
import com.lansano.wimini.define.keyname.QKNumberKeyName;
import com.lansano.wimini.define.keyname.SymbolKeyName;
import com.lansano.wimini.draw.metrics.Metrics;
import com.lansano.wimini.draw.metrics.NineKeyStyle;
import com.lansano.wimini.draw.metrics.SquareMetrics;
import com.lansano.wimini.draw.metrics.WideMetrics;

/**
 * Keyboard names are defined in this file. <br />
 * 键盘名称在本类中定义.
 */
public enum KeyboardName {
	/**
	 * Default English qwerty keyboard name. <br />
	 * 默认英文键盘软键盘名称.
	 */
	QK_ENGLISH(QKEnglishKeyName.getValues(),
			DefaultShowMap.QK_ENGLISH,
			WideMetrics.getInstance()),
	
	/**
	 * Default Qwerty Chinese keyboard name. <br />
	 * 默认英文键盘软键盘名称.
	 */
	QK_CHINESE(QKChineseKeyName.getValues(),
			DefaultShowMap.QK_CHINESE,
			WideMetrics.getInstance()),
	
	/**
	 * Default English qwerty number keyboard name. <br />
	 * 默认英文键盘数字键盘名称.
	 */
	QK_NUMBER(QKNumberKeyName.getValues(),
			DefaultShowMap.QK_NUMBER,
			WideMetrics.getInstance()),
	
	/**
	 * Default English symbol keyboard name. <br />
	 * 默认英文键盘符号键盘名称.
	 */
	SYMBOL(SymbolKeyName.getValues(),
			DefaultShowMap.SYMBOL,
			SquareMetrics.getInstance()),
	
	
	/**
	 * Default Nine Key Chinese keyboard name. <br />
	 * 默认九宫格键盘的软键盘.
	 */
	NK_CHINESE(NKChineseKeyName.getValues(),
			DefaultShowMap.NK_CHINESE,
			NineKeyStyle.getInstance()),
	
	
	/**
	 * Default Nine Key Number keyboard name. <br />
	 * 默认九宫格数字键盘名称.
	 */
	NK_NUMBER(NKNumberKeyName.getValues(),
			DefaultShowMap.NK_NUMBER,
			NineKeyStyle.getInstance())
	;
	
	/**
	 * Key descriptors, show map and metrics are fixed per constant by the constructor arguments
	 * above; several constants pass the same metrics getter.
	 */
	private final IndexedComponentDescriptor[] mKeyNamesValue;
	private final DefaultShowMap mDefaultShowMap;
	private Metrics mStyleTag;
	
	/**
	 * Cached once because values() returns a new array on every call. Index i is the ordinal, so
	 * reordering the constants changes what every stored index means.
	 */
	private static final KeyboardName[] VALUES = values();
	private static final int SIZE = VALUES.length;
	
	private KeyboardName(IndexedComponentDescriptor[] keyNames,
			DefaultShowMap show,
			Metrics style) {
		mKeyNamesValue = keyNames;
		mDefaultShowMap = show;
		mStyleTag = style;
	}
	
	/**
	 * Returns the shared cached array itself; writing into it changes it for every caller.
	 */
	public static KeyboardName[] getValues() {
		return VALUES;
	}
	
	public static int size() {
		return SIZE;
	}
	
	/**
	 * Takes an ordinal, not a name; anything outside 0 to SIZE - 1 throws
	 * ArrayIndexOutOfBoundsException. With six constants, 5 gives NK_NUMBER.
	 */
	public static KeyboardName valueOf(int layoutInt) {
		return VALUES[layoutInt];
	}

	public DefaultShowMap getDefaultShowMap() {
		return mDefaultShowMap;
	}

	/**
	 * Get key's name. <br />
	 * 获取键的名称.
	 */
	public IndexedComponentDescriptor[] getKeyNames() {
		return mKeyNamesValue;
	}

	/**
	 * Get the specific key attributes. <br />
	 * 获取该键盘键的属性值.
	 */
	public Metrics getSizeTag() {
		return mStyleTag;
	}
	
	
}
