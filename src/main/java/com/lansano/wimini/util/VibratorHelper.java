package com.lansano.wimini.util;

import android.content.Context;
import android.os.Vibrator;

/**
 * Simple helper to vibrate a device.
 *
 */
public final class VibratorHelper {
	/**
	 * This stays 0 until setStrengthPercent is called, so vibrate does nothing before then.
	 */
	private int durationMs;
	private final Vibrator vibrator;

	public VibratorHelper(Context context) {
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
	}

	/**
	 * Start vibration. Do nothing if vibration strength is zero.
	 */
	public final void vibrate() {
		if (durationMs > 0) {
			vibrator.vibrate(durationMs);
		}
	}

	/**
	 * Set vibration strength.
	 * 
	 * @param strengthPercent
	 *            in percent
	 */
	public final void setStrengthPercent(int strengthPercent) {
		// 100% maps to 60 ms and 50% to 30 ms; 1% gives 0, which turns vibration off.
		this.durationMs = strengthPercent * 60 / 100;
	}
}
