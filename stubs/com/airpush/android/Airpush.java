/*
 * Stand-in for the Airpush ad SDK, which can't be had: it takes the game's call and shows no ads.
 */
package com.airpush.android;

import android.content.Context;

public class Airpush {
	public Airpush(final Context context, final String appId, final String apiKey, final boolean testMode,
			final boolean enableNotifications, final boolean enableIcon) {
	}
}
