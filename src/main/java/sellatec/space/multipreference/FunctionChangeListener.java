/*
 * Adapts a Kotlin callback to a preference change listener, and passes the new value to it only
 * when that value is a Boolean.
 */
package sellatec.space.multipreference;

import android.preference.Preference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class FunctionChangeListener implements Preference.OnPreferenceChangeListener {

	final Function1<Boolean, Unit> action;

	FunctionChangeListener(Function1<Boolean, Unit> action) {
		this.action = action;
	}

	@Override public final boolean onPreferenceChange(Preference preference, Object newValue) {
		if (newValue instanceof Boolean && action != null) {
			action.invoke((Boolean) newValue);
		}
		// Returning true lets the preference accept the new value, whatever its type and whether
		// or not an action is set.
		return true;
	}
}
