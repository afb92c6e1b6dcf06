// Stand-in for the Appnext SDK: no ad server is reached; the call is logged.
package com.appnext.appnextsdk;

import android.app.Activity;
import android.util.Log;

public class Appnext {
	public Appnext(Activity activity) {
	}

	public void showBubble() {
		Log.i("Appnext", "showBubble");
	}
}
