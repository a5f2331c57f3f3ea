package com.lansano.wimini.activity.fragment

import android.preference.CheckBoxPreference
import com.lansano.wimini.dimens.KeyboardMiscSettings
import sellatec.space.multipreference.bindItem
import sellatec.space.multipreference.onBooleanChanged

internal object SpaceCandidatePref : (CheckBoxPreference) -> Unit {
  /**
   * Sets the texts of the space candidate check box, binds it and sets its change handler.
   */
  override fun invoke(item: CheckBoxPreference) {
    item.apply {
      title = "空格切换候选词"
      // Only the unchecked summary is set. When checked, the plain summary is used, and none is
      // set here.
      setSummaryOff("空格输入候选词")
    }
    // The stored state is spaceSelection in KeyboardMiscSettings.
    item.bindItem(KeyboardMiscSettings.instance.spaceSelection)
    item.onBooleanChanged(SpaceSelectionChanged)
  }
}
