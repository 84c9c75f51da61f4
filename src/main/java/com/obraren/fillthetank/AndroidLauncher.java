/*
 * Android entry activity that starts the libGDX game with the analytics hook, activity notifier
 * and no-op ad listener, then sets up GameAnalytics.
 */
package com.obraren.fillthetank;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.gameanalytics.sdk.GameAnalytics;

public class AndroidLauncher extends AndroidApplication {

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		initialize(new MainGame(
				new AndroidAnalytics(this), new ActivityServices(this), new NoOpAds()),
				config);
		// Version auto-detection is configured before initializeWithGameKey so it applies when the
		// SDK starts.
		GameAnalytics.configureAutoDetectAppVersion(true);
		GameAnalytics.initializeWithGameKey(this, "YOUR_GAME_KEY", "YOUR_SECRET_KEY");
	}
}
