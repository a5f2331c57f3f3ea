package sellatec.space.multipreference

import android.preference.PreferenceFragment

/**
 * Builds the preference screen of the fragment it is given.
 */
abstract class k {

    abstract fun createPrefScreen(fragment: PreferenceFragment)
}
