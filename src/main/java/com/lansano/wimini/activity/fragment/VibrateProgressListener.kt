package com.lansano.wimini.activity.fragment

import com.lansano.wimini.function.TextSizeFunction
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

/**
 * Only onStopTrackingTouch does anything: it passes the bar's current progress to TextSizeFunction.
 */
public class VibrateProgressListener internal constructor() : DiscreteSeekBar.OnProgressChangeListener {

  public override fun onStartTrackingTouch(seekBar: DiscreteSeekBar): Unit {
  }

  public override fun onProgressChanged(
          seekBar: DiscreteSeekBar,
          value: Int,
          fromUser: Boolean): Unit {
  }

  public override fun onStopTrackingTouch(seekBar: DiscreteSeekBar): Unit {
    val progress = seekBar.progress
    TextSizeFunction.getInstance().setTextSize(progress)
  }
}
