/*
 * Starts the launcher GuideActivity and then the input method on a text field, printing each
 * window's visible view tree to standard output. Each line shows the class, the resource entry
 * name or raw id, any text and the size. The only asserts are that the input view is shown with a
 * positive keyboard height; the printout is for reading.
 */
package com.lansano.wimini;

import android.app.Activity;
import android.content.res.Resources;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lansano.wimini.activity.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/**
 * Starts the program as Android does: the launcher activity, then the input method service shown
 * for an editor. Prints what each shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void start() {
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        System.out.println("== launcher: " + guide.getClass().getName());
        dump(guide.getWindow().getDecorView(), "  ");

        ImeHost host = new ImeHost(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_DONE);
        System.out.println("== input method: " + host.service.getClass().getName()
                + ", keyboard " + host.keyboard().getKeyboardName());
        // The service's getWindow() is a dialog, and its Window's decor view is the root of the
        // input method's views.
        dump(host.service.getWindow().getWindow().getDecorView(), "  ");

        assertTrue(host.service.isInputViewShown());
        assertTrue(host.service.keyboardView.getHeight() > 0);
    }

    /**
     * The walk is depth-first and adds two spaces of indent for each level. A view that is not
     * VISIBLE is skipped along with its whole subtree.
     */
    private static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // Ids set in code, such as setId(1) in ImeHost, have no resource entry, so the lookup
            // throws and the number is printed instead.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(view.getId());
            }
        }
        // Text is shown only when it is not empty.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        line.append(' ').append(view.getWidth()).append('x').append(view.getHeight());
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
