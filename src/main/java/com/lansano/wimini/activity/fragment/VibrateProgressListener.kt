/*
 * Applies the vibration strength chosen on the seek bar in KeyboardFragment's vibrate dialog.
 */
package com.lansano.wimini.activity.fragment

import com.lansano.wimini.function.KeyVibrateFunction
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

/**
 * Only onStopTrackingTouch does anything: it passes the bar's current progress to KeyVibrateFunction.
 */
public class VibrateProgressListener internal constructor() : DiscreteSeekBar.OnProgressChangeListener {

  public override fun onStartTrackingTouch(seekBar: DiscreteSeekBar): Unit {
  }

  public override fun onProgressChanged(
          seekBar: DiscreteSeekBar,
          value: Int,
          fromUser: Boolean): Unit {
  }

  /**
   * Acting only on release sends one value per drag instead of one per step. The bar's raw
   * progress is passed on unscaled.
   */
  public override fun onStopTrackingTouch(seekBar: DiscreteSeekBar): Unit {
    val progress = seekBar.progress
    KeyVibrateFunction.getInstance().setStrength(progress)
  }
}
