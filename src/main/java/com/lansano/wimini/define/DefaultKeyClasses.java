/*
 * Maps each part of the number keyboard to the class that implements it, mostly as display and
 * action pairs. These include the letter and number keys, layout, return, number and smile
 * display, delete, enter, space and category. Only Class objects are stored, so nothing is created
 * here; whoever reads a field decides how to build it. Several entries are the same classes
 * SymbolKeyClasses uses, so changing one of those classes changes both keyboards.
 */
package com.lansano.wimini.define;

import com.lansano.wimini.imp.keyimp.action.DfltQKNumCatAction;
import com.lansano.wimini.imp.keyimp.action.DfltQKNumLetterAction;
import com.lansano.wimini.imp.keyimp.action.DfltQKNumSmileAction;
import com.lansano.wimini.imp.keyimp.action.DfltReturnAction;
import com.lansano.wimini.imp.keyimp.action.DfltSimpleBackAction;
import com.lansano.wimini.imp.keyimp.action.DfltSimpleEnterAction;
import com.lansano.wimini.imp.keyimp.action.DfltSimpleSpaceAction;
import com.lansano.wimini.imp.keyimp.display.DfltBackDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltQKEnterDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltQKNumCatDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltQKNumLetterDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltQKNumberDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltQKSmileDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltQKSpaceDisplay;
import com.lansano.wimini.imp.keyimp.layout.DfltQKNumLayout;

/**
 * Abstract and holding only static fields, so it cannot itself be instantiated.
 */
public abstract class DefaultKeyClasses{
	// 数字键盘的构成
	public static final Class numLetterDisplay = DfltQKNumLetterDisplay.class;		// 数字/拼音显示
	/**
	 * Fields use the raw Class type with no bound, so the compiler does not check that a display
	 * or action entry has the right type; a wrong class only fails where it is used.
	 */
	public static final Class numLetterAction = DfltQKNumLetterAction.class;		// 数字/拼音动作
	public static final Class numLayout = DfltQKNumLayout.class;					// 数字/拼音布局方案
	/**
	 * Same class as SymbolKeyClasses.returnAction; this keyboard lists no return display of its
	 * own.
	 */
	public static final Class returnAction = DfltReturnAction.class;		// 返回动作
	public static final Class numberDisplay = DfltQKNumberDisplay.class;			// 数字显示
	public static final Class smileDisplay = DfltQKSmileDisplay.class;			// 表情显示
	public static final Class numSmileAction = DfltQKNumSmileAction.class;			// 表情动作
	/**
	 * Delete uses the same action and display classes as the symbol keyboard.
	 */
	public static final Class simpleBackAction = DfltSimpleBackAction.class;		// 简单的删除动作
	public static final Class backDisplay = DfltBackDisplay.class;				// 删除的显示
	/**
	 * Same enter action as the symbol keyboard, but drawn with DfltQKEnterDisplay rather than
	 * DfltNormalEnterDisplay.
	 */
	public static final Class simpleEnterAction = DfltSimpleEnterAction.class;	// 简单的回车动作
	public static final Class enterDisplay = DfltQKEnterDisplay.class;			// 回车的显示
	/**
	 * Same space action as the symbol keyboard, drawn with DfltQKSpaceDisplay instead of the short
	 * space display.
	 */
	public static final Class simpleSpaceAction = DfltSimpleSpaceAction.class;	// 简单的空格动作
	public static final Class spaceDisplay = DfltQKSpaceDisplay.class;			// 空格的显示
	public static final Class numCatAction = DfltQKNumCatAction.class;			// 数字-类别
	public static final Class numCatDisplay = DfltQKNumCatDisplay.class;		// 数字-类别显示
}
