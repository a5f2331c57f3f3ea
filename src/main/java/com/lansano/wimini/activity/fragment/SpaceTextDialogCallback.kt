package com.lansano.wimini.activity.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.k

public class SpaceTextDialogCallback : k {

  public override fun b(dialog: MaterialDialog?): Unit {
    val pZhSpace: String = fragment.chineseEdit!!.getText().toString()
    val pEnSpace: String = fragment.englishEdit!!.getText().toString()
    // Goes through the fragment so preferences and InputTextFunction are updated together.
    fragment.storeSpaceTexts(pZhSpace, pEnSpace)
  }

  public override fun c(dialog: MaterialDialog?): Unit {
    super.c(dialog)
  }
  internal val fragment: KeyboardFragment

  internal constructor(mFragment: KeyboardFragment) : super() {
    fragment = mFragment
  }
}
