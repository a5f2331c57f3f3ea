/*
 * Holds the keyboard's typefaces in static fields and picks the current one by font name. init
 * must run first: it stores the Context that every later asset read and toast uses, then restores
 * the saved name, while setFont switches to a new name later. The default name maps to the bundled
 * calibri asset and any other name to fonts/<name>, and either path saves the chosen name to
 * settings.
 */
package com.lansano.wimini.draw;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Toast;

import com.lansano.wimini.dimens.KeyboardMiscSettings;
import com.lansano.wimini.function.SettingsFunction;

/**
 * @describe 键盘字体管理
 */
public class FontManager {
    private static Context context;
    public static Typeface calibriTypeface; //原样式字体
    public static Typeface currentTypeface = null; //设置后的字体类型

    private static void useDefaultFont() {
        currentTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/calibri.ttf");
        // Saves the default name so settings match the typeface in use, including after a failed
        // load.
        SettingsFunction.getInstance().setFontName((String) KeyboardMiscSettings.instance.getTypeface().getDefaultValue());
    }

    public static void init(Context activityContext) {
        context = activityContext;
        if (calibriTypeface == null) {
            calibriTypeface = Typeface.createFromAsset(activityContext.getAssets(), "fonts/calibri.ttf");
        }
        String fontName = SettingsFunction.getInstance().getFontName();
        if (fontName.equals(KeyboardMiscSettings.instance.getTypeface().getDefaultValue())) {
            useDefaultFont();
        } else {
            loadFont(fontName);
        }
    }

    public static void setFont(String fontName) {
        if (fontName.equals(KeyboardMiscSettings.instance.getTypeface().getDefaultValue())) {
            useDefaultFont();
        } else {
            loadFont(fontName);
        }
    }


    /**
     * 加载指定字体, 失败时使用默认字体
     */
    private static void loadFont(String fontName) {
        // The name is saved before loading; on failure useDefaultFont overwrites it. For example,
        // the name x.ttf is read as fonts/x.ttf.
        SettingsFunction.getInstance().setFontName(fontName);
        try {
            currentTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
        } catch (Exception e) {
            useDefaultFont();
            Toast.makeText(context, "字体设置失败, 将使用默认字体", Toast.LENGTH_SHORT).show();
        }
    }
}
