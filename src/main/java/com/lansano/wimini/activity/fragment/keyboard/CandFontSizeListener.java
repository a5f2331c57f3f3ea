/*
 * Converts the candidate font size bar into a pixel size while the bar moves, stores that size and
 * redraws the keyboard at once; only when the drag ends does it save the raw bar position, which
 * restoreProgress reads back next time.
 */
package com.lansano.wimini.activity.fragment.keyboard;

import com.lansano.wimini.dimens.KeySizeSettings;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class CandFontSizeListener implements DiscreteSeekBar.OnProgressChangeListener
{
    final ResizeKeyboardActivity activity;

    CandFontSizeListener(ResizeKeyboardActivity activity)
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
        // Linear: candFontUnit*(progress+50)/100. Example: a unit of 54 at progress 100 gives 81,
        // which is stored through saveCandidateTextSize.
        this.activity.candFontSize = (int) ((float) this.activity.candFontUnit * ((float) (seekBar.getProgress() + 50)) / 100.0f);
        KeySizeSettings.saveCandidateTextSize(this.activity.candFontSize);
        this.activity.refreshKeyboard();
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar)
    {
        // The bar position is saved under the candidate font size key; the derived size was
        // already stored on every change.
        this.activity.prefKeys.putInt(this.activity.context, this.activity.prefKeys.getCandFontSizeProcess(), seekBar.getProgress());
    }

}
