/*
 * Holds fixed Class references for the nine-key Chinese keyboard: one layout class plus display
 * and action classes for its keys, mostly paired by name as xDisplay and xAction. The class is
 * abstract and has only static fields, so it serves as a lookup table and is never instantiated,
 * and nothing here creates objects from these classes. The fields are raw Class, so the compiler
 * accepts any class in any slot, and a replacement has to be checked by hand against how the
 * reading code uses it.
 */
package com.lansano.wimini.define;

import com.lansano.wimini.imp.keyimp.action.DfltCHEnterAction;
import com.lansano.wimini.imp.keyimp.action.DfltCHSpaceAction;
import com.lansano.wimini.imp.keyimp.action.DfltNKCHBackAction;
import com.lansano.wimini.imp.keyimp.action.DfltNKCHFourSymAction;
import com.lansano.wimini.imp.keyimp.action.DfltNKCHFunctionAction;
import com.lansano.wimini.imp.keyimp.action.DfltNKCHLetterAction;
import com.lansano.wimini.imp.keyimp.action.DfltNKCHNaviAction;
import com.lansano.wimini.imp.keyimp.action.DfltNKCHPinyinListAction;
import com.lansano.wimini.imp.keyimp.action.DfltNKCHSelectAction;
import com.lansano.wimini.imp.keyimp.action.DfltNKCHSmileAction;
import com.lansano.wimini.imp.keyimp.action.DfltNKCHSwitchNumberAction;
import com.lansano.wimini.imp.keyimp.action.DfltNKCHSwitchPinYinAction;
import com.lansano.wimini.imp.keyimp.action.DfltNKCHSwitchSymbolAction;
import com.lansano.wimini.imp.keyimp.action.DfltSwitchLanguageAction;
import com.lansano.wimini.imp.keyimp.action.template.DfltNKCHZeroAction;
import com.lansano.wimini.imp.keyimp.display.DfltBackDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltNKCHFourSymDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltNKCHNaviDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltNKCHNineKeyDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltNKCHPinyinListDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltNKCHSelectDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltNKCHSwitchPinYinDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltNKSmileDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltNKSwitchNumberDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltNKSwitchSymbolDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltNormalEnterDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltNormalSpaceDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltSwitchLanguageDisplay;
import com.lansano.wimini.imp.keyimp.layout.DfltNKChineseLayout;

/**
 * To handle key actions when user inputs Nine Key Chinese, return corresponding
 * handler. Implementations are placed in com.lansano.wimini.imp.keyimp.action, and
 * their displays are placed in display. If the original do not satisfy your request,
 * write a new implementation, then put it here.<br />
 * 返回处理用户输入九宫格键盘时的键事件.所有的动作实现均位于包com.hit.wimini.imp.keyimp.action下,
 * 而键盘显示可在包display下找到.如果没有适用的,自己写一个,并放在本类实现.
 */
public abstract class NKChineseComponents {
	/**
	 * Single layout class for this keyboard; the nine-key number table names a different layout
	 * class.
	 */
	public static final Class layout = DfltNKChineseLayout.class;

	public static final Class fourSymDisplay = DfltNKCHFourSymDisplay.class;

	public static final Class fourSymAction = DfltNKCHFourSymAction.class;

	/**
	 * Same class as nineKeyDisplaySecond below, so both slots render alike unless one is changed
	 * on its own.
	 */
	public static final Class nineKeyDisplay = DfltNKCHNineKeyDisplay.class;

	/**
	 * Paired with nineKeyDisplay, since this table has no letterDisplay field.
	 */
	public static final Class letterAction = DfltNKCHLetterAction.class;

	/**
	 * Shared with the nine-key number table, which pairs it with a different action class.
	 */
	public static final Class smileDisplay = DfltNKSmileDisplay.class;

	public static final Class smileAction = DfltNKCHSmileAction.class;

	/**
	 * Taken from the action.template package, unlike the other actions, and has no display field
	 * of its own.
	 */
	public static final Class zeroAction = DfltNKCHZeroAction.class;

	/**
	 * This table uses the normal space display, while the nine-key number table uses the short
	 * one.
	 */
	public static final Class normalSpaceDisplay = DfltNormalSpaceDisplay.class;

	/**
	 * The space and enter action classes are the same as in the qwerty Chinese table, so changing
	 * those classes affects both keyboards.
	 */
	public static final Class spaceAction = DfltCHSpaceAction.class;

	public static final Class normalEnterDisplay = DfltNormalEnterDisplay.class;

	public static final Class enterAction = DfltCHEnterAction.class;

	/**
	 * The same back display class appears in the nine-key number table and both qwerty tables; the
	 * keyboards differ only in their back action.
	 */
	public static final Class backDisplay = DfltBackDisplay.class;

	public static final Class backAction = DfltNKCHBackAction.class;

	/**
	 * This language switch pair is identical to the one in both qwerty tables.
	 */
	public static final Class switchLanguageDisplay = DfltSwitchLanguageDisplay.class;

	public static final Class switchLanguageAction = DfltSwitchLanguageAction.class;

	public static final Class naviDisplay = DfltNKCHNaviDisplay.class;

	public static final Class naviAction = DfltNKCHNaviAction.class;

	public static final Class nineKeyDisplaySecond = DfltNKCHNineKeyDisplay.class;
	
	/**
	 * Has no matching display field.
	 */
	public static final Class functionAction = DfltNKCHFunctionAction.class;
	
	public static final Class selectDisplay = DfltNKCHSelectDisplay.class;
	
	public static final Class selectAction = DfltNKCHSelectAction.class;
	
	public static final Class switchPinYinDisplay = DfltNKCHSwitchPinYinDisplay.class;
	
	public static final Class switchPinYinAction = DfltNKCHSwitchPinYinAction.class;
	
	/**
	 * The switch number and switch symbol displays are shared with the nine-key number table; only
	 * the actions are specific to this keyboard.
	 */
	public static final Class switchNumberDisplay = DfltNKSwitchNumberDisplay.class;
	
	public static final Class switchNumberAction = DfltNKCHSwitchNumberAction.class;
	
	public static final Class switchSymbolDisplay = DfltNKSwitchSymbolDisplay.class;
	
	public static final Class switchSymbolAction = DfltNKCHSwitchSymbolAction.class;
	
	public static final Class pinyinListDisplay = DfltNKCHPinyinListDisplay.class;
	
	public static final Class pinyinListAction = DfltNKCHPinyinListAction.class;
	
}
