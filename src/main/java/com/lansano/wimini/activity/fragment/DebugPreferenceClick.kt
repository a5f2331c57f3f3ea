/*
 * Click handler that ignores its argument and calls RepoSyncTask.checkUpdate with the context of
 * the stored preference.
 */
package com.lansano.wimini.activity.fragment

import android.preference.Preference
import com.lansano.wimini.sync.RepoSyncTask

class DebugPreferenceClick(private val preference: Preference) : (Any) -> Unit {
    override fun invoke(it: Any) {
        RepoSyncTask.checkUpdate(preference.context)

    }

}
