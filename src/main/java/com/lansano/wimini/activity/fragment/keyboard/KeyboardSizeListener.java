/*
 * Resizes the keyboard live as the height seek bar moves. Each progress change recomputes the
 * activity's baseHeight and pushes it into KeyboardLayoutSizes. It rebuilds sizes when
 * SettingsManager reports a screen change, then refreshes the keyboard. The progress is saved to
 * preferences only when the touch ends.
 */
package com.lansano.wimini.activity.fragment.keyboard;

import com.lansano.wimini.KeyboardFactory;
import com.lansano.wimini.dimens.KeyboardLayoutSizes;
import com.lansano.wimini.dimens.SettingsManager;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class KeyboardSizeListener implements DiscreteSeekBar.OnProgressChangeListener {

    final ResizeKeyboardActivity activity;

    KeyboardSizeListener(ResizeKeyboardActivity act) {
        activity = act;
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // Reads the bar's own progress instead of the value argument.
        int progress = seekBar.getProgress();
        // Progress 0 gives half of baseHeightPx and progress 50 gives the full size. For example,
        // baseHeightPx 800 with progress 30 gives 800 * 80 / 100 = 640. The float result is truncated
        // to an int.
        activity.baseHeight = (int) (activity.baseHeightPx * (50f + progress) / 100);
        KeyboardLayoutSizes.setKeyboardHeight(activity.baseHeight);
        // On a screen change, the factory sizes and the shared keyboardView are refreshed before
        // refreshKeyboard runs.
        if (SettingsManager.hasScreenChanged(activity.getApplicationContext())) {
            KeyboardFactory.refreshSizes();
            ResizeKeyboardActivity.keyboardView.updateViewSize();
            // 修改SETTING
            SettingsManager.setInitialized(false);
        }
        activity.refreshKeyboard();
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
        activity.prefKeys.putInt(activity.context, activity.prefKeys.getKeyboardHeightProcess(),
                seekBar.getProgress());
    }
}
