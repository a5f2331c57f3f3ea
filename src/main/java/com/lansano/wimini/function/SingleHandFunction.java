/*
 * Manages the single-hand keyboard layout. The hand type is persisted in SizeSettings, and touches
 * are matched against three rectangles built from KeyboardLayoutSizes. Taps on the delete-key area
 * restore NORMAL, the cursor-key area swaps left and right hands, and the pad area toggles
 * adjusting mode. In adjusting mode, a drag near the keyboard's inner edge sets ScreenInfo.RATIO.
 * Every change goes through refreshLayout, which needs init's context and host. The key-binding
 * methods return null and isReady is false.
 */
package com.lansano.wimini.function;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.define.SingleHandType;
import com.lansano.wimini.dimens.KeyboardLayoutSizes;
import com.lansano.wimini.dimens.ScreenInfo;
import com.lansano.wimini.dimens.SizeSettings;
import com.lansano.wimini.input.controller.SettingsManager;
import com.lansano.wimini.input.keymap.KeyBindingTable;

public class SingleHandFunction implements SettingsManager {
    private Context context;
    private KeyboardComponents host;
    private SizeSettings config = SizeSettings.instance;
    private SingleHandType handType;
    private Rect normalArea;
    private Rect switchArea;
    private Rect toggleArea;
    private boolean adjusting = false;
    /**
     * Set on ACTION_DOWN near the adjustment bar and cleared on ACTION_UP or ACTION_CANCEL.
     */
    private boolean dragging = false;

    private static final SingleHandFunction INSTANCE = new SingleHandFunction();
    private SingleHandFunction(){
        // Built from whatever KeyboardLayoutSizes holds when the class loads; refreshLayout
        // rebuilds the areas later.
        computeAreas();
    }

    public static SingleHandFunction getInstance(){
        return  INSTANCE;
    }

    public void setScale(final double scale) {
        // The ratio is a global static, so it affects all layout sizing before the refresh.
        ScreenInfo.RATIO = scale;
        refreshLayout();
    }

    @Override
    public void init(final Context context, KeyboardComponents host) {
        this.context = context;
        this.host = host;
        final String typeString = config.getString(context, config.getSingleHandType());
        // valueOf throws if the stored string is not a SingleHandType constant name.
        handType = SingleHandType.valueOf(typeString);
    }

    public void setHandType(final SingleHandType type) {
        handType = type;
        // The type is persisted before the refresh, so the redraw reads the new value.
        config.putString(context, config.getSingleHandType(), type.toString());
        refreshLayout();
    }

