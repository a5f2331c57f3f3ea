/*
 * Resizes the soft keyboard with six discrete seek bars. Each bar has its own listener class,
 * which converts the bar position into a pixel size, stores it in the dimens settings and redraws
 * a live keyboard under a focused edit box. The size units are fixed when the activity object is
 * constructed, from the screen and layout sizes available at that moment. The reset menu item
 * deletes the saved bar positions and stored sizes, then redraws.
 */
package com.lansano.wimini.activity.fragment.keyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lansano.wimini.KeyboardFactory;
import com.lansano.wimini.R;
import com.lansano.wimini.dimens.CandidateSettings;
import com.lansano.wimini.dimens.KeyHeightSettings;
import com.lansano.wimini.dimens.KeyboardLayoutSizes;
import com.lansano.wimini.dimens.KeySizeSettings;
import com.lansano.wimini.dimens.ScreenInfo;
import com.lansano.wimini.dimens.SettingsManager;
import com.lansano.wimini.dimens.SizeSettings;
import com.lansano.wimini.input2.KeyboardView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ResizeKeyboardActivity extends AppCompatActivity
{
    private final int defaultProgress;
    /**
     * Set to this in onCreate; the listeners pass it to prefKeys.putInt when a drag ends.
     */
    Context context;
    private EditText showEditText;
    /**
     * Chooses in computeSizes whether the key sizes are read from KeyHeightSettings or from
     * CandidateSettings; the constructor sets it to true.
     */
    private boolean useCustomSize;
    private DiscreteSeekBar keyWidthBar;
    private DiscreteSeekBar keyHeightBar;
    private DiscreteSeekBar keyFontSizeBar;
    private DiscreteSeekBar candFontSizeBar;
    private DiscreteSeekBar candHeightBar;
    /**
     * Shared SizeSettings instance that names the preference key for each bar position and gives
     * access to the preferences and their editor.
     */
    SizeSettings prefKeys;
    /**
     * Example: a keyboard width of 1080 gives 1080*3/320 = 10 after integer division; the key
     * width listener divides this unit by the bar position.
     */
    final int widthUnit = KeyboardLayoutSizes.keyboardWidth * 3 / 320;
    final int heightUnit = KeyboardLayoutSizes.keyboardHeight / 30;
    final int candHeightUnit = ScreenInfo.shorterSide / 16;
    /**
     * Example: a shorter side of 1080 gives 54 for candFontUnit, 67 for candHeightUnit and 101 for
     * keyboardHeightUnit.
     */
    final int candFontUnit = ScreenInfo.shorterSide * 16 / 320;
    final int keyboardHeightUnit=ScreenInfo.shorterSide*30/320;
    final int baseHeightPx = ScreenInfo.screenWidth * 192 / 320;
    /**
     * Current sizes: computeSizes fills them from the stored settings in onStart, and the
     * listeners overwrite them as the bars move.
     */
    int keyWidth;
    int keyHeight;
    int keyFontSize;
    int candHeight;
    int candFontSize;
    int baseHeight;
    /**
     * Set from outside through setKeyboardView; refreshKeyboard dereferences it, so it must be set
     * before any bar moves or reset is used.
     */
    static KeyboardView keyboardView;
    private DiscreteSeekBar keyboardHeightBar;

    public static void setKeyboardView(KeyboardView keyboardView)
    {
        ResizeKeyboardActivity.keyboardView = keyboardView;
    }

    public ResizeKeyboardActivity()
    {
        this.defaultProgress = 50;
        this.useCustomSize = true;
        this.prefKeys = SizeSettings.instance;
    }

    /**
     * Order matters: the views must be found before restoreProgress sets them, and the listeners
     * are attached last, so restoring the saved positions does not start size writes.
     */
    private void initialize()
    {
        findViews();
        restoreProgress();
        bindListeners();
    }

    /**
     * Removes the saved bar positions and moves every bar back to 50, then clears both sets of
     * stored sizes, which the bars' listeners have just written from units taken when this screen
     * opened.
     */
    private void resetDefaults()
    {
        clearPreferences();
        restoreProgress();
        SettingsManager.clearSettings(true);
        SettingsManager.clearSettings(false);
    }

    /**
     * Removes all six saved bar positions in one editor and applies the change asynchronously.
     */
    private void clearPreferences()
    {
        this.prefKeys.getEditor(this)
        .remove(this.prefKeys.getKeyWidthProcess().getKey())
        .remove(this.prefKeys.getKeyHeightProcess().getKey())
        .remove(this.prefKeys.getKeyFontSizeProcess().getKey())
        .remove(this.prefKeys.getCandFontSizeProcess().getKey())
        .remove(this.prefKeys.getCandHeightProcess().getKey())
        .remove(this.prefKeys.getKeyboardHeightProcess().getKey()).apply();
    }

    /**
     * A missing key gives 50, the position at which every mapping gives exactly its unit.
     */
    private void restoreProgress()
    {
        SharedPreferences prefs = this.prefKeys.getPrefs(this);

        int xw = prefs.getInt(this.prefKeys.getKeyWidthProcess().getKey(), 50);
        this.keyWidthBar.setProgress(xw);
        int hw = prefs.getInt(this.prefKeys.getKeyHeightProcess().getKey(), 50);
        this.keyHeightBar.setProgress(hw);
        int fw = prefs.getInt(this.prefKeys.getKeyFontSizeProcess().getKey(), 50);
        this.keyFontSizeBar.setProgress(fw);
        int cfw = prefs.getInt(this.prefKeys.getCandFontSizeProcess().getKey(), 50);
        this.candFontSizeBar.setProgress(cfw);
        int ghw=prefs.getInt(this.prefKeys.getCandHeightProcess().getKey(), 50);
        this.candHeightBar.setProgress(ghw);
        int khw=prefs.getInt(this.prefKeys.getKeyboardHeightProcess().getKey(), 50);
        this.keyboardHeightBar.setProgress(khw);
    }

    private void findViews()
    {
        this.keyWidthBar = ((DiscreteSeekBar)findViewById(R.id.keyboard_resize_key_width));
        this.keyHeightBar = ((DiscreteSeekBar)findViewById(R.id.keyboard_resize_key_height));
        this.keyFontSizeBar = ((DiscreteSeekBar)findViewById(R.id.keyboard_resize_key_font_size));
        this.candFontSizeBar = ((DiscreteSeekBar)findViewById(R.id.keyboard_resize_cand_fontsize));
        this.candHeightBar=(DiscreteSeekBar)findViewById(R.id.keyboard_resize_cand_height);
        this.keyboardHeightBar=(DiscreteSeekBar)findViewById(R.id.keyboard_resize_keyboard_height);
    }

    private void bindListeners()
    {
        this.keyWidthBar.setOnProgressChangeListener(new KeyWidthListener(this));
        this.keyHeightBar.setOnProgressChangeListener(new KeyHeightListener(this));
        this.keyFontSizeBar.setOnProgressChangeListener(new KeyFontSizeListener(this));
        this.candFontSizeBar.setOnProgressChangeListener(new CandFontSizeListener(this));
        this.candHeightBar.setOnProgressChangeListener(new CandHeightListener(this));
        this.keyboardHeightBar.setOnProgressChangeListener(new KeyboardSizeListener(this));
    }

    /**
     * Redraws the current keyboard through the shared controller and invalidates the static
     * keyboard view, then focuses the edit box and asks the input method to show itself, so the
     * resized keyboard stays visible.
     */
    final void refreshKeyboard()
    {
        KeyboardFactory.getOrCreate(getApplicationContext()).getKeyboardController().redrawCurrent();
        keyboardView.invalidateKeyboardLayer();
        this.showEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager)this.showEditText.getContext().getSystemService("input_method");
        imm.showSoftInput(this.showEditText, 0);
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return true;
    }

    /**
     * Copies the stored sizes into the fields; the key sizes come from KeyHeightSettings when
     * useCustomSize is true and from CandidateSettings otherwise, and the key listeners write to
     * both.
     */
    public void computeSizes()
    {
    	baseHeight=KeyboardLayoutSizes.keyboardHeight;
    	candHeight=KeySizeSettings.candidateHeight;
    	candFontSize=KeySizeSettings.candidateTextSize;
    	if(useCustomSize)
    	{
        	keyFontSize = KeyHeightSettings.keyHeightC;
            keyHeight = KeyHeightSettings.keyHeight;
            keyWidth = KeyHeightSettings.keyHeightB;
            keyWidth = KeyHeightSettings.keyHeightB;
    	}
    	else
    	{
        	keyFontSize = CandidateSettings.candidateTextSize;
            keyHeight = CandidateSettings.candidateSpacing;
            keyWidth = CandidateSettings.candidateSpacingB;
    	}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resize_keyboard_layout);
        this.context = this;
        Toolbar mToolbar = (Toolbar)findViewById(R.id.resize_toolbar);
        setSupportActionBar(mToolbar);
        android.support.v7.app.ActionBar ab = getSupportActionBar();
        if (ab != null)
        {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
        }
        this.showEditText = ((EditText)findViewById(R.id.show_resize_edittext));
        // Called after setContentView because findViews needs the inflated layout.
        initialize();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.resize_keyboard_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.action_reset:
                resetDefaults();
                refreshKeyboard();
                break;
            case android.R.id.home:
            	onBackPressed();
            	break;
        }

        // Every item is reported as handled, including items the switch does not match.
        return true;
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Runs on every start, so the sizes are read again whenever the screen comes back into
        // view.
        computeSizes();
    }
}
