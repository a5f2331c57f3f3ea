/*
 * Holds one keyboard's keys in slots indexed by key name, hit-tests touches against the visible
 * keys and forwards the gesture to the key under the finger. A ShowMap selects the visible keys.
 * Switching it notifies each key component whose key leaves or enters view, then redraws if this
 * keyboard is the container's current one. Function runtimes and key components are sorted into
 * observer sets by the interfaces they implement, and status, size, config, overlay and theme
 * notices fan out to those sets. initAfterCreate must run after setDefaultShowMap and before any
 * method that reads mCurrentShowMap, which starts null.
 */
package com.lansano.wimini.imp.keyboard;

import android.support.v4.util.ArrayMap;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.define.FunctionName;
import com.lansano.wimini.define.KeyboardName;
import com.lansano.wimini.define.SlideDirection;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.input.InputController;
import com.lansano.wimini.input.TouchFilter;
import com.lansano.wimini.input.controller.KeyboardStateHandler;
import com.lansano.wimini.input.keyboard.KeyboardController;
import com.lansano.wimini.input.keyboard.ShowMap;
import com.lansano.wimini.input.keymap.ClassMatrix;
import com.lansano.wimini.input.keymap.KeyBindingTable;
import com.lansano.wimini.input.pin.ConfigUpdatable;
import com.lansano.wimini.input.pin.KeyComponent;
import com.lansano.wimini.input.pin.KeyManager;
import com.lansano.wimini.input.pin.KeyVisibilityListener;
import com.lansano.wimini.input.pin.OverlayListener;
import com.lansano.wimini.input.pin.SizeRefreshable;
import com.lansano.wimini.input.pin.StatusClearable;
import com.lansano.wimini.input.pin.ThemeListener;
import com.lansano.wimini.util.SlideUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;

public class KeyboardImp implements TouchFilter, KeyboardController {
    /**
     * Starting capacity of the key and dirty-flag arrays. SparseArray grows past it, so more keys
     * still fit.
     */
    private static final int MIN_KEY_CAPACITY = 20;
    private KeyboardName mKeyboardName;
    // Start status data segment
    private ShowMap mCurrentShowMap; // 随按键显隐控制
    // key资源
    private SparseArray mKeys = new SparseArray(MIN_KEY_CAPACITY);
    /**
     * Uses the same key-name index as mKeys. markAllInvalidate and markAllSynced only flip indices
     * already present, so a key is tracked only after addKey or markInvalidate.
     */
    private SparseBooleanArray mInvalidateKeys = new SparseBooleanArray(MIN_KEY_CAPACITY);// false表示无需更新，true表示需要更新
    /**
     * Key components that implement StatusClearable. clearStatus clears each of them.
     */
    private HashSet mStatusHolders = new HashSet();
    /**
     * Runtimes keyed by FunctionName ordinal, so there is one slot per function name and a later
     * add for the same name replaces the earlier entry.
     */
    private SparseArray mFunctionRuntimes = new SparseArray();
    /**
     * Runtime and key-component size listeners are kept apart so refreshSize can call runtimes
     * first, then components.
     */
    private HashSet mRuntimeSizeRefreshables = new HashSet();
    private HashSet mKeySizeRefreshables = new HashSet();
    /**
     * Runtimes that listen for visibility get only whole-keyboard shown and hidden calls, never
     * the per-key notices that mKeyCompEventReceiver drives.
     */
    private HashSet mRuntimeEventReceiver = new HashSet();
    /**
     * Maps each visibility-listening component to its key's name descriptor, taken at
     * registration. The value is what is tested against a ShowMap to decide per-key show and hide
     * notices.
     */
    private ArrayMap mKeyCompEventReceiver = new ArrayMap();
    private HashSet mOverlayObservers = new HashSet();
    private HashSet mConfigObservers = new HashSet();
    private HashSet mThemeObservers = new HashSet();
    // End status data segment

    // Start resource data segment
    private ClassMatrix mBluePrint;
    /**
     * Binding table handed out by getOverlay. Its observers are told of changes through
     * notifyOverlayChanged.
     */
    private KeyBindingTable mBluePrintOverlay;
    /**
     * Show map restored by initAfterCreate, clearStatus and gotoDefaultShowMap.
     */
    private ShowMap mDefaultShowMap;
    // End resource data segment

