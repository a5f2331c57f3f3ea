package com.lansano.wimini.activity.fragment

import android.preference.CheckBoxPreference
import com.lansano.wimini.dimens.SlideVibrateSettings
import sellatec.space.multipreference.bindItem
import sellatec.space.multipreference.onBooleanChanged

internal object SlideVibratePref : (CheckBoxPreference) -> Unit {
  /**
   * Binds the slide vibration check box, sets its title and change handler.
   */
  override fun invoke(item: CheckBoxPreference) {
    // The box is stored under isSilent's key but shows the negated state, as its handler and
    // SlideVibrateFunction.saveTo pass it.
    item.bindItem(SlideVibrateSettings.instance.isSilent)
    item.apply {
      title = "滑动震动"
    }
    item.onBooleanChanged(SlideVibrateChanged)
  }
}
