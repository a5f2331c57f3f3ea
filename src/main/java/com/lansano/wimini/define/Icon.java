package com.lansano.wimini.define;

/**
 * 键盘上按键的图标
 */
public enum Icon {
	/**
	 * Each icon is one character written as an escape, and getString returns it unchanged. No two
	 * constants share a code point.
	 */
	UNLOCKED_SHIFT_ARROW("\u050F"), // 解锁箭头
	LOCKED_SHIFT_ARROW("\u0501"), // 锁定箭头
	DEL_ARROW("\u050B"), // 删除键箭头
	CHINESE_ICON("\u2003"), // 中文图标
	ENGLISH_ICON("\u2004"), // 英文图标
	SETTING_GEAR_ICON("\u0507"), // 设置齿轮
	DAY_NIGHT_SWITCH_ICON("\u0503"), // 日/夜键盘切换
	BIGGER_FONT_ICON("\u0502"), // 大字号
	SMALLER_FONT_ICON("\u0500"), // 小字号
	EXTEND_CAN_BAR_ARROW("\u050E"), // 展开候选栏的箭头
	HIDE_EXTEND_CAN_BAR_ARROW("\u050D"), // 隐藏候选栏的箭头
	HIDE_PANEL_ICON("\u050C"), // 隐藏输入面板
	CHANGE_SKIN_ICON("\u0505"), // 换皮肤
	CHANGE_PANEL_ICON("\u0504"), // 换输入面板
	SELECT_ARROW_ICON("\u0508"), // 选择箭头图标
	NK_SYMBOL_ICON("\u0509"), // 九宫符号

	UP_ARROW("\uFB01"), // 上箭头
	LEFT_ARROW("\uFB02"), // 左箭头
	RIGHT_ARROW("\uFB03"), // 右箭头
	DOWN_ARROW("\uFB04"), // 下箭头
	CURSOR("\u0512"), // 光标
	LOCK("\u0513"),// 锁
	UNLOCK("\u0511"),// 解锁
	WHITE_WI("\u0514"),// 白WI
	BLACK_WI("\u0515"),// 黑WI
	PASTE("\u0516"),// 粘贴
	UNDO("\u0517"),// 撤销
	DELETE_ALL("\u0518"),// 删除全部
	NUMBER_POPUP("\u0519"),// 数字弹出
	SELECT_ALL("\u051a"),// 全选
	COPY("\u051b"),// 复制
	MOVE_TO_LINE_HEAD("\u051c"),// 移动到行首
	MOVE_TO_LINE_END("\u051d"),// 移动到行尾
	POPUP_PANEL("\u051e"),// 弹出输入面板
	CUT("\u051f"),// 剪切
	CONTACT("\u0520"),// 联系人
	/**
	 * The lone semicolon after a trailing comma lets a new icon be appended without editing the
	 * line above.
	 */
	;

	private final String mString;

	private Icon(String string) {
		mString = string;
	}

	public String getString() {
		return mString;
	}

}
