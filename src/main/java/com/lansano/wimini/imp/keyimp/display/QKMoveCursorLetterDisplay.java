/*
 * Draws a quick-keyboard letter key and manages its floating pin. initAfterCreate caches the
 * upper, lower and symbol texts from QuickKeyFunction. drawKey and showPin choose among them from
 * the quick-letter state: locked shows the symbol; otherwise upper is shown when active and lower
 * when not, and the QK_CHINESE keyboard always shows upper. A left or right slide swaps the text
 * pin for a cursor icon pin that follows the finger, and returning to no direction restores the
 * text pin. mCurrentPin tracks the one registered pin, so each switch removes the previous pin and
 * the remove methods know what to unregister.
 */
package com.lansano.wimini.imp.keyimp.display;

import android.graphics.Rect;

import com.lansano.wimini.input.pin.DisplayKey;
import com.lansano.wimini.input.pin.PinRenderer;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.Icon;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.style.KeyStyleTouchType;
import com.lansano.wimini.function.QuickKeyFunction;
import com.lansano.wimini.function.QuickLetterState;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.imp.pin.IconPinComponent;
import com.lansano.wimini.imp.pin.TextPinComponent;

/**
 * 快键盘字母按键的显示类，包括绘制，按下后浮动显示大写、小写字母或符号，以及左右滑动时浮动显示光标
 */
public class QKMoveCursorLetterDisplay extends KeyComponentTemplate implements DisplayKey {

    /**
     * Picks normal or pressed drawing; resetInTouchStatus sets it to true without invalidating the
     * key.
     */
    private boolean mIsNormalColor = true;

    //是否是未知方向，初始为未知，就为true
    private boolean mIsNoDirection = true;
    /**
     * 绘制时按键的显示文本，根据大小写状态不同而显示的内容不同。
     */
    private String mCapitalLetter;
    /**
     * Texts stay null until initAfterCreate runs, so drawKey and showPin must not be called before
     * it.
     */
    private String mLowerLetter;
    /**
     * Shown instead of any letter while the quick-letter state is locked, including on QK_CHINESE.
     */
    private String mSmileText;

    /**
     * Reused on every move event instead of allocating; mTmpRect1 holds the pin region shifted
     * sideways.
     */
    private Rect mTmpRect = new Rect();
    private Rect mTmpRect1 = new Rect();

    /**
     * 文本和图标浮动的组件
     */
    private TextPinComponent mTextPinComponent = new TextPinComponent(true);
    /**
     * Cursor pin used during horizontal slides; the text pin above is used for the plain press.
     */
    private IconPinComponent mIconComponent = new IconPinComponent(false);

    /**
     * 当前挂载的浮动组件
     */
    private PinRenderer mCurrentPin = null;

    @Override
    public void drawKey() {
        // Assumes the keyboard's DEFAULT_QK_LETTER runtime is a QuickLetterState.
        QuickLetterState state = (QuickLetterState) getKeyboard().getFunctionRuntime(FunctionName.DEFAULT_QK_LETTER);
        boolean isCapital = state.isActive();
        boolean isLock = state.isLocked();
        String showText = null;
        if(isLock) {
            showText = mSmileText;
        } else {
            if(isCapital) {
                showText = mCapitalLetter;
            } else {
                showText = mLowerLetter;
            }
            // This override sits inside the unlocked branch, so it beats the upper/lower choice
            // but not the lock. For example, unlocked, inactive, QK_CHINESE gives mCapitalLetter,
            // while locked QK_CHINESE gives mSmileText.
            if(getKeyboard().getKeyboardName() == KeyboardName.QK_CHINESE) {
                showText = mCapitalLetter; //快中文键盘
            }
        }

        if(mIsNormalColor) {
            drawNormal(showText);
        } else {
            drawPressed(showText);
        }

        //锁定的时候不绘制上面域
        if(!isLock && getKey().getSlideDisplayUp() != null) {
            Rect upRegion = getKey().getLayout().getKeySideRegion(SlideDirection.UP);
            getKey().getSlideDisplayUp().doDrawOnKeySide(upRegion, false);
        }
    }

    /**
     * 普通按键状态
     */
    protected void drawNormal(String showText) {
        KeyboardPainter.drawComponentText(getContainer().getKeyLayerBufferCanvas(getKeyboard()),
                getKey().getLayout().getKeyDrawRegion(),
                true,
                showText,
                KeyStyleTouchType.NORMAL,
                getKey().getKeyName().getSizeTag(),
                getKey().getKeyName());
    }

    /**
     * 选中按键状态
     */
    protected void drawPressed(String showText) {
        KeyboardPainter.drawComponentText(getContainer().getKeyLayerBufferCanvas(getKeyboard()),
                getKey().getLayout().getKeyDrawRegion(),
                true,
                showText,
                KeyStyleTouchType.PRESSED,
                getKey().getKeyName().getSizeTag(),
                getKey().getKeyName());
    }

