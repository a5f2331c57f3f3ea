package com.lansano.wimini.activity.fragment

import android.preference.CheckBoxPreference
import com.lansano.wimini.dimens.SmartPinyinSettings
import com.lansano.wimini.function.PinyinFunction
import sellatec.space.multipreference.bindItem
import sellatec.space.multipreference.linkWithFunction

internal object PinyinPref : (CheckBoxPreference) -> Unit {
  /**
   * Sets the texts of the smart pinyin check box, binds it and links it with its function.
   */
  override fun invoke(item: CheckBoxPreference) {
    item.apply {
      title = "智能拼音预测"
      summary = "勾选开启AEIOUH键上的智能拼音预测"
    }
    // The stored state lives in funcStatus of SmartPinyinSettings.
    item.bindItem(SmartPinyinSettings.instance.funcStatus)
    // Besides the stored flag, the check box is tied to the PinyinFunction instance.
    item.linkWithFunction(PinyinFunction.getInstance())
  }
}
