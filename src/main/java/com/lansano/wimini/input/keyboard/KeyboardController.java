/*
 * Contract for one keyboard. It holds a KeyboardName, a ClassMatrix blueprint and a
 * KeyBindingTable overlay. It collects KeyManager keys and per-function KeyboardStateHandler
 * runtimes, routes touch events to keys, and takes ShowMap objects that decide which keys are
 * visible. Lifecycle calls cover creation, resizing, theme and overlay changes, showing, hiding
 * and stopping.
 */
package com.lansano.wimini.input.keyboard;

import android.view.MotionEvent;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.input.InputController;
import com.lansano.wimini.input.controller.KeyboardStateHandler;
import com.lansano.wimini.input.keymap.ClassMatrix;
import com.lansano.wimini.input.keymap.KeyBindingTable;
import com.lansano.wimini.input.pin.KeyComponent;
import com.lansano.wimini.input.pin.KeyManager;

/**
 * 键盘类接口
 */
public interface KeyboardController {

	public KeyboardName getKeyboardName();

	public void setKeyboardName(KeyboardName keyboardName);

	public ClassMatrix getBluePrint();

	public void setBluePrint(ClassMatrix bluePrint);

	public void setGlobal(KeyboardComponents global);

	public void setContainer(InputController container);

	public KeyBindingTable getOverlay();

	public void setOverlay(KeyBindingTable overlay);

	public void addKey(KeyManager key);

	public void addFunctionRuntime(KeyboardStateHandler stateTable);

	/**
	 * Looks up by FunctionName a runtime registered through addFunctionRuntime.
	 */
	public KeyboardStateHandler getFunctionRuntime(FunctionName keyboardState);

	public void registerKeyComponent(KeyComponent component);

	public void deregisterKeyComponent(KeyComponent component);

	/**
	 * Receives the touch action code and coordinates alongside the raw MotionEvent.
	 */
	public void onTouchEvent(int touchAction, int x, int y, MotionEvent e);

	public void markAllInvalidate();

	public void markInvalidate(IndexedComponentDescriptor cd);

	public void syncBuffer();
	
	public KeyManager getKey(IndexedComponentDescriptor cd);


	/**
	 * 给定的矩阵坐标，返回指定的按键
	 * 
	 * @param row
	 *            行
	 * @param column
	 *            列
	 */
	public KeyManager getKeyByMatrix(int row, int column);

	public void clearKeyInTouchStatus();

	/**
	 * setDefaultShowMap, applyTempShowMap and gotoDefaultShowMap all work with ShowMap, such as
	 * the DefaultShowMap constants or a ShowMapImpl.
	 */
	public void setDefaultShowMap(ShowMap showMap);

	public void applyTempShowMap(ShowMap tempShowMap);

	public void gotoDefaultShowMap();

	public void initAfterCreate();

	public void refreshSize();

	public void notifyThemeChanged();

	public void notifyOverlayChanged();

	public void deregisterAndClearBeforeStop();

	public void clearStatus();

	public void notifyConfigChanged(FunctionName f);
	
	public void beforeKeyboardShown();
	
	public void afterKeyboardHidden();
}
