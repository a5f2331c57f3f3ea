/*
 * Draws a letter key as text picked from three cached strings by the keyboard's DEFAULT_QK_LETTER
 * state: the symbol while locked, else the capital while active, else the lower-case letter.
 * initAfterCreate fills all three from QuickKeyFunction, so it has to run before drawKey or
 * showPin. The key face, the pin popup and the slide-up side label all read the state at call
 * time, so they follow state changes without re-initialising.
 */
package com.lansano.wimini.imp.keyimp.display;

import android.graphics.Rect;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.style.KeyStyleTouchType;
import com.lansano.wimini.function.QuickKeyFunction;
import com.lansano.wimini.function.QuickLetterState;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.imp.pin.TextPinComponent;
import com.lansano.wimini.input.pin.DisplayKey;
import com.lansano.wimini.input.pin.SlideDisplayKey;

public class DfltQKENLetterDisplay extends KeyComponentTemplate implements DisplayKey
{    
    /**
     * Selects the NORMAL or PRESSED touch style in drawKey; it is false only between
     * goReverseColor and the next goNormalColor or resetInTouchStatus.
     */
    private boolean mIsNormalColor = true;
    
    /**
     * The three label forms, cached once per keyboard name and key name by initAfterCreate.
     */
    private String mCapitalLetter;
    private String mLowerLetter;
    private String mSmileText;
    
    /**
     * A single pin component is reused across touches, and update replaces its text each time.
     */
    private TextPinComponent mPinComponent = new TextPinComponent(true);
    
    private String getCurrentShowText()
    {
        QuickLetterState functionRuntime = getFunctionRuntime();
        // 符号状态优先，其次判断大小写
        boolean isActive = functionRuntime.isActive();
        boolean isLocked = functionRuntime.isLocked();
        // Worked cases: locked and active gives mSmileText; unlocked and active gives
        // mCapitalLetter; unlocked and inactive gives mLowerLetter.
        return (isLocked ? mSmileText : (isActive ? mCapitalLetter : mLowerLetter));
    }
    
    private QuickLetterState getFunctionRuntime()
    {
        return (QuickLetterState)getKeyboard()
                                    .getFunctionRuntime(FunctionName.DEFAULT_QK_LETTER);
    }
    
    @Override
    public void drawKey()
    {
        String showText = this.getCurrentShowText();
        
        if(mIsNormalColor)
        {
            KeyboardPainter.drawComponentText(getContainer().getKeyLayerBufferCanvas(getKeyboard()),
                            getKey().getLayout().getKeyDrawRegion(),
                            true,
                            showText,
                            KeyStyleTouchType.NORMAL,
                            getKey().getKeyName().getSizeTag(),
                            getKey().getKeyName()
                            );
        }
        else
        {
            KeyboardPainter.drawComponentText(getContainer().getKeyLayerBufferCanvas(getKeyboard()),
                            getKey().getLayout().getKeyDrawRegion(),
                            true,
                            showText,
                            KeyStyleTouchType.PRESSED,
                            getKey().getKeyName().getSizeTag(),
                            getKey().getKeyName()
                            );
        }
        
        // The side label is skipped while locked, when the face already shows the symbol.
        if(this.shouldDrawSide())
        {
            SlideDisplayKey keySide = getKey().getSlideDisplayUp();
            
            // Guards a second getSlideDisplayUp call made after shouldDrawSide already checked it.
            if(keySide != null)
            {
                keySide.doDrawOnKeySide(getKey().getLayout().getKeySideRegion(SlideDirection.UP), false);
            }
        }
    }

    protected boolean shouldDrawSide()
    {
        return (getKey().getSlideDisplayUp() != null) && !(getFunctionRuntime().isLocked());        
    }
    
    @Override
    public void goNormalColor()
    {
        mIsNormalColor = true;
        markInvalidate();
    }

    @Override
    public void goReverseColor()
    {
        mIsNormalColor = false;
        markInvalidate();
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
        // Immediate removal also invalidates the pin layer, unlike the delayed path in this class.
        getContainer().removePinComponentNow(mPinComponent,getKeyboard());
        getContainer().getViewInterface().invalidatePinLayer();
    }

    @Override
    public void resetInTouchStatus()
    {
        // Only clears the pressed flag; with no markInvalidate, the resting look waits for the
        // next drawKey.
        mIsNormalColor = true;
    }

    @Override
    public void showPin()
    {        
        Rect keyDrawRegion = getKey().getLayout().getKeyDrawRegion();
        Rect pinRegion = getKey().getLayout().getPinRegion();
        QuickLetterState functionRuntime = getFunctionRuntime();
        // isActive is read before the locked test but is used only in the unlocked branch.
        boolean isActive = functionRuntime.isActive();
        if(functionRuntime.isLocked())
        {
            mPinComponent.update(pinRegion, mSmileText, keyDrawRegion, getKey().getKeyName().getSizeTag(),false);
            getContainer().registerPinComponent(mPinComponent,getKeyboard());
        }
        else
        {
            // This makes the same choice as getCurrentShowText, so the pin matches the key face;
            // for example, active gives the capital.
            String pinLabel = isActive ? mCapitalLetter : mLowerLetter;
            mPinComponent.update(pinRegion, pinLabel, keyDrawRegion, getKey().getKeyName().getSizeTag(),false);
            getContainer().registerPinComponent(mPinComponent,getKeyboard());
        }
        // Refreshes the pin layer after either branch registers the pin.
        getContainer().getViewInterface().invalidatePinLayer();
    }

    @Override
    public void initAfterCreate()
    {        
        // All three strings come from one set of QuickKeyFunction lookups per key; later state
        // changes only pick among them.
        QuickKeyFunction quickKeyFunc = QuickKeyFunction.getInstance();
        
        mCapitalLetter = quickKeyFunc.getUpperLetter
                                            (getKeyboard().getKeyboardName(),
                                            getKey().getKeyName());
        
        mLowerLetter = quickKeyFunc.getLowerLetter
                                            (getKeyboard().getKeyboardName(),
                                            getKey().getKeyName());
                
        mSmileText = quickKeyFunc.getSymbol
                                            (getKeyboard().getKeyboardName(),
                                            getKey().getKeyName());
    }

    /**
     * Sliding leaves the pin text as showPin set it.
     */
    @Override
    public void refreshPinWhileMove(int prevTouch, int currentTouch,
            SlideDirection direction)
    {
    }
}
