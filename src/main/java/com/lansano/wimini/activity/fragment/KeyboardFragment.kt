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
import com.afollestad.materialdialogs.j
import com.lansano.wimini.R
import com.lansano.wimini.activity.fragment.keyboard.FontListAdapter
import com.lansano.wimini.define.FontNames
import com.lansano.wimini.define.InputType
import com.lansano.wimini.dimens.KeyboardMiscSettings
import com.lansano.wimini.dimens.SoundSettings
import com.lansano.wimini.function.InputTextFunction
import com.lansano.wimini.function.ToggleFunction
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import sellatec.space.multipreference.f

class KeyboardFragment : BaseSettingsFragment() {

  /**
   * Writes both texts to the default preferences and then to InputTextFunction, so the stored
   * texts and the ones in use stay the same.
   */
  internal fun storeSpaceTexts(pZhSpace: String, pEnSpace: String) {
    val sp: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(activity)!!
    val edit: SharedPreferences.Editor = sp.edit()
    edit.putString("key_text_func_space_text_zh_fake", pZhSpace)
    edit.putString("key_text_func_space_text_en_fake", pEnSpace)
    edit.apply()
    InputTextFunction.getInstance().setText(pZhSpace, InputType.CHINESE)
    InputTextFunction.getInstance().setText(pEnSpace, InputType.ENGLISH)
  }

  private fun showVibrateDialog() {
    val dialog: MaterialDialog =
        j(hostActivity as Context)
        .a(R.layout.new_sound_vibrate_setting, true)
        .b()

    (dialog
        .g()!!
        .findViewById(R.id.vibrateVolumeBar) as DiscreteSeekBar)
        .apply {
          // The stored volume is set before the listener is attached, so this first setProgress
          // never reaches it.
          setProgress(SoundSettings.getInt(hostActivity, SoundSettings.VIBRATOR_VOLUME_SETTING))
          setOnProgressChangeListener(VibrateProgressListener())
        }

    dialog.show()
  }

  private fun showSpaceTextDialog() {
    val dialog: MaterialDialog =
        j(hostActivity)
            .a(R.layout.user_def_space_text, true)
            .d(R.string.ok)
            .f(R.string.cancel)
            .a(SpaceTextDialogCallback(this))
            .b()
    // Kept in fields because SpaceTextDialogCallback reads them back through the fragment when it
    // runs.
    chineseEdit =
        dialog.g()!!.findViewById(R.id.zh_space_text) as EditText
    englishEdit =
        dialog.g()!!.findViewById(R.id.en_space_text) as EditText
    val inputText = InputTextFunction.getInstance()
    chineseEdit!!
        .setText(inputText.getText(InputType.CHINESE))
    englishEdit!!
        .setText(inputText.getText(InputType.ENGLISH))
    dialog.show()
  }

  private fun showDoubleSpaceDialog() {
    val dialog: MaterialDialog =
        j(hostActivity)
            .a(R.layout.user_def_double_space, true)
            .d(R.string.ok)
            .f(R.string.cancel)
            .a(DoubleSpaceDialogCallback(this))
            .b()
    // Uses the same fields and view ids as the space-text dialog, so opening either dialog
    // replaces the references the other's callback reads.
    chineseEdit =
        dialog.g()!!.findViewById(R.id.zh_space_text) as EditText
    englishEdit =
        dialog.g()!!.findViewById(R.id.en_space_text) as EditText
    val toggle = ToggleFunction.getInstance()
    chineseEdit!!.setText(toggle.primaryValue)
    englishEdit!!.setText(toggle.secondaryValue)
    dialog.show()
  }

  private fun showFontDialog() {
    val builder = AlertDialog.Builder(hostActivity)
    builder.setTitle("界面字体设置")
    val adapter = FontListAdapter(hostActivity, FontNames.fontFamilyNames)
    adapter.setSelectedIndex(findFontIndex())
    val layout = LayoutInflater.from(hostActivity).inflate(R.layout.fonts_layout, null)
    val gv = layout as GridView
    gv.stretchMode = GridView.STRETCH_COLUMN_WIDTH
    // A hint of 0 (transparent) stops the grid from drawing a solid cache colour behind items
    // while scrolling.
    gv.cacheColorHint = 0
    gv.adapter = adapter
    builder.setView(gv)
    val show = builder.show()
    // Set after show() because the listener needs the dialog instance that show() returns.
    gv.setOnItemClickListener(ChoiceItemClickListener(show))
  }

  // Index of the stored typeface in the font list, or 6 when it is not listed
  private fun findFontIndex() : Int {
    for (i in FontNames.fontFileNames.indices) {
      if (FontNames.fontFileNames[i]
              == KeyboardMiscSettings.getString(
                  hostActivity, KeyboardMiscSettings.TYPEFACE))
        return i
    }
    return 6
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    f.a(this) { }
  }

  /**
   * Null until one of the edit dialogs is opened; after that they hold whichever dialog was opened
   * last.
   */
  internal var chineseEdit: EditText? = null
  internal var englishEdit: EditText? = null

}
