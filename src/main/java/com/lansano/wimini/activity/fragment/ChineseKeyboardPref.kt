/*
 * Configures the Chinese keyboard list: it binds to the CHINESE entry of KeyboardMiscSettings'
 * keyboard names, sends each new choice to ChineseKeyboardSelected, and links
 * ChineseKeyboardSummary through the builder so the summary shows the current entry.
 */
package com.lansano.wimini.activity.fragment

import com.afollestad.materialdialogs.prefs.MaterialListPreference
import com.lansano.wimini.define.InputType
import com.lansano.wimini.dimens.KeyboardMiscSettings
import sellatec.space.multipreference.PreferenceBuilder
import sellatec.space.multipreference.bindItem
import sellatec.space.multipreference.onValueChanged

internal class ChineseKeyboardPref
constructor(
    private val builder: PreferenceBuilder
) : (MaterialListPreference) -> Unit {
  /**
   * Binds the Chinese keyboard list to its backing value, fills its entries
   * and links the selection and summary callbacks.
   */
  override fun invoke(item: MaterialListPreference) {
    // The !! throws if there is no CHINESE entry, before anything is bound.
    val typeItem = KeyboardMiscSettings.instance.keyboardNames[InputType.CHINESE]!!
    item.bindItem(typeItem)
    item.apply {
      dialogTitle = "选择中文键盘"
      entries = arrayOf<CharSequence>(
          "中文全键盘",
          "中文九键"
      )
      // These pair with entries by index; ChineseKeyboardSelected passes the chosen one to
      // KeyboardName.valueOf.
      entryValues = arrayOf<CharSequence>(
          "QK_CHINESE",
          "NK_CHINESE"
      )
      title = "选择中文键盘"
    }
    with(builder) {
      item.onValueChanged(ChineseKeyboardSelected).addLinkedPreference(ChineseKeyboardSummary(item))
    }
  }
}
