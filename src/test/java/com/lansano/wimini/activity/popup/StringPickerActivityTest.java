/*
 * Opens the phrase manager the way the keyboard does. With AsyncTasks run inline, the SoftKeyboard
 * service is created, SettingsFunction.openStringPicker starts an activity on the application, and
 * that intent builds StringPickerActivity. The tests work the list through its add button, the
 * AlertDialog's field and buttons, and ItemMoveCallback moves and swipes on the activity's
 * presenter. They read the result back from QQEmojiFunction's keys, refreshed before each read.
 * Each test ends by calling the service's onWindowHidden and settling the looper.
 */
package com.lansano.wimini.activity.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.lansano.wimini.R;
import com.lansano.wimini.SoftKeyboard;
import com.lansano.wimini.function.QQEmojiFunction;
import com.lansano.wimini.function.SettingsFunction;
import com.lansano.wimini.views.FaceContainerView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The phrase manager, opened from the keyboard's DIY popup: its list is the DIY popup's phrases. */
@RunWith(RobolectricTestRunner.class)
public class StringPickerActivityTest {
    private SoftKeyboard service;
    private StringPickerActivity activity;
    private RecyclerView list;

    @Before
    public void openFromKeyboard() {
        // Runs each AsyncTask on the calling thread, so background loads and saves finish before
        // the next assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        service = Robolectric.buildService(SoftKeyboard.class).create().get();
        SettingsFunction.getInstance().openStringPicker();
        // The start is read from the application's shadow, because openStringPicker starts the
        // picker outside any activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        activity = Robolectric.buildActivity(StringPickerActivity.class, intent).setup().get();
        list = (RecyclerView) activity.findViewById(R.id.listView);
    }

    private static void settle() {
        // Advances the main looper by 50 ms, so that delayed posts due by then also run.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    private static AlertDialog dialog() {
        // Each add or row tap opens a new dialog, so the latest one shown is the one in use.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Writes text into et_def and presses the button given by an AlertDialog BUTTON_ constant,
     * then settles.
     */
    private static void enter(String text, int button) {
        ((EditText) dialog().findViewById(R.id.et_def)).setText(text);
        dialog().getButton(button).performClick();
        settle();
    }

    /** The add button under the list (the rows hold views of the same id). */
    private void add() {
        ((ViewGroup) list.getParent()).getChildAt(2).performClick();
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so only
        // visible positions can be used.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String first() {
        // Refreshes before reading, so the array reflects edits made through the presenter.
        QQEmojiFunction.getInstance().refreshKeys();
        return QQEmojiFunction.getInstance().getKeys()[0];
    }

    @Test
    public void phrasesAreAddedEditedMovedAndDeleted() {
        add();
        enter("", AlertDialog.BUTTON_POSITIVE);
        // Empty text is refused with a toast.
        assertEquals("添加失败\n文字不能为空", ShadowToast.getTextOfLatestToast());
        enter("早上好", AlertDialog.BUTTON_POSITIVE);
        add();
        enter("你好", AlertDialog.BUTTON_POSITIVE);
        // The newest phrase comes first: after adding 早上好 and then 你好, keys[0] is 你好.
        assertEquals("你好", first());
        // Counted after both adds; the final check expects exactly two fewer rows than this.
        int count = list.getAdapter().getItemCount();

        // Dragging the first row onto the second swaps them.
        new ItemMoveCallback(activity.presenter).onMove(list,
                list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        settle();
        // Moving row 0 onto row 1 swaps them, so the earlier phrase is first again.
        assertEquals("早上好", first());

        row(0).performClick();
        // Tapping a row opens the dialog prefilled with that row's text.
        assertEquals("早上好", ((EditText) dialog().findViewById(R.id.et_def)).getText().toString());
        enter("晚上好", AlertDialog.BUTTON_POSITIVE);
        assertEquals("晚上好", first());
        // Saving an edit replaces the text in place, so the row count does not change.
        assertEquals(count, list.getAdapter().getItemCount());

        row(0).performClick();
        // The neutral button of the edit dialog deletes the row, here 晚上好, which leaves 你好 first.
        dialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        settle();
        assertEquals("你好", first());
        // A swipe on row 0 removes 你好, so the list is now two rows short of count, and the phrase
        // is gone from the keys.
        new ItemMoveCallback(activity.presenter).onSwiped(list.findViewHolderForAdapterPosition(0), 0);
        settle();
        assertEquals(count - 2, list.getAdapter().getItemCount());
        assertFalse(Arrays.asList(QQEmojiFunction.getInstance().getKeys()).contains("你好"));
        service.onWindowHidden();
        settle();
    }

    @Test
    public void aQQFaceIsAddedAlone() {
        add();
        // A face code followed by other text is refused with a toast.
        enter("\\{q1,1好", AlertDialog.BUTTON_POSITIVE);
        assertEquals("添加失败\nQQ表情只能单独输入", ShadowToast.getTextOfLatestToast());

        // The face button shows the faces; a tapped face is typed into the field by the keyboard.
        EditText field = (EditText) dialog().findViewById(R.id.et_def);
        field.setText("");
        // The face button shows the face container inside the dialog.
        dialog().findViewById(R.id.face).performClick();
        FaceContainerView faces = (FaceContainerView) dialog().findViewById(R.id.face_container);
        assertEquals(View.VISIBLE, faces.getVisibility());
        EditorInfo info = new EditorInfo();
        ((InputMethod) service.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
        // The container is measured at 400 px wide and at most 800 px high, then laid out and
        // drawn on a bitmap of that size, so its cells have positions before the touch.
        faces.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        faces.layout(0, 0, faces.getMeasuredWidth(), faces.getMeasuredHeight());
        faces.draw(new Canvas(Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888)));
        long now = SystemClock.uptimeMillis();
        // A down and an up at (10, 10), 50 ms apart, tap the cell at the top-left corner.
        faces.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        faces.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        settle();
        // The field holds only the tapped face's code, which the positive button then accepts.
        assertEquals("\\{q1,1", field.getText().toString());

        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("\\{q1,1", first());
        // A face row shows an image rather than leaving its ImageView empty.
        assertNotNull(((ImageView) row(0).findViewById(R.id.imageView)).getDrawable());
        service.onWindowHidden();
        settle();
    }
}
