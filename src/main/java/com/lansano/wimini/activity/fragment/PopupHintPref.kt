package com.lansano.wimini.activity.fragment

import android.preference.CheckBoxPreference
import com.lansano.wimini.dimens.KeyboardMiscSettings
import sellatec.space.multipreference.bindItem
import sellatec.space.multipreference.onBooleanChanged

internal object PopupHintPref : (CheckBoxPreference) -> Unit {
  /**
   * Binds the key popup hint check box and sets its texts and change handler.
   */
  override fun invoke(item: CheckBoxPreference) {
    // The stored state is pinPreview. The change handler only forwards the new state to
    // SettingsFunction.
    item.bindItem(KeyboardMiscSettings.instance.pinPreview)
    item.apply {
      summary = "勾选开启弹片提示，需要开启悬浮窗权限"
      title = "按键弹片提示"
    }
    // PopupHintChanged receives the new checked state on each change.
    item.onBooleanChanged(PopupHintChanged)
  }
}
