package com.obraren.fillthetank;

import android.os.Bundle;

import com.badlogic.gdx.c.a.a_2;
import com.badlogic.gdx.c.a.c;
import com.gameanalytics.sdk.GameAnalytics;

public class AndroidLauncher extends a_2 {

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		c config = new c();
		// The game receives the analytics hook, activity services and no-op ads, which MainGame
		// stores as static instances.
		a(new MainGame(
				new AndroidAnalytics(this), new ActivityServices(this), new NoOpAds()),
				config);
		GameAnalytics.configureAutoDetectAppVersion(true);
		GameAnalytics.initializeWithGameKey(this, "YOUR_GAME_KEY", "YOUR_SECRET_KEY");
	}
}