    // Start temp cache data segment
    private KeyManager mCurrentKey = null;
    /**
     * Down point of the gesture on mCurrentKey, or -1 when none. MOVE and UP measure slide
     * direction from it.
     */
    private int mDownX = -1;
    private int mDownY = -1;
    /**
     * Gives the current-keyboard check, the layer buffers and the view and event interfaces.
     */
    private InputController mContainer;
    /**
     * Supplies the pinyin flag that slide-direction detection uses.
     */
    private KeyboardComponents mGlobal;

    // End temp cache data segment

    private void markAllSynced() {
        // Clears the flag of every tracked key without drawing, keeping the indices tracked so a
        // later markAllInvalidate still reaches them.
        SparseBooleanArray all = mInvalidateKeys;
        int j = all.size();
        for (int i = 0; i < j; i++) {
            int v = all.keyAt(i);
            all.put(v, false);
        }

    }

    /**
     * Sends afterKeyHidden to each registered component whose key is visible in the current map.
     * It is used when the whole keyboard hides, not when the map changes.
     */
    private void notifyCurrentKeyHide() {
        ShowMap showMap = mCurrentShowMap;
        for (Entry entry : (Set<Entry>) mKeyCompEventReceiver.entrySet()) {
            if (showMap.contains((IndexedComponentDescriptor) entry.getValue())) {
                ((KeyVisibilityListener) entry.getKey()).afterKeyHidden();
            }
        }
    }

    /**
     * Mirror of notifyCurrentKeyHide: beforeKeyShown goes to components whose key is visible in
     * the current map, for use when the whole keyboard shows.
     */
    private void notifyCurrentKeyShow() {
        ShowMap showMap = mCurrentShowMap;
        for (Entry entry : (Set<Entry>) mKeyCompEventReceiver.entrySet()) {
            if (showMap.contains((IndexedComponentDescriptor) entry.getValue())) {
                ((KeyVisibilityListener) entry.getKey()).beforeKeyShown();
            }
        }
    }

    /**
     * Only the keyboard the container is showing is redrawn. The key layer buffer is cleared and
     * every tracked key is flagged dirty before the layer invalidation is requested, so the next
     * syncBuffer draws each visible key again.
     */
    private void refreshScreenIfShown() {
        if (getContainer().getCurrentKeyboard() == this) {
            getContainer().clearKeyLayerBuffer(this);
            markAllInvalidate();
            getContainer().getViewInterface().invalidateKeyboardLayer();
        }
    }

    /**
     * Besides the ordinal slot, the runtime joins the size and visibility sets when it implements
     * those interfaces.
     */
    @Override
    public void addFunctionRuntime(KeyboardStateHandler runtime) {
        // 添加状态保持
        mFunctionRuntimes.put(runtime.getFunctionName().ordinal(), runtime);
        if (runtime instanceof SizeRefreshable) {
            mRuntimeSizeRefreshables.add(runtime);
        }
        if (runtime instanceof KeyVisibilityListener) {
            mRuntimeEventReceiver.add(runtime);
        }
    }

    @Override
    public void addKey(KeyManager controller) {
        // The key name's index is the key's slot. A key with the same index replaces the earlier one.
        // New keys start dirty so the first sync draws them.
        int index = controller.getKeyName().getIndex();
        mKeys.put(index, controller);
        mInvalidateKeys.put(index, true);
    }

    /**
     * Calls run in a fixed order: runtimes, then every visibility-listening component, then the
     * per-key afterKeyHidden for components whose key is visible. A visible component therefore
     * gets both afterKeyboardHidden and afterKeyHidden.
     */
    @Override
    public void afterKeyboardHidden() {
        Set set = mRuntimeEventReceiver;
        for (KeyVisibilityListener keyVisibilityListener : (HashSet<KeyVisibilityListener>) set) {
            keyVisibilityListener.afterKeyboardHidden();
        }
        set = mKeyCompEventReceiver.keySet();
        for (KeyVisibilityListener keyVisibilityListener : (Set<KeyVisibilityListener>) set) {
            keyVisibilityListener.afterKeyboardHidden();
        }
        notifyCurrentKeyHide();
    }

    /**
     * The check is by identity, so passing the current map does nothing. Hide notices compare old
     * against new before the swap, and show notices after it. With key A only in the old map, B
     * only in the new and C in both, A gets afterKeyHidden, B gets beforeKeyShown and C gets
     * neither.
     */
    @Override
    public void applyTempShowMap(ShowMap showMap) {
        if (mCurrentShowMap != showMap) {
            // 通知隐藏按键
            notifyKeyHide(mCurrentShowMap, showMap);
            ShowMap lastShowMap = mCurrentShowMap;
            mCurrentShowMap = showMap;
            // 通知显示按键
            notifyKeyShow(lastShowMap, mCurrentShowMap);
            refreshScreenIfShown();
        }
    }

