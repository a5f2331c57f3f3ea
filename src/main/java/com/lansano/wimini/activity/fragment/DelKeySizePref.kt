package com.lansano.wimini.activity.fragment

import android.preference.CheckBoxPreference
import com.lansano.wimini.dimens.QkChangeDelKeySizeSettings
import com.lansano.wimini.function.QuickKeyLayoutFunction
import sellatec.space.multipreference.bindItem
import sellatec.space.multipreference.linkWithFunction

internal object DelKeySizePref : (CheckBoxPreference) -> Unit {
  /**
   * Sets the texts of the wider delete key check box, binds it and links it with its function.
   */
  override fun invoke(item: CheckBoxPreference) {
    item.apply {
      title = "扩大删除键"
      summary = "减小切换大小写键宽度，扩大删除键宽度"
    }
    // The stored state lives in funcStatus of QkChangeDelKeySizeSettings.
    item.bindItem(QkChangeDelKeySizeSettings.instance.funcStatus)
    // Besides the stored flag, the check box is tied to the QuickKeyLayoutFunction instance.
    item.linkWithFunction(QuickKeyLayoutFunction.getInstance())
  }
}
