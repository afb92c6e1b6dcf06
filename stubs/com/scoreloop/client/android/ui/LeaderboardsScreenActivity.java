// Stand-in for the Scoreloop SDK's leaderboard screen: an empty screen, as no service is reached.
package com.scoreloop.client.android.ui;

import android.app.Activity;

public class LeaderboardsScreenActivity extends Activity {
}
