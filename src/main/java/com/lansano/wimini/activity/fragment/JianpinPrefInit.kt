/*
 * Defines the JIANPIN_SWITCH checkbox: checked by default, with no summary and no change listener.
 */
package com.lansano.wimini.activity.fragment

import android.preference.CheckBoxPreference

internal object JianpinPrefInit : (CheckBoxPreference) -> Unit {
    override fun invoke(it: CheckBoxPreference) {
        it.setDefaultValue(true)
        it.key = "JIANPIN_SWITCH"
        it.title = "简拼输入"
    }
}
