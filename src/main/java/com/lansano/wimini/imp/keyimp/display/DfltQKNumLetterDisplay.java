/*
 * Labels a number key from six strings that initAfterCreate caches, three per input type, and on
 * each call picks one using the DEFAULT_QK_NUMBER state and the current main input type. The pin
 * popup reuses getShowText, so the popup and the key face show the same text. Because both input
 * types are cached up front, the key follows a main input type switch without re-running
 * initAfterCreate.
 */
package com.lansano.wimini.imp.keyimp.display;

import android.graphics.Rect;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.InputType;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.function.QKNumberKeyFunction;
import com.lansano.wimini.function.NumberKeyState;
import com.lansano.wimini.imp.keyimp.display.template.DoubleColorDisplayTemplate;
import com.lansano.wimini.imp.pin.TextPinComponent;

public class DfltQKNumLetterDisplay extends DoubleColorDisplayTemplate
{
    /**
     * One pin component is reused for each showPin; update overwrites its text and regions.
     */
    private TextPinComponent mPinComponent = new TextPinComponent(true);
    
    private String mENCatOneText;
    private String mENCatTwoText;
    
    private String mCHCatOneText;
    private String mCHCatTwoText;

    private String mEnglishSmileText;
    private String mChineseSmileText;
    
    /**
     * Any input type other than CHINESE falls back to the English symbol.
     */
    private String getSmileText(InputType inputType)
    {
        return (inputType == InputType.CHINESE) ? mChineseSmileText : mEnglishSmileText;
    }

    @Override
    protected String getShowText()
    {
        NumberKeyState numberKeyState = (NumberKeyState)getKeyboard()
                        .getFunctionRuntime(FunctionName.DEFAULT_QK_NUMBER);
        
        int mode = numberKeyState.getMode();
        // The shifted flag outranks mode: a shifted state always yields the symbol text.
        boolean displaySymbol = numberKeyState.isShifted();
        
        // Only CHINESE selects the Chinese set, and every other type uses the English one. For
        // example, CHINESE, not shifted, mode 1 gives mCHCatTwoText.
        if(getContainer().getCurrentMainInputType() == InputType.CHINESE)
        {
            return displaySymbol
                    ? getSmileText(InputType.CHINESE)
                    : ((mode == 0) ? mCHCatOneText : mCHCatTwoText);
        }
        else
        {
            return displaySymbol
                    ? getSmileText(InputType.ENGLISH)
                    : ((mode == 0) ? mENCatOneText : mENCatTwoText);
        }
    }
    
    @Override
    public void removePinDelayed()
    {
        // Queues removal of the shared pin, passing 50 as the container's delay argument.
        getContainer().removePinComponentDelayed(mPinComponent,50,getKeyboard());
    }

    @Override
    public void removePinNow()
    {
        getContainer().removePinComponentNow(mPinComponent,getKeyboard());
        // Immediate removal also invalidates the pin layer.
        getContainer().getViewInterface().invalidatePinLayer();
    }

    @Override
    public void showPin()
    {
        Rect keyDrawRegion = getKey().getLayout().getKeyDrawRegion();
        Rect pinRegion = getKey().getLayout().getPinRegion();
        
        mPinComponent.update(pinRegion,
                            getShowText(),
                            keyDrawRegion,
                            getKey().getKeyName().getSizeTag(),
                            false);
                
        getContainer().registerPinComponent(mPinComponent,getKeyboard());
        getContainer().getViewInterface().invalidatePinLayer();
    }

    @Override
    public void initAfterCreate()
    {
        // The descriptor is the key's own name, so each key caches its own digit, secondary label
        // and symbol.
        QKNumberKeyFunction numberFunc = QKNumberKeyFunction.getInstance();
        IndexedComponentDescriptor descriptor = getKey().getKeyName();
        
        mENCatOneText = numberFunc.getDigit(InputType.ENGLISH, descriptor);                                 
        mENCatTwoText = numberFunc.getSecondaryLabel(InputType.ENGLISH, descriptor);
        
        mCHCatOneText = numberFunc.getDigit(InputType.CHINESE, descriptor);
        mCHCatTwoText = numberFunc.getSecondaryLabel(InputType.CHINESE, descriptor);

        mEnglishSmileText = numberFunc.getSymbol(InputType.ENGLISH, descriptor);
        mChineseSmileText = numberFunc.getSymbol(InputType.CHINESE, descriptor);
    }
    
    
}
