package com.lansano.wimini.activity.fragment

import com.lansano.wimini.function.TextSizeFunction
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import org.adw.library.widgets.discreteseekbar.h

/**
 * Only b does anything: it passes the bar's current progress to TextSizeFunction.
 */
public class VibrateProgressListener internal constructor() : h {

  public override fun a(seekBar: DiscreteSeekBar): Unit {
  }

  public override fun a(
          seekBar: DiscreteSeekBar,
          value: Int,
          fromUser: Boolean): Unit {
  }

  public override fun b(seekBar: DiscreteSeekBar): Unit {
    val progress = seekBar.progress
    TextSizeFunction.getInstance().setTextSize(progress)
  }
}
