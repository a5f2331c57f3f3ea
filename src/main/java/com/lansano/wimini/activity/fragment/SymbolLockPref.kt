package com.lansano.wimini.activity.fragment

import android.preference.CheckBoxPreference
import com.lansano.wimini.dimens.KeyboardMiscSettings
import sellatec.space.multipreference.bindItem
import sellatec.space.multipreference.onBooleanChanged

internal object SymbolLockPref : (CheckBoxPreference) -> Unit {
  /**
   * Sets the texts of the symbol lock check box, binds it and sets its change handler.
   */
  override fun invoke(item: CheckBoxPreference) {
    item.apply {
      title = "符号键盘默认锁定"
      summary = "锁定状态下,点击符号后不会返回上层键盘"
    }
    // The stored state is symbolDefaultLocked in KeyboardMiscSettings.
    item.bindItem(KeyboardMiscSettings.instance.symbolDefaultLocked)
    // The handler receives the new checked state of this box.
    item.onBooleanChanged(SymbolLockChanged)
  }
}
