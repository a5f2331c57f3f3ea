/*
 * On a checkbox change, saves the new value through SettingsFunction first, then calls
 * importContactsIfPermitted on the fragment reached through ImportContactsPrefInit,
 * WordScreenBlock and PrefScreenRoot.
 */
package com.lansano.wimini.activity.fragment

import com.lansano.wimini.function.SettingsFunction

internal class ImportContactsChanged(val outer: ImportContactsPrefInit) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        SettingsFunction.getInstance().setImportContacts(it)
        outer.outer.outer.fragment.importContactsIfPermitted()
    }
}
