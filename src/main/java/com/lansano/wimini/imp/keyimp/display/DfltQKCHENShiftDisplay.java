/*
 * Draws the shift key as an icon whose arrow and touch style follow the mode of the keyboard's
 * DEFAULT_QK_LETTER state, read afresh on every drawKey. goNormalColor and goReverseColor flip a
 * normal/pressed flag and mark the key invalid, and drawKey then picks drawNormal or drawPressed.
 * The DisplayKey pin hooks are empty, so this key never registers a pin. A mode outside 0, 1 and 2
 * draws nothing.
 */
package com.lansano.wimini.imp.keyimp.display;

import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.Icon;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.style.KeyStyleTouchType;
import com.lansano.wimini.function.QuickLetterState;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;
import com.lansano.wimini.input.pin.DisplayKey;

public class DfltQKCHENShiftDisplay extends KeyComponentTemplate implements DisplayKey
{
    /**
     * True for the resting look and false while pressed; only drawKey reads it.
     */
    boolean mIsNormalColor = true;
    
    @Override
    public void drawKey()
    {
        // The state is fetched on each draw rather than cached, so the icon tracks mode changes
        // made since the last draw.
        QuickLetterState functionRuntime = (QuickLetterState)getKeyboard().getFunctionRuntime(FunctionName.DEFAULT_QK_LETTER);
        
        int mode = functionRuntime.getMode();
        if(mIsNormalColor)
        {
            drawNormal(mode);
        }
        else
        {
            drawPressed(mode);
        }
    }

    /**
     * Resting look: mode 0 draws UNLOCKED_SHIFT_ARROW with STATE_ONE, mode 1 draws
     * LOCKED_SHIFT_ARROW with STATE_TWO, and mode 2 draws LOCKED_SHIFT_ARROW with STATE_THREE.
     */
    protected void drawNormal(int mode)
    {
        switch(mode)
        {
            case 0:
                // The canvas, region, true flag and size tag are the same in every branch; only
                // the icon and touch style vary.
                KeyboardPainter.drawComponentIcon(getContainer().getKeyLayerBufferCanvas(getKeyboard()),
                                        getKey().getLayout().getKeyDrawRegion(),
                                        true,
                                        Icon.UNLOCKED_SHIFT_ARROW,
                                        KeyStyleTouchType.STATE_ONE,
                                        getKey().getKeyName().getSizeTag(),
                                        getKey().getKeyName()
                                        );
                break;
            case 1:
                KeyboardPainter.drawComponentIcon(getContainer().getKeyLayerBufferCanvas(getKeyboard()),
                        getKey().getLayout().getKeyDrawRegion(),
                        true,
                        Icon.LOCKED_SHIFT_ARROW,
                        KeyStyleTouchType.STATE_TWO,
                        getKey().getKeyName().getSizeTag(),
                        getKey().getKeyName()
                        );
                break;
            case 2:
                KeyboardPainter.drawComponentIcon(getContainer().getKeyLayerBufferCanvas(getKeyboard()),
                        getKey().getLayout().getKeyDrawRegion(),
                        true,
                        Icon.LOCKED_SHIFT_ARROW,
                        KeyStyleTouchType.STATE_THREE,
                        getKey().getKeyName().getSizeTag(),
                        getKey().getKeyName()
                        );
                break;
        }
    }

    /**
     * For each mode m, the pressed look equals what drawNormal draws for (m + 1) mod 3. For
     * example, mode 2 pressed draws the unlocked arrow with STATE_ONE, like mode 0 at rest.
     */
    protected void drawPressed(int mode)
    {
        switch(mode)
        {
            case 0:
                KeyboardPainter.drawComponentIcon(getContainer().getKeyLayerBufferCanvas(getKeyboard()),
                                        getKey().getLayout().getKeyDrawRegion(),
                                        true,
                                        Icon.LOCKED_SHIFT_ARROW,
                                        KeyStyleTouchType.STATE_TWO,
                                        getKey().getKeyName().getSizeTag(),
                                        getKey().getKeyName()
                                        );
                break;
            case 1:
                KeyboardPainter.drawComponentIcon(getContainer().getKeyLayerBufferCanvas(getKeyboard()),
                        getKey().getLayout().getKeyDrawRegion(),
                        true,
                        Icon.LOCKED_SHIFT_ARROW,
                        KeyStyleTouchType.STATE_THREE,
                        getKey().getKeyName().getSizeTag(),
                        getKey().getKeyName()
                        );
                break;
            case 2:
                KeyboardPainter.drawComponentIcon(getContainer().getKeyLayerBufferCanvas(getKeyboard()),
                        getKey().getLayout().getKeyDrawRegion(),
                        true,
                        Icon.UNLOCKED_SHIFT_ARROW,
                        KeyStyleTouchType.STATE_ONE,
                        getKey().getKeyName().getSizeTag(),
                        getKey().getKeyName()
                        );
                break;
        }
    }
    
    /**
     * Sets the flag before markInvalidate, so any redraw that follows already sees the resting
     * look.
     */
    @Override
    public void goNormalColor()
    {
        mIsNormalColor = true;
        markInvalidate();
    }

    @Override
    public void goReverseColor()
    {
        // drawPressed is used until goNormalColor or resetInTouchStatus sets the flag back.
        mIsNormalColor = false;
        markInvalidate();
    }

    /**
     * Pin hooks are empty, so this key adds and removes no pin component.
     */
    @Override
    public void removePinDelayed()
    {
        
    }

    @Override
    public void removePinNow()
    {
        
    }

    /**
     * Clears the pressed flag without calling markInvalidate, so the resting icon appears only at
     * the next drawKey.
     */
    @Override
    public void resetInTouchStatus()
    {
        mIsNormalColor = true;
    }

    @Override
    public void showPin()
    {
        
    }

    /**
     * Sliding across the key changes nothing here.
     */
    @Override
    public void refreshPinWhileMove(int prevTouch, int currentTouch,
            SlideDirection direction)
    {
    }

    /**
     * Nothing to cache here, because all drawing state comes from the letter state at draw time.
     */
    @Override
    public void initAfterCreate()
    {
    }

}
