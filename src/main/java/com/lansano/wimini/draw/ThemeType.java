/*
 * Enumerates the selectable keyboard themes, each tying a theme XML file name to a preview
 * drawable resource id and a display label. Constants are looked up by declaration index through
 * valueOf(int), and getValues() returns one shared cached array.
 */
package com.lansano.wimini.draw;

import com.lansano.wimini.R;

public enum ThemeType {

    /**
     * Arguments are file name, preview drawable id, then label; inserting or reordering constants
     * changes which theme a given index yields.
     */
    GOOGLE_DARK ("google_dark_theme.xml", R.drawable.theme_android_l, "Android L"),
    GOOGLE_LIGHT ("google_light_theme.xml", R.drawable.theme_android_l_light, "Android L Light"),
    IOS_7 ("ios_7_theme.xml", R.drawable.theme_ios7, "iOS 7"),
    WINDOWS_PHONE ("windows_phone_theme.xml", R.drawable.theme_winphone, "windows phone"),
    IOS_6 ("ios_6_theme.xml", R.drawable.theme_default, "iOS 6"),

    /**
     * Labels are hard-coded strings rather than string resources, so they do not change with the
     * device locale.
     */
    VASE_WHITE ("vase_white_theme.xml", R.drawable.theme_vase_white, "瓷白"),
    GRADIENT_PINK ("gradient_pink_theme.xml", R.drawable.theme_pure_pink, "渐变粉"),
    GRADIENT_GREEN ("gradient_green_theme.xml", R.drawable.theme_pure_green, "渐变绿"),
    GRADIENT_BLUE ("gradient_blue_theme.xml", R.drawable.theme_pure_blue, "渐变蓝"),
    GRADIENT_PURPLE ("gradient_purple_theme.xml", R.drawable.theme_pure_purple, "渐变紫"),
    GRADIENT_ORANGE ("gradient_orange_theme.xml", R.drawable.theme_pure_orange, "渐变橙"),

    FLAT_PINK ("flat_pink_theme.xml", R.drawable.theme_flat_pink, "Flat Pink"),
    FLAT_ORANGE ("flat_orange_theme.xml", R.drawable.theme_flat_orange, "Flat Orange"),

    ANDROID_HOLO ("android_holo_theme.xml", R.drawable.theme_android, "Android Holo")
    ;

    /**
     * Cached once because values() copies on each call; callers of getValues() should leave it
     * unmodified.
     */
    private static final ThemeType[] VALUES = values();
    private static final int SIZE = VALUES.length;
    public static ThemeType[] getValues() {return VALUES;}
    public static int size() {return SIZE;}
    /**
     * Overloads valueOf(String); the index must be within 0 to size()-1 or
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public static ThemeType valueOf(int index) {return VALUES[index];}

    private final String mFileName;
    private final int mPreviewResId;
    private final String mMessage;

    private ThemeType(String fileName, int id, String msg) {
        this.mFileName = fileName;
        this.mPreviewResId = id;
        this.mMessage = msg;
    }

    public String getFileName() {
        return mFileName;
    }

    public String getMessage() {
        return mMessage;
    }

    public int getPreviewResId() {
        return mPreviewResId;
    }

}
