/*
 * Draws a three-step guide for enabling this app's keyboard and making it the default input
 * method. The background is always drawn stretched to the screen. refreshImeState reads the
 * enabled input-method list and the secure default-IME setting, and onDraw picks an overlay from
 * the two flags this produces. Touches are tested against rectangles that setScreenSize scales
 * from reference layouts; they open input settings, open the input-method picker, or move on to
 * DrawerSettingActivity once both steps are done. setScreenSize must run before drawing or touch
 * handling, because every rectangle is zero until then.
 */
package com.lansano.wimini.activity.guide;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.lansano.wimini.R;
import com.lansano.wimini.activity.DrawerSettingActivity;

import java.util.List;

public class GuideView extends View {
    /**
     * Target size in pixels; the background and the full-screen overlays are stretched to it.
     */
    int screenWidth;
    int screenHeight;
    private Paint paint;
    Bitmap background;
    /**
     * These four are scaled from a 1080x1920 reference layout.
     */
    int inputIconX ;
    int inputIconY ;
    int footerY ;
    int bubbleWidth ;
    /**
     * The remaining fields are scaled from a 720x1284 reference layout. The enable and picker
     * buttons share buttonWidth and buttonHeight. The hand image is drawn at handWidth x
     * handHeight, either at handLeft/handTop or at selectLeft/selectTop. The done* fields bound
     * the finish button.
     */
    int enableLeft ;
    int enableTop ;
    int pickerLeft ;
    int pickerTop ;
    int buttonHeight ;
    int buttonWidth ;
    int handLeft ;
    int handTop ;
    int selectLeft ;
    int selectTop ;
    int handWidth ;
    int handHeight ;
    int doneLeft ;
    int doneTop ;
    int doneWidth ;
    int doneHeight ;
    /**
     * Overlays, partial invalidation and touch actions all require mode == MODE_VISIBLE, which the
     * constructor sets.
     */
    static int MODE_HIDDEN = 0;
    static int MODE_VISIBLE = 1;
    int mode;
    /**
     * Set by refreshImeState: whether this app's keyboard service is in the enabled list, and
     * whether it is the system default.
     */
    public boolean imeEnabled;
    public boolean imeIsDefault;
    private Canvas canvas;
    private Activity activity;
    /**
     * When true, onDraw decodes the background again before drawing and then clears the flag; it
     * is set through setIsFirstVisit.
     */
    private boolean needsBitmapReload;

    public GuideView(Context context) {
        super(context);
        this.paint = new Paint();
        this.mode = MODE_VISIBLE;
        this.background = loadBitmap(getResources(), R.drawable.keyboard_set_open);

    }

    /**
     * Decodes at the density the resource was stored at, read through openRawResource into a
     * TypedValue, so the bitmap is not rescaled to the screen density; drawing stretches it
     * afterwards.
     */
    private Bitmap loadBitmap(Resources res, int resId) {

            TypedValue value = new TypedValue();
            res.openRawResource(resId, value);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inTargetDensity = value.density;
            return BitmapFactory.decodeResource(res, resId, options);
    }

    // Scales the reference layout coordinates to the actual screen size
    public void setScreenSize(int width,int height){
       screenHeight = height;
       screenWidth = width;

      // Example for a 1440x2560 screen: inputIconX = 1440*365/1080 = 486 (integer division drops
      // the .67), and footerY = 2560*1645/1920 = 2193.
      inputIconX = screenWidth*365/1080;
      inputIconY = screenHeight*87/1920;
      footerY = screenHeight*1645/1920;
      bubbleWidth = screenWidth*373/1080;
        // On the same screen, enableLeft = 1440*229/720 = 458 and buttonHeight = 2560*72/1284 =
        // 143. Multiplying before dividing keeps the fractional part from being lost early.
        enableLeft = screenWidth*229/720;
        enableTop = screenHeight*280/1284;
        pickerLeft = screenWidth*229/720;
        pickerTop = screenHeight*450/1284;
        buttonHeight = screenHeight*72/1284;
        buttonWidth = screenWidth*259/720;
        handLeft = screenWidth*111/720;
        handTop = screenHeight*305/1284;
        selectLeft = screenWidth*111/720;
        selectTop = screenHeight*470/1284;
        handWidth = screenWidth*118/720;
        handHeight = screenHeight*74/1284;
        doneLeft = screenWidth*176/720;
        doneTop = screenHeight*724/1284;
        doneWidth = screenWidth*360/720;
        doneHeight = screenHeight*100/1284;
   }

    /**
     * Clears both flags, then sets imeEnabled if the enabled input-method list contains this app's
     * SoftKeyboard id, and imeIsDefault if the secure DEFAULT_INPUT_METHOD setting equals that id.
     * Returns true only when both hold.
     */
    public final boolean refreshImeState() {
        imeEnabled = false;
        imeIsDefault = false;
        // getContext() must be an Activity, because this cast runs outside the try block.
        activity = (Activity) getContext();
        InputMethodManager mInputMethodManager = null;
        try {

            mInputMethodManager = (InputMethodManager) activity.getSystemService("input_method");



                List methodlist = mInputMethodManager.getEnabledInputMethodList();
                for (int i = 0; i < methodlist.size(); i++) {
                    imeEnabled = false;
                    InputMethodInfo info = (InputMethodInfo) methodlist.get(i);
                    if ("com.lansano.wimini/.SoftKeyboard".equals(info.getId())) {
                        imeEnabled = true;
                        break;
                    }

                }

                //获得默认的输入法
                String defaultInputMethod = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
                // If the setting is missing, the string is null and the catch below swallows the
                // exception, so imeIsDefault stays false and imeEnabled keeps the value already
                // found.
                if (defaultInputMethod.equals("com.lansano.wimini/.SoftKeyboard")) {
                    imeIsDefault = true;
                }

        } catch (Exception e) {

        }
            return (imeIsDefault && imeEnabled);
    }

