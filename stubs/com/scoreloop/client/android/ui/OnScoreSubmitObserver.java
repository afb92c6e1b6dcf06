// Stand-in for the Scoreloop SDK: told when a score submission ends.
package com.scoreloop.client.android.ui;

public interface OnScoreSubmitObserver {
	void onScoreSubmit(int status, Exception error);
}
