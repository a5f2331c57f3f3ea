/*
 * Holds one KeyboardController per InputType and routes drawing, touch and show/hide calls to the
 * keyboard of the current type. Key drawing of the current keyboard goes into an offscreen bitmap
 * sized to the keyboard layout, which onDrawKeyboard copies to the screen. Other keyboards get a
 * 1x1 throwaway canvas. Pin overlays from the current keyboard are drawn in registration order and
 * can be removed later through Handler messages. connect and disconnect swap the editor, view and
 * event listener between real objects and the do-nothing singletons. A keyboard must be set for
 * the current type before showing, drawing or touch, because those calls use mCurrentKeyboard
 * without a null check.
 */
package com.lansano.wimini.imp.keyboard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import android.view.MotionEvent;

import com.lansano.wimini.dimens.KeyboardLayoutSizes;
import com.lansano.wimini.define.InputType;
import com.lansano.wimini.draw.KeyboardPainter;
import com.lansano.wimini.function.SettingsFunction;
import com.lansano.wimini.function.SingleHandFunction;
import com.lansano.wimini.imp.fake.FakeEventInterface;
import com.lansano.wimini.imp.fake.FakeInputInterface;
import com.lansano.wimini.imp.fake.FakeViewInterface;
import com.lansano.wimini.input.InputController;
import com.lansano.wimini.input.InputTypeListener;
import com.lansano.wimini.input.TouchFilter;
import com.lansano.wimini.input2.KeyboardEventListener;
import com.lansano.wimini.input2.KeyboardView;
import com.lansano.wimini.input2.TextEditor;
import com.lansano.wimini.input.keyboard.KeyboardController;
import com.lansano.wimini.input.keyboard.KeyboardOptionApplier;
import com.lansano.wimini.input.pin.PinRenderer;
import com.lansano.wimini.util.HandLayout;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

public class ContainerImp implements InputController, TouchFilter {
    /**
     * Message what-code for a delayed removal of one pin. msg.obj carries the PinRenderer to
     * remove.
     */
    public static final int MSG_REMOVE_PIN = 0;
    /**
     * Keyboard mapped to mCurrentType. It stays null until a type is chosen whose keyboard is in
     * mKeyboardSet.
     */
    private KeyboardController mCurrentKeyboard;
    /**
     * Only CHINESE or ENGLISH are ever stored here. Switching to any other type leaves the last
     * main type in place.
     */
    private InputType mCurrentMainInputType;
    private InputType mCurrentType;
    /**
     * Offscreen layer, keyboardWidth by keyboardHeight, that only the current keyboard paints keys
     * into. refreshSize recreates it.
     */
    private Bitmap mKeyLayerBitmap;
    private Canvas mKeyLayerCanvas;
    private TextEditor mInputInterface = FakeInputInterface.getInstance();
    /**
     * When true, main-type switches are not recorded in mLastUserChosenInputType.
     */
    private boolean mHasDefaultTypeOnField = false;
    private InputType mLastUserChosenInputType = InputType.CHINESE;
    /**
     * Maps InputType to KeyboardController, one keyboard per type. Entries are replaced through
     * setKeyboard.
     */
    private ArrayMap mKeyboardSet = new ArrayMap();
    /**
     * Makes beforeShown and afterHidden act only on a real transition. A repeated call therefore
     * does not run the keyboard hooks twice.
     */
    private boolean mIsShowing = false;
    KeyboardView mViewInterface = FakeViewInterface.getInstance();
    private KeyboardEventListener mEventInterface = FakeEventInterface.getInstance();

