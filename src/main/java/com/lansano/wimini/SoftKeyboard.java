/*
 * An input method service that wires the process-wide keyboard components to its own views and
 * windows and routes soft and hardware key input through them. onCreate builds the hardware symbol
 * tables, fetches the components from KeyboardFactory, creates the keyboard, candidate, pin and
 * popup views, and connects the controller and managers to the three listener objects held here.
 * onStartInput picks each field's input type from the editor's type bits, and onWindowShown
 * applies it. onWindowHidden closes popups and clears native, controller and candidate state. A
 * separate overlay window holding the pin view is kept aligned with the bottom of the visible
 * frame.
 */
package com.lansano.wimini;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.lansano.wi.jni.EngineSettingsLoader;
import com.lansano.wi.jni.ImeNative;
import com.lansano.wimini.dimens.KeyboardLayoutSizes;
import com.lansano.wimini.dimens.KeySizeSettings;
import com.lansano.wimini.dimens.ScreenInfo;
import com.lansano.wimini.dimens.SettingsManager;
import com.lansano.wimini.activity.fragment.keyboard.ResizeKeyboardActivity;
import com.lansano.wimini.sync.RepoSyncTask;
import com.lansano.wimini.define.InputType;
import com.lansano.wimini.function.AutoInputSwitch;
import com.lansano.wimini.function.InputTextFunction;
import com.lansano.wimini.function.QQEmojiFunction;
import com.lansano.wimini.function.SymbolFunction;
import com.lansano.wimini.imp.MonkeyMachine;
import com.lansano.wimini.input.InputController;
import com.lansano.wimini.input2.KeyboardEventListener;
import com.lansano.wimini.input2.TextEditor;
import com.lansano.wimini.views.CandidateView;
import com.lansano.wimini.views.ComposingView;
import com.lansano.wimini.views.KeyboardView;
import com.lansano.wimini.views.PinView;
import com.lansano.wimini.views.PopupView;
import com.umeng.analytics.MobclickAgent;

