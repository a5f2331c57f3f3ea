/*
 * Tracks the active ThemeType and reloads it through ThemeFileLoader whenever it is applied. The
 * theme stored in settings is used as is unless night mode is on, in which case normalizeTheme
 * maps it first. The constructor applies the resolved theme immediately, and the setters persist
 * their changes and notify the keyboard controller.
 */
package com.lansano.wimini.draw;

import android.content.Context;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.function.SettingsFunction;

public class ThemeManager {
    private ThemeType currentTheme;

    private ThemeFileLoader loader;
    private final KeyboardComponents app;

    public ThemeManager(Context context, KeyboardComponents app) {
        loader = ThemeFileLoader.create(context);
        this.app = app;
        applyTheme(resolveTheme(SettingsFunction.getInstance()));
    }

    private ThemeType normalizeTheme(ThemeType theme) {
        // GOOGLE_LIGHT and GOOGLE_DARK both give GOOGLE_DARK, WINDOWS_PHONE stays the same, and
        // every other theme gives ANDROID_HOLO.
        switch (theme) {
            case GOOGLE_LIGHT:
                return ThemeType.GOOGLE_DARK;
            case GOOGLE_DARK:
                return ThemeType.GOOGLE_DARK;
            case WINDOWS_PHONE:
                return ThemeType.WINDOWS_PHONE;
            default:
                return ThemeType.ANDROID_HOLO;
        }
    }

    public ThemeType getCurrentTheme() {
        return currentTheme;
    }

    protected ThemeType resolveTheme(SettingsFunction inputManager) {
        ThemeType theme = inputManager.getTheme();
        if (inputManager.isNightMode()) {
            return normalizeTheme(theme);
        } else {
            return theme;
        }
    }

    public void setTheme(ThemeType theme) {
        // Re-selecting the current theme does nothing. Otherwise the given theme is loaded as is,
        // saved, and night mode is reset, then the controller and views are refreshed.
        if (theme != currentTheme) {
            applyTheme(theme);
            SettingsFunction inputManager = SettingsFunction.getInstance();
            inputManager.setTheme(theme);
            inputManager.resetNightMode();
            app.getKeyboardController().notifyThemeChanged();
            app.refreshViews();
        }
    }

    public void setFollowSystem(boolean sys) {
        SettingsFunction inputManager = SettingsFunction.getInstance();
        inputManager.setNightMode(sys);
        // Reloads even when the resolved theme is unchanged, and notifies the controller but does
        // not call refreshViews.
        applyTheme(resolveTheme(inputManager));
        app.getKeyboardController().notifyThemeChanged();
    }

    protected void applyTheme(ThemeType theme) {
        // currentTheme is set after load even when load only printed an I/O error.
        loader.load(theme);
        this.currentTheme = theme;
    }
}
