/*
 * Hosts the popup panels. Drawing and touch handling go to the PopupManager given to
 * setPopupManagerAndLayout, and both do nothing while it is null. Touches arrive through
 * PointerEventDispatcher, which uses the pointer-tracking accessors and calls dispatchPointer. The
 * view uses a software layer and, unlike the keyboard and candidate views, keeps the default
 * onMeasure.
 */
package com.lansano.wimini.views;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.imp.popup.PopupManager;
import com.lansano.wimini.util.PointerEventDispatcher;
import com.lansano.wimini.util.PointerEventTarget;

/**
 * 弹出视图容器控件
 */

public class PopupView extends View implements PointerEventTarget {

    private PopupManager popupManager;
    private KeyboardComponents keyboardLayout;

    private int latestDownPointerId;
    private int validPointerNumberOnScreen;

    public PopupView(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void dispatchPointer(int type, int x, int y, MotionEvent e) {
        if (popupManager != null)
            popupManager.onTouchEvent(type, x, y, e);
    }

    /** 设置弹出管理者和键盘的组件列布局 */
    public void setPopupManagerAndLayout(PopupManager pp, KeyboardComponents kl) {
        popupManager = pp;
        keyboardLayout = kl;
    }

    @Override
    public int getLatestDownPointerId() {
        return latestDownPointerId;
    }

    @Override
    public void setLatestDownPointerId(int x) {
        latestDownPointerId = x;
    }

    @Override
    public int getValidPointerNumberOnScreen() {
        return validPointerNumberOnScreen;
    }

    @Override
    public void setValidPointerNumberOnScreen(int x) {
        validPointerNumberOnScreen = x;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 画出所有的弹出表
        if (popupManager != null)
            popupManager.onDrawPanel(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return PointerEventDispatcher.dispatchPointerEvent(this, e);
    }

}
