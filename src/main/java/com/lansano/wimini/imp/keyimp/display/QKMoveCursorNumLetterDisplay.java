/*
 * Supplies the text for a quick-keyboard number key to the DoubleColorDisplayTemplate base through
 * getShowText. The text depends on the container's main input type and the DEFAULT_QK_NUMBER
 * state. initAfterCreate caches six texts from QKNumberKeyFunction: a digit, a secondary label and
 * a symbol for both English and Chinese. Pin handling matches the quick letter key. showPin
 * registers a text pin showing the same text, and a left or right slide swaps in a cursor icon pin
 * shifted by the finger's offset. mCurrentPin tracks the single registered pin so it can be
 * replaced or removed.
 */
package com.lansano.wimini.imp.keyimp.display;

import android.graphics.Rect;

import com.lansano.wimini.input.pin.DisplayKey;
import com.lansano.wimini.input.pin.PinRenderer;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.Icon;
import com.lansano.wimini.define.InputType;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.function.QKNumberKeyFunction;
import com.lansano.wimini.function.NumberKeyState;
import com.lansano.wimini.imp.keyimp.display.template.DoubleColorDisplayTemplate;
import com.lansano.wimini.imp.pin.IconPinComponent;
import com.lansano.wimini.imp.pin.TextPinComponent;

public class QKMoveCursorNumLetterDisplay extends DoubleColorDisplayTemplate implements DisplayKey {

    /**
     * Set to false by the first horizontal slide and never set back, so each later NO_DIRECTION
     * move restores the text pin.
     */
    private boolean mIsNoDirection = true;
    /**
     * 绘制时按键的显示文本，根据输入语言和数字键状态不同而显示的内容不同。
     */
    private String mENCatOneText;
    /**
     * Secondary labels are shown whenever the number mode is non-zero and the key is not shifted.
     */
    private String mENCatTwoText;
    private String mCHCatOneText;
    private String mCHCatTwoText;
    /**
     * Symbols are shown whenever the state is shifted, whatever the mode; getSmileText picks one
     * by input type.
     */
    private String mEnglishSmileText;
    private String mChineseSmileText;

    /**
     * Reused on every move event; mTmpRect1 holds the pin region shifted sideways.
     */
    private Rect mTmpRect = new Rect();
    private Rect mTmpRect1 = new Rect();

    /**
     * 文本和图标浮动的组件
     */
    private TextPinComponent mTextPinComponent = new TextPinComponent(true);
    /**
     * Cursor pin for horizontal slides; the text pin above is for the plain press.
     */
    private IconPinComponent mIconComponent = new IconPinComponent(false);

    /**
     * 当前挂载的浮动组件
     */
    private PinRenderer mCurrentPin = null;

    /**
     * Any input type other than CHINESE gets the English symbol.
     */
    private String getSmileText(InputType inputType) {
        return inputType == InputType.CHINESE ? mChineseSmileText : mEnglishSmileText;
    }

    @Override
    protected String getShowText() {
        // Assumes the DEFAULT_QK_NUMBER runtime is a NumberKeyState.
        NumberKeyState state = (NumberKeyState) getKeyboard().getFunctionRuntime(FunctionName.DEFAULT_QK_NUMBER);
        int numIndex = state.getMode();
        boolean isShifted = state.isShifted();

        String showText = null;

        // Every non-Chinese input type uses the English texts. For example, Chinese, unshifted,
        // mode 0 gives mCHCatOneText; English, unshifted, mode 2 gives mENCatTwoText, because any
        // non-zero mode selects the second text.
        InputType currentMainInputType = getContainer().getCurrentMainInputType();
        if(currentMainInputType == InputType.CHINESE) {
            if(isShifted) {
                showText = getSmileText(InputType.CHINESE);
            } else {
                if(numIndex == 0) {
                    showText = mCHCatOneText;
                } else {
                    showText = mCHCatTwoText;
                }
            }
        } else {
            if(isShifted) {
                showText = getSmileText(InputType.ENGLISH);
            } else {
                if(numIndex == 0) {
                    showText = mENCatOneText;
                } else {
                    showText = mENCatTwoText;
                }
            }
        }

        return showText;
    }

    @Override
    public void initAfterCreate() {
        // The texts stay null until this runs, so getShowText and showPin depend on it being
        // called first.
        QKNumberKeyFunction highLetterFunc = QKNumberKeyFunction.getInstance();
        IndexedComponentDescriptor descriptor = getKey().getKeyName();

        mENCatOneText = highLetterFunc.getDigit(InputType.ENGLISH, descriptor);
        mENCatTwoText = highLetterFunc.getSecondaryLabel(InputType.ENGLISH, descriptor);

        mCHCatOneText = highLetterFunc.getDigit(InputType.CHINESE, descriptor);
        mCHCatTwoText = highLetterFunc.getSecondaryLabel(InputType.CHINESE, descriptor);

        mEnglishSmileText = highLetterFunc.getSymbol(InputType.ENGLISH, descriptor);
        mChineseSmileText = highLetterFunc.getSymbol(InputType.CHINESE, descriptor);
    }

    @Override
    public void refreshPinWhileMove(int newTouchX, int newTouchY,
                                    SlideDirection targetDirection) {
        boolean isDifferent = false;
        //左右滑动时显示光标，从有方向回到无方向时重新显示文本
        if(targetDirection == SlideDirection.LEFT || targetDirection == SlideDirection.RIGHT) {
            // Offset of the finger from the key's touch center; for example, center 100 and touch
            // 70 give -30, so the cursor pin moves 30 left.
            int offsetX = newTouchX - getKey().getLayout().getTouchCenterX();

            mTmpRect.set(getKey().getLayout().getKeyDrawRegion());
            mTmpRect1.set(getKey().getLayout().getPinRegion());
            mTmpRect1.offset(offsetX, 0);

            // Removes the text pin so that only the cursor pin stays registered.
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
        // Delayed removal with a delay of 50; mCurrentPin is cleared at once so later calls will
        // not remove the same pin again.
        if(mCurrentPin != null) {
            //延迟注销用来预显示的组件
            getContainer().removePinComponentDelayed(mCurrentPin, 50, getKeyboard());
            mCurrentPin = null;
        }
    }

    @Override
    public void removePinNow() {
        if(mCurrentPin != null) {
            getContainer().removePinComponentNow(mCurrentPin, getKeyboard());
            mCurrentPin = null;
        }

        //因为是立即移除，所以需要额外的刷新
        getContainer().getViewInterface().invalidatePinLayer();
    }

    @Override
    public void showPin() {
        // The old pin is removed before the text pin is updated and registered; the text pin
        // itself is registered again on each call.
        if(mCurrentPin != null && mCurrentPin != mTextPinComponent) { //不同的旧组件，先要移除
            getContainer().removePinComponentNow(mCurrentPin, getKeyboard());
        }
        Rect tmpRect = getKey().getLayout().getKeyDrawRegion();
        Rect tmpRect1 = getKey().getLayout().getPinRegion();

        // Same text as the key body, so the pin matches what the key shows.
        String showText = getShowText();
        mTextPinComponent.update(tmpRect1,
                showText,
                tmpRect,
                getKey().getKeyName().getSizeTag(),
                false);

        getContainer().registerPinComponent(mTextPinComponent, getKeyboard());
        mCurrentPin = mTextPinComponent;
        getContainer().getViewInterface().invalidatePinLayer();
    }

}
