/*
 * Draws a letter key as text: the capital letter normally, or a symbol while the keyboard's
 * DEFAULT_QK_LETTER state is locked. initAfterCreate caches both strings from QuickKeyFunction, so
 * it must run before drawKey or showPin; otherwise they pass null text. The same locked test
 * drives the key face, the pin popup and whether the slide-up side label is drawn, so all three
 * stay in step.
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

public class DfltQKCHLetterDisplay extends KeyComponentTemplate implements DisplayKey
{    
    /**
     * Selects the NORMAL or PRESSED touch style in drawKey.
     */
    private boolean mIsNormalColor = true;
    
    /**
     * Cached by initAfterCreate per keyboard name and key name; this display never shows a
     * lower-case form.
     */
    private String mCapitalLetter;
    private String mSmileText;
    
    /**
     * One pin component is reused for every show and removal, so update overwrites its previous
     * text.
     */
    private TextPinComponent mPinComponent = new TextPinComponent(true);
    
    private String getCurrentShowText()
    {
        QuickLetterState functionRuntime = getFunctionRuntime();
        // Locked wins: a locked state gives mSmileText, and an unlocked state gives
        // mCapitalLetter.
        return functionRuntime.isLocked() ? mSmileText : mCapitalLetter;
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
        
        // The side label is drawn after the face text and is skipped while locked, when the face
        // already shows the symbol.
        if(this.shouldDrawSide())
        {
            SlideDisplayKey keySide = getKey().getSlideDisplayUp();
            
            // Re-checks for null because getSlideDisplayUp is called again after shouldDrawSide
            // made its own check.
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
        // Immediate removal is followed by a pin-layer invalidate, which the delayed path does not
        // do here.
        getContainer().removePinComponentNow(mPinComponent,getKeyboard());
        getContainer().getViewInterface().invalidatePinLayer();
    }

    @Override
    public void resetInTouchStatus()
    {
        // Clears the pressed flag without markInvalidate, so the resting look shows at the next
        // drawKey.
        mIsNormalColor = true;
    }

    @Override
    public void showPin()
    {        
        Rect keyDrawRegion = getKey().getLayout().getKeyDrawRegion();
        Rect pinRegion = getKey().getLayout().getPinRegion();
        
        // Pin text follows the same locked rule as the key face, so the popup and the key agree.
        if(getFunctionRuntime().isLocked())
        {
            mPinComponent.update(pinRegion, mSmileText, keyDrawRegion, getKey().getKeyName().getSizeTag(),false);
            getContainer().registerPinComponent(mPinComponent,getKeyboard());
        }
        else
        {
            String pinLabel = mCapitalLetter;
            mPinComponent.update(pinRegion, pinLabel, keyDrawRegion, getKey().getKeyName().getSizeTag(),false);
            getContainer().registerPinComponent(mPinComponent,getKeyboard());
        }
        // Runs after either branch registers the pin, so the pin layer is refreshed whichever text
        // was chosen.
        getContainer().getViewInterface().invalidatePinLayer();
    }

    @Override
    public void initAfterCreate()
    {        
        // The texts are looked up once per key; later state changes only choose between them and
        // never re-query QuickKeyFunction.
        QuickKeyFunction quickKeyFunc = QuickKeyFunction.getInstance();
        
        mCapitalLetter = quickKeyFunc.getUpperLetter
                                            (getKeyboard().getKeyboardName(),
                                            getKey().getKeyName());
        
        mSmileText = quickKeyFunc.getSymbol
                                            (getKeyboard().getKeyboardName(),
                                            getKey().getKeyName());
    }

    /**
     * No pin change while sliding; the pin keeps the text that showPin set.
     */
    @Override
    public void refreshPinWhileMove(int prevTouch, int currentTouch,
            SlideDirection direction)
    {
    }
}