    /**
     * Same order as afterKeyboardHidden: runtimes, then all components, then beforeKeyShown for
     * components whose key is visible in the current map.
     */
    @Override
    public void beforeKeyboardShown() {
        Set set = mRuntimeEventReceiver;
        for (KeyVisibilityListener keyVisibilityListener : (HashSet<KeyVisibilityListener>) set) {
            keyVisibilityListener.beforeKeyboardShown();
        }
        set = mKeyCompEventReceiver.keySet();
        for (KeyVisibilityListener keyVisibilityListener : (Set<KeyVisibilityListener>) set) {
            keyVisibilityListener.beforeKeyboardShown();
        }
        notifyCurrentKeyShow();
    }

    /**
     * Clear inner status in key/key's display/key's action
     */
    @Override
    public void clearKeyInTouchStatus() {
        // Resets every stored key, including keys the current map hides.
        int j = mKeys.size();
        SparseArray keys = mKeys;
        for (int i = 0; i < j; i++) {
            ((KeyManager) keys.valueAt(i)).resetAll();
        }
    }

    @Override
    public void clearStatus() {
        // Reset Key Status, etc.
        mCurrentShowMap = mDefaultShowMap;// 隐藏状态恢复默认
        // Reset FunctionRuntime Status
        SparseArray runtimes = mFunctionRuntimes;
        int j = runtimes.size();
        for (int i = 0; i < j; i++) {
            KeyboardStateHandler runtime = (KeyboardStateHandler) runtimes.valueAt(i);
            runtime.reset();
        }
        // Reset KeyComponent Status
        HashSet statusClearables = mStatusHolders;
        for (StatusClearable statusClearable : (HashSet<StatusClearable>) statusClearables) {
            statusClearable.clearStatus();
        }

        // Clearing the tracked key and its down point means later MOVE or UP events are ignored
        // until a new DOWN hits a key.
        clearKeyInTouchStatus();

        mCurrentKey = null;
        mDownX = -1;
        mDownY = -1;
    }

    @Override
    public void deregisterAndClearBeforeStop() {
        // clearStatus runs first, so it has already restored the default map. The per-key hide
        // notices in afterKeyboardHidden then go to keys visible in the default map, not the
        // temporary one. Each runtime's refresh comes last, after its reset.
        clearStatus();
        afterKeyboardHidden();
        SparseArray runtimes = mFunctionRuntimes;
        int j = runtimes.size();
        for (int i = 0; i < j; i++) {
            ((KeyboardStateHandler) runtimes.valueAt(i)).refresh();
        }
    }

    /**
     * Undoes registerKeyComponent set by set. A component missing from a set is simply not found
     * there.
     */
    @Override
    public void deregisterKeyComponent(KeyComponent keyComponent) {
        if (keyComponent instanceof StatusClearable) {
            mStatusHolders.remove(keyComponent);
        }
        if (keyComponent instanceof SizeRefreshable) {
            mKeySizeRefreshables.remove(keyComponent);
        }
        if (keyComponent instanceof KeyVisibilityListener) {
            mKeyCompEventReceiver.remove(keyComponent);
        }
        if (keyComponent instanceof OverlayListener) {
            mOverlayObservers.remove(keyComponent);
        }
        if (keyComponent instanceof ConfigUpdatable) {
            mConfigObservers.remove(keyComponent);
        }
        if (keyComponent instanceof ThemeListener) {
            mThemeObservers.remove(keyComponent);
        }

    }

    /**
     * Draws every visible key whatever its dirty flag, and leaves the flags as they are. Every
     * descriptor in the show array must have a key stored. Otherwise get returns null and the draw
     * call throws.
     */
    public void drawAllOnKeyBuffer() {
        IndexedComponentDescriptor[] showArray = mCurrentShowMap.getShowArray();
        SparseArray keys = mKeys;
        IndexedComponentDescriptor[] arr = showArray;
        int j = arr.length;
        for (int i = 0; i < j; i++) {
            IndexedComponentDescriptor indexedComponentDescriptor = arr[i];
            KeyManager key = (KeyManager) keys.get(indexedComponentDescriptor.getIndex());
            key.getDisplay().drawKey();
        }

    }

