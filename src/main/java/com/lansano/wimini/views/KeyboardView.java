/*
 * Hosts the main keyboard. Drawing and touch handling go to the InputController given to
 * setInputAndLayout, and both do nothing while it is null. MotionEvents pass through
 * PointerEventDispatcher, which uses the pointer-tracking accessors and calls dispatchPointer with
 * the action and coordinates. The height is fixed to KeyboardLayoutSizes.keyboardHeight.
 */
package com.lansano.wimini.views;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.dimens.KeyboardLayoutSizes;
import com.lansano.wimini.input.InputController;
import com.lansano.wimini.util.PointerEventDispatcher;
import com.lansano.wimini.util.PointerEventTarget;

/**
 * 键盘视图容器控件
 */

public class KeyboardView extends View implements PointerEventTarget {

    private KeyboardComponents keyboardLayout;
    private InputController inputHandler;

    /**
     * Only read and written through the PointerEventTarget accessors by the dispatcher path.
     */
    private int latestDownPointerId;
    private int validPointerNumberOnScreen;

    public KeyboardView(Context context) {
        super(context);
    }

    /**
     * 清理数据输入
     */
    public void clearInput() {
        // After this call, touches and drawing are ignored until setInputAndLayout is called
        // again.
        inputHandler = null;
    }

    @Override
    public void dispatchPointer(int type, int x, int y, MotionEvent e) {
        if (inputHandler != null)
            inputHandler.onTouchEvent(type, x, y, e);
    }

    /** 设置键盘的输入处理和组件列布局 */
    public void setInputAndLayout(InputController ih, KeyboardComponents kl) {
        inputHandler = ih;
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
        super.onDraw(canvas);

        // 画出键盘按钮
        if (inputHandler != null) {
            inputHandler.onDrawKeyboard(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced by an EXACTLY spec of keyboardHeight, so the
        // keyboard always takes that height.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(KeyboardLayoutSizes.keyboardHeight, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return PointerEventDispatcher.dispatchPointerEvent(this, e);
    }
}
