// Stand-in for the MobileCore SDK: no ad server is reached; calls are logged.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

public class MobileCore {
	public enum LOG_TYPE {
		PRODUCTION
	}

	public static void init(Activity activity, String devHash, LOG_TYPE logType) {
		Log.i("MobileCore", "init " + devHash + " " + logType);
	}

	public static void showOfferWall(Activity activity, Object listener) {
		Log.i("MobileCore", "showOfferWall");
	}
}
