package com.lansano.wimini.define;

import com.lansano.wimini.imp.triggerimp.ContactsPopupTrigger;
import com.lansano.wimini.imp.triggerimp.CopyTrigger;
import com.lansano.wimini.imp.triggerimp.CutTrigger;
import com.lansano.wimini.imp.triggerimp.DeleteAllTrigger;
import com.lansano.wimini.imp.triggerimp.DiyPopupTrigger;
import com.lansano.wimini.imp.triggerimp.LanguageSwitchTrigger;
import com.lansano.wimini.imp.triggerimp.LineEndTrigger;
import com.lansano.wimini.imp.triggerimp.LineStartTrigger;
import com.lansano.wimini.imp.triggerimp.NumberPopupTrigger;
import com.lansano.wimini.imp.triggerimp.PasteTrigger;
import com.lansano.wimini.imp.triggerimp.SelectAllTrigger;
import com.lansano.wimini.imp.triggerimp.SettingTrigger;
import com.lansano.wimini.imp.triggerimp.UndoTrigger;

/**
 * The trigger classes of package com.lansano.wimini.imp.triggerimp. <br />
 * 包com.hit.wimini.imp.triggerimp里的触发器类.
 */
public enum TriggerType {
	/**
	 * trigger of undo, to check whether can undo. <br />
	 * 前进后退的触发条件.
	 */
	UNDO_TRIGGER(UndoTrigger.class),
	
	/**
	 * trigger of copy, to check whether can copy. <br />
	 * 复制时的触发条件.
	 */
	COPY_TRIGGER(CopyTrigger.class),
	
	/**
	 * trigger of cut, to check whether can cut. <br />
	 * 剪切时的触发条件.
	 */
	CUT_TRIGGER(CutTrigger.class),
	
	/**
	 * trigger of paste, to check whether can paste. <br />
	 * 粘贴时的触发条件.
	 */
	PASTE_TRIGGER(PasteTrigger.class),
	
	/**
	 * trigger of selecting all, to check whether can select all. <br />
	 * 选中全部时的触发条件.
	 */
	SELECT_ALL_TRIGGER(SelectAllTrigger.class),
	
	/**
	 * trigger of deleting all, to check whether can delete all. <br />
	 * 删除全部时的触发条件.
	 */
	DELETE_ALL_TRIGGER(DeleteAllTrigger.class),
	
	/**
	 * trigger of line start, to check whether can move cursor to start. <br />
	 * 移动光标到行首时的触发条件.
	 */
	LINE_START_TRIGGER(LineStartTrigger.class),
	
	/**
	 * trigger of line end, to check whether can move cursor to end. <br />
	 * 移动光标到行尾时的触发条件.
	 */
	LINE_END_TRIGGER(LineEndTrigger.class),
	
	/**
	 * trigger of SETTING page, to check whether can open SETTING page. <br />
	 * 打开并设置设置页时的触发条件.
	 */
	SETTING_TRIGGER(SettingTrigger.class),
	
	/**
	 * trigger of number popup page, to check whether can open number popup page. <br />
	 * 打开符号页的触发条件.
	 */
	NUMBER_POPUP_TRIGGER(NumberPopupTrigger.class),
	
	/**
	 * trigger of diy keyboard, to check whether can open diy keyboard. <br />
	 * 打开自定义键盘页的触发条件.
	 */
	DIY_POPUP_TRIGGER(DiyPopupTrigger.class),
	
	/**
	 * trigger of language sw, to check whether can switch language. <br />
	 * 中英文切换的触发条件.
	 */
	LANGUAGE_SWITCH_TRIGGER(LanguageSwitchTrigger.class),
	
	/**
	 * trigger of contacts, to check whether can open contacts popup page. <br />
	 * 打开联系人键盘页的触发条件.
	 */
	CONTACTS_POPUP_TRIGGER(ContactsPopupTrigger.class),
	/**
	 * New triggers go above this semicolon; adding at the end keeps the ordinals that valueOf(int)
	 * resolves for the existing ones.
	 */
	;
	
	/**
	 * Cached because values() allocates a new array per call; index is ordinal, so UNDO_TRIGGER is
	 * 0 and CONTACTS_POPUP_TRIGGER is 12.
	 */
	private static final TriggerType[] VALUES = values();
	
	public static final int SIZE = VALUES.length;
	
	/**
	 * Holds a class from com.lansano.wimini.imp.triggerimp as a raw Class; set only by the
	 * constructor, and no trigger instance is made here.
	 */
	private Class mTriggerClass;
	
	private TriggerType(Class currentClass) {
		mTriggerClass = currentClass;
	}
	
	public static TriggerType[] getValues() {
		return VALUES;
	}
	
	public static int size() {
		return SIZE;
	}
	
	/**
	 * Ids outside 0 to SIZE - 1 throw ArrayIndexOutOfBoundsException.
	 */
	public static TriggerType valueOf(int id) {
		return VALUES[id];
	}
	
	/**
	 * Returns the class object, not an instance.
	 */
	public Class getTriggerClass() {
		return mTriggerClass;
	}
}
