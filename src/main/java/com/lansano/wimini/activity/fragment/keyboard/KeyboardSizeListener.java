package com.lansano.wimini.activity.fragment.keyboard;

import com.lansano.wimini.KeyboardFactory;
import com.lansano.wimini.dimens.KeyboardLayoutSizes;
import com.lansano.wimini.dimens.SettingsManager;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class KeyboardSizeListener implements org.adw.library.widgets.discreteseekbar.h {

    final ResizeKeyboardActivity activity;

    KeyboardSizeListener(ResizeKeyboardActivity act) {
        activity = act;
    }

    @Override
    public void a(DiscreteSeekBar seekBar) {

    }

    @Override
    public void a(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        int progress = seekBar.getProgress();
        // Progress 0 gives half of baseSize and progress 50 gives the full size. For example,
        // baseSize 800 with progress 30 gives 800 * 80 / 100 = 640. The float result is truncated
        // to an int.
        activity.baseHeight = (int) (activity.baseSize * (50f + progress) / 100);
        KeyboardLayoutSizes.setKeyboardWidth(activity.baseHeight);
        // Sizes are rebuilt and the settings flag cleared only when the screen has changed.
        if (SettingsManager.hasScreenChanged(activity.getApplicationContext())) {
            KeyboardFactory.refreshSizes();
            ResizeKeyboardActivity.keyboardView.updateViewSize();
            // 修改SETTING
            SettingsManager.setInitialized(false);
        }
        activity.refreshKeyboard();
    }

    @Override
    public void b(DiscreteSeekBar seekBar) {
        // The progress is saved only in this callback, not on every value change.
        activity.prefKeys.saveProgress(activity.context, activity.prefKeys.getKey(),
                seekBar.getProgress());
    }
}
