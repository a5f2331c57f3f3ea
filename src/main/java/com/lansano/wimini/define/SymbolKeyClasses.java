/*
 * Names the classes the symbol keyboard is built from: one layout class plus display and action
 * pairs. The pairs cover list keys, list keys with sub-items, main and sub categories, return,
 * lock, short space, delete and enter. Like the other holders in this package, it stores Class
 * objects only and creates nothing.
 */
package com.lansano.wimini.define;

import com.lansano.wimini.imp.keyimp.action.DfltReturnAction;
import com.lansano.wimini.imp.keyimp.action.DfltSimpleBackAction;
import com.lansano.wimini.imp.keyimp.action.DfltSimpleEnterAction;
import com.lansano.wimini.imp.keyimp.action.DfltSimpleSpaceAction;
import com.lansano.wimini.imp.keyimp.action.DfltSymListAction;
import com.lansano.wimini.imp.keyimp.action.DfltSymLockAction;
import com.lansano.wimini.imp.keyimp.action.DfltSymMainCatAction;
import com.lansano.wimini.imp.keyimp.action.DfltSymSubCatAction;
import com.lansano.wimini.imp.keyimp.action.DfltSymWithSubListAction;
import com.lansano.wimini.imp.keyimp.display.DfltBackDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltNormalEnterDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltNormalReturnDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltShortSpaceDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltSymListDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltSymLockDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltSymMainCatDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltSymSubCatDisplay;
import com.lansano.wimini.imp.keyimp.display.DfltSymWithSubListDisplay;
import com.lansano.wimini.imp.keyimp.layout.DfltSymbolLayout;

/**
 * 符号键盘的构成
 */
public abstract class SymbolKeyClasses {

	/**
	 * The only layout entry here; every other field is a display or an action class.
	 */
	public static final Class symbolLayout = DfltSymbolLayout.class; // 符号键盘布局器

	/**
	 * 符号列表键盘
	 */
	public static final Class symListDisplay = DfltSymListDisplay.class; 
	/**
	 * Each display field is followed by the action it pairs with; when one of a pair is replaced,
	 * keep the other consistent.
	 */
	public static final Class symListAction =  DfltSymListAction.class;

	/**
	 * 符号列表键盘(带下属关系按钮)
	 */
	public static final Class symWithSubListDisplay = DfltSymWithSubListDisplay.class; 
	/**
	 * Variant of the list pair for keys that have subordinate buttons.
	 */
	public static final Class symWithSubListAction =  DfltSymWithSubListAction.class; 

	/**
	 * 符号表的主类别
	 */
	public static final Class symMainCatDisplay = DfltSymMainCatDisplay.class; 
	/**
	 * Main and sub category pairs are separate classes, so the two levels can be drawn and handled
	 * differently.
	 */
	public static final Class symMainCatAction =  DfltSymMainCatAction.class;
	
	/**
	 * 符号表的子类别
	 */
	public static final Class symSubCatDisplay = DfltSymSubCatDisplay.class; 
	public static final Class symSubCatAction =  DfltSymSubCatAction.class; 
	
	/**
	 * 正常返回键
	 */
	public static final Class normalReturnDisplay = DfltNormalReturnDisplay.class;
	/**
	 * Shared with DefaultKeyClasses.returnAction; only this keyboard pairs it with a return
	 * display.
	 */
	public static final Class returnAction = DfltReturnAction.class;

	/**
	 * 符号锁定键盘显示器
	 */
	public static final Class symLockDisplay = DfltSymLockDisplay.class;	
	/**
	 * 符号锁定键盘动作
	 */
	public static final Class symLockAction = DfltSymLockAction.class;		

	/**
	 * 短空格
	 */
	public static final Class shortSpaceDisplay = DfltShortSpaceDisplay.class;
	/**
	 * Same action as the number keyboard's space key, drawn with the short space display instead
	 * of DfltQKSpaceDisplay.
	 */
	public static final Class simpleSpaceAction = DfltSimpleSpaceAction.class;	
	

	/**
	 * 删除键
	 */
	public static final Class backDisplay = DfltBackDisplay.class;
	/**
	 * Delete uses exactly the same display and action pair as the number keyboard.
	 */
	public static final Class simpleBackAction = DfltSimpleBackAction.class;		 
	
	
	/**
	 * 正常回车键
	 */
	public static final Class normalEnterDisplay = DfltNormalEnterDisplay.class;	
	/**
	 * Same enter action as the number keyboard, drawn with DfltNormalEnterDisplay rather than
	 * DfltQKEnterDisplay.
	 */
	public static final Class simpleEnterAction = DfltSimpleEnterAction.class;		
	

}