    @Override
    public ClassMatrix getBluePrint() {
        return mBluePrint;
    }

    public InputController getContainer() {
        return mContainer;
    }

    @Override
    public KeyboardStateHandler getFunctionRuntime(FunctionName name) {
        // Returns null when no runtime is stored for that name.
        return (KeyboardStateHandler) mFunctionRuntimes.get(name.ordinal());
    }

    @Override
    public KeyManager getKey(IndexedComponentDescriptor descriptor) {
        return (KeyManager) mKeys.get(descriptor.getIndex());
    }

    /**
     * Returns the first key, in show-array order, whose layout contains the cell, so the earlier
     * key wins where layouts overlap. Returns null when no visible key matches, and hidden keys
     * are never matched.
     */
    @Override
    public KeyManager getKeyByMatrix(int row, int column) {
        IndexedComponentDescriptor[] showArray = mCurrentShowMap.getShowArray();
        KeyManager key;
        SparseArray keys = mKeys;
        IndexedComponentDescriptor[] arr = showArray;
        int j = arr.length;
        for (int i = 0; i < j; i++) {
            IndexedComponentDescriptor indexedComponentDescriptor = arr[i];
            key = (KeyManager) keys.get(indexedComponentDescriptor.getIndex());
            if (key.getLayout().contains(row, column)) {
                return key;
            }
        }

        return null;
    }

    @Override
    public KeyboardName getKeyboardName() {
        return mKeyboardName;
    }

    @Override
    public KeyBindingTable getOverlay() {
        return mBluePrintOverlay;
    }

    @Override
    public void gotoDefaultShowMap() {
        // Same as applyTempShowMap with the default map as the target, including the notices and
        // the redraw when shown.
        if (mCurrentShowMap != mDefaultShowMap) {
            // 通知隐藏按键
            notifyKeyHide(mCurrentShowMap, mDefaultShowMap);
            ShowMap lastShowMap = mCurrentShowMap;
            mCurrentShowMap = mDefaultShowMap;
            // 通知显示按键
            notifyKeyShow(lastShowMap, mCurrentShowMap);
            refreshScreenIfShown();
        }
    }

    @Override
    public void initAfterCreate() {
        // Sets the current map without notices, as the starting state.
        mCurrentShowMap = mDefaultShowMap;
    }

