package com.lansano.wimini.activity.fragment

import android.preference.Preference
import sellatec.space.multipreference.onClick

internal class DoubleSpaceTextPref
constructor(
    val parent: TriggerCategoryItems
) : (Preference) -> Unit {
  /**
   * Configures the double space text preference and its click handler.
   */
  override fun invoke(item: Preference) {
    item.apply {
      key = "double_space_text"
      title = "自定义双击空格输入"
    }
    // Passes this instance so the click handler can climb the parent chain to the fragment.
    item.onClick(DoubleSpaceTextClick(this))
  }
}
