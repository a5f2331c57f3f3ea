/*
 * Passes each change to the linked preference's callback, posts a ProviderRunnable on the
 * builder's handler, and accepts the value.
 */
package sellatec.space.multipreference

import android.preference.Preference

class BuilderChangeListener(
    val builder: PreferenceBuilder,
    val linked: LinkedPreference
) : Preference.OnPreferenceChangeListener {

    override fun onPreferenceChange(preference: Preference?, newValue: Any): Boolean {
        linked.onChange?.invoke(newValue)
        builder.handler.post(ProviderRunnable(this))
        return true
    }
}