public final class SoftKeyboard extends InputMethodService {
    /**
     * These three listener objects are built with this service, handed to the controller and
     * managers in onCreate, and used by them to report view state, commit text and receive
     * keyboard events.
     */
    private com.lansano.wimini.input2.KeyboardView stateListener = new KeyboardViewController(this);
    private TextEditor textCommitter = new KeyboardActionHandler(this);
    private KeyboardEventListener keyboardEventListener = new KeyboardListener(this);
    public static final KeyEvent SHIFT_DOWN_EVENT = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT);
    public static final KeyEvent SHIFT_UP_EVENT = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SHIFT_LEFT);
    KeyboardView keyboardView;
    private WindowManager windowManager;
    PinView floatingView;
    /**
     * True only while floatingView is attached to windowManager. The add, remove and update
     * methods check it so the view is not added twice or removed when absent.
     */
    private boolean floatingAdded = false;
    private boolean windowVisible = false;
    CandidateView candidatesView;
    PopupWindow keyboardPopup;
    PopupWindow panelPopup;
    PopupWindow backgroundPopup;
    PopupView panelView;
    ComposingView popupContentView;
    PopupWindow.OnDismissListener dismissListener;

    /**
     * When true, onWindowShown clears it and shows the pinyin popup once.
     */
    boolean pendingPinYinPopup = false;
    /**
     * True when the field's editor attributes fixed the input type. In that case onWindowShown
     * switches to currentInputType instead of the type the user last chose.
     */
    private boolean inputTypeDefined = false;
    private InputType currentInputType = InputType.ENGLISH;
    /**
     * Maps a hardware key code to symbol text for unshifted and shifted presses. Both tables are
     * filled from parallel resource arrays in onCreate and read in onKeyDown only when nothing is
     * being composed.
     */
    private SparseArray<String> lowerSymbols = new SparseArray<String>();
    private SparseArray<String> upperSymbols = new SparseArray<String>();
    KeyboardComponents components;
    /**
     * Reused buffer for getLocationInWindow. Index 1, the candidate view's y in its window, is
     * read by computeWindowOffset and onComputeInsets, so each one sees the position written last.
     */
    int[] windowLocation = new int[2];
    /**
     * The y the overlay was last laid out at; onComputeInsets compares it with a fresh value to
     * decide whether to move the overlay.
     */
    private int lastWindowY;
    private Rect displayFrame = new Rect();
    /**
     * Counts window hides; onWindowHidden releases native memory once it passes 30.
     */
    private int resumeCounter = 0;

    /**
     * Bit flags in two 4-bit groups, bits 0 to 3 and bits 4 to 7. They are changed in
     * onCreateInputView and onStartInputView and zeroed when input, the input view or the service
     * finishes.
     */
    private int stateFlags = 0;

    /**
     * Builds parameters for a window that is neither focusable nor touchable, so key focus and
     * touches go to the windows beneath it. The window spans the screen width and is
     * fourFifthsWidth tall, and y puts its bottom edge at the bottom of the visible frame. For
     * example, a frame 1800 high and a height of 864 give y = 936. keyboardView must exist because
     * its visible frame is read.
     */
    private WindowManager.LayoutParams createLayoutParams() {
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSPARENT);

        params.width = ScreenInfo.screenWidth;
        params.height = KeyboardLayoutSizes.fourFifthsWidth;
        params.x = 0;
        keyboardView.getWindowVisibleDisplayFrame(displayFrame);
        params.y = displayFrame.height() - KeyboardLayoutSizes.fourFifthsWidth;
        params.gravity = Gravity.TOP;
        return params;
    }

    /**
     * With a hardware keyboard, the native engine is put in mode 0 and only currentInputType is
     * recorded, without switching the controller. Password, URI and email variations record
     * English, and everything else records Chinese. With the soft keyboard, the class bits decide.
     * Date, number and phone fields switch to the number type, text fields are refined by
     * variation, and other classes use the remembered or last chosen type.
     */
    private void applyInputType(InputController keyboardController,
                                EditorInfo editorInfo) {
        if (stateListener.isHardKeyboardOn()) {
            ImeNative.setKeyboardMode(0);
            switch (editorInfo.inputType & android.text.InputType.TYPE_MASK_VARIATION) {
                case android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD:
                case android.text.InputType.TYPE_TEXT_VARIATION_URI:
                case android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:
                case android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS:
                    inputTypeDefined = true;
                    currentInputType = InputType.ENGLISH;
                    break;
                default:
                    inputTypeDefined = true;
                    currentInputType = InputType.CHINESE;
                    break;
            }
        } else {
            switch (editorInfo.inputType & android.text.InputType.TYPE_MASK_CLASS) {
                case android.text.InputType.TYPE_CLASS_DATETIME:
                case android.text.InputType.TYPE_CLASS_NUMBER:
                case android.text.InputType.TYPE_CLASS_PHONE:
                    keyboardController.setHasDefaultInputTypeOnField(true);
                    inputTypeDefined = true;
                    currentInputType = InputType.NUMBER;
                    keyboardController.switchToInputType(InputType.NUMBER, null);
                    break;
                case android.text.InputType.TYPE_CLASS_TEXT:
                    keyboardController.setHasDefaultInputTypeOnField(true);
                    applyNonHardInputType(keyboardController, editorInfo);
                    break;
                default:
                    keyboardController.setHasDefaultInputTypeOnField(false);
                    inputTypeDefined = false;
                    switchToLastUserInputType(keyboardController, editorInfo);
                    break;
            }
        }
    }

    /**
     * Adds the overlay only when it is not already attached. If addView throws, the exception is
     * printed and floatingAdded stays false, so the next call tries again.
     */
    private void showFloatingView() {
        if (!floatingAdded) {
            hideFloatingView();
            try {
                final WindowManager.LayoutParams params = createLayoutParams();
                // Recorded when the overlay is added so that onComputeInsets has a value to
                // compare against.
                lastWindowY = params.y;
                windowManager.addView(floatingView, params);
                floatingAdded = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Prefers the type AutoInputSwitch remembers for this editor, and otherwise uses the type the
     * user last picked. Marking the switch suppressed here is one of the conditions onFinishInput
     * checks before it stores the type in use for this editor.
     */
    private void switchToLastUserInputType(InputController keyboardController, EditorInfo editorInfo) {
        AutoInputSwitch autoInputSwitch = AutoInputSwitch.getInstance();
        if (autoInputSwitch.isReady()) {
            autoInputSwitch.setSuppressed(true);
            InputType theInputType = autoInputSwitch.getInputType(editorInfo);
            if (theInputType != null) {
                keyboardController.switchToInputType(theInputType, null);
            } else {
                keyboardController.switchToInputType(
                        keyboardController.getLastUserChosenMainInputType(),
                        null);
            }
        } else {
            keyboardController.switchToInputType(
                    keyboardController.getLastUserChosenMainInputType(),
                    null);
        }
    }

    /**
     * If removal throws, the flag stays true, so a later call retries the removal.
     */
    private void hideFloatingView() {
        if (floatingAdded) {
            try {
                windowManager.removeViewImmediate(floatingView);
                floatingAdded = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called only for the text class. Password, URI, visible password and email fields are forced
     * to English and marked as having a defined type. Other variations leave the type undefined,
     * replace the true flag set by the caller with false, and use the remembered or last chosen
     * type.
     */
    private void applyNonHardInputType(InputController keyboardController, EditorInfo editorInfo) {
        switch (editorInfo.inputType & android.text.InputType.TYPE_MASK_VARIATION) {
            case android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD:
            case android.text.InputType.TYPE_TEXT_VARIATION_URI:
            case android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:
            case android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS:
                keyboardController.setHasDefaultInputTypeOnField(true);
                inputTypeDefined = true;
                currentInputType = InputType.ENGLISH;
                keyboardController.switchToInputType(InputType.ENGLISH, null);
                break;
            default:
                keyboardController.setHasDefaultInputTypeOnField(false);
                inputTypeDefined = false;
                switchToLastUserInputType(keyboardController, editorInfo);
                break;
        }
    }

    /**
     * Recomputes all sizes only when SettingsManager reports that the screen changed, rather than
     * on every show request.
     */
    private void refreshOnShowRequest() {
        if (SettingsManager.hasScreenChanged(getApplicationContext())) {
            KeyboardFactory.refreshSizes();
        }
    }

    /**
     * Moves the overlay to a position recomputed from the current visible frame, and does nothing
     * while the overlay is not attached.
     */
    final void updateFloatingLayout() {
        if (floatingAdded) {
            try {
                final WindowManager.LayoutParams params = createLayoutParams();
                lastWindowY = params.y;
                windowManager.updateViewLayout(floatingView, params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The panel popup has no background, is not clipped to the screen, and accepts touches without
     * taking focus. Its dismiss listener notifies the popup manager and also closes the background
     * popup.
     */
    final void createPanelPopup() {
        panelPopup = new PopupWindow(this);
        panelPopup.setBackgroundDrawable(null);
        panelPopup.setClippingEnabled(false);
        panelPopup.setFocusable(false);
        panelPopup.setTouchable(true);
        panelView = new PopupView(this);
        panelPopup.setContentView(panelView);
        dismissListener = new PopupDismissListener(this);
        panelPopup.setOnDismissListener(dismissListener);
    }

    /**
     * Uses the same window settings as the panel popup, with a BackgroundView as content. It is
     * closed by the panel's dismiss listener and by onWindowHidden.
     */
    final void createBackgroundPopup() {
        backgroundPopup = new PopupWindow(this);
        backgroundPopup.setBackgroundDrawable(null);
        backgroundPopup.setClippingEnabled(false);
        backgroundPopup.setFocusable(false);
        backgroundPopup.setTouchable(true);
        backgroundPopup.setContentView(new BackgroundView(this, SoftKeyboard.this));
    }

    /**
     * Turns a popup offset into a window y based on the candidate view's position, counting the
     * keyboard and candidate heights only for views that are shown. With TOP, the offset is added
     * to the candidate view's y. With BOTTOM, the popup's bottom sits yOff above the bottom of the
     * shown views. For example, a y of 1000, heights 600 and 100, yOff 20 and height 200 give 1000
     * + 700 - 20 - 200 = 1480. Any other gravity returns yOff unchanged.
     */
    public int computeWindowOffset(int gravity, int yOff, int height) {
        int keyboardHeight = 0;
        if (keyboardView.isShown()) {
            keyboardHeight += KeyboardLayoutSizes.keyboardHeight;
        }
        if (candidatesView.isShown()) {
            keyboardHeight += KeySizeSettings.candidateHeight;
        }
        candidatesView.getLocationInWindow(windowLocation);
        if (gravity == Gravity.TOP) {
            yOff += windowLocation[1];
        } else if (gravity == Gravity.BOTTOM) {
            yOff = windowLocation[1] + keyboardHeight - yOff - height;
        }
        return yOff;
    }

    /**
     * Reports the candidate view's top as both the content and visible top, and makes only the
     * visible region touchable. If candidatesView is null, whatever windowLocation last held is
     * used.
     */
    @Override
    public void onComputeInsets(InputMethodService.Insets outInsets) {
        if (candidatesView != null) {
            candidatesView.getLocationInWindow(windowLocation);
        }
        outInsets.contentTopInsets = windowLocation[1];
        outInsets.visibleTopInsets = windowLocation[1];
        outInsets.touchableInsets = Insets.TOUCHABLE_INSETS_VISIBLE;
        // keep the floating window aligned when the visible frame changes
        if (floatingAdded) {
            keyboardView.getWindowVisibleDisplayFrame(displayFrame);
            // Uses the same formula as createLayoutParams, so a frame change can be detected
            // without building new parameters.
            int currentY = displayFrame.height() - KeyboardLayoutSizes.fourFifthsWidth;
            boolean moved = currentY != lastWindowY;
            if (moved) {
                updateFloatingLayout();
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The symbol tables are filled first. The components must come from KeyboardFactory before
        // the connect and setter calls below, which read the controller and managers from it.
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Resources resources = getResources();

        int[] keyCodes = resources.getIntArray(R.array.blue_tooth_keycode);
        String[] underText = resources.getStringArray(R.array.blue_tooth_under_full_width);
        String[] upperText = resources.getStringArray(R.array.blue_tooth_upper_full_width);

        // Both text arrays need at least as many entries as keyCodes, or this loop throws. The
        // same index pairs each code with its unshifted and shifted text.
        for (int i = 0; i < keyCodes.length; ++i) {
            lowerSymbols.put(keyCodes[i], underText[i]);
            upperSymbols.put(keyCodes[i], upperText[i]);
        }
        components = KeyboardFactory.getOrCreate(getApplicationContext());
        keyboardView = new KeyboardView(SoftKeyboard.this);
        candidatesView = new CandidateView(this);
        floatingView = new PinView(this);
        keyboardPopup = new PopupWindow(this);
        keyboardPopup.setFocusable(false);
        keyboardPopup.setTouchable(true);
        keyboardPopup.setBackgroundDrawable(null);
        keyboardPopup.setClippingEnabled(false);
        popupContentView = new ComposingView(this);
        keyboardPopup.setContentView(popupContentView);

        // Gives the resize screen the same view-state listener that the controller uses.
        ResizeKeyboardActivity.setKeyboardView(this.stateListener);

        createPanelPopup();
        createBackgroundPopup();

        InputController keyboardController = components.getKeyboardController();
        // Each connection made here has a matching disconnect call in onDestroy.
        keyboardController.connect(textCommitter, stateListener, keyboardEventListener);
        components.getPopupManager().connect(stateListener);
        components.getCandidateManager().connect(stateListener, keyboardEventListener, textCommitter);
        components.getMonkeyMachine().connect(textCommitter, stateListener);

        // Registering the views lets KeyboardComponents.refreshViews invalidate them.
        components.setKeyboardView(keyboardView);
        components.setCandidatesView(candidatesView);

        keyboardView.setInputAndLayout(keyboardController, components);
        candidatesView.setCandidateManager(components.getCandidateManager());
        floatingView.setInputHandler(keyboardController);
        popupContentView.setMonkeyMachine(components.getMonkeyMachine());
        panelView.setPopupManagerAndLayout(components.getPopupManager(), components);

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        RepoSyncTask.checkUpdate(this);
    }

    @Override
    public View onCreateCandidatesView() {
        // A view can have only one parent, so a candidate view still held by an earlier frame is
        // detached by clearing that parent before being returned again; the parent is cast to
        // FrameLayout.
        if (candidatesView.getParent() != null) {
            ((FrameLayout) candidatesView.getParent()).removeAllViews();
        }
        return candidatesView;
    }


    @Override
    public final View onCreateInputView() {

        // Keeps only bits 0 to 3 and sets all of them if none was set. Starting from 0 or from
        // 0xF0, the result is 0xF.
        stateFlags = stateFlags & 0xF;
        if ((stateFlags & 0xF) == 0) {
            stateFlags |= 0xF;
        }

        // Same detach step as for the candidate view, so the single keyboardView can be returned
        // on every call.
        if (keyboardView.getParent() != null) {
            ((FrameLayout) keyboardView.getParent()).removeAllViews();
        }

        return keyboardView;
    }

    /**
     * Removes the overlay, disconnects the controller and managers from the listeners connected in
     * onCreate, and drops the views' references to them. The components stay in KeyboardFactory's
     * static field.
     */
    @Override
    public final void onDestroy() {
        stateFlags = 0;
        hideFloatingView();

        components.getKeyboardController().disconnect();
        components.getCandidateManager().disconnect();
        components.getMonkeyMachine().disconnect();
        components.getPopupManager().disconnect();

        keyboardView.clearInput();
        candidatesView.clearCandidates();
        floatingView.clearInputHandler();
        popupContentView.clearMonkeyMachine();

        super.onDestroy();
    }

    @Override
    public boolean onEvaluateInputViewShown() {
        return super.onEvaluateInputViewShown();
    }

    @Override
    public final void onFinishInput() {
        stateFlags = 0;

        // The type in use is stored for this editor only when the auto switch is ready, was
        // suppressed by switchToLastUserInputType and reports restored. Resetting suppressed means
        // the store happens once per such field.
        AutoInputSwitch autoInputSwitch = AutoInputSwitch.getInstance();
        if (autoInputSwitch.isReady()
                && autoInputSwitch.isSuppressed()
                && autoInputSwitch.isRestored()) {
            autoInputSwitch.setSuppressed(false);
            autoInputSwitch.putInputType(getCurrentInputEditorInfo(),
                    components.getKeyboardController().getCurrentMainInputType());
            autoInputSwitch.saveIfDirty();
        }

        super.onFinishInput();
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        stateFlags = 0;

        super.onFinishInputView(finishingInput);
    }

    /**
     * Returns whether the key was handled, which is kept in doNothing. English mode passes every
     * key except Shift+Space to default handling. Other modes route letters, symbols, candidate
     * paging and selection, delete and enter to the MonkeyMachine or the candidate manager. Each
     * early return of true consumes the key.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        MonkeyMachine monkeyMachine = components.getMonkeyMachine();
        boolean doNothing = false;

        if (keyCode == KeyEvent.KEYCODE_SPACE) {
            // Shift+Space flips between English and Chinese and is consumed. From the number type
            // it goes to Chinese, because every type other than English maps to English.
            if (event.isShiftPressed()) {
                if (currentInputType == InputType.ENGLISH) {
                    currentInputType = InputType.CHINESE;
                } else {
                    currentInputType = InputType.ENGLISH;
                }
                return true;
            } else if (currentInputType == InputType.CHINESE
                    && monkeyMachine.needHandleSpace()) {
                // A plain space in Chinese mode goes to the machine only when it reports a need.
                // Otherwise the space continues to the checks below.
                monkeyMachine.inputSpace();
                return true;
            }
        }

        if (currentInputType == InputType.ENGLISH) {
            doNothing = super.onKeyDown(keyCode, event);
        } else {
            // KEYCODE_A to KEYCODE_Z give 'a' to 'z', so for example KEYCODE_C gives 'a' + 2 = 'c'.
            // Shift or caps lock makes the letter uppercase.
            if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z
                    && (event.isCtrlPressed() || event.isAltPressed())) {
                // With Ctrl or Alt held, letters go to default handling instead of into
                // composition.
                doNothing = super.onKeyDown(keyCode, event);
            } else if (keyCode >= KeyEvent.KEYCODE_A && keyCode <= KeyEvent.KEYCODE_Z) {
                char character = (char) ('a' + (keyCode - KeyEvent.KEYCODE_A));
                boolean upperCase = event.isShiftPressed()
                        || ((event.getMetaState() & KeyEvent.META_CAPS_LOCK_ON) != 0);
                if (upperCase) {
                    character = Character.toUpperCase(character);
                }
                monkeyMachine.inputLetter(String.valueOf(character));
                doNothing = true;
            } else {
                // While text is being composed, Shift with equals or minus types plus or minus.
                // Without Shift, equals, minus and the page keys turn candidate pages. A paging
                // key is consumed only if the candidate manager reports a move; otherwise it
                // continues to the checks below.
                String ableWord = ImeNative.getComposingString();
                if (ableWord != null && ableWord.length() > 0) {
                    if (event.isShiftPressed()) {
                        if (keyCode == KeyEvent.KEYCODE_EQUALS) {
                            monkeyMachine.inputSymbol("+");
                            return true;
                        }
                        if (keyCode == KeyEvent.KEYCODE_MINUS) {
                            monkeyMachine.inputSymbol("-");
                            return true;
                        }
                    } else {
                        if (keyCode == KeyEvent.KEYCODE_EQUALS
                                || keyCode == KeyEvent.KEYCODE_PAGE_DOWN) {
                            if (components.getCandidateManager().selectNextPage()) {
                                return true;
                            }
                        }
                        if (keyCode == KeyEvent.KEYCODE_MINUS
                                || keyCode == KeyEvent.KEYCODE_PAGE_UP) {
                            if (components.getCandidateManager().selectLastPage()) {
                                return true;
                            }
                        }
                    }
                } else {
                    // With nothing composed, a key found in the shifted or unshifted table types
                    // its symbol. Keys not in the table continue below.
                    if (event.isShiftPressed()) {
                        String symbol = upperSymbols.get(keyCode);
                        if (symbol != null) {
                            monkeyMachine.inputSymbol(symbol);
                            return true;
                        }
                    } else {
                        String symbol = lowerSymbols.get(keyCode);
                        if (symbol != null) {
                            monkeyMachine.inputSymbol(symbol);
                            return true;
                        }
                    }
                }
                //apostrophe
                if (keyCode == KeyEvent.KEYCODE_APOSTROPHE) {
                    textCommitter.commitStringToScreen("'");
                    doNothing = true;
                } else if (keyCode == KeyEvent.KEYCODE_SEMICOLON) {
                    // Semicolon sends an apostrophe into composition, while the apostrophe key
                    // above commits one straight to the editor.
                    monkeyMachine.inputSymbol("'");
                    doNothing = true;
                } else if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // Delete is always consumed in this mode and passed to the machine.
                    monkeyMachine.inputBack();
                    doNothing = true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    // With Shift held, the left and right arrows keep default handling. Without
                    // Shift, they move the candidate selection while candidates exist.
                    if (event.isShiftPressed()) {
                        doNothing = super.onKeyDown(keyCode, event);
                    } else if (ImeNative.getCandidateCount() > 0) {
                        components.getCandidateManager().selectNext();
                        doNothing = true;
                    } else {
                        doNothing = super.onKeyDown(keyCode, event);
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    if (event.isShiftPressed()) {
                        doNothing = super.onKeyDown(keyCode, event);
                    } else if (ImeNative.getCandidateCount() > 0) {
                        components.getCandidateManager().selectLast();
                        doNothing = true;
                    } else {
                        doNothing = super.onKeyDown(keyCode, event);
                    }
                } else if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9
                        && ImeNative.getCandidateCount() > 0) {
                    // The digit is mapped through getSelectIndex before the range check, and a
                    // mapped index not below the candidate count gets default handling. When
                    // nothing is composed, a digit found in the symbol table was already taken
                    // there.
                    int tempIndex = keyCode - KeyEvent.KEYCODE_0;
                    tempIndex = components.getCandidateManager().getSelectIndex(tempIndex);
                    if (tempIndex < ImeNative.getCandidateCount()) {
                        monkeyMachine.selectWord(tempIndex);
                        return true;
                    }
                    doNothing = super.onKeyDown(keyCode, event);

                } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    monkeyMachine.inputEnter();
                    doNothing = true;
                } else {
                    doNothing = super.onKeyDown(keyCode, event);
                }
            }
        }

        return doNothing;

    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean doNothing;
        // Back while a panel is showing closes only the panel and is consumed, so the default Back
        // handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && components.getPopupManager().isShowing()) {
            components.getPopupManager().hideCurrentPanel();
            doNothing = true;
        } else {
            doNothing = super.onKeyUp(keyCode, event);
        }

        return doNothing;
    }

    @Override
    public boolean onShowInputRequested(int flags, boolean configChange) {
        // The candidate view is shown and sizes are refreshed before the default decision about
        // showing the input view.
        setCandidatesViewShown(true);
        refreshOnShowRequest();
        return super.onShowInputRequested(flags, configChange);
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        // Only on a fresh start, not a restart, is the restored flag cleared and the input type
        // chosen from the current editor info; a restart keeps the earlier choice.
        if (!restarting) {
            InputController keyboardController = components.getKeyboardController();
            EditorInfo editorInfo = getCurrentInputEditorInfo();

            AutoInputSwitch autoInputSwitch = AutoInputSwitch.getInstance();
            autoInputSwitch.setRestored(false);
            applyInputType(keyboardController, editorInfo);
        }

        super.onStartInput(attribute, restarting);
    }

    @Override
    public final void onStartInputView(EditorInfo editorInfo, boolean restarting) {
        MobclickAgent.onResume(this);
        // If bits 4 to 7 are all clear, they are set and bits 0 to 3 are cleared, giving 0xF0.
        // Otherwise bits 0 to 3 are cleared only when any of them is set. Starting from 0xF after
        // onCreateInputView, the result is 0xF0.
        switch (stateFlags >>> 4) {
            case 0:
                stateFlags |= (0x0F << 4);
                stateFlags &= (0xF << 4);
                break;
            default:
                if ((stateFlags & 0xF) != 0) {
                    stateFlags &= (0xF << 4);
                }
                break;
        }

        super.onStartInputView(editorInfo, restarting);
    }

    @Override
    public void onViewClicked(boolean focusChanged) {
        super.onViewClicked(focusChanged);
    }

    /**
     * Resets what is tied to the visible keyboard. It hides the candidates and the overlay, closes
     * any panel and the background popup, clears native engine state, clears controller and
     * candidate status, and saves pending symbol and emoji data.
     */
    @Override
    public final void onWindowHidden() {
        windowVisible = false;
        super.onWindowHidden();
        setCandidatesViewShown(false);
        hideFloatingView();

        components.getPopupManager().hideCurrentPanel();
        if (panelPopup.isShowing()) {
            panelPopup.dismiss();
        }
        if (backgroundPopup.isShowing()) {
            backgroundPopup.dismiss();
        }
        ImeNative.clearState();

        InputController controller = components.getKeyboardController();
        controller.afterHidden();
        controller.clearAllStatus();

        components.getCandidateManager().afterHidden();

        SymbolFunction.getInstance().savePending();
        QQEmojiFunction.getInstance().saveCache();

        // Native memory is released on every 31st hide: the counter reaches 31, the release runs,
        // and the counter restarts at 0.
        resumeCounter++;
        if (resumeCounter > 30) {
            ImeNative.releaseMemory();
            resumeCounter = 0;
        }
        System.gc();
    }

    /**
     * Reloads engine settings on each show, then settles the input type before redrawing the views
     * and attaching the overlay.
     */
    @Override
    public void onWindowShown() {
        new EngineSettingsLoader().load(this.getApplicationContext());

        windowVisible = true;
        super.onWindowShown();
        setCandidatesViewShown(true);

        InputController keyboardController = components.getKeyboardController();
        // Touch, pin and key layer state from the previous showing is cleared before anything is
        // drawn.
        keyboardController.clearKeyInTouchStatus();
        keyboardController.clearPinComponents();
        keyboardController.clearKeyLayerBuffer();

        InputTextFunction.getInstance().setEnterLabelFromAction(getCurrentInputEditorInfo());

        // A field that fixed its type uses currentInputType; otherwise the type the user last
        // chose is used. The controller is switched only when its type differs. When the type
        // already matches, the controller is prepared and redrawn in place.
        if (inputTypeDefined) {
            if (keyboardController.getCurrentInputType() != currentInputType) {
                keyboardController.switchToInputType(currentInputType, null);
            } else {
                keyboardController.beforeShown();
                keyboardController.redrawCurrent();
            }

        } else {
            if (keyboardController.getCurrentInputType() != keyboardController.getLastUserChosenMainInputType()) {
                keyboardController.switchToInputType(keyboardController.getLastUserChosenMainInputType(), null);
            } else {
                keyboardController.beforeShown();
                keyboardController.redrawCurrent();
            }
        }

        // The views are invalidated and the overlay is attached only after the type is settled.
        keyboardView.invalidate();
        floatingView.drawPin();
        components.getCandidateManager().beforeShown();
        candidatesView.invalidate();
        showFloatingView();

        // A pending pinyin popup request is consumed once, after the overlay and views are ready.
        if (pendingPinYinPopup) {
            pendingPinYinPopup = false;
            stateListener.tryShowPinYinPopup(false);
        }
    }

    @Override
    public void requestHideSelf(int flags) {
        super.requestHideSelf(flags);
    }

    @Override
    public void updateFullscreenMode() {
        // inhibit fullscreen mode
    }
}
