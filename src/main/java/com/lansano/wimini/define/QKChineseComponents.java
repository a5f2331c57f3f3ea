/*
 * Holds fixed Class references for the qwerty Chinese keyboard: its layout class and a display and
 * action pair for each key. It is abstract with only static fields, so it acts as a lookup table
 * and instantiates nothing. Raw Class fields accept any class, so a wrong entry fails only where
 * the class is used.
 */
package com.lansano.wimini.define;

import com.lansano.wimini.imp.keyimp.action.DfltCHEnterAction;
import com.lansano.wimini.imp.keyimp.action.DfltCHSpaceAction;
import com.lansano.wimini.imp.keyimp.action.DfltQKCHBackAction;
import com.lansano.wimini.imp.keyimp.action.DfltQKCHLetterAction;
import com.lansano.wimini.imp.keyimp.action.DfltQKCHNumberAction;
import com.lansano.wimini.imp.keyimp.action.DfltQKCHSmileAction;
import com.lansano.wimini.imp.keyimp.action.DfltQKShiftAction;
import com.lansano.wimini.imp.keyimp.action.DfltSwitchLanguageAction;
import com.lansano.wimini.imp.keyimp.display.DfltBackDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltQKCHENNumberDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltQKCHENShiftDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltQKCHLetterDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltQKEnterDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltQKSmileDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltQKSpaceDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltSwitchLanguageDisplay;
import com.lansano.wimini.imp.keyimp.layout.DfltQKLayout;

/**
 * To handle key actions when user inputs Qwerty keyboard Chinese, return corresponding
 * handler. Implementations are placed in com.lansano.wimini.imp.keyimp.action, and 
 * their displays are placed in display. If the original do not satisfy your request,
 * write a new implementation, then put it here.<br />
 * 返回处理用户输入英文键盘时的键事件.所有的动作实现均位于包com.hit.wimini.imp.keyimp.action下,
 * 而键盘显示可在包display下找到.如果没有适用的,自己写一个,并放在本类实现.
 */
public abstract class QKChineseComponents {
	/**
	 * The letter, back, enter, space, number and smile actions differ from the qwerty English
	 * table, and of the displays only the letter display differs.
	 */
	public static final Class letterDisplay = DfltQKCHLetterDisplay.class;
	
	public static final Class letterAction = DfltQKCHLetterAction.class;
	
	/**
	 * The layout and shift pair are the same classes as in the qwerty English table.
	 */
	public static final Class layout = DfltQKLayout.class;
	
	public static final Class shiftAction = DfltQKShiftAction.class;
	
	public static final Class shiftDisplay = DfltQKCHENShiftDisplay.class;
	
	public static final Class backAction = DfltQKCHBackAction.class;
	
	public static final Class backDisplay = DfltBackDisplay.class;
	
	/**
	 * The enter and space actions are shared with the nine-key Chinese table.
	 */
	public static final Class enterAction = DfltCHEnterAction.class;
	
	public static final Class enterDisplay = DfltQKEnterDisplay.class;
	
	public static final Class spaceAction = DfltCHSpaceAction.class;
	
	public static final Class spaceDisplay = DfltQKSpaceDisplay.class;
	
	public static final Class numberAction = DfltQKCHNumberAction.class;
	
	public static final Class numberDisplay = DfltQKCHENNumberDisplay.class;
	
	public static final Class smileAction = DfltQKCHSmileAction.class;
	
	public static final Class smileDisplay = DfltQKSmileDisplay.class;
	
	/**
	 * This language switch pair also appears in the English and nine-key Chinese tables.
	 */
	public static final Class switchLanguageAction = DfltSwitchLanguageAction.class;
	
	public static final Class switchLanguageDisplay = DfltSwitchLanguageDisplay.class; 
}
