/*
 * Wraps a created group so callers can configure it after building.
 */
package sellatec.space.multipreference

import android.preference.PreferenceGroup

class GroupConfigurator(private val preferenceGroup: PreferenceGroup) {

    fun configure(config: PreferenceGroup.() -> Unit) {
        preferenceGroup.config()
    }
}
