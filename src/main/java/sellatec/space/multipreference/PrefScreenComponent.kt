package sellatec.space.multipreference

import android.preference.PreferenceFragment

/**
 * Builds the preference screen of the fragment it is given.
 */
abstract class PrefScreenComponent {

    abstract fun createPrefScreen(fragment: PreferenceFragment)
}
