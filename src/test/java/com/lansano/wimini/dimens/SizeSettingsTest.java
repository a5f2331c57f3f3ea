/*
 * Checks that the keyboard height setting reaches every panel size. After
 * SettingsManager.initialize, KeyboardLayoutSizes.keyboardHeight is lowered as the height bar
 * would lower it, and initialize runs again. Each of the eight derived panel heights must then
 * stay positive and drop below its earlier value.
 */
package com.lansano.wimini.dimens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SizeSettingsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void keyboardHeightProgressResizesEveryPanel() {
        // The first initialize gives the base heights every later size is compared with.
        SettingsManager.initialize(context);
        int keyboardHeight = KeyboardLayoutSizes.keyboardHeight;
        int[] before = panelHeights();
        for (int h : before) {
            assertTrue(h > 0);
        }

        // As the keyboard height bar does at progress 20: 70% of the base height, stored and
        // applied at once; the popups follow on the next initialize.
        KeyboardLayoutSizes.setKeyboardHeight((int) (keyboardHeight * (50f + 20) / 100));
        SettingsManager.initialize(context);

        // Integer arithmetic truncates like the float cast does: for a base of 733, 51310 / 100 =
        // 513, and (int) 513.1 = 513.
        assertEquals(keyboardHeight * 70 / 100, KeyboardLayoutSizes.keyboardHeight);
        int[] after = panelHeights();
        for (int i = 0; i < before.length; i++) {
            // The message names the index of the panel that failed.
            assertTrue("panel " + i, after[i] > 0 && after[i] < before[i]);
        }
    }

    private static int[] panelHeights() {
        // Eight static sizes, each expected to follow the keyboard height.
        return new int[] {
                KeyHeightSettings.keyHeightLarge, CandidateSettings.candidateWidth,
                GridMetrics.topAreaHeight, KeyLayoutMetrics.cellHeight, LargeSizes.cellHeight,
                ContactsLayoutSizes.rowHeight, PopupLayout.height, PopupLayoutMetrics.cellHeight
        };
    }
}
