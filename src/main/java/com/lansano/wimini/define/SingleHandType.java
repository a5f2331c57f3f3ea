package com.lansano.wimini.define;

/**
 * Three different type for single hand touch.  <br />
 * 单手输入的三种状态
 */
public enum SingleHandType {
	/**
	 * Normal, full length keyboard. <br />
	 * 正常状态.
	 */
	NORMAL,

	/**
	 * LeftHand, left hand touch state. <br />
	 * 左手输入模式. 小键盘在屏幕左侧.
	 */
	LEFTHAND,
	
	/**
	 * RightHand, right hand touch state. <br />
	 * 右手输入模式. 小键盘在屏幕右侧.
	 */
	RIGHTHAND;
}
