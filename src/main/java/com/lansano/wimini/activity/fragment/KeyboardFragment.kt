/*
 * Keyboard settings screen. onCreate builds the preferences from KeyboardScreenBuilder, and the
 * show methods open dialogs for vibration strength, space-key texts, double-space values and
 * typeface. The two text dialogs share chineseEdit and englishEdit. Each show call points these
 * fields at its own dialog's inputs, and the matching callback reads them back on OK. A callback
 * therefore sees the inputs of whichever dialog was shown last.
 */
package com.lansano.wimini.activity.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.GridView
import com.afollestad.materialdialogs.MaterialDialog
import com.lansano.wimini.R
import com.lansano.wimini.activity.fragment.keyboard.FontListAdapter
import com.lansano.wimini.define.FontNames
import com.lansano.wimini.define.InputType
import com.lansano.wimini.dimens.KeyboardMiscSettings
import com.lansano.wimini.dimens.SoundSettings
import com.lansano.wimini.function.InputTextFunction
import com.lansano.wimini.function.ToggleFunction
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import sellatec.space.multipreference.buildPreferenceScreen

class KeyboardFragment : BaseSettingsFragment() {

  /**
   * Saves both texts in the default shared preferences and also hands them to InputTextFunction
   * for Chinese and English input. apply() writes the preferences asynchronously.
   */
  internal fun storeSpaceTexts(pZhSpace: String, pEnSpace: String) {
    val sp: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(activity)!!
    val edit: SharedPreferences.Editor = sp.edit()
    edit.putString("key_text_func_space_text_ch_fake", pZhSpace)
    edit.putString("key_text_func_space_text_en_fake", pEnSpace)
    edit.apply()
    InputTextFunction.getInstance().setText(pZhSpace, InputType.CHINESE)
    InputTextFunction.getInstance().setText(pEnSpace, InputType.ENGLISH)
  }

  /**
   * Shows a seek bar preset from the stored vibrator volume. VibrateProgressListener applies the
   * new value only when the user releases the bar.
   */
  internal fun showVibrateDialog() {
    val dialog: MaterialDialog =
        MaterialDialog.Builder(hostActivity as Context)
        .customView(R.layout.new_sound_vibrate_setting, true)
        .build()

    (dialog
        .getCustomView()!!
        .findViewById<DiscreteSeekBar>(R.id.vibrateVolumeBar)!!)
        .apply {
          setProgress(SoundSettings.instance.getInt(hostActivity, SoundSettings.instance.vibratorVolumeSetting))
          setOnProgressChangeListener(VibrateProgressListener())
        }

    dialog.show()
  }

  /**
   * Fills both fields with InputTextFunction's current texts. On OK, SpaceTextDialogCallback reads
   * them back and calls storeSpaceTexts.
   */
  internal fun showSpaceTextDialog() {
    val dialog: MaterialDialog =
        MaterialDialog.Builder(hostActivity)
            .customView(R.layout.user_def_space_text, true)
            .positiveText(R.string.ok)
            .negativeText(R.string.cancel)
            .callback(SpaceTextDialogCallback(this))
            .build()
    // Both show methods reassign these fields, so they refer to the inputs of the most recently
    // built dialog.
    chineseEdit =
        dialog.getCustomView()!!.findViewById<EditText>(R.id.zh_space_text)
    englishEdit =
        dialog.getCustomView()!!.findViewById<EditText>(R.id.en_space_text)
    val inputText = InputTextFunction.getInstance()
    chineseEdit!!
        .setText(inputText.getText(InputType.CHINESE))
    englishEdit!!
        .setText(inputText.getText(InputType.ENGLISH))
    dialog.show()
  }

  /**
   * Uses the same field ids as the space-text dialog, but the values come from ToggleFunction's
   * primary and secondary values and are saved back there.
   */
  internal fun showDoubleSpaceDialog() {
    val dialog: MaterialDialog =
        MaterialDialog.Builder(hostActivity)
            .customView(R.layout.user_def_double_space, true)
            .positiveText(R.string.ok)
            .negativeText(R.string.cancel)
            .callback(DoubleSpaceDialogCallback(this))
            .build()
    chineseEdit =
        dialog.getCustomView()!!.findViewById<EditText>(R.id.zh_space_text)
    englishEdit =
        dialog.getCustomView()!!.findViewById<EditText>(R.id.en_space_text)
    val toggle = ToggleFunction.getInstance()
    chineseEdit!!.setText(toggle.primaryValue)
    englishEdit!!.setText(toggle.secondaryValue)
    dialog.show()
  }

  /**
   * Shows the font family names in a grid with the stored typeface preselected. The click listener
   * is attached after show() because it needs the dialog that show() returns.
   */
  internal fun showFontDialog() {
    val builder = AlertDialog.Builder(hostActivity)
    builder.setTitle("界面字体设置")
    val adapter = FontListAdapter(hostActivity, FontNames.fontFamilyNames)
    adapter.setSelectedIndex(findFontIndex())
    val layout = LayoutInflater.from(hostActivity).inflate(R.layout.fonts_layout, null)
    val gv = layout as GridView
    gv.stretchMode = GridView.STRETCH_COLUMN_WIDTH
    gv.cacheColorHint = 0
    gv.adapter = adapter
    builder.setView(gv)
    val show = builder.show()
    gv.setOnItemClickListener(ChoiceItemClickListener(show))
  }

  // Index of the stored typeface in the font list, or 6 when it is not listed
  private fun findFontIndex() : Int {
    // The loop matches the setting against fontFileNames while the grid shows fontFamilyNames, so
    // the index lines up only if both arrays share the same order.
    for (i in FontNames.fontFileNames.indices) {
      if (FontNames.fontFileNames[i]
              == KeyboardMiscSettings.instance.getString(
                  hostActivity, KeyboardMiscSettings.instance.typeface))
        return i
    }
    return 6
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Builds the preference screen on each fragment creation, after the superclass has finished
    // its setup.
    buildPreferenceScreen(KeyboardScreenBuilder(this))
  }

  /**
   * Null until showSpaceTextDialog or showDoubleSpaceDialog runs. The dialog callbacks read these
   * fields.
   */
  internal var chineseEdit: EditText? = null
  internal var englishEdit: EditText? = null

}
