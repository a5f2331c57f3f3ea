/*
 * Holds fixed Class references for the nine-key number keyboard: a layout class and display and
 * action pairs for its keys. It is abstract with only static fields, so it serves as a lookup
 * table and creates nothing itself. The fields are raw Class, so any class compiles in any slot,
 * and a type mismatch shows up only where the class is used.
 */
package com.lansano.wimini.define;

import com.lansano.wimini.imp.keyimp.action.DfltNKNumHalfFullAction;
import com.lansano.wimini.imp.keyimp.action.DfltNKNumNumberAction;
import com.lansano.wimini.imp.keyimp.action.DfltNKNumPeriodAction;
import com.lansano.wimini.imp.keyimp.action.DfltNKNumSmileAction;
import com.lansano.wimini.imp.keyimp.action.DfltNKNumSwitchNumberAction;
import com.lansano.wimini.imp.keyimp.action.DfltNKNumSwitchSymbolAction;
import com.lansano.wimini.imp.keyimp.action.DfltNKNumSymbolAction;
import com.lansano.wimini.imp.keyimp.action.DfltReturnAction;
import com.lansano.wimini.imp.keyimp.action.DfltSimpleBackAction;
import com.lansano.wimini.imp.keyimp.action.DfltSimpleEnterAction;
import com.lansano.wimini.imp.keyimp.action.DfltSimpleSpaceAction;
import com.lansano.wimini.imp.keyimp.display.DfltBackDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltNKNumHalfFullDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltNKNumNumberDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltNKNumPeriodDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltNKNumReturnDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltNKNumSymbolDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltNKSmileDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltNKSwitchNumberDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltNKSwitchSymbolDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltNormalEnterDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltShortSpaceDisplay;
import com.lansano.wimini.imp.keyimp.layout.DfltNKNumberLayout;

/**
 * To handle key actions when user inputs Nine Key number, return corresponding
 * handler. Implementations are placed in com.lansano.wimini.imp.keyimp.action, and 
 * their displays are placed in display. If the original do not satisfy your request,
 * write a new implementation, then put it here.<br />
 * 返回处理用户输入九宫格数字时的键事件.所有的动作实现均位于包com.hit.wimini.imp.keyimp.action下,
 * 而键盘显示可在包display下找到.如果没有适用的,自己写一个,并放在本类实现.
 */
public abstract class NKNumberComponents {
	/**
	 * This layout differs from the nine-key Chinese table, while several of the displays below are
	 * the same classes.
	 */
	public static final Class layout = DfltNKNumberLayout.class;
	
	public static final Class numNumberDisplay = DfltNKNumNumberDisplay.class;
	
	public static final Class numNumberAction = DfltNKNumNumberAction.class;
	
	public static final Class numSymbolDisplay = DfltNKNumSymbolDisplay.class;
	
	public static final Class numSymbolAction = DfltNKNumSymbolAction.class;
	
	/**
	 * Named smileDisplay but paired with numSmileAction; the display class is also used by the
	 * nine-key Chinese table.
	 */
	public static final Class smileDisplay = DfltNKSmileDisplay.class;
	
	public static final Class numSmileAction = DfltNKNumSmileAction.class;
	
	/**
	 * This table uses the short space display, while the nine-key Chinese keyboard uses the normal
	 * one.
	 */
	public static final Class shortSpaceDisplay = DfltShortSpaceDisplay.class;
	
	/**
	 * The simple space, enter and back actions are also used by the qwerty English table, so edits
	 * to those classes affect both keyboards.
	 */
	public static final Class simpleSpaceAction = DfltSimpleSpaceAction.class;
	
	public static final Class normalEnterDisplay = DfltNormalEnterDisplay.class;
	
	public static final Class simpleEnterAction = DfltSimpleEnterAction.class;
	
	public static final Class backDisplay = DfltBackDisplay.class;
	
	public static final Class simpleBackAction = DfltSimpleBackAction.class;
	
	public static final Class numPeriodDisplay = DfltNKNumPeriodDisplay.class;
	
	public static final Class numPeriodAction = DfltNKNumPeriodAction.class;
	
	/**
	 * The half/full pair appears only in this table.
	 */
	public static final Class numHalfFullDisplay = DfltNKNumHalfFullDisplay.class;
	
	public static final Class numHalfFullAction = DfltNKNumHalfFullAction.class;
	
	/**
	 * Among the keyboard tables shown, only this one has a return key pair.
	 */
	public static final Class numReturnDisplay = DfltNKNumReturnDisplay.class;
	
	public static final Class returnAction = DfltReturnAction.class;
	
	/**
	 * The switch number and switch symbol displays are the same classes as in the nine-key Chinese
	 * table; only the action classes are specific to numbers.
	 */
	public static final Class switchNumberDisplay = DfltNKSwitchNumberDisplay.class;
	
	public static final Class numSwitchNumberAction = DfltNKNumSwitchNumberAction.class;
	
	public static final Class switchSymbolDisplay = DfltNKSwitchSymbolDisplay.class; 
	
	public static final Class numSwitchSymbolAction = DfltNKNumSwitchSymbolAction.class; 
}
