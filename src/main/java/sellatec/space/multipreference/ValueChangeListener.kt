/*
 * Passes each new value to an optional callback and always returns true, so the change is
 * accepted.
 */
package sellatec.space.multipreference

import android.preference.Preference

class ValueChangeListener(
    val listener: ((Any) -> Unit)?
) : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference?, newValue: Any): Boolean {
        listener?.invoke(newValue)
        return true
    }
}
