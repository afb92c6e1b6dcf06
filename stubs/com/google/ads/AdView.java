// Stand-in for the legacy AdMob SDK's banner: no ad server is reached, so every load fails.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class AdView extends View implements Ad {
	private final String mAdUnitId;
	private AdListener mListener;

	/**
	 * Ignores adSize, unlike the real banner, which sizes itself by it.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		mAdUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	public void loadAd(AdRequest request) {
		Log.i("AdMob", "AdView.loadAd " + mAdUnitId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (mListener != null) {
					mListener.onFailedToReceiveAd(AdView.this, AdRequest.ErrorCode.NETWORK_ERROR);
				}
			}
		});
	}

	public void destroy() {
		Log.i("AdMob", "AdView.destroy " + mAdUnitId);
	}
}
