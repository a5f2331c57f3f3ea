package com.lansano.wimini.activity.fragment

import android.preference.CheckBoxPreference
import com.lansano.wimini.dimens.SlideSymbolSettings
import com.lansano.wimini.function.UpSlideSymbolFunction
import sellatec.space.multipreference.bindItem
import sellatec.space.multipreference.linkWithFunction

internal object UpSlideSymbolPref : (CheckBoxPreference) -> Unit {
  /**
   * Sets the texts of the up slide symbol check box, binds it and links it with its function.
   */
  override fun invoke(item: CheckBoxPreference) {
    item.apply {
      title = "上滑标点"
      summary = "勾选开启上滑输入拼音"
    }
    // This settings object names its flag funcStatusSetting rather than funcStatus.
    item.bindItem(SlideSymbolSettings.instance.funcStatusSetting)
    // Besides the stored flag, the check box is tied to the UpSlideSymbolFunction instance.
    item.linkWithFunction(UpSlideSymbolFunction.getInstance())
  }
}
