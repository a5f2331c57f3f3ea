/*
 * Draws the key tied to the earth-click trigger, showing that trigger item's icon in a normal or
 * pressed style. initAfterCreate fetches the item, and updateConfig fetches it again when the
 * trigger function changes. A changed item marks the key invalid and asks the view to repaint the
 * keyboard layer. goNormalColor and goReverseColor flip a flag that drawKey reads to pick the
 * touch style. The pin callbacks and refreshSize do nothing.
 */
package com.lansano.wimini.imp.keyimp.display;

import com.lansano.wimini.input.ActionItem;
import com.lansano.wimini.input.pin.ConfigUpdatable;
import com.lansano.wimini.input.pin.DisplayKey;
import com.lansano.wimini.input.pin.SizeRefreshable;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.Icon;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.define.TriggerPoint;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.draw.style.KeyStyleTouchType;
import com.lansano.wimini.function.TriggerFunction;
import com.lansano.wimini.imp.keyimp.KeyComponentTemplate;

public class DfltSwitchLanguageDisplay extends KeyComponentTemplate implements ConfigUpdatable, DisplayKey, SizeRefreshable {

    /**
     * Chooses normal or pressed drawing; resetInTouchStatus sets it back to true without marking
     * the key invalid, so the change shows only on the next redraw.
     */
    private boolean mIsNormalColor = true;
    /**
     * Earth-click trigger item last fetched; while it is null, both draw methods pass a null icon
     * to the painter.
     */
    private ActionItem mClickTrigger = null;

    //取得地球键点击的触发项，若与当前不同则更新并返回 true
    private boolean refreshTrigger() {
        boolean changed = false;
        ActionItem tmpItem = TriggerFunction.getInstance().getTrigger(TriggerPoint.EARTH_CLICK);
        // Compares by reference, so a distinct but equal item still counts as a change and causes
        // a repaint.
        if (tmpItem != mClickTrigger) {
            changed = true;
            mClickTrigger = tmpItem;
        }
        return changed;
    }

    @Override
    public void drawKey() {
        if(mIsNormalColor)
            drawNormal();
        else
            drawPressed();
    }

    /**
     * drawNormal and drawPressed differ only in the touch type passed to the painter.
     */
    protected void drawNormal() {
        Icon tmpIcon = null;
        if(mClickTrigger != null)
            tmpIcon = mClickTrigger.getIcon();

        KeyboardPainter.drawComponentIcon(getContainer().getKeyLayerBufferCanvas(getKeyboard()),
                getKey().getLayout().getKeyDrawRegion(),
                true,
                tmpIcon,
                KeyStyleTouchType.NORMAL,
                getKey().getKeyName().getSizeTag(),
                getKey().getKeyName());
    }

    protected void drawPressed() {
        Icon tmpIcon = null;
        if(mClickTrigger != null)
            tmpIcon = mClickTrigger.getIcon();

        KeyboardPainter.drawComponentIcon(getContainer().getKeyLayerBufferCanvas(getKeyboard()),
                getKey().getLayout().getKeyDrawRegion(),
                true,
                tmpIcon,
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
        // The change flag is ignored here; only updateConfig uses it to decide whether to repaint.
        refreshTrigger();
    }

    @Override
    public void showPin() {

    }

    @Override
    public void refreshPinWhileMove(int newTouchX, int newTouchY,
                                    SlideDirection targetDirection) {
    }

    @Override
    public void removePinDelayed() {

    }

    @Override
    public void removePinNow() {

    }

    @Override
    public void resetInTouchStatus() {
        mIsNormalColor = true;
    }

    @Override
    public void updateConfig(FunctionName whichOne) {
        // Config changes for other function names are ignored.
        if (whichOne == FunctionName.TRIGGER_FUNCTION) {
            if (refreshTrigger()) {
                // Marks this key invalid and then asks the view to repaint the keyboard layer,
                // only when the trigger item actually changed.
                markInvalidate();
                getContainer().getViewInterface().invalidateKeyboardLayer();
            }
        }
    }

    @Override
    public void refreshSize() {
    }

}
