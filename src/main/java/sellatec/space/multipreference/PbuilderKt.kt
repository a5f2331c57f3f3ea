/*
 * Kotlin helpers for building Android preference hierarchies in code. buildPreferenceScreen
 * creates a screen and a PreferenceBuilder, then runs the block, whose add helpers create,
 * configure and attach preferences. Nested categories and screens use their own builders and pass
 * their linked preferences up to the parent's list. Once the screen is installed on the fragment,
 * each collected LinkedPreference is synced once.
 */
@file:JvmName("PbuilderKt")

package sellatec.space.multipreference

import android.preference.CheckBoxPreference
import android.preference.Preference
import android.preference.PreferenceCategory
import android.preference.PreferenceFragment
import android.preference.TwoStatePreference
import android.content.Intent
import com.lansano.wimini.input.controller.SettingsManager
import com.lansano.wimini.util.prefs.PrefItem

inline fun PreferenceFragment.buildPreferenceScreen(buildBlock: PreferenceBuilder.() -> Unit): PreferenceBuilder {

    val screen = preferenceManager.createPreferenceScreen(activity)
    val builder = PreferenceBuilder(activity, screen)

    builder.buildBlock()

    preferenceScreen = screen

    // Syncing comes after installing the screen, so each syncer runs on preferences already in the
    // fragment's hierarchy.
    for (linked in builder.preferences) {
        linked.sync()
    }

    return builder
}


inline fun Preference.onValueChanged(noinline listener: ((Any) -> Unit)?): LinkedPreference {
    // If the result is later registered through addLinkedPreference, a BuilderChangeListener
    // replaces this listener but still calls the same callback.
    onPreferenceChangeListener = ValueChangeListener(listener)
    return LinkedPreference(this, listener)
}

fun TwoStatePreference.linkWithFunction(function: SettingsManager): LinkedPreference {
    onPreferenceChangeListener = ToggleChangeListener(function)
    // The linked callback calls the default function on true and the alternate one on false, and
    // ignores non-Boolean values.
    return LinkedPreference(this) {
        if (it is Boolean) {
            if (it) {
                function.getDefaultFunction()
            } else {
                function.getAlternateFunction()
            }
        }
    }
}

fun TwoStatePreference.onBooleanChanged(listener: ((Boolean) -> Unit)?): LinkedPreference {
    onPreferenceChangeListener = FunctionChangeListener(listener)
    return LinkedPreference(this) {
        if (it is Boolean) {
            listener?.invoke(it)
        }
    }
}

fun Preference.bindItem(item: PrefItem) {
    // The preference then stores its value under item.fullKey.
    key = item.fullKey
    setDefaultValue(item.defaultValue)
}

fun Preference.onClick(listener: Preference.() -> Unit) {
    setOnPreferenceClickListener {
        // Returning true marks the click as handled.
        listener()
        true
    }
}

inline fun PreferenceBuilder.addCheckBox(config: CheckBoxPreference.() -> Unit) {
    val preference = CheckBoxPreference(context, null)
    preference.config()
    addPreference(preference)
}

inline fun PreferenceBuilder.addPreference(config: Preference.() -> Unit) {
    val preference = Preference(context, null)
    preference.config()
    addPreference(preference)
}

inline fun Preference.configureIntent(config: Intent.() -> Unit) {
    val intent = Intent()
    intent.config()
    setIntent(intent)
}

inline fun PreferenceBuilder.addCategory(buildBlock: PreferenceBuilder.() -> Unit): GroupConfigurator {
    val category = PreferenceCategory(context, null)
    addPreference(category)

    val builder = PreferenceBuilder(context, category)
    builder.buildBlock()
    // The screen syncs the category's linked preferences with its own once it is attached.
    preferences += builder.preferences
    return GroupConfigurator(category)
}

inline fun PreferenceBuilder.addScreen(buildBlock: PreferenceBuilder.() -> Unit): GroupConfigurator {
    // Nested screens come from the root's PreferenceManager, and like categories their linked
    // preferences are merged into this builder.
    val screen = root.preferenceManager.createPreferenceScreen(context)
    addPreference(screen)

    val builder = PreferenceBuilder(context, screen)
    builder.buildBlock()
    preferences += builder.preferences
    return GroupConfigurator(screen)
}
