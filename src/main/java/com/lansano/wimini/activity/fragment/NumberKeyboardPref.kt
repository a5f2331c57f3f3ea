/*
 * Configures the number and symbol keyboard list: it binds to the NUMBER entry of
 * KeyboardMiscSettings' keyboard names, sends each new choice to NumberKeyboardSelected, and links
 * NumberKeyboardSummary through the builder so the summary shows the current entry.
 */
package com.lansano.wimini.activity.fragment

import com.afollestad.materialdialogs.prefs.MaterialListPreference
import com.lansano.wimini.define.InputType
import com.lansano.wimini.dimens.KeyboardMiscSettings
import sellatec.space.multipreference.PreferenceBuilder
import sellatec.space.multipreference.bindItem
import sellatec.space.multipreference.onValueChanged

internal class NumberKeyboardPref
constructor(
    private val builder: PreferenceBuilder
) : (MaterialListPreference) -> Unit {
  /**
   * Binds the number keyboard list to its backing value, fills its entries
   * and links the selection and summary callbacks.
   */
  override fun invoke(item: MaterialListPreference) {
    // The !! throws if there is no NUMBER entry, before anything is bound.
    val typeItem = KeyboardMiscSettings.instance.keyboardNames[InputType.NUMBER]!!
    item.bindItem(typeItem)
    item.apply {
      dialogTitle = "选择数字符号键盘"
      entries = arrayOf<CharSequence>(
        "全键盘",
        "九键"
      )
      // These pair with entries by index; NumberKeyboardSelected passes the chosen one to
      // KeyboardName.valueOf.
      entryValues = arrayOf<CharSequence>(
          "QK_NUMBER",
          "NK_NUMBER"
      )
      title = "选择数字符号键盘"
    }
    with(builder) {
      item.onValueChanged(NumberKeyboardSelected).addLinkedPreference(NumberKeyboardSummary(item))
    }
  }
}
