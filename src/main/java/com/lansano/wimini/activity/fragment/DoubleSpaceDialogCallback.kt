/*
 * Handles the OK button of the double-space dialog by storing the fragment's two edit texts as
 * ToggleFunction's primary and secondary values.
 */
package com.lansano.wimini.activity.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.lansano.wimini.function.ToggleFunction

public class DoubleSpaceDialogCallback : MaterialDialog.ButtonCallback {
  override fun onPositive(dialog: MaterialDialog?): Unit {
    // This relies on the fragment's edit fields having been assigned by a show call, because the
    // !! throws if they are still null.
    val pChineseValue = fragment.chineseEdit!!.getText().toString()
    val pEnglishValue = fragment.englishEdit!!.getText().toString()
    ToggleFunction.getInstance().setPrimaryValue(pChineseValue)
    ToggleFunction.getInstance().setSecondaryValue(pEnglishValue)
  }

  override fun onNegative(dialog: MaterialDialog?): Unit {
    super.onNegative(dialog)
  }
  internal val fragment: KeyboardFragment

  internal constructor(mFragment: KeyboardFragment) : super() {

    fragment = mFragment
  }
}
