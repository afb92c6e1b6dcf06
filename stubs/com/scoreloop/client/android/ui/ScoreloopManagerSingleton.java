// Stand-in for the Scoreloop SDK's manager: no leaderboard service is reached; calls are logged.
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.scoreloop.client.android.core.model.Continuation;
import com.scoreloop.client.android.core.model.Score;

public class ScoreloopManagerSingleton {
	private static ScoreloopManagerSingleton sInstance;
	private OnScoreSubmitObserver mObserver;

	public static void init(Context context, String gameSecret) {
		Log.i("Scoreloop", "init " + gameSecret);
		sInstance = new ScoreloopManagerSingleton();
	}

	public static ScoreloopManagerSingleton get() {
		return sInstance;
	}

	public static void destroy() {
		Log.i("Scoreloop", "destroy");
		sInstance = null;
	}

	public void setOnScoreSubmitObserver(OnScoreSubmitObserver observer) {
		mObserver = observer;
	}

	// No terms service here: the user is taken not to have accepted.
	public void askUserToAcceptTermsOfService(Activity activity, Continuation<Boolean> continuation) {
		continuation.withValue(false, null);
	}

	public void onGamePlayEnded(Score score, Boolean showUI) {
		Log.i("Scoreloop", "onGamePlayEnded " + score);
		if (mObserver != null) {
			mObserver.onScoreSubmit(0, null);
		}
	}
}
