/*
 * Holds fixed Class references for the qwerty English keyboard: the layout class and a display and
 * action pair for each key. It is abstract with only static fields, so it serves only as a lookup
 * table. Raw Class fields let any class compile in a slot, so a wrong entry fails only where the
 * class is used.
 */
package com.lansano.wimini.define;

import com.lansano.wimini.imp.keyimp.action.DfltQKENLetterAction;
import com.lansano.wimini.imp.keyimp.action.DfltQKENNumberAction;
import com.lansano.wimini.imp.keyimp.action.DfltQKENSmileAction;
import com.lansano.wimini.imp.keyimp.action.DfltQKShiftAction;
import com.lansano.wimini.imp.keyimp.action.DfltSimpleBackAction;
import com.lansano.wimini.imp.keyimp.action.DfltSimpleEnterAction;
import com.lansano.wimini.imp.keyimp.action.DfltSimpleSpaceAction;
import com.lansano.wimini.imp.keyimp.action.DfltSwitchLanguageAction;
import com.lansano.wimini.imp.keyimp.display.DfltBackDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltQKCHENNumberDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltQKCHENShiftDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltQKENLetterDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltQKEnterDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltQKSmileDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltQKSpaceDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltSwitchLanguageDisplay;
import com.lansano.wimini.imp.keyimp.layout.DfltQKLayout;

/** 
 * To handle key actions when user inputs Qwerty keyboard English, return corresponding
 * handler. Implementations are placed in com.lansano.wimini.imp.keyimp.action, and 
 * their displays are placed in display. If the original do not satisfy your request,
 * write a new implementation, then put it here.<br />
 * 返回处理用户输入英文键盘时的键事件.所有的动作实现均位于包com.hit.wimini.imp.keyimp.action下,
 * 而键盘显示可在包display下找到.如果没有适用的,自己写一个,并放在本类实现.
 */
public abstract class QKEnglishComponents {
	/**
	 * Only the letter display differs from the qwerty Chinese table; the layout and the shift,
	 * back, enter, space, number, smile and language switch displays are shared.
	 */
	public static final Class letterDisplay = DfltQKENLetterDisplay.class;
	
	public static final Class letterAction = DfltQKENLetterAction.class;
	
	public static final Class layout = DfltQKLayout.class;
	
	public static final Class shiftAction = DfltQKShiftAction.class;
	
	public static final Class shiftDisplay = DfltQKCHENShiftDisplay.class;
	
	/**
	 * The simple back, enter and space actions match the nine-key number table rather than the
	 * Chinese keyboards.
	 */
	public static final Class simpleBackAction = DfltSimpleBackAction.class;
	
	public static final Class backDisplay = DfltBackDisplay.class;
	
	public static final Class simpleEnterAction = DfltSimpleEnterAction.class;
	
	public static final Class enterDisplay = DfltQKEnterDisplay.class;
	
	public static final Class simpleSpaceAction = DfltSimpleSpaceAction.class;
	
	public static final Class spaceDisplay = DfltQKSpaceDisplay.class;
	
	/**
	 * The number and smile actions are specific to English, while their displays are shared with
	 * the qwerty Chinese table.
	 */
	public static final Class numberAction = DfltQKENNumberAction.class;
	
	public static final Class numberDisplay = DfltQKCHENNumberDisplay.class;
	
	public static final Class smileAction = DfltQKENSmileAction.class;
	
	public static final Class smileDisplay = DfltQKSmileDisplay.class;
	
	/**
	 * The language switch action is the same class in every keyboard table that has one.
	 */
	public static final Class switchLanguageAction = DfltSwitchLanguageAction.class;
	
	public static final Class switchLanguageDisplay = DfltSwitchLanguageDisplay.class; 
}