    @Override
    public void goNormalColor() {
        mIsNormalColor = true;
        markInvalidate();
    }

    @Override
    public void goReverseColor() {
        mIsNormalColor = false;
        markInvalidate();
    }

    @Override
    public void initAfterCreate() {
        QuickKeyFunction highLetterFunc = QuickKeyFunction.getInstance();
        mCapitalLetter = highLetterFunc.getUpperLetter(getKeyboard().getKeyboardName(), getKey().getKeyName());
        mLowerLetter = highLetterFunc.getLowerLetter(getKeyboard().getKeyboardName(), getKey().getKeyName());
        mSmileText = highLetterFunc.getSymbol(getKeyboard().getKeyboardName(), getKey().getKeyName());
    }

    @Override
    public void showPin() {
        // Chooses text the same way as drawKey but ignores the touch color.
        Rect tmpRect = getKey().getLayout().getKeyDrawRegion();
        Rect tmpRect1 = getKey().getLayout().getPinRegion();

        QuickLetterState state = (QuickLetterState) getKeyboard().getFunctionRuntime(FunctionName.DEFAULT_QK_LETTER);
        boolean isCapital = state.isActive();
        boolean isLock = state.isLocked();
        if(isLock) {
            mTextPinComponent.update(tmpRect1,
                    mSmileText,
                    tmpRect,
                    getKey().getKeyName().getSizeTag(),
                    false);
        } else {
            String showText =  isCapital ? mCapitalLetter : mLowerLetter;
            if(getKeyboard().getKeyboardName() == KeyboardName.QK_CHINESE) {
                showText = mCapitalLetter;
            }
            mTextPinComponent.update(tmpRect1,
                    showText,
                    tmpRect,
                    getKey().getKeyName().getSizeTag(),
                    false);
        }

        // Removes only a different pin, such as the cursor pin; the text pin is registered again
        // on each call.
        if(mCurrentPin != null && mCurrentPin != mTextPinComponent) {
            getContainer().removePinComponentNow(mCurrentPin, getKeyboard());
        }
        getContainer().registerPinComponent(mTextPinComponent, getKeyboard());
        mCurrentPin = mTextPinComponent;
        getContainer().getViewInterface().invalidatePinLayer();
    }

    @Override
    public void refreshPinWhileMove(int newTouchX, int newTouchY,
                                    SlideDirection targetDirection) {
        boolean isDifferent = false;
        //左右滑动时显示光标，从有方向回到无方向时重新显示文本
        if(targetDirection == SlideDirection.LEFT || targetDirection == SlideDirection.RIGHT) {
            // Horizontal distance of the finger from the key's touch center. For example, a center
            // of 100 and a touch at 130 give 30, so the pin region moves 30 right; its vertical
            // position is unchanged.
            int offsetX = newTouchX - getKey().getLayout().getTouchCenterX();

            mTmpRect.set(getKey().getLayout().getKeyDrawRegion());
            mTmpRect1.set(getKey().getLayout().getPinRegion());
            mTmpRect1.offset(offsetX, 0);

            // The container would otherwise hold the text pin and the cursor pin at the same time.
            if(mCurrentPin != null && mCurrentPin != mIconComponent) { //不同的旧组件，先要移除
                getContainer().removePinComponentNow(mCurrentPin, getKeyboard());
            }

            mIconComponent.update(mTmpRect1,
                    Icon.CURSOR,
                    mTmpRect,
                    getKey().getKeyName().getSizeTag(),
                    true);
            getContainer().registerPinComponent(mIconComponent, getKeyboard());
            mCurrentPin = mIconComponent;
            getContainer().getViewInterface().invalidatePinLayer();
            isDifferent = true;

        } else if(targetDirection == SlideDirection.NO_DIRECTION && (!mIsNoDirection)) {
            showPin();
        }

        if(isDifferent) mIsNoDirection = false;
    }

    @Override
    public void removePinDelayed() {
        // Hands the pin to the container for removal after a delay of 50 and clears mCurrentPin at
        // once, so a following showPin or slide will not try to remove it again.
        if(mCurrentPin != null) {
            //延迟注销用来预显示的组件
            getContainer().removePinComponentDelayed(mCurrentPin, 50, getKeyboard());
            mCurrentPin = null;
        }
    }

    @Override
    public void removePinNow() {
        // Invalidates the pin layer even when no pin was registered.
        if(mCurrentPin != null) {
            getContainer().removePinComponentNow(mCurrentPin, getKeyboard());
            mCurrentPin = null;
        }
        //因为是立即移除，所以需要额外的刷新
        getContainer().getViewInterface().invalidatePinLayer();
    }

    @Override
    public void resetInTouchStatus() {
        // Resets only the color flag; no redraw is requested here.
        mIsNormalColor = true;
    }

}
