/*
 * Converts the key width bar into a value written to KeyHeightSettings and CandidateSettings, then
 * redraws the keyboard; the raw bar position is saved when the drag ends.
 */
package com.lansano.wimini.activity.fragment.keyboard;

import com.lansano.wimini.dimens.CandidateSettings;
import com.lansano.wimini.dimens.KeyHeightSettings;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class KeyWidthListener implements DiscreteSeekBar.OnProgressChangeListener
{
    final ResizeKeyboardActivity activity;

    KeyWidthListener(ResizeKeyboardActivity activity)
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
        int x = seekBar.getProgress();
        // Inverse mapping widthUnit*100/(progress+50): with a unit of 9, progress 50 gives 9,
        // progress 100 gives 6 and progress 0 gives 18.
        this.activity.keyWidth = (int) (this.activity.widthUnit * 100.0f / (x + 50.0f));
        KeyHeightSettings.setKeyHeightB(this.activity.keyWidth);
        CandidateSettings.setCandidateSpacingB(this.activity.keyWidth);

        this.activity.refreshKeyboard();
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar)
    {
        this.activity.prefKeys.putInt(this.activity.context, this.activity.prefKeys.getKeyWidthProcess(), seekBar.getProgress());
    }
}
