/*
 * Contract for one drawable, touchable part of a keyboard, identified by an
 * OrderedComponentDescriptor. Touch callbacks receive coordinates and the raw MotionEvent; up and
 * move also carry a SlideDirection. Other methods cover drawing, sizing, show and hide hooks,
 * attaching a popup panel and reporting the component's region.
 */
package com.lansano.wimini.keyboard.component;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.define.component.OrderedComponentDescriptor;

/**
 * 表示键盘的一个部件。
 */
public interface Component {
	public void drawComponent(Canvas canvas);

	public void onActionDown(int posX, int posY, MotionEvent event);

	public void onActionUp(int posX, int posY, MotionEvent event,
			SlideDirection slideType);

	public void onActionMove(int posX, int posY, MotionEvent event,
			SlideDirection slideType);

	public void resetInTouchStatus();

	public void setGlobal(KeyboardComponents global);

	public void setComponentName(OrderedComponentDescriptor componentName);

	public OrderedComponentDescriptor getComponentName();

	public void setPopupPanel(ComponentPanel popupPanel);

	public void initAfterCreate();

	public void refreshSize();
	
	public void beforeShown();
	
	public void afterHidden();
	
	public Rect getComponentRegion();
}
