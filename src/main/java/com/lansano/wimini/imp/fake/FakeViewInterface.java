/*
 * Provides one shared KeyboardView that shows, draws and invalidates nothing. Every method that
 * returns KeyboardView returns this same instance, so chains like
 * invalidateKeyboardLayer().invalidatePinLayer() in ContainerImp still work. The queries report
 * zero for positions and heights and false for window and hard keyboard state. ContainerImp uses
 * it as its view before connect and after disconnect.
 */
package com.lansano.wimini.imp.fake;

import com.lansano.wimini.input2.KeyboardView;
import com.lansano.wimini.keyboard.component.ComponentPanel;

/**
 * A empty implement of {@link KeyboardView}. It will do nothing.
 */
public class FakeViewInterface implements KeyboardView {
    /**
     * Created once when the class loads. The private constructor keeps every getInstance() call
     * returning this same object.
     */
    private static final FakeViewInterface INSTANCE = new FakeViewInterface();

    private FakeViewInterface(){

    }

    public static FakeViewInterface getInstance(){
        return INSTANCE;
    }

    @Override
    public KeyboardView hidePopupPanelView() {
        return this;
    }

    @Override
    public KeyboardView showPopupPanelView(ComponentPanel panel) {
        return this;
    }

    @Override
    public KeyboardView updatePopupPanelSize(ComponentPanel panel) {
        return this;
    }

    @Override
    public KeyboardView invalidatePopupPanel() {
        return this;
    }

    /**
     * The autoHide flag is ignored, and no popup appears either way.
     */
    @Override
    public KeyboardView tryShowPinYinPopup(boolean autoHide) {
        return this;
    }

    /**
     * Both the pinyin string and the focus index are ignored.
     */
    @Override
    public KeyboardView redrawPinYinPopup(String pinyinString, int focusIndex) {
        return this;
    }

    @Override
    public KeyboardView removePinYinPopup() {
        return this;
    }

    /**
     * Always returns 0 here, whatever the real keyboard position would be.
     */
    public int getKeyboardBottomInScreen(){
        return 0;
    }

    @Override
    public KeyboardView updateViewSize() {
        return this;
    }

    @Override
    public KeyboardView invalidateCandidateLayer() {
        return this;
    }

    @Override
    public KeyboardView invalidateKeyboardLayer() {
        return this;
    }

    @Override
    public KeyboardView invalidatePinLayer(){
        return this;
    }

    public int getKeyboardTopInScreen(){
        return 0;
    }

    @Override
    public KeyboardView hideInputMethod(){
        return this;
    }

    public boolean isWindowShown(){
        return false;
    }

    public int getStatusBarHeight(){
        return 0;
    }

    @Override
    public boolean isHardKeyboardOn(){
        return false;
    }

    public KeyboardView makeToast(String text){
        return this;
    }
}
