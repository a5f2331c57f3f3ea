/*
 * Converts the candidate height bar into a pixel height from the activity's keyboardHeightUnit,
 * stores it and redraws the keyboard. When SettingsManager reports a changed screen, it first
 * resizes the candidate view and the static keyboard view. The raw bar position is saved when the
 * drag stops.
 */
package com.lansano.wimini.activity.fragment.keyboard;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.KeyboardFactory;
import com.lansano.wimini.dimens.KeySizeSettings;
import com.lansano.wimini.dimens.SettingsManager;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class CandHeightListener implements DiscreteSeekBar.OnProgressChangeListener
{
    final ResizeKeyboardActivity activity;

    CandHeightListener(ResizeKeyboardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar)
    {

    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser)
    {
        // Linear mapping unit*(progress+50)/100: progress 50 gives exactly the unit and progress 0
        // gives half of it; for example, a unit of 101 at progress 0 gives 50 after truncation.
        this.activity.candHeight = (int) ((float) this.activity.keyboardHeightUnit * ((float) (seekBar.getProgress() + 50)) / 100.0f);
        KeySizeSettings.saveCandidateHeight(this.activity.candHeight);
        KeyboardComponents effectiveManager = KeyboardFactory.getOrCreate(this.activity.getApplicationContext());
        if (SettingsManager.hasScreenChanged(this.activity.getApplicationContext()))
        {
            effectiveManager.getCandidateManager().refreshSize();
            // Needs ResizeKeyboardActivity.keyboardView to be set; the resize happens before
            // refreshKeyboard so the redraw uses the new size.
            ResizeKeyboardActivity.keyboardView.updateViewSize();
            SettingsManager.setInitialized(false);
        }
        this.activity.refreshKeyboard();
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar)
    {
        this.activity.prefKeys.putInt(this.activity.context, this.activity.prefKeys.getCandHeightProcess(), seekBar.getProgress());
    }

}