    /**
     * Pins to draw, in registration order. Because drawing follows this order, a pin registered
     * later is drawn on top.
     */
    final LinkedHashSet mPinComponents = new LinkedHashSet();
    /**
     * Notified at the end of each actual type switch. Because this is a set, registering the same
     * listener twice adds it once.
     */
    private final HashSet mInputTypeChangedListeners = new HashSet();
    /**
     * Created with the Looper of the constructing thread, so delayed pin removals run on that
     * thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            boolean result = false;
            switch (msg.what) {
                case MSG_REMOVE_PIN:
                    if (msg.obj instanceof PinRenderer) {
                        // The pin is removed and the pin layer redrawn. A message whose obj is not
                        // a PinRenderer is consumed without effect.
                        mPinComponents.remove(msg.obj);
                        mViewInterface.invalidatePinLayer();
                    }
                    // Drops the reference so the recycled message no longer holds the pin.
                    msg.obj = null;
                    result = true;
                    break;
            }
            return result;
        }
    });
    /**
     * The SRC transfer mode makes drawing overwrite destination pixels, alpha included, instead of
     * blending.
     */
    private final Paint mSrcModePaint = new Paint();
    /**
     * 1x1 bitmap behind mFakeCanvas, the canvas given to non-current keyboards so their drawing
     * never reaches the screen.
     */
    private Bitmap mFakeBitmap;
    private Canvas mFakeCanvas;

