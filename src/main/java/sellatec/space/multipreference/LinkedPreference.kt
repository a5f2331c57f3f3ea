/*
 * Pairs a preference with its change callback and an optional syncer that sync() applies.
 */
package sellatec.space.multipreference

import android.preference.Preference

class LinkedPreference(
    val p: Preference,
    val onChange: ((Any) -> Unit)?
) {

    var syncer: (Preference.() -> Unit)? = null

    fun sync() {
        syncer?.invoke(p)
    }
}
