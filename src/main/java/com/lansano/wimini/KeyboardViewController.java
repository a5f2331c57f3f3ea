/*
 * Implements KeyboardView by acting on the views and popup windows held as fields of the
 * SoftKeyboard service. Component panels are shown in panelPopup anchored to the candidates view,
 * with backgroundPopup behind them sized by the panel's cover mode; both popups are created lazily
 * on first show. A separate keyboardPopup carries the blinking pinyin composing text above the
 * candidates view, and a failed attempt to show it can set pendingPinYinPopup on the service.
 * Other methods only invalidate or relayout the service's views.
 */
package com.lansano.wimini;

import android.os.Build;

import com.lansano.wimini.dimens.CandidateSizes;
import com.lansano.wimini.dimens.KeyboardLayoutSizes;
import com.lansano.wimini.dimens.KeySizeSettings;
import com.lansano.wimini.dimens.ScreenInfo;
import com.lansano.wimini.input2.KeyboardView;
import com.lansano.wimini.keyboard.component.ComponentPanel;
import com.lansano.wimini.util.HandLayout;

class KeyboardViewController implements KeyboardView {

    final SoftKeyboard keyboard;

    KeyboardViewController(SoftKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    /**
     * Asks the service to hide its own window and returns this controller.
     */
    @Override
    public KeyboardView hideInputMethod() {
        this.keyboard.requestHideSelf(0);
        return this;
    }

    /**
     * panelPopup must already exist here; this method does not create it.
     */
    @Override
    public KeyboardView hidePopupPanelView() {
        if (this.keyboard.panelPopup.isShowing()) {
            this.keyboard.panelPopup.dismiss();
        }
        return this;
    }

    @Override
    public KeyboardView invalidateCandidateLayer() {
        this.keyboard.candidatesView.invalidate();
        return this;
    }

    @Override
    public KeyboardView invalidateKeyboardLayer() {
        this.keyboard.keyboardView.invalidate();
        return this;
    }

    /**
     * The pin layer is redrawn by the floating view itself rather than by invalidation.
     */
    @Override
    public KeyboardView invalidatePinLayer() {
        this.keyboard.floatingView.drawPin();
        return this;
    }

    /**
     * The panel view is invalidated only while its popup is showing.
     */
    @Override
    public KeyboardView invalidatePopupPanel() {
        if (this.keyboard.panelPopup.isShowing()) {
            this.keyboard.panelView.invalidate();
        }
        return this;
    }

    /**
     * Reports a hard keyboard exactly when the service decides the soft input view should not be
     * shown.
     */
    @Override
    public boolean isHardKeyboardOn() {
        return !this.keyboard.onEvaluateInputViewShown();
    }

    /**
     * Stores the composing text and position in the popup content view, then invalidates it so it
     * redraws.
     */
    @Override
    public KeyboardView redrawPinYinPopup(String text, int position) {
        this.keyboard.popupContentView.setComposing(text, position);
        this.keyboard.popupContentView.invalidate();
        return this;
    }

    /**
     * The caret blink stops only when the popup was showing; any exception is printed and
     * swallowed so removal never throws.
     */
    @Override
    public KeyboardView removePinYinPopup() {
        try {
            if (this.keyboard.keyboardPopup.isShowing()) {
                this.keyboard.keyboardPopup.dismiss();
                this.keyboard.popupContentView.stopBlink();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Nothing happens while the panel is already showing. Cover mode 1 covers the whole screen, 2
     * covers the keyboard plus candidate strip, and 3 covers the area above them, shifted up by
     * their height. Example: screen 1920, keyboard 600, candidates 120 gives a 1200-high
     * background raised 720; any other mode shows no background.
     */
    @Override
    public KeyboardView showPopupPanelView(ComponentPanel compPanel) {
        if (this.keyboard.panelPopup == null) {
            this.keyboard.createPanelPopup();
        }
        if (this.keyboard.backgroundPopup == null) {
            this.keyboard.createBackgroundPopup();
        }
        if (!this.keyboard.panelPopup.isShowing()) {
            this.keyboard.panelPopup.setBackgroundDrawable(null);
            this.keyboard.panelPopup.setClippingEnabled(false);
            this.keyboard.panelPopup.setFocusable(false);
            this.keyboard.panelPopup.setTouchable(true);
            this.keyboard.panelPopup.setOutsideTouchable(false);
            int coverMode = compPanel.needCoverBackground();
            if (coverMode == 1) {
                this.keyboard.backgroundPopup.setHeight(ScreenInfo.screenHeight);
                this.keyboard.backgroundPopup.setWidth(ScreenInfo.screenWidth);
                this.keyboard.backgroundPopup.showAtLocation(this.keyboard.candidatesView, 80, 0, 0);
            } else if (coverMode == 2) {
                this.keyboard.backgroundPopup.setHeight(KeyboardLayoutSizes.keyboardHeight + KeySizeSettings.candidateHeight);
                this.keyboard.backgroundPopup.setWidth(ScreenInfo.screenWidth);
                this.keyboard.backgroundPopup.showAtLocation(this.keyboard.candidatesView, 80, 0, 0);
            } else if (coverMode == 3) {
                this.keyboard.backgroundPopup.setHeight(ScreenInfo.screenHeight - KeyboardLayoutSizes.keyboardHeight - KeySizeSettings.candidateHeight);
                this.keyboard.backgroundPopup.setWidth(ScreenInfo.screenWidth);
                if (Build.BRAND.equals("htc")) {
                    this.keyboard.backgroundPopup.showAtLocation(this.keyboard.candidatesView, 80, 0, KeyboardLayoutSizes.keyboardHeight + KeySizeSettings.candidateHeight);
                } else {
                    this.keyboard.backgroundPopup.showAtLocation(this.keyboard.candidatesView, 80, 0, KeyboardLayoutSizes.keyboardHeight + KeySizeSettings.candidateHeight);
                }
            }
            // The panel places itself into panelPopup with the candidates view as anchor and the
            // service as context.
            this.keyboard.panelPopup.setAnimationStyle(0);
            compPanel.showPopupWindow(this.keyboard.panelPopup, this.keyboard.candidatesView, this.keyboard);
        }
        return this;
    }

    /**
     * The window location is refreshed just before the y offset is computed, so the offset uses
     * the candidates view's current position; the popup takes the candidate strip's size.
     */
    @Override
    public KeyboardView tryShowPinYinPopup(boolean retryLater) {
        if (!this.keyboard.keyboardPopup.isShowing()) {
            try {
                this.keyboard.keyboardPopup.setHeight(CandidateSizes.candidateHeight);
                this.keyboard.keyboardPopup.setWidth(CandidateSizes.candidateWidth);
                this.keyboard.candidatesView.getLocationInWindow(this.keyboard.windowLocation);
                int yOffset = this.keyboard.computeWindowOffset(48, - CandidateSizes.candidateHeight, CandidateSizes.candidateHeight);
                this.keyboard.keyboardPopup.showAtLocation(this.keyboard.candidatesView, 48, HandLayout.adjustXForHand(0), yOffset);
                this.keyboard.popupContentView.startBlink();
            } catch (Exception e) {
                // Only callers passing retryLater leave pendingPinYinPopup set after a failure;
                // others just lose the popup.
                if (retryLater) {
                    this.keyboard.pendingPinYinPopup = true;
                }
                e.printStackTrace();
            }
        }
        return this;
    }

    /**
     * Works only while the panel is showing: the background is dismissed and reshown with the
     * current cover mode, then the panel is dismissed and shown again at its new size.
     */
    @Override
    public KeyboardView updatePopupPanelSize(ComponentPanel compPanel) {
        if (this.keyboard.panelPopup == null) {
            this.keyboard.createPanelPopup();
        }
        if (this.keyboard.backgroundPopup == null) {
            this.keyboard.createBackgroundPopup();
        }
        if (this.keyboard.panelPopup.isShowing()) {
            this.keyboard.panelPopup.setBackgroundDrawable(null);
            this.keyboard.panelPopup.setClippingEnabled(false);
            this.keyboard.panelPopup.setFocusable(false);
            this.keyboard.panelPopup.setTouchable(true);
            this.keyboard.panelPopup.setOutsideTouchable(false);
            if (this.keyboard.backgroundPopup.isShowing()) {
                this.keyboard.backgroundPopup.dismiss();
            }
            int coverMode = compPanel.needCoverBackground();
            if (coverMode == 1) {
                this.keyboard.backgroundPopup.setHeight(ScreenInfo.screenHeight);
                this.keyboard.backgroundPopup.setWidth(ScreenInfo.screenWidth);
                this.keyboard.backgroundPopup.showAtLocation(this.keyboard.candidatesView, 80, 0, 0);
            } else if (coverMode == 2) {
                this.keyboard.backgroundPopup.setHeight(KeyboardLayoutSizes.keyboardHeight + KeySizeSettings.candidateHeight);
                this.keyboard.backgroundPopup.setWidth(ScreenInfo.screenWidth);
                this.keyboard.backgroundPopup.showAtLocation(this.keyboard.candidatesView, 80, 0, 0);
            } else if (coverMode == 3) {
                this.keyboard.backgroundPopup.setHeight(ScreenInfo.screenHeight - KeyboardLayoutSizes.keyboardHeight - KeySizeSettings.candidateHeight);
                this.keyboard.backgroundPopup.setWidth(ScreenInfo.screenWidth);
                if (Build.BRAND.equals("htc")) {
                    this.keyboard.backgroundPopup.showAtLocation(this.keyboard.candidatesView, 80, 0, KeyboardLayoutSizes.keyboardHeight + KeySizeSettings.candidateHeight);
                } else {
                    this.keyboard.backgroundPopup.showAtLocation(this.keyboard.candidatesView, 80, 0, KeyboardLayoutSizes.keyboardHeight + KeySizeSettings.candidateHeight);
                }
            }
            this.keyboard.panelPopup.setAnimationStyle(0);
            // The dismiss listener is removed across this internal dismiss and re-show so the
            // service's normal dismiss handling does not run, then reattached afterwards.
            this.keyboard.panelPopup.setOnDismissListener(null);
            this.keyboard.panelPopup.dismiss();
            compPanel.showPopupWindow(this.keyboard.panelPopup, this.keyboard.candidatesView, this.keyboard);
            this.keyboard.panelPopup.setOnDismissListener(keyboard.dismissListener);
        }
        return null;
    }

    /**
     * Both views get requestLayout before invalidate so new sizes are measured before redraw; the
     * floating layout is updated last.
     */
    @Override
    public KeyboardView updateViewSize() {
        this.keyboard.keyboardView.requestLayout();
        this.keyboard.keyboardView.invalidate();
        this.keyboard.candidatesView.requestLayout();
        this.keyboard.candidatesView.invalidate();
        this.keyboard.updateFloatingLayout();
        return this;
    }
}