    public ContainerImp() {
        initBuffer();
        mFakeBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        mFakeCanvas = new Canvas(mFakeBitmap);

        mSrcModePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    /**
     * Sizes are read from KeyboardLayoutSizes at call time, so refreshSize picks up new dimensions
     * by calling this again.
     */
    private void initBuffer() {
        mKeyLayerBitmap = Bitmap.createBitmap(KeyboardLayoutSizes.keyboardWidth, KeyboardLayoutSizes.keyboardHeight, Bitmap.Config.ARGB_8888);
        mKeyLayerCanvas = new Canvas(mKeyLayerBitmap);
    }

    /**
     * Leaves mKeyLayerCanvas null, so initBuffer must run again before any drawing or clearing.
     */
    private void recycleBuffer() {
        mKeyLayerCanvas = null;
        mKeyLayerBitmap.recycle();
        mKeyLayerBitmap = null;
        mKeyLayerBitmap = null;
    }

    @Override
    public void afterHidden() {
        // Pending pin removals are cancelled on every hide. The keyboard hook runs only on the
        // shown-to-hidden change.
        mHandler.removeMessages(MSG_REMOVE_PIN);
        if (mIsShowing) {
            mIsShowing = false;
            mCurrentKeyboard.afterKeyboardHidden();
        }
    }

    @Override
    public void beforeShown() {
        mHandler.removeMessages(MSG_REMOVE_PIN);
        if (!mIsShowing) {
            mIsShowing = true;
            mCurrentKeyboard.beforeKeyboardShown();
        }
    }

    @Override
    public void clearAllStatus() {
        // Clears every registered keyboard, not only the current one, then empties the pins and
        // wipes the key layer.
        int count = mKeyboardSet.size();
        for (int i = 0; i < count; i++) {
            KeyboardController keyboard = (KeyboardController) mKeyboardSet.valueAt(i);
            keyboard.clearStatus();
        }
        clearPinComponents();
        clearKeyLayerBuffer();
    }

    @Override
    public void clearKeyInTouchStatus() {
        mCurrentKeyboard.clearKeyInTouchStatus();
    }

    @Override
    public void clearKeyLayerBuffer() {
        // CLEAR mode sets every pixel to transparent, so the whole key layer is emptied.
        mKeyLayerCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
    }

    @Override
    public void clearKeyLayerBuffer(KeyboardController keyboard) {
        // A call from a keyboard that is not current is ignored, since that keyboard does not own
        // the shared buffer.
        if (mCurrentKeyboard == keyboard) {
            clearKeyLayerBuffer();
        }
    }

    @Override
    public void clearPinComponents() {
        mPinComponents.clear();
        // Pending delayed removals are cancelled too, so none fires later for a cleared pin.
        mHandler.removeMessages(MSG_REMOVE_PIN);
    }

    @Override
    public void clearPinComponents(KeyboardController keyboard) {
        if (mCurrentKeyboard == keyboard) {
            clearPinComponents();
            mHandler.removeMessages(MSG_REMOVE_PIN);
        }
    }

    @Override
    public void connect(TextEditor sdkInterface, KeyboardView viewInterface, KeyboardEventListener eventListener) {
        // All three objects are replaced together. disconnect restores the do-nothing singletons.
        mInputInterface = sdkInterface;
        mViewInterface = viewInterface;
        mEventInterface = eventListener;
    }

    @Override
    public void deregisterInputTypeListener(InputTypeListener listener) {
        mInputTypeChangedListeners.remove(listener);
    }

    /**
     * Frees both bitmaps. After this the canvases are null, so the container must not draw or
     * clear again.
     */
    public void destroy() {
        recycleBuffer();
        mFakeCanvas = null;
        mFakeBitmap.recycle();
        mFakeBitmap = null;
        mHandler.removeMessages(MSG_REMOVE_PIN);
    }

    @Override
    public void disconnect() {
        mInputInterface = FakeInputInterface.getInstance();
        mViewInterface = FakeViewInterface.getInstance();
        mEventInterface = FakeEventInterface.getInstance();
    }

    @Override
    public KeyboardController[] getAllKeyboard() {
        // Returns a new array holding every keyboard in mKeyboardSet.
        Collection collection = mKeyboardSet.values();
        return (KeyboardController[]) collection.toArray(new KeyboardController[mKeyboardSet.size()]);
    }

    @Override
    public InputType getCurrentInputType() {
        return mCurrentType;
    }

    @Override
    public KeyboardController getCurrentKeyboard() {
        return mCurrentKeyboard;
    }

    @Override
    public InputType getCurrentMainInputType() {
        return mCurrentMainInputType;
    }

    @Override
    public KeyboardEventListener getEventInterface() {
        return mEventInterface;
    }

    @Override
    public TextEditor getInputInterface() {
        return mInputInterface;
    }

    @Override
    public Canvas getKeyLayerBufferCanvas(KeyboardController keyboard) {
        // Only the current keyboard gets the real layer. Any other keyboard draws into the 1x1
        // canvas, so its pixels never reach mKeyLayerBitmap.
        return keyboard != mCurrentKeyboard ? mFakeCanvas : mKeyLayerCanvas;
    }

    @Override
    public KeyboardController getKeyboardByInputType(InputType type) {
        // Returns null for a type with no keyboard set.
        return (KeyboardController) mKeyboardSet.get(type);
    }

    @Override
    public InputType getLastUserChosenMainInputType() {
        return mLastUserChosenInputType;
    }

    @Override
    public KeyboardView getViewInterface() {
        return mViewInterface;
    }

    @Override
    public boolean isTouchDownAcceptable(int x, int y, MotionEvent event) {
        boolean isDownAcceptable;
        try {
            // If the current keyboard does not implement TouchFilter the cast throws. A null
            // keyboard throws on the call instead. Either way the catch logs the error and rejects
            // the touch.
            TouchFilter touchFilter = (TouchFilter) mCurrentKeyboard;
            isDownAcceptable = touchFilter.isTouchDownAcceptable(x, y, event);
        } catch (Exception e) {
            Log.e("ImeCore", "Invalid keyboard implementation!");
            isDownAcceptable = false;
        }
        return isDownAcceptable;
    }

    @Override
    public void notifyThemeChanged() {
        // Every keyboard is told of the theme change, whether it is current or not.
        Iterator iterator = mKeyboardSet.values().iterator();
        while (iterator.hasNext()) {
            KeyboardController keyboard = (KeyboardController) iterator.next();
            keyboard.notifyThemeChanged();
        }
    }

    @Override
    public void onDrawKeyboard(Canvas canvas) {
        canvas.save();
        // This first pass is shifted for right-hand layout. It draws the layout background, then
        // copies the key layer, with syncBuffer called just before so the bitmap is current when
        // copied.
        HandLayout.translateForRightHand(canvas);
        KeyboardPainter.drawKeyboardLayout(canvas, KeyboardLayoutSizes.keyboardWidth, KeyboardLayoutSizes.keyboardHeight,
                mCurrentKeyboard.getKeyboardName());
        mCurrentKeyboard.syncBuffer();
        canvas.drawBitmap(mKeyLayerBitmap, 0.0F, 0.0F, null);
        canvas.restore();

        canvas.save();
        // This second pass has no right-hand shift. It passes whether single-hand mode is being
        // adjusted.
        KeyboardPainter.drawKeyboard(canvas, mCurrentKeyboard.getKeyboardName(), SingleHandFunction.getInstance().isAdjusting());
        canvas.restore();
    }

    @Override
    public void onDrawPin(Canvas canvas) {
        canvas.save();
        // Pins are shifted down by remainingHeight and then for right-hand layout.
        canvas.translate(0.0F, KeyboardLayoutSizes.remainingHeight);
        HandLayout.translateForRightHand(canvas);
        boolean skipLetterPreview = !SettingsFunction.getInstance().isPinPreview();
        Iterator iterator = mPinComponents.iterator();
        while (iterator.hasNext()) {
            PinRenderer pinComponent = (PinRenderer) iterator.next();
            // A pin is skipped only if it is a letter preview and pin preview is turned off. With
            // preview off, a letter-preview pin is hidden while any other pin is still drawn.
            if (!pinComponent.isLetterPreview() || !skipLetterPreview) {
                pinComponent.drawPin(canvas);
            }
        }
        canvas.restore();
    }

    @Override
    public void onTouchEvent(int action, int x, int y, MotionEvent event) {
        SingleHandFunction oneHandFunction = SingleHandFunction.getInstance();
        // Single-hand handling sees the raw touch first. Only if it returns true is x mapped for
        // right-hand layout and the touch passed to the current keyboard.
        if (oneHandFunction.onTouch(x, y, event)) {
            int adjustedX = HandLayout.adjustXForRightHand(x);
            mCurrentKeyboard.onTouchEvent(action, adjustedX, y, event);
        }
    }

    @Override
    public void redrawCurrent() {
        mCurrentKeyboard.markAllInvalidate();
    }

    @Override
    public void refreshSize() {
        // The buffer is rebuilt at the new size before the keyboards resize, so they draw into a
        // bitmap of matching size.
        recycleBuffer();
        initBuffer();
        Collection<KeyboardController> collection = mKeyboardSet.values();
        for (KeyboardController keyboard : collection) {
            keyboard.refreshSize();
        }
    }

    @Override
    public void registerInputTypeListener(InputTypeListener listener) {
        mInputTypeChangedListeners.add(listener);
    }

    @Override
    public void registerPinComponent(PinRenderer pinComponent, KeyboardController keyboardController) {
        // Only the current keyboard's pins are kept. Removing and then adding moves an existing
        // pin to the end of the draw order. Its pending delayed removal is cancelled, so the
        // renewed pin stays.
        if (keyboardController == mCurrentKeyboard) {
            if (mPinComponents.contains(pinComponent)) {
                mPinComponents.remove(pinComponent);
            }
            mHandler.removeMessages(MSG_REMOVE_PIN, pinComponent);
            mPinComponents.add(pinComponent);
        }
    }

    @Override
    public void removePinComponentDelayed(PinRenderer pinComponent, int delayMs, KeyboardController keyboardController) {
        // A removal is scheduled only for a pin that is present. For example, delayMs 300 queues
        // MSG_REMOVE_PIN to run 300 ms later, unless registerPinComponent or clearPinComponents
        // cancels it first.
        if (mCurrentKeyboard == keyboardController && mPinComponents.contains(pinComponent)) {
            Message msg = mHandler.obtainMessage(MSG_REMOVE_PIN, pinComponent);
            mHandler.sendMessageDelayed(msg, delayMs);
        }
    }

    @Override
    public void removePinComponentNow(PinRenderer pinComponent, KeyboardController inputKeyboard) {
        if (mCurrentKeyboard == inputKeyboard) {
            // Removes the pin immediately, but unlike the delayed path it does not invalidate the
            // pin layer.
            mPinComponents.remove(pinComponent);
        }
    }

    @Override
    public void setCurrentInputType(InputType newType) {
        // Sets the type and keyboard directly. It runs no show/hide hooks, clears no buffer and
        // notifies no listener. mCurrentKeyboard becomes null if the type has no keyboard.
        mCurrentType = newType;
        mCurrentKeyboard = (KeyboardController) mKeyboardSet.get(mCurrentType);
        if (newType == InputType.CHINESE || newType == InputType.ENGLISH) {
            mCurrentMainInputType = newType;
        }
    }

    @Override
    public void setHasDefaultInputTypeOnField(boolean hasDefaultTypeOnField) {
        mHasDefaultTypeOnField = hasDefaultTypeOnField;
    }

    @Override
    public void setKeyboard(InputType inputType, KeyboardController newKeyboard) {
        KeyboardController oldKeyboard = (KeyboardController) mKeyboardSet.get(inputType);
        // Setting the same instance again does nothing. Otherwise the old keyboard is hidden if
        // the container is showing, then deregistered before it is replaced.
        if (oldKeyboard != newKeyboard) {
            if (oldKeyboard != null) {
                if (mIsShowing) {
                    oldKeyboard.afterKeyboardHidden();
                }
                oldKeyboard.deregisterAndClearBeforeStop();
            }

            mKeyboardSet.put(inputType, newKeyboard);
            // The new keyboard takes over only when the old one was current for the current type.
            // For example, if the type was set first and no keyboard was stored yet, null equals
            // null and the new keyboard becomes current, shown and fully redrawn.
            if (oldKeyboard == mCurrentKeyboard && inputType == mCurrentType) {
                mCurrentKeyboard = newKeyboard;
                clearKeyLayerBuffer();
                clearPinComponents();
                if (mIsShowing) {
                    mCurrentKeyboard.beforeKeyboardShown();
                }

                mCurrentKeyboard.markAllInvalidate();
                getViewInterface().invalidateKeyboardLayer().invalidatePinLayer();
                getEventInterface().onKeyboardChanged();
            }
        }
    }

    @Override
    public void switchToInputType(InputType newInputType, KeyboardOptionApplier optionApplier) {
        // Choosing the current type again does nothing. The old keyboard's status, the pins and
        // the key layer are cleared before the swap, because they belong to the old keyboard.
        if (mCurrentType != newInputType) {
            mCurrentKeyboard.clearStatus();
            clearPinComponents();
            clearKeyLayerBuffer();

            if (newInputType == InputType.CHINESE || newInputType == InputType.ENGLISH) {
                mCurrentMainInputType = newInputType;
                // A main-type switch is remembered as the user's choice only when the field
                // supplied no default type.
                if (!mHasDefaultTypeOnField) {
                    mLastUserChosenInputType = mCurrentMainInputType;
                }
            }

            KeyboardController oldKeyboard = mCurrentKeyboard;
            mCurrentType = newInputType;
            // The new type must have a keyboard in mKeyboardSet, because the calls below use it
            // without a null check.
            mCurrentKeyboard = (KeyboardController) mKeyboardSet.get(mCurrentType);
            // While the container is showing, the old keyboard is hidden before the new one is
            // shown.
            if (mIsShowing) {
                oldKeyboard.afterKeyboardHidden();
                mCurrentKeyboard.beforeKeyboardShown();
            }

            // The keyboard is reset to its default map before the applier runs, so the applier's
            // changes are applied last.
            mCurrentKeyboard.gotoDefaultShowMap();
            if (optionApplier != null) {
                optionApplier.applyOption(mCurrentKeyboard);
            }

            mCurrentKeyboard.markAllInvalidate();
            getViewInterface().invalidateKeyboardLayer().invalidatePinLayer();
            getEventInterface().onKeyboardChanged();
            // Listeners run last, after the new keyboard and main type are in place, so
            // InputTypeCompTemplate reads the updated main type.
            Iterator iterator = mInputTypeChangedListeners.iterator();
            while (iterator.hasNext()) {
                InputTypeListener listener = (InputTypeListener) iterator.next();
                listener.onChanged();
            }
        }
    }
}
