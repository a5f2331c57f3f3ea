/*
 * Fills a slot in a popup panel without drawing anything or reacting to any lifecycle or touch
 * callback.
 */
package com.lansano.wimini.imp.popup.component;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.imp.popup.PopupComponentTemplate;

/**
 * 空的占位弹出组件：区域为空，不绘制也不响应触摸。
 */
public class FakePopupComponent extends PopupComponentTemplate {

    /**
     * A zero-size rect; Rect.contains returns false for an empty rect, so a hit test on this
     * region never matches.
     */
    private Rect mRect = new Rect(0, 0, 0, 0);

    @Override
    public Rect getComponentRegion() {
        return mRect;
    }

    @Override
    public void initAfterCreate() {
    }

    @Override
    public void beforeShown() {
    }

    @Override
    public void afterHidden() {
    }

    @Override
    public void drawComponent(Canvas canvas) {
    }

    @Override
    public void resetInTouchStatus() {
    }

    @Override
    public void refreshSize() {
    }

    @Override
    public void onActionDown(int x, int y, MotionEvent event) {
    }

    @Override
    public void onActionMove(int x, int y, MotionEvent event, SlideDirection direction) {
    }

    @Override
    public void onActionUp(int x, int y, MotionEvent event, SlideDirection direction) {
    }

}