    // returns true when the touch was not handled by the single-hand controls
    public boolean onTouch(final int x, final int y, final MotionEvent event) {

        // The decision uses KeyboardLayoutSizes.handType, not this class's field. The first two
        // areas react to any event action but are skipped while adjusting; the toggle area needs
        // ACTION_UP.
        if (normalArea.contains(x, y) && KeyboardLayoutSizes.handType != SingleHandType.NORMAL && !adjusting) {
            setHandType(SingleHandType.NORMAL);

        } else if (switchArea.contains(x, y) && KeyboardLayoutSizes.handType != SingleHandType.NORMAL && !adjusting) {
            if (KeyboardLayoutSizes.handType == SingleHandType.RIGHTHAND){
                setHandType(SingleHandType.LEFTHAND);
            }else  {
                setHandType(SingleHandType.RIGHTHAND);
            }

        } else if (toggleArea.contains(x, y) && KeyboardLayoutSizes.handType != SingleHandType.NORMAL
                && event.getAction() == MotionEvent.ACTION_UP) {
            adjusting = !adjusting;
            refreshLayout();

        } else if (adjusting) {

            // X of the keyboard's inner edge. For example, with a 1080 screen and an 810 keyboard,
            // the left hand gives 810 and the right hand gives 270.
            final int adjustmentBar = (KeyboardLayoutSizes.handType == SingleHandType.LEFTHAND)
                                    ? KeyboardLayoutSizes.keyboardWidth
                                    : ScreenInfo.screenWidth - KeyboardLayoutSizes.keyboardWidth;

            switch(event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A drag starts only within screenWidth/20 of the bar; for example, 54 px on a
                    // 1080 screen.
                    if (Math.abs(adjustmentBar - x) < ScreenInfo.screenWidth / 20)
                        dragging = true;
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (dragging) {
                        final double ratio
                                = (double)x * 1.0 / (double)ScreenInfo.screenWidth;
                        // The touch x becomes a fraction of screen width, mirrored for the right
                        // hand and clamped to 0.6625..0.875. For example, x 540 on 1080 gives 0.5,
                        // which clamps to 0.6625. Right-hand x 200 gives about 0.815, which is
                        // kept.
                        final double finalRatio
                                = Math.min(0.875, Math.max(0.6625, KeyboardLayoutSizes.handType == SingleHandType.RIGHTHAND ? 1.0 - ratio : ratio));
                        setScale(finalRatio);
                        dragging = false;
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (dragging) {
                        final double ratio
                                = (double)x * 1.0 / (double)ScreenInfo.screenWidth;
                        final double finalRatio
                                = Math.min(0.875, Math.max(0.6625, KeyboardLayoutSizes.handType == SingleHandType.RIGHTHAND ? 1.0 - ratio : ratio));
                        // The scale is applied on each move, so the layout follows the finger, and
                        // dragging stays set until UP or CANCEL.
                        setScale(finalRatio);
                    }
                    break;
            }

        } else {
            // Touches outside the controls while not adjusting are left to the caller.
            return true;
        }
        return false;
    }

    @Override
    public boolean isEnabledFor(final KeyboardName keyboard) {
        return true;
    }

    public boolean isAdjusting() {
        return adjusting;
    }

    @Override
    public boolean isReady() {
        // Always false, and the three key-binding methods return null, so this manager supplies no
        // binding function.
        return false;
    }

    public void refreshLayout() {
        // Sizes are reinitialized before computeAreas so the rectangles match the new layout. The
        // keyboard, candidate and popup views are refreshed afterward.
        com.lansano.wimini.dimens.SettingsManager.initialize(context);
        computeAreas();
        host.getKeyboardController().refreshSize();
        host.getKeyboardController().redrawCurrent();
        host.getKeyboardController().getViewInterface().invalidateKeyboardLayer();
        host.getCandidateManager().invalidate();
        host.getCandidateManager().refreshSize();
        host.getPopupManager().getExtendCandidatePanel().refreshSize();
    }

    @Override
    public FunctionName resolveFunction(final KeyBindingTable table, KeyboardName name) {
        return null;
    }

    @Override
    public FunctionName getDefaultFunction() {
        return null;
    }

    @Override
    public FunctionName getAlternateFunction() {
        return null;
    }

    public void computeAreas() {
        normalArea
                = new Rect(KeyboardLayoutSizes.deleteKeyPosition.x,
                         KeyboardLayoutSizes.deleteKeyPosition.y,
                         KeyboardLayoutSizes.deleteKeyPosition.x + KeyboardLayoutSizes.deleteKeySize,
                         KeyboardLayoutSizes.deleteKeyPosition.y + KeyboardLayoutSizes.deleteKeySize);
        // The area reaches half a key left of and above the cursor key and extends to 1.5 sizes
        // past its origin, making it 2×cursorKeySize wide and 2×iconSize tall.
        switchArea
                = new Rect(KeyboardLayoutSizes.cursorKeyPosition.x - KeyboardLayoutSizes.cursorKeySize / 2,
                         KeyboardLayoutSizes.cursorKeyPosition.y - KeyboardLayoutSizes.iconSize / 2,
                         KeyboardLayoutSizes.cursorKeyPosition.x + KeyboardLayoutSizes.cursorKeySize * 3 / 2,
                         KeyboardLayoutSizes.cursorKeyPosition.y + KeyboardLayoutSizes.iconSize * 3 / 2);
        toggleArea
                = new Rect(KeyboardLayoutSizes.padPosition.x,
                         KeyboardLayoutSizes.padPosition.y,
                         KeyboardLayoutSizes.padPosition.x + KeyboardLayoutSizes.keyPadding,
                         KeyboardLayoutSizes.padPosition.y + KeyboardLayoutSizes.keyPadding);
    }

    /**
     * Returns the value read in init or last passed to setHandType.
     */
    public SingleHandType getHandType() {
        return handType;
    }



}
