package com.lansano.wimini.imp.popup.panel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.lansano.wimini.R;
import com.lansano.wimini.SoftKeyboard;
import com.lansano.wimini.dimens.PopupLayout;
import com.lansano.wimini.dimens.ScreenInfo;
import com.lansano.wimini.draw.KeyRenderer;

/**
 * Setting panel shown as a popup above the keyboard. It draws its own rounded shadow background,
 * sized from PopupLayout.
 */
public class SettingPopupPanel extends PopupPanelTemplate {
    /**
     * A transparent background lets the panel draw its own background. A non-null background is
     * also what lets PopupWindow handle touches outside it.
     */
    private final ColorDrawable mBackground = new ColorDrawable(Color.TRANSPARENT);

    private void drawPopupBackground(Canvas canvas, float round, int width, int height,
                                     int margin) {
        KeyRenderer.drawRoundShadow(canvas, round, width, height, margin);
    }

    public View getParentView() {
        return null;
    }

    public PopupWindow getWindow() {
        return null;
    }

    @Override
    public int needCoverBackground() {
        return 1;
    }

    @Override
    protected void onDrawBackground(Canvas canvas) {
        // The corner radius is 8dp in pixels, for example dpScale 2 gives 16. The background is
        // inset by the margin from the whole window, so it frames the list.
        drawPopupBackground(canvas, ScreenInfo.dpScale * 8, PopupLayout.width + PopupLayout.margin * 2,
                PopupLayout.height + PopupLayout.extraHeight, PopupLayout.margin);
    }

    @Override
    public void onTouchEvent(int what, int x, int y, MotionEvent event) {
        super.onTouchEvent(what, x, y, event);
    }

    /**
     * 显示pop
     *
     * @param popupWindow 窗体
     * @param v           父view
     * @param kb          键盘
     */
    @Override
    public void showPopupWindow(PopupWindow popupWindow, View v, SoftKeyboard kb) {
        // The drawable is shared across calls and is never changed.
        popupWindow.setBackgroundDrawable(mBackground);
        // Not focusable, so input focus stays with the editor behind the keyboard.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        // The window holds the list and a margin on each side; the same height is passed when
        // computing the offset.
        popupWindow.setWidth(PopupLayout.width + PopupLayout.margin * 2);
        popupWindow.setHeight(PopupLayout.height + PopupLayout.extraHeight);
        popupWindow.setAnimationStyle(R.style.FadeInFadeOut);
        // Anchored by TOP with x 0; the y offset comes from the keyboard for a window of the full
        // height.
        popupWindow.showAtLocation(v, Gravity.TOP, 0,
                kb.computeWindowOffset(Gravity.BOTTOM, PopupLayout.yOffset, PopupLayout.height
                        + PopupLayout.extraHeight));
    }
}