    /**
     * Refreshes the flags, then invalidates a single rectangle chosen by the flag combination
     * instead of the whole view. The combination "default but not enabled" matches no branch and
     * invalidates nothing.
     */
    public final void updateGuideArea() {
        refreshImeState();
        if (mode == MODE_VISIBLE) {
            if (!imeIsDefault && !imeEnabled) {
                invalidate(new Rect(selectLeft, selectTop, handLeft + handWidth, selectTop + handHeight));
            }
            else if (imeEnabled && !imeIsDefault) {
                invalidate(new Rect(handLeft, handTop, handLeft + handWidth, handTop + handHeight));
            } else if (imeIsDefault && imeEnabled) {
                invalidate(new Rect(doneLeft, doneTop, doneLeft + doneWidth, doneTop + doneHeight));
            }
        }
    }

    public Bitmap getGuide_background(){
        return background;
    }

    /**
     * Draws the stretched background, then the overlay for the current step: the hand at handTop
     * when the keyboard is not enabled, the select image plus the hand at selectTop when it is
     * enabled but not the default, and the done image when both hold. Overlay bitmaps are decoded
     * again on every draw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        activity = (Activity) getContext();
        this.canvas = canvas;
        // The flag is cleared after decoding, so the extra decode happens only once per
        // setIsFirstVisit(true).
        if (needsBitmapReload) {
            background = loadBitmap(getResources(), R.drawable.keyboard_set_open);
            needsBitmapReload = false;
        }
        canvas.drawBitmap(background, null, new RectF(0, 0, screenWidth, screenHeight), paint);

        if (!imeEnabled && !imeIsDefault && mode == MODE_VISIBLE) {
            Bitmap hand = loadBitmap(getResources(), R.drawable.hand);
            canvas.drawBitmap(hand, null, new RectF(handLeft, handTop, handLeft + handWidth, handTop + handHeight), paint);
        }
        if (imeEnabled && !imeIsDefault && mode == MODE_VISIBLE) {
            Bitmap select = loadBitmap(getResources(), R.drawable.keyboard_set_select);
            canvas.drawBitmap(select, null, new RectF(0, 0, screenWidth, screenHeight), paint);
            Bitmap hand = loadBitmap(getResources(), R.drawable.hand);
            canvas.drawBitmap(hand, null, new RectF(selectLeft, selectTop, selectLeft + handWidth, selectTop + handHeight), paint);
        } else if (imeEnabled && imeIsDefault && mode == MODE_VISIBLE) {
            Bitmap done = loadBitmap(getResources(), R.drawable.keyboard_set_enter);
            canvas.drawBitmap(done, null, new RectF(0, 0, screenWidth, screenHeight), paint);
        }

    }




    /**
     * Checks the IME state again first so each hit test uses current flags. A tap strictly inside
     * the enable, picker or done rectangle acts only while that step still applies. The event then
     * goes to View's handler whatever happened.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        updateGuideArea();

        int x = (int) event.getX();
        int y = (int) event.getY();
        if (mode == MODE_VISIBLE) {
            if (activity == null)
                activity = (Activity) getContext();
            // Bounds are exclusive, so a tap exactly on an edge pixel misses.
            if (x > enableLeft && x < enableLeft + buttonWidth
                    && y > enableTop && y < enableTop + buttonHeight) {

                if (!imeEnabled) {
                    // First tries the settings app's input-method activity by explicit component.
                    // If starting it throws, the code falls back to the input-method settings
                    // action, or to the general settings screen when the explicit intent does not
                    // resolve.
                    Intent imeSettings = new Intent("/");
                    imeSettings.setAction("android.settings.ACTION_INPUT_METHOD_SETTINGS");
                    imeSettings.setComponent(new ComponentName("com.android.settings",
                            "com.android.settings.Settings$InputMethodAndLanguageSettingsActivity"));

                    try {
                        activity.startActivityForResult(imeSettings, 0);
                    } catch (Exception ex) {


                        Intent it = new Intent("/");
                        it.setAction(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS);
                        if (imeSettings.resolveActivity(getContext().getPackageManager()) == null) {
                            it = new Intent(android.provider.Settings.ACTION_SETTINGS);
                        }
                        //Fall back to generic settings page
                        try {
                            activity.startActivityForResult(it, 0);
                        } catch (Exception exe) {
                            exe.printStackTrace();
                        }

                    }


                }
            } else if (x > pickerLeft && x < pickerLeft + buttonWidth
                    && y > pickerTop && y < pickerTop + buttonHeight) {

                // Shows the system input-method picker only while this keyboard is not the
                // default, then reads the flags again.
                if (!imeIsDefault) {
                    InputMethodManager mInputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                    mInputMethodManager.showInputMethodPicker();
                    refreshImeState();

                }
            } else if (x > doneLeft && x < doneLeft + doneWidth
                    && y > doneTop && y < doneTop + doneHeight) {

                // Acts only when both flags hold: it opens DrawerSettingActivity and finishes the
                // host activity, so the guide does not stay on the back stack.
                if (imeIsDefault && imeEnabled) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), DrawerSettingActivity.class);
                    activity.startActivityForResult(intent, 0);


                    activity.finish();
                }

            }


        }




        return super.onTouchEvent(event);
    }

    /**
     * false keeps the constructor's background; true makes the next onDraw decode it again.
     */
    public void setIsFirstVisit(boolean isFirstVisit) {
        this.needsBitmapReload = isFirstVisit;
    }
}
