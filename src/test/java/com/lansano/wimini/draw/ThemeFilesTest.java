/*
 * Loads every ThemeType's file with ThemeFileLoader and reads the result from the static
 * KeyboardPainter.keyboardStyle. That field is cleared before each load so a failed load cannot
 * pass with the previous skin's theme. Each theme needs colour backgrounds, four part styles, and
 * five key-style arrays in which every style's shape and text primary colours differ. Each skin
 * also needs a colour signature no other skin shares.
 */
package com.lansano.wimini.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.lansano.wimini.draw.style.BackgroundStyleType;
import com.lansano.wimini.draw.style.KeyStyle;
import com.lansano.wimini.draw.style.KeyboardTheme;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeFilesTest {

    /**
     * Every skin of ThemeType loads from assets/themes the way ThemeManager.applyTheme loads it,
     * with each part the painter draws, readable keys, and colours of its own.
     */
    @Test
    public void everySkinLoadsIntoACompleteThemeOfItsOwnColours() {
        ThemeFileLoader loader = ThemeFileLoader.create(RuntimeEnvironment.getApplication());
        Set<String> looks = new HashSet<String>();
        for (ThemeType type : ThemeType.getValues()) {
            String file = type.getFileName();
            // Clearing the static field makes the null check below apply to this load alone.
            KeyboardPainter.keyboardStyle = null;
            loader.load(type);
            KeyboardTheme theme = KeyboardPainter.keyboardStyle;

            // Every assertion carries the file name, so a failure names the skin.
            assertNotNull(file, theme);
            assertEquals(file, BackgroundStyleType.COLOR, theme.background.type);
            assertEquals(file, BackgroundStyleType.COLOR, theme.popupBackground.type);
            assertNotNull(file, theme.keyboardStyle);
            assertNotNull(file, theme.gridStyle);
            assertNotNull(file, theme.pinStyle);
            assertNotNull(file, theme.pinZoomStyle);
            // The last array is looked up by the key name QK_CH_ENTER in keyStylesByName and cast
            // to KeyStyle[].
            KeyStyle[][] sets = {theme.keyStyles, theme.letterKeyStyles, theme.functionKeyStyles,
                    theme.otherKeyStyles, (KeyStyle[]) theme.keyStylesByName.get("QK_CH_ENTER")};
            for (KeyStyle[] styles : sets) {
                assertNotNull(file, styles);
                for (KeyStyle style : styles) {
                    assertNotNull(file, style);
                    // A shape colour equal to the text colour would hide the key's label.
                    assertNotEquals(file, style.shapeColor.primary, style.textColor.primary);
                }
            }
            // The signature joins the background's primary and secondary colours with the first
            // letter key's shape colour. Two skins sharing all three colours shrink the set and
            // fail the size check.
            looks.add(theme.background.color.primary + "/" + theme.background.color.secondary
                    + "/" + theme.letterKeyStyles[0].shapeColor.primary);
        }
        assertEquals(ThemeType.size(), looks.size());
    }
}
