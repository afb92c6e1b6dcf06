// Stand-in for the legacy AdMob SDK's interstitial: no ad server is reached; loads are logged.
package com.google.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd {
	private final String mAdUnitId;

	public InterstitialAd(Activity activity, String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		Log.i("AdMob", "InterstitialAd.loadAd " + mAdUnitId);
	}
}
