package com.lansano.wimini;

import android.app.Activity;
import android.inputmethodservice.InputMethodService;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import com.lansano.wimini.define.component.IndexedComponentDescriptor;
import com.lansano.wimini.input.keyboard.KeyboardController;
import com.lansano.wimini.input.pin.KeyRegions;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Test host: an editor in an activity window and SoftKeyboard started on the editor's own
 * InputConnection, in the order the system uses (startInput, then showSoftInput).
 */
final class ImeHost {
    final Activity activity;
    final EditText editor;
    final SoftKeyboard service;
    final InputMethod method;
    EditorInfo editorInfo;

    ImeHost(int inputType, int imeOptions) {
        activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        editor = new EditText(activity);
        editor.setId(1);
        editor.setInputType(inputType);
        editor.setImeOptions(imeOptions);
        activity.setContentView(editor);
        editor.requestFocus();
        service = Robolectric.buildService(SoftKeyboard.class).create().get();
        method = (InputMethod) service.onCreateInputMethodInterface();
        giveWindowToken(service);
        show(editor);
    }

    /**
     * The system hands the input method window a token before it shows it; Robolectric has no
     * window manager service to do that, so the token is set on the framework's window here.
     */
    private static void giveWindowToken(InputMethodService service) {
        try {
            Field window = InputMethodService.class.getDeclaredField("mWindow");
            window.setAccessible(true);
            Object softInputWindow = window.get(service);
            Method setToken = softInputWindow.getClass().getDeclaredMethod("setToken", IBinder.class);
            setToken.setAccessible(true);
            setToken.invoke(softInputWindow, new Binder());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Focuses the field and starts and shows the input method on it, as the system does. */
    void show(EditText field) {
        field.requestFocus();
        editorInfo = new EditorInfo();
        InputConnection ic = field.onCreateInputConnection(editorInfo);
        editorInfo.packageName = activity.getPackageName();
        editorInfo.fieldId = field.getId();
        method.startInput(ic, editorInfo);
        method.showSoftInput(InputMethod.SHOW_EXPLICIT, null);
        idle();
    }

    /** Hides the window and finishes the input, as when the field loses focus. */
    void hide() {
        method.hideSoftInput(0, null);
        service.onFinishInput();
        idle();
    }

    KeyboardController keyboard() {
        return service.components.getKeyboardController().getCurrentKeyboard();
    }

    String text() {
        return editor.getText().toString();
    }

    private KeyRegions regions(IndexedComponentDescriptor key) {
        return keyboard().getKey(key).getLayout();
    }

    void tap(IndexedComponentDescriptor key) {
        KeyRegions r = regions(key);
        touch(MotionEvent.ACTION_DOWN, r.getTouchCenterX(), r.getTouchCenterY());
        touch(MotionEvent.ACTION_UP, r.getTouchCenterX(), r.getTouchCenterY());
    }

    void tap(IndexedComponentDescriptor... keys) {
        for (IndexedComponentDescriptor key : keys) {
            tap(key);
        }
    }

    /** Presses the key, keeps it down for the given time, then releases it. */
    void hold(IndexedComponentDescriptor key, long millis) {
        KeyRegions r = regions(key);
        touch(MotionEvent.ACTION_DOWN, r.getTouchCenterX(), r.getTouchCenterY());
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        touch(MotionEvent.ACTION_UP, r.getTouchCenterX(), r.getTouchCenterY());
    }

    /** Presses the key and slides the finger by (dx, dy) in steps before releasing it. */
    void slide(IndexedComponentDescriptor key, int dx, int dy) {
        KeyRegions r = regions(key);
        int x = r.getTouchCenterX();
        int y = r.getTouchCenterY();
        touch(MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 4; i++) {
            touch(MotionEvent.ACTION_MOVE, x + dx * i / 4, y + dy * i / 4);
        }
        touch(MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        service.keyboardView.dispatchTouchEvent(e);
        e.recycle();
        idle();
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }
}
