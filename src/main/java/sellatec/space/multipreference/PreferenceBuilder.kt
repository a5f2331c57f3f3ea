package sellatec.space.multipreference

import android.content.Context
import android.os.Handler
import android.preference.Preference
import android.preference.PreferenceGroup
import android.util.AttributeSet

/**
 * Adds preferences to root and keeps linked preferences in a list so they can be synced once the
 * screen is attached.
 */
class PreferenceBuilder(
    val context: Context,
    val root: PreferenceGroup
) {

    /**
     * Handler() binds to the calling thread's Looper, so the builder must be created on a thread
     * that has one.
     */
    val handler = Handler()
    val preferences = mutableListOf<LinkedPreference>()

    companion object {
        // Signature of the XML inflation constructor used for reflective creation
        val constructorTypes = arrayOf<Class<*>>(Context::class.java, AttributeSet::class.java)
    }

    fun addPreference(preference: Preference) {
        root.addItemFromInflater(preference)
    }

    fun <T : Preference> inflatePreference(clazz: Class<T>, config: T.() -> Unit) {
        val constructor = clazz.getConstructor(*constructorTypes)
        constructor.isAccessible = true
        // A null AttributeSet means no XML attributes, so all settings come from config.
        val preference = constructor.newInstance(context, null)
        preference.config()
        addPreference(preference)
    }

    /**
     * This replaces any change listener set earlier, such as by onValueChanged; that callback
     * still runs through onChange.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Preference> LinkedPreference.addLinkedPreference(syncer: T.() -> Unit) {
        // The syncer is only ever run on p, which is the T it was written for.
        this.syncer = syncer as Preference.() -> Unit
        preferences += this
        p.onPreferenceChangeListener = BuilderChangeListener(this@PreferenceBuilder, this)
    }
}
