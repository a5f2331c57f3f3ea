/*
 * Adds the appearance entries in display order, mixing list, click, intent and check box
 * preferences; FontSelectPref and SpaceTextPref get this object so their click handlers can follow
 * parent links to the fragment's dialogs.
 */
package com.lansano.wimini.activity.fragment

import com.afollestad.materialdialogs.prefs.MaterialListPreference
import sellatec.space.multipreference.PreferenceBuilder
import sellatec.space.multipreference.addCheckBox
import sellatec.space.multipreference.addPreference

internal class SurfaceItems
constructor(
    val parent: KeyboardScreenBuilder
) : (PreferenceBuilder) -> Unit {
  /**
   * Adds the preferences of the appearance category.
   */
  override fun invoke(builder: PreferenceBuilder) {
    // Both keyboard lists are inflated as MaterialListPreference and receive the builder, which
    // they need to link their summary callbacks.
    builder.inflatePreference(MaterialListPreference::class.java, ChineseKeyboardPref(builder))
    builder.inflatePreference(MaterialListPreference::class.java, NumberKeyboardPref(builder))
    builder.addPreference(FontSelectPref(this))
    builder.addPreference(SkinPickerPref)
    builder.addPreference(ResizeKeyboardPref)
    builder.addCheckBox(PopupHintPref)
    builder.addCheckBox(KeyboardPreferPref)
    builder.addPreference(SpaceTextPref(this))
    builder.addCheckBox(DelKeySizePref)
  }
}
