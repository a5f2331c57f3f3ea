/*
 * Sets up the contacts-dictionary checkbox, binds it to the contacts item of KeyboardMiscSettings
 * and passes boolean changes to ImportContactsChanged. Only summaryOn is set, so the unchecked
 * state has no summary text.
 */
package com.lansano.wimini.activity.fragment

import android.preference.CheckBoxPreference
import com.lansano.wimini.dimens.KeyboardMiscSettings
import sellatec.space.multipreference.bindItem
import sellatec.space.multipreference.onBooleanChanged

internal class ImportContactsPrefInit(val outer: WordScreenBlock) : (CheckBoxPreference) -> Unit {
    override fun invoke(it: CheckBoxPreference) {
        it.title = "加载通讯录词库"
        it.summaryOn = "取消勾选去除联系人词库"
        it.key = "import_contacts"
        it.bindItem(KeyboardMiscSettings.instance.contacts)
        it.onBooleanChanged(ImportContactsChanged(this))
    }
}
