/*
 * Converts the key height bar into a value stored as both the key height and the candidate
 * spacing, then redraws the keyboard; the raw bar position is saved when the drag ends.
 */
package com.lansano.wimini.activity.fragment.keyboard;

import com.lansano.wimini.dimens.CandidateSettings;
import com.lansano.wimini.dimens.KeyHeightSettings;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class KeyHeightListener implements DiscreteSeekBar.OnProgressChangeListener
{
    final ResizeKeyboardActivity activity;

    KeyHeightListener(ResizeKeyboardActivity activity)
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
        // Inverse mapping heightUnit*100/(progress+50), so moving the bar up lowers the value:
        // with a unit of 30, progress 50 gives 30, progress 100 gives 20 and progress 0 gives 60.
        this.activity.keyHeight = (int) (this.activity.heightUnit * 100.0f / (x + 50.0f));

        KeyHeightSettings.setKeyHeight(this.activity.keyHeight);
        CandidateSettings.setCandidateSpacing(this.activity.keyHeight);

        this.activity.refreshKeyboard();
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar)
    {
        this.activity.prefKeys.putInt(this.activity.context, this.activity.prefKeys.getKeyHeightProcess(), seekBar.getProgress());
    }
}
