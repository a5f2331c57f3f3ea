/*
 * Adapts a Kotlin callback to a preference click listener that always hands the callback the
 * preference fixed at construction.
 */
package sellatec.space.multipreference;

import android.preference.Preference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class PreferenceClickListener implements Preference.OnPreferenceClickListener {

	final Preference preference;
	final Function1<Preference, Unit> action;

	PreferenceClickListener(Preference preference, Function1<Preference, Unit> action) {
		this.preference = preference;
		this.action = action;
	}

	@Override public final boolean onPreferenceClick(Preference preference) {
		// Passes the stored preference rather than the clicked one, and returning true reports the
		// click as handled.
		action.invoke(this.preference);
		return true;
	}
}
