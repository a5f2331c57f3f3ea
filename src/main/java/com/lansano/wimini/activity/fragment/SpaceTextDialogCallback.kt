/*
 * Handles the OK button of the space-text dialog by reading the fragment's Chinese and English
 * inputs and passing them to storeSpaceTexts.
 */
package com.lansano.wimini.activity.fragment

import com.afollestad.materialdialogs.MaterialDialog

public class SpaceTextDialogCallback : MaterialDialog.ButtonCallback {

  public override fun onPositive(dialog: MaterialDialog?): Unit {
    val pZhSpace: String = fragment.chineseEdit!!.getText().toString()
    val pEnSpace: String = fragment.englishEdit!!.getText().toString()
    fragment.storeSpaceTexts(pZhSpace, pEnSpace)
  }

  /**
   * Cancel only defers to the base behavior, so nothing is saved.
   */
  public override fun onNegative(dialog: MaterialDialog?): Unit {
    super.onNegative(dialog)
  }
  internal val fragment: KeyboardFragment

  internal constructor(mFragment: KeyboardFragment) : super() {
    fragment = mFragment
  }
}
