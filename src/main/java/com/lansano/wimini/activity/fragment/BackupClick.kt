/*
 * Click handler that walks out through BackupPrefInit, WordScreenBlock and PrefScreenRoot to call
 * the fragment's backupUserDict.
 */
package com.lansano.wimini.activity.fragment

internal class BackupClick(val outer: BackupPrefInit) : (Any) -> Unit {
    override fun invoke(it: Any) {
        outer.outer.outer.fragment.backupUserDict()
    }
}
