// Stand-in for the Scoreloop SDK: a score with its result and game mode.
package com.scoreloop.client.android.core.model;

import java.util.Map;

public class Score {
	private final Double mResult;
	private Integer mMode;

	public Score(Double result, Map<String, Object> context) {
		mResult = result;
	}

	public void setMode(Integer mode) {
		mMode = mode;
	}

	@Override
	public String toString() {
		return "result=" + mResult + " mode=" + mMode;
	}
}
