/*
 * Maps a Boolean preference change onto a settings manager: true calls getDefaultFunction, false
 * calls getAlternateFunction, and non-Boolean values are ignored.
 */
package sellatec.space.multipreference;

import android.preference.Preference;

import com.lansano.wimini.input.controller.SettingsManager;

final class ToggleChangeListener implements Preference.OnPreferenceChangeListener {

	final SettingsManager target;

	ToggleChangeListener(SettingsManager target) {
		this.target = target;
	}

	@Override public final boolean onPreferenceChange(Preference preference, Object newValue) {
		if (newValue instanceof Boolean) {
			if ((Boolean) newValue) {
				this.target.getDefaultFunction();
			} else {
				this.target.getAlternateFunction();
			}
		}
		// Accepts the change in every case, so the preference keeps the new value.
		return true;
	}
}
