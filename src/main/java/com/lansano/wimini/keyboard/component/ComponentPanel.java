/*
 * Contract for a panel that holds Components, finds them by OrderedComponentDescriptor, draws and
 * invalidates as one unit and takes touch events. It has the same create, resize, show and hide
 * hooks as Component and can show a PopupWindow against a parent View. needCoverBackground
 * reports, as an int, which background the panel covers.
 */
package com.lansano.wimini.keyboard.component;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.SoftKeyboard;
import com.lansano.wimini.define.component.OrderedComponentDescriptor;

public interface ComponentPanel {
	public void invalidate();

	public void onDraw(Canvas canvas);

	public void initAfterCreate();

	public void refreshSize();

	public void beforeShown();

	public void afterHidden();

	/**
	 * 返回本panel需要覆盖的背景类型
	 */
	public int needCoverBackground();

	public Component getComponent(OrderedComponentDescriptor name);

	public void setGlobal(KeyboardComponents global);

	public void addComponent(Component component);

	public void onTouchEvent(int touchAction, int x, int y, MotionEvent e);

	public void showPopupWindow(final PopupWindow pw, final View parent,
			SoftKeyboard mKeyboard);// 用于显示弹出类Panel

	public void setPanelName(String name);

	public String getPanelName();
}
