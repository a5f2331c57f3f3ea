package com.lansano.wimini.activity.fragment

import android.content.Intent

internal object SkinPickerIntent : (Intent) -> Unit {
  /**
   * Populates the intent [into] so that it opens the skin picker.
   */
  override fun invoke(into: Intent) {
    into.setAction("android.intent.action.MAIN")
    // The activity is named by string, so renaming or moving it is not caught at compile time.
    into.setClassName("com.lansano.wimini", "com.lansano.wimini.activity.fragment.keyboard.SkinPickerActivity")
  }
}
