/*
 * Drives the input method in Robolectric through ImeHost by tapping the candidate bar's
 * function-row slots, binding trigger types to Enter's up-slide, and touching popups at points
 * computed from static layout sizes. Each test starts with english(), which makes start-up tasks
 * run inline and builds a host for an email field with a Done action. The @After method then
 * empties the preloaded phrases, clears the Enter up-slide trigger and hides the host, so
 * singleton state does not carry into the next test. Every touch helper sends a down and an up
 * MotionEvent to a view and idles the looper, so the next assertion sees the effect. The popup
 * panel on screen is read from PopupManager's private field by reflection.
 */
package com.lansano.wimini;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.os.SystemClock;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.android.internal.inputmethod.IInputMethodPrivilegedOperations;
import com.android.internal.inputmethod.InputMethodPrivilegedOperations;
import com.lansano.wimini.define.InputType;
import com.lansano.wimini.define.SingleHandType;
import com.lansano.wimini.define.TriggerPoint;
import com.lansano.wimini.define.TriggerType;
import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.define.component.OrderedComponentDescriptor;
import com.lansano.wimini.define.popupname.ContactsPopupName;
import com.lansano.wimini.define.popupname.DIYPopupName;
import com.lansano.wimini.define.popupname.NumberPopupName;
import com.lansano.wimini.define.keyname.QKChineseKeyName;
import com.lansano.wimini.dimens.ContactsLayoutSizes;
import com.lansano.wimini.dimens.DerivedSizes;
import com.lansano.wimini.dimens.KeyboardLayoutSizes;
import com.lansano.wimini.dimens.PopupLayout;
import com.lansano.wimini.dimens.ScreenInfo;
import com.lansano.wimini.draw.ThemeManager;
import com.lansano.wimini.draw.ThemeType;
import com.lansano.wimini.function.ContactIndex;
import com.lansano.wimini.function.QQEmojiFunction;
import com.lansano.wimini.function.SettingsFunction;
import com.lansano.wimini.function.TriggerFunction;
import com.lansano.wimini.function.symbol.EncodedStrings;
import com.lansano.wimini.imp.popup.PopupManager;
import com.lansano.wimini.input.InputController;
import com.lansano.wimini.imp.popup.panel.ContactsPopupPanel;
import com.lansano.wimini.imp.popup.panel.DIYPopupPanel;
import com.lansano.wimini.imp.popup.panel.NumberPopupPanel;
import com.lansano.wimini.imp.popup.panel.SettingPopupPanel;
import com.lansano.wimini.keyboard.component.ComponentPanel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static com.lansano.wimini.define.keyname.QKEnglishKeyName.*;
import static com.lansano.wimini.define.popupname.NumberPopupName.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The candidate bar's function row, the trigger types on their points, the quick settings popup
 * and the number pad, DIY and contacts popups with QQ faces.
 * (DELETE_UP_SLIDE and DELETE_LEFT_SLIDE are in EnglishTypingTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class CandidateBarAndPopupsTest {
    /**
     * Slot indexes of the function-row buttons from left to right; bar() turns a slot into x = gap
     * * slot + gap / 2, so slot 2 with a gap of 60 is tapped at x = 150.
     */
    private static final int WI = 0, LEFT = 1, CHINESE = 2, ENGLISH = 3, RIGHT = 4, HIDE = 5;

    /**
     * Assigned by english() so hideKeyboard can reach the host each test made; the local host
     * variables in the tests point to the same object.
     */
    private ImeHost host;

    private ImeHost english() {
        // the keyboard's start-up loads run at once, so a test's phrases are not replaced afterwards
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Assigning the field here is what lets the @After method hide this host; the editor is an
        // email text field whose action is IME_ACTION_DONE.
        return host = new ImeHost(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                EditorInfo.IME_ACTION_DONE);
    }

    /** Hides the keyboard, as the system does when the field goes, and drops the test's phrases. */
    @After
    public void hideKeyboard() {
        // The phrase list lives in the QQEmojiFunction singleton, so the phrases preloaded by the
        // DIY and face tests are replaced with an empty list here.
        QQEmojiFunction.getInstance().preloadBitmaps(Collections.<String>emptyList());
        // Several tests bind ENTER_UP_SLIDE on the TriggerFunction singleton, which outlives the
        // test, so the binding is removed here.
        TriggerFunction.getInstance().clearTrigger(TriggerPoint.ENTER_UP_SLIDE);
        host.hide();
    }

    @Test
    public void functionRowButtons() {
        ImeHost host = english();
        ClipboardManager clipboard = (ClipboardManager) host.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is filled before any bar tap, so the LEFT slot has text to act on; after
        // LEFT, and again after BACK and RIGHT, the editor must read exactly "clip".
        clipboard.setPrimaryClip(ClipData.newPlainText("", "clip"));
        bar(host, LEFT);
        assertEquals("clip", host.text());
        host.tap(BACK);
        bar(host, RIGHT);
        assertEquals("clip", host.text());

        // The controller is read once and checked after each step, since the CHINESE slot, the
        // ENGLISH slot and the SWITCH_LANGUAGE key change its main input type in turn: Chinese,
        // English, then Chinese again.
        InputController keyboards = host.service.components.getKeyboardController();
        bar(host, CHINESE);
        assertEquals(InputType.CHINESE, keyboards.getCurrentMainInputType());
        bar(host, ENGLISH);
        assertEquals(InputType.ENGLISH, keyboards.getCurrentMainInputType());
        host.tap(SWITCH_LANGUAGE);
        assertEquals(InputType.CHINESE, keyboards.getCurrentMainInputType());

        bar(host, WI);
        assertTrue(panel(host) instanceof SettingPopupPanel);
        assertTrue(host.service.panelPopup.isShowing());

        // The proxy must be in place before the HIDE tap, or the hideMySoftInput request would not
        // be recorded in hideAsked.
        boolean[] hideAsked = watchHideRequests(host);
        bar(host, HIDE);
        assertTrue(hideAsked[0]);
    }

    @Test
    public void triggerTypesBoundToAPoint() {
        // Columns: trigger type, selection start and end before the slide, expected start and end
        // after, expected text, and expected clipboard text or null. For CUT, selecting 0..6 of
        // "hello world" must leave "world", a caret at 0 and "hello " on the clipboard.
        Object[][] table = {
                {TriggerType.SELECT_ALL_TRIGGER, 11, 11, 0, 11, "hello world", null},
                {TriggerType.LINE_START_TRIGGER, 11, 11, 0, 0, "hello world", null},
                {TriggerType.LINE_END_TRIGGER, 0, 0, 11, 11, "hello world", null},
                {TriggerType.COPY_TRIGGER, 0, 5, 0, 5, "hello world", "hello"},
                {TriggerType.CUT_TRIGGER, 0, 6, 0, 0, "world", "hello "},
        };
        ImeHost host = english();
        ClipboardManager clipboard = (ClipboardManager) host.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        for (Object[] row : table) {
            // Binding replaces what ENTER_UP_SLIDE held, so each row runs only its own type; text
            // and selection are reset too, so rows do not depend on each other.
            TriggerFunction.getInstance().setTrigger(TriggerPoint.ENTER_UP_SLIDE, (TriggerType) row[0], false, null);
            host.editor.setText("hello world");
            host.editor.setSelection((Integer) row[1], (Integer) row[2]);
            upSlide(host, ENTER);
            // The type's name is the assertion message, so a failure names its row.
            String name = row[0].toString();
            assertEquals(name, row[5], host.text());
            assertEquals(name, row[3], host.editor.getSelectionStart());
            assertEquals(name, row[4], host.editor.getSelectionEnd());
            if (row[6] != null) {
                assertEquals(name, row[6], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            }
        }
    }

    @Test
    public void settingsPopupNightAndOneHandMode() {
        ImeHost host = english();
        ThemeManager themes = host.service.components.getThemeManager();
        // The day theme is kept before night mode is turned on, so the test can check that turning
        // it off restores that exact theme.
        ThemeType day = themes.getCurrentTheme();
        bar(host, WI);
        int[] list = settingsList();
        // the list and its margins fit in the popup's window
        assertTrue(list[0] * 2 + list[1] <= host.service.panelPopup.getWidth());
        // Row 2 of the settings list holds two options: the first must turn night mode on with
        // ANDROID_HOLO, the second must bring back the day theme.
        settingsOption(host, list, 2, 2, 0);
        assertTrue(SettingsFunction.getInstance().isNightMode());
        assertEquals(ThemeType.ANDROID_HOLO, themes.getCurrentTheme());
        settingsOption(host, list, 2, 2, 1);
        assertEquals(day, themes.getCurrentTheme());

        // Row 3's second option sets left-hand mode, which narrows the keyboard below the screen
        // width; its first option restores normal mode and the full width, so the test ends with
        // the static sizes at full width.
        settingsOption(host, list, 3, 3, 1);
        assertEquals(SingleHandType.LEFTHAND, KeyboardLayoutSizes.handType);
        assertTrue(KeyboardLayoutSizes.keyboardWidth < ScreenInfo.screenWidth);
        settingsOption(host, list, 3, 3, 0);
        assertEquals(SingleHandType.NORMAL, KeyboardLayoutSizes.handType);
        assertEquals(ScreenInfo.screenWidth, KeyboardLayoutSizes.keyboardWidth);
    }

    @Test
    public void numberPopupDigitsAndBack() {
        ImeHost host = english();
        upSlide(host, SWITCH_NUMBER);
        assertTrue(panel(host) instanceof NumberPopupPanel);
        // DELETE comes last and removes the zero, so the taps leave "12.".
        for (NumberPopupName key : new NumberPopupName[] {ONE, TWO, PERIOD, ZERO, NumberPopupName.DELETE}) {
            tapComponent(host, key);
        }
        assertEquals("12.", host.text());
        // held until one repeated delete has run, the release deletes no more
        Rect back = panel(host).getComponent(NumberPopupName.DELETE).getComponentRegion();
        touch(host.service.panelView, MotionEvent.ACTION_DOWN, back.centerX(), back.centerY());
        // Idling the paused main looper for 420 ms lets the delayed repeat run while the key is
        // still down; from "12." one delete must leave "12".
        ShadowLooper.idleMainLooper(420, TimeUnit.MILLISECONDS);
        touch(host.service.panelView, MotionEvent.ACTION_UP, back.centerX(), back.centerY());
        assertEquals("12", host.text());
    }

    @Test
    public void diyPopupCommitsAPhrase() {
        ImeHost host = english();
        // These five entries fill the DIY grid, so cell 1 of the first row holds "ok".
        QQEmojiFunction.getInstance().preloadBitmaps(Arrays.asList("\\{q1,1", "ok", "hi", "yo", "go"));
        upSlide(host, SPACE);
        assertTrue(panel(host) instanceof DIYPopupPanel);
        diyCell(host, 1);
        assertEquals("ok", host.text());
        // a cell's last pixels still pick it: touches are read where the grid is drawn
        Rect r = panel(host).getComponent(DIYPopupName.LIST).getComponentRegion();
        // With the four columns and four rows diyCell assumes, this is the bottom-right pixel of
        // the second cell in the first row: for a 400 by 200 region, x = left + 199 and y = top +
        // 49.
        touchPopup(host, r.left + r.width() / 2 - 1, r.top + r.height() / 4 - 1);
        assertEquals("okok", host.text());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void barAndPopupsDrawReadably() {
        ImeHost host = english();
        bar(host, CHINESE);
        // Typing n and i fills the candidate bar, so the count below measures a bar that has words
        // drawn on it.
        host.tap(QKChineseKeyName.N, QKChineseKeyName.I);
        int[] pixels = pixels(host.service.candidatesView, host.service.candidatesView.getHeight());
        int black = 0;
        for (int pixel : pixels) {
            black += pixel == Color.BLACK ? 1 : 0;
        }
        // Fewer than a quarter of the bar's pixels may be pure black.
        assertTrue(black < pixels.length / 4);
        host.tap(QKChineseKeyName.SPACE);

        upSlide(host, QKChineseKeyName.SPACE);
        assertTrue(panel(host) instanceof DIYPopupPanel);
        // The popup's pixels are not checked: this step passes as long as drawing the DIY panel
        // does not throw.
        pixels(host.service.panelView, host.service.panelPopup.getHeight());
    }

    /** Draws the view on a fresh canvas, as a device's hardware canvas would take it. */
    private static int[] pixels(View view, int height) {
        // The height comes from the caller because the popup check passes the popup window's
        // height, not the view's.
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        // The stride equals the bitmap width, so rows are packed one after another in the array.
        int[] pixels = new int[shot.getWidth() * height];
        shot.getPixels(pixels, 0, shot.getWidth(), 0, 0, shot.getWidth(), height);
        return pixels;
    }

    @Test
    public void qqFacesInQqWechatAndOtherApps() {
        ImeHost host = english();
        // With one preloaded entry, cell 0 of the DIY grid holds the face, and the face expected
        // in the editor is the first string of the first EncodedStrings group.
        QQEmojiFunction.getInstance().preloadBitmaps(Arrays.asList("\\{q1,1"));
        upSlide(host, SPACE);
        String face = EncodedStrings.groups[0][0];
        // The editor's package name is changed before each tap: the first package must get the
        // face committed, the second also gets it on the clipboard, and any other package gets
        // nothing but a toast.
        host.editorInfo.packageName = "com.tencent.mobileqq";
        diyCell(host, 0);
        assertEquals(face, host.text());

        // The editor is emptied between cases, so each assertion sees only that tap's result.
        host.editor.setText("");
        host.editorInfo.packageName = "com.tencent.mm";
        diyCell(host, 0);
        ClipboardManager clipboard = (ClipboardManager) host.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(face, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(face, host.text());

        host.editor.setText("");
        host.editorInfo.packageName = "org.example.notes";
        diyCell(host, 0);
        assertEquals("", host.text());
        assertEquals("qq表情仅可在微信和qq中使用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactsPopupCommitsNameAndNumber() {
        ImeHost host = english();
        // Each row follows contactsPopup's column order: contact id, name, lookup key, no photo,
        // number, phone type and starred flag.
        contactsPopup(host, new Object[][] {{1L, "Ann", "a", null, "555-0101", 2, 0},
                {2L, "Bob", "b", null, "555-0102", 2, 0}});
        assertTrue(panel(host) instanceof ContactsPopupPanel);
        // B on the index leaves a list shorter than the popup where it is drawn
        Rect index = panel(host).getComponent(ContactsPopupName.INDEX).getComponentRegion();
        int top = ContactsLayoutSizes.indexWidth / 4;
        // The index has a top margin of indexWidth / 4 and 27 letter bands below it; the touch
        // sits at 5/2 of a band, in the third band, the one for B. With indexWidth 40 and
        // indexHeight 580, the margin is 10, a band is 560 / 27 = 20 and y = index.top + 60.
        touchPopup(host, index.centerX(), index.top + top + (ContactsLayoutSizes.indexHeight - top * 2) / 27 * 5 / 2);
        // Two contacts cannot fill the list, so B does not move it and Bob stays in row 1.
        contactRow(host, 1);
        assertEquals("Bob 555-0102", host.text());

        // The popup is hidden first so that the contacts popup is opened again, this time by
        // button 0 of settings row 5.
        host.service.components.getPopupManager().hideCurrentPanel();
        bar(host, WI);
        settingsButton(host, settingsList(), 5, 0);
        assertTrue(panel(host) instanceof ContactsPopupPanel);
        assertEquals(2, ContactIndex.getInstance().getContactNames().size());
        contactRow(host, 0);
        // Ann is committed after the earlier text, so the editor holds both entries in tap order.
        assertEquals("Bob 555-0102Ann 555-0101", host.text());
    }

    @Test
    public void contactsIndexLetterScrollsTheList() {
        ImeHost host = english();
        Object[][] rows = new Object[8][];
        String[] names = {"Ann", "Bob", "Cat", "Dan", "Eve", "Fay", "Gus", "Zed"};
        for (int i = 0; i < rows.length; i++) {
            // The name is also the lookup key, and every contact has number "1".
            rows[i] = new Object[] {(long) i, names[i], names[i], null, "1", 2, 0};
        }
        contactsPopup(host, rows);
        // the lowest pixel of the drawn Z, the last of 27 letters under a quarter-width top margin
        Rect index = panel(host).getComponent(ContactsPopupName.INDEX).getComponentRegion();
        int top = ContactsLayoutSizes.indexWidth / 4;
        int letter = (ContactsLayoutSizes.indexHeight - top * 2) / 27;
        touchPopup(host, index.centerX(), index.top + top + letter * 27 - 1);
        // contactRow splits the list into seven rows; after the jump to Z, the eighth contact,
        // Zed, must be in the last of them, row 6.
        contactRow(host, 6);
        assertEquals("Zed 1", host.text());
    }

    /** Opens the contacts popup by Enter's up-slide, over these phone rows of the contacts provider. */
    private static void contactsPopup(ImeHost host, Object[][] rows) {
        // The READ_CONTACTS grant and the cursor on Phone.CONTENT_URI are set before the up-slide
        // that opens the popup over these rows.
        shadowOf(host.service.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        RoboCursor contacts = new RoboCursor();
        contacts.setColumnNames(Arrays.asList(Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.LOOKUP_KEY,
                Phone.PHOTO_THUMBNAIL_URI, Phone.NUMBER, Phone.TYPE, Phone.STARRED));
        contacts.setResults(rows);
        shadowOf(host.service.getContentResolver()).setCursor(Phone.CONTENT_URI, contacts);
        // This binding is removed again by hideKeyboard.
        TriggerFunction.getInstance().setTrigger(TriggerPoint.ENTER_UP_SLIDE, TriggerType.CONTACTS_POPUP_TRIGGER, false, null);
        upSlide(host, ENTER);
    }

    private static void upSlide(ImeHost host, IndexedComponentDescriptor key) {
        // A negative dy of a third of the keyboard height makes the slide go upward from the key.
        host.slide(key, 0, -host.service.keyboardView.getHeight() / 3);
    }

    /** Taps the contact in the given row of the contacts list. */
    private static void contactRow(ImeHost host, int row) {
        Rect r = panel(host).getComponent(ContactsPopupName.LIST).getComponentRegion();
        // The row centre is at (2 * row + 1) / 14 of the list height, so with seven rows in a
        // 280-pixel list, row 1 is touched at top + 60.
        touchPopup(host, r.centerX(), r.top + r.height() * (2 * row + 1) / 14);
    }

    /** Taps the cell at {@code index} of the first row of the DIY grid. */
    private static void diyCell(ImeHost host, int index) {
        Rect r = panel(host).getComponent(DIYPopupName.LIST).getComponentRegion();
        // x is the centre of one of four equal columns, y the middle of the first of four rows;
        // for width 400, cell 1 is at left + 150.
        touchPopup(host, r.left + r.width() * (2 * index + 1) / 8, r.top + r.height() / 8);
    }

    /** Margin, width and row height of the settings list as it was laid out when shown. */
    private static int[] settingsList() {
        // These are static PopupLayout values, so they must be read after the popup was laid out;
        // each of the six rows is height / 6 tall.
        return new int[] {PopupLayout.margin, PopupLayout.width, PopupLayout.height / 6};
    }

    /** Taps option {@code option} of {@code options} in row {@code row} of the settings list. */
    private static void settingsOption(ImeHost host, int[] list, int row, int options, int option) {
        // x skips the first quarter of the width, then takes the centre of the option's share of
        // the other three quarters. With margin 10, width 400 and rows 50 high, option 0 of two in
        // row 2 gives x = 10 + 100 + 300 / 4 = 185 and y = 10 + 100 + 25 = 135.
        int x = list[0] + list[1] / 4 + (list[1] - list[1] / 4) * (2 * option + 1) / (2 * options);
        touchPopup(host, x, list[0] + list[2] * row + list[2] / 2);
    }

    /** Taps button {@code button} of the three in row {@code row} of the settings list. */
    private static void settingsButton(ImeHost host, int[] list, int row, int button) {
        // The three buttons split the whole width, so button 0 of a 300-wide list is at margin +
        // 50.
        touchPopup(host, list[0] + list[1] * (2 * button + 1) / 6, list[0] + list[2] * row + list[2] / 2);
    }

    private static void touchPopup(ImeHost host, int x, int y) {
        touch(host.service.panelView, MotionEvent.ACTION_DOWN, x, y);
        touch(host.service.panelView, MotionEvent.ACTION_UP, x, y);
    }

    private static void tapComponent(ImeHost host, OrderedComponentDescriptor name) {
        Rect r = panel(host).getComponent(name).getComponentRegion();
        touchPopup(host, r.centerX(), r.centerY());
    }

    /**
     * The system hands the input method its privileged operations when it binds it; here they only
     * note the input method's request to hide itself.
     */
    private static boolean[] watchHideRequests(ImeHost host) {
        final boolean[] asked = {false};
        Object ops = Proxy.newProxyInstance(IInputMethodPrivilegedOperations.class.getClassLoader(),
                new Class<?>[] {IInputMethodPrivilegedOperations.class}, (proxy, method, args) -> {
                    // Records whether any call was hideMySoftInput.
                    asked[0] |= method.getName().equals("hideMySoftInput");
                    for (Object arg : args == null ? new Object[0] : args) {
                        // Every CompletableFuture argument is completed, so a caller that waits on
                        // one gets a null result instead of waiting forever.
                        if (arg instanceof CompletableFuture) {
                            ((CompletableFuture<?>) arg).complete(null);
                        }
                    }
                    // Boolean methods get FALSE because a null cannot be unboxed to a primitive
                    // boolean; all others get null.
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        try {
            // mPrivOps is InputMethodService's private holder of these operations; set swaps in
            // the proxy, and a reflection failure fails the test with its cause.
            Field privOps = InputMethodService.class.getDeclaredField("mPrivOps");
            privOps.setAccessible(true);
            ((InputMethodPrivilegedOperations) privOps.get(host.service)).set((IInputMethodPrivilegedOperations) ops);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return asked;
    }

    /** The panel the PopupManager shows, or null. */
    private static ComponentPanel panel(ImeHost host) {
        try {
            // mCurrentPanel is private to PopupManager, so the panel on screen is read by
            // reflection.
            Field current = PopupManager.class.getDeclaredField("mCurrentPanel");
            current.setAccessible(true);
            return (ComponentPanel) current.get(host.service.components.getPopupManager());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the function-row button in the given slot of the candidate bar. */
    private static void bar(ImeHost host, int slot) {
        // The point is the centre of the slot horizontally and half a row down, using the static
        // DerivedSizes values.
        int x = DerivedSizes.gap * slot + DerivedSizes.gap / 2;
        int y = DerivedSizes.rowHeight / 2;
        touch(host.service.candidatesView, MotionEvent.ACTION_DOWN, x, y);
        touch(host.service.candidatesView, MotionEvent.ACTION_UP, x, y);
    }

    private static void touch(View view, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // Down and event times are equal, so the view gets no delay between the down and the up.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
        // Idling after each event runs the work posted by the view before the next event or
        // assertion.
        ImeHost.idle();
    }
}
