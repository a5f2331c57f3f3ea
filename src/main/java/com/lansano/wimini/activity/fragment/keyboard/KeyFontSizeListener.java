/*
 * Converts the key font size bar into a size while the bar moves and writes it to both
 * KeyHeightSettings and CandidateSettings before redrawing the keyboard; the raw bar position is
 * saved when the drag ends.
 */
package com.lansano.wimini.activity.fragment.keyboard;

import com.lansano.wimini.dimens.CandidateSettings;
import com.lansano.wimini.dimens.KeyHeightSettings;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class KeyFontSizeListener implements DiscreteSeekBar.OnProgressChangeListener
{
    final ResizeKeyboardActivity activity;

    KeyFontSizeListener(ResizeKeyboardActivity activity)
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
        // Linear mapping (progress+50)*candHeightUnit/100, using the activity's candidate height
        // unit: a unit of 40 gives 40 at progress 50 and 20 at progress 0.
        this.activity.keyFontSize = (int) (((float) (x + 50)) * ((float) this.activity.candHeightUnit) / 100.0f);
        KeyHeightSettings.setKeyHeightC(this.activity.keyFontSize);
        CandidateSettings.setCandidateTextSize(this.activity.keyFontSize);
        this.activity.refreshKeyboard();
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar)
    {
        this.activity.prefKeys.putInt(this.activity.context, this.activity.prefKeys.getKeyFontSizeProcess(), seekBar.getProgress());
    }

}