    @Override
    public boolean isTouchDownAcceptable(int x, int y, MotionEvent event) {
        // Uses the same first-hit scan over visible keys as ACTION_DOWN, so true here means a DOWN
        // at this point will pick a key.
        IndexedComponentDescriptor[] showArray = mCurrentShowMap.getShowArray();
        SparseArray keys = mKeys;
        IndexedComponentDescriptor[] arr = showArray;
        int j = arr.length;
        for (int i = 0; i < j; i++) {
            IndexedComponentDescriptor indexedComponentDescriptor = arr[i];
            KeyManager key = (KeyManager) keys.get(indexedComponentDescriptor.getIndex());
            if (key.getLayout().contains(x, y)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void markAllInvalidate() {
        SparseBooleanArray all = mInvalidateKeys;
        int j = all.size();
        for (int i = 0; i < j; i++) {
            int v = all.keyAt(i);
            all.put(v, true);
        }
    }

    @Override
    public void markInvalidate(IndexedComponentDescriptor descriptor) {
        // Flags the index even when no key is stored there, which adds it to the tracked set.
        // syncBuffer then clears the flag without drawing.
        mInvalidateKeys.put(descriptor.getIndex(), true);
    }

    @Override
    public void notifyConfigChanged(FunctionName functionName) {
        // Every config observer gets the function name and decides for itself whether it applies.
        Set set = mConfigObservers;
        for (ConfigUpdatable configUpdatable : (HashSet<ConfigUpdatable>) set) {
            configUpdatable.updateConfig(functionName);
        }

    }

    /**
     * afterKeyHidden goes only to components whose key is in the old map and not in the new one.
     * Keys in both maps stay silent.
     */
    protected void notifyKeyHide(ShowMap oldMap, ShowMap newMap) {
        Set entrySet = mKeyCompEventReceiver.entrySet();
        Iterator iterator = entrySet.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }

            Entry entry = (Entry) iterator.next();
            if (oldMap.contains((IndexedComponentDescriptor) entry.getValue())
                    && !newMap.contains((IndexedComponentDescriptor) entry
                    .getValue())) {
                ((KeyVisibilityListener) entry.getKey()).afterKeyHidden();
            }
        } while (true);
    }

    /**
     * beforeKeyShown goes only to components whose key is absent from the old map and present in
     * the new one.
     */
    protected void notifyKeyShow(ShowMap oldMap, ShowMap newMap) {
        Set entrySet = mKeyCompEventReceiver.entrySet();
        Iterator iterator = entrySet.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }

            Entry entry = (Entry) iterator.next();
            if (!oldMap.contains((IndexedComponentDescriptor) entry.getValue())
                    && newMap.contains((IndexedComponentDescriptor) entry
                    .getValue())) {
                ((KeyVisibilityListener) entry.getKey()).beforeKeyShown();
            }
        } while (true);
    }

    @Override
    public void notifyOverlayChanged() {
        Set set = mOverlayObservers;
        for (OverlayListener overlayListener : (HashSet<OverlayListener>) set) {
            overlayListener.overlayChanged();
        }
    }

    @Override
    public void notifyThemeChanged() {
        Set set = mThemeObservers;
        for (ThemeListener themeListener : (HashSet<ThemeListener>) set) {
            themeListener.onThemeUpdated();
        }
    }

    @Override
    public void onTouchEvent(int action, int x, int y, MotionEvent rawEvent) {
        // 显示中按键
        // 当前的分布图
        KeyManager key = null;
        IndexedComponentDescriptor[] showArray = mCurrentShowMap.getShowArray();
        switch (action) {
            // The first visible key, in show-array order, whose layout holds the point takes the
            // gesture. It and the down point are recorded before the key's down action and the
            // container's press-down notice run.
            case MotionEvent.ACTION_DOWN: {
                SparseArray array = mKeys;
                IndexedComponentDescriptor[] arr = showArray;
                int j = arr.length;
                for (int i = 0; i < j; i++) {
                    IndexedComponentDescriptor indexedComponentDescriptor = arr[i];
                    KeyManager temp = (KeyManager) array.get(indexedComponentDescriptor
                            .getIndex());
                    if (temp.getLayout().contains(x, y)) {
                        key = temp;
                        break;
                    }
                }

                if (key != null) {
                    mCurrentKey = key;
                    mDownX = x;
                    mDownY = y;
                    mCurrentKey.getAction().onActionDown(x, y, rawEvent);
                    getContainer().getEventInterface().onPressDown();
                }
            }
            break;
            case MotionEvent.ACTION_UP: {
                if (mCurrentKey != null) {
                    // Direction is measured from the recorded down point to the up point, using
                    // the pinyin flag.
                    SlideDirection direction = SlideUtils.slideDirection(mDownX,
                            mDownY, x, y, mGlobal.getMonkeyMachine()
                                    .isInputPinYin());
                    mCurrentKey.getAction().onActionUp(x, y, direction, rawEvent);
                }
                // Cleared even when no key was tracked, which ends the gesture.
                mCurrentKey = null;
                break;
            }
            // The key stays tracked on MOVE, and each move is measured from the original down
            // point, not the previous move.
            case MotionEvent.ACTION_MOVE: {
                if (mCurrentKey != null) {
                    SlideDirection direction = SlideUtils.slideDirection(mDownX,
                            mDownY, x, y, mGlobal.getMonkeyMachine()
                                    .isInputPinYin());
                    mCurrentKey.getAction().onActionMove(x, y, direction, rawEvent);
                }
            }
            break;
            // A cancel resets the tracked key, flags it dirty, clears the container's pin
            // components for this keyboard, then invalidates the pin and keyboard layers so both
            // redraw. Actions not handled by any case are ignored.
            case MotionEvent.ACTION_CANCEL: {
                if (mCurrentKey != null) {
                    mCurrentKey.resetAll();
                    markInvalidate(mCurrentKey.getKeyName());
                    getContainer().clearPinComponents(this);
                    getContainer().getViewInterface().invalidatePinLayer()
                            .invalidateKeyboardLayer();
                    mCurrentKey = null;
                }
            }
            break;
        }
    }

    @Override
    public void refreshSize() {
        // Runtimes refresh before key components.
        Set set = mRuntimeSizeRefreshables;
        for (Object size : set) {
            ((SizeRefreshable) size).refreshSize();
        }

        set = mKeySizeRefreshables;
        for (Object size : set) {
            ((SizeRefreshable) size).refreshSize();
        }
    }

    @Override
    public void registerKeyComponent(KeyComponent keyComponent) {
        // One component can join several sets. A visibility listener is stored with its key's name
        // descriptor read now, which later hide and show notices rely on.
        if (keyComponent instanceof StatusClearable) {
            mStatusHolders.add(keyComponent);
        }
        if (keyComponent instanceof SizeRefreshable) {
            mKeySizeRefreshables.add(keyComponent);
        }
        if (keyComponent instanceof KeyVisibilityListener) {
            mKeyCompEventReceiver.put(keyComponent, keyComponent.getKey().getKeyName());
        }
        if (keyComponent instanceof OverlayListener) {
            mOverlayObservers.add(keyComponent);
        }
        if (keyComponent instanceof ConfigUpdatable) {
            mConfigObservers.add(keyComponent);
        }
        if (keyComponent instanceof ThemeListener) {
            mThemeObservers.add(keyComponent);
        }
    }

    public void removeFunctionRuntime(KeyboardStateHandler runtime) {
        // Empties the slot for the runtime's function name whatever runtime is stored there, then
        // drops this runtime from the interface sets.
        mFunctionRuntimes.remove(runtime.getFunctionName().ordinal());
        if (runtime instanceof SizeRefreshable) {
            mRuntimeSizeRefreshables.remove(runtime);
        }
        if (runtime instanceof KeyVisibilityListener) {
            mRuntimeEventReceiver.remove(runtime);
        }
    }

    public void removeKey(KeyManager key) {
        // Each component is deregistered before the key leaves its slot, so no observer set keeps
        // a component of a removed key.
        Iterator iterator = key.getAllComponents().iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }

            KeyComponent keyComponent = (KeyComponent) iterator.next();
            deregisterKeyComponent(keyComponent);
        } while (true);

        mKeys.remove(key.getKeyName().getIndex());
        // delete, rather than a false flag, stops tracking the index, so markAllInvalidate no
        // longer reaches it.
        mInvalidateKeys.delete(key.getKeyName().getIndex());
    }

    public void removeKey(IndexedComponentDescriptor descriptor) {
        // A key must be stored at this index. Otherwise get returns null and the component lookup
        // throws.
        KeyManager key = (KeyManager) mKeys.get(descriptor.getIndex());
        Iterator iterator = key.getAllComponents().iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }

            KeyComponent keyComponent = (KeyComponent) iterator.next();
            deregisterKeyComponent(keyComponent);
        } while (true);

        mKeys.remove(descriptor.getIndex());
        mInvalidateKeys.delete(descriptor.getIndex());
    }

    @Override
    public void setBluePrint(ClassMatrix bluePrint) {
        mBluePrint = bluePrint;
    }

    @Override
    public void setContainer(InputController container) {
        mContainer = container;
    }

    @Override
    public void setDefaultShowMap(ShowMap defaultShowMap) {
        mDefaultShowMap = defaultShowMap;
    }

    @Override
    public void setGlobal(KeyboardComponents global) {
        mGlobal = global;
    }

    @Override
    public void setKeyboardName(KeyboardName keyboardName) {
        mKeyboardName = keyboardName;
    }

    @Override
    public void setOverlay(KeyBindingTable controller) {
        mBluePrintOverlay = controller;
    }

    @Override
    public void syncBuffer() {
        // Only visible keys with a set flag are drawn, and each is cleared after drawing. Say
        // index 5 is dirty and visible, and index 7 is dirty but hidden. 5 is drawn and set to
        // false, while 7 keeps its flag until a sync runs with it visible. An index with no stored
        // key just has its flag cleared.
        SparseBooleanArray invalidateKeys = mInvalidateKeys;
        SparseArray keys = mKeys;
        IndexedComponentDescriptor[] showArray = mCurrentShowMap.getShowArray();
        IndexedComponentDescriptor[] arr = showArray;
        int j = arr.length;
        for (int i = 0; i < j; i++) {
            IndexedComponentDescriptor indexedComponentDescriptor = arr[i];
            int index = indexedComponentDescriptor.getIndex();
            if (invalidateKeys.get(index, false)) {
                KeyManager key = (KeyManager) keys.get(index);
                if (key != null) {
                    key.getDisplay().drawKey();
                }
                invalidateKeys.put(index, false);
            }
        }
    }

}
