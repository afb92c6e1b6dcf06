/*
 * Robolectric tests that create the game activity afresh before each test, call its static
 * methods, and check the effects. The effects are read from four places: the log lines the service
 * stubs write, the banner view's visibility, the intents the activity starts, and the connectivity
 * shadow. Log checks count messages by prefix through logs(), so each count includes calls made
 * while the activity was being set up. One test destroys and relaunches partway through, so the
 * fields then point at a second activity, which close() tears down.
 */
package com.jaldeto.dots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.ads.AdView;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DoodlelineTest {
	private ActivityController<doodleline> controller;
	private doodleline activity;

	@Before
	public void launch() {
		// setup() takes the activity through create, start and resume, so everything onCreate sets
		// up has already run and logged before any test body.
		controller = Robolectric.buildActivity(doodleline.class).setup();
		activity = controller.get();
	}

	@After
	public void close() {
		// Tests that destroy the activity themselves are skipped here so that teardown never
		// destroys it a second time.
		if (!activity.isDestroyed()) {
			controller.pause().stop().destroy();
		}
	}

	/**
	 * Matches on a prefix because stubs add details after the fixed text. For example,
	 * "requestTapjoyConnect " is followed by the app id, and it counts as one match for
	 * "requestTapjoyConnect".
	 */
	private static int logs(String tag, String message) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			count += item.msg.startsWith(message) ? 1 : 0;
		}
		return count;
	}

	private AdView banner() {
		// Runs the work posted to the main looper first, including the AdView stub's posted load
		// failure, so the layout is settled before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		RelativeLayout layout = activity.findViewById(R.id.ADLayout);
		// Takes the banner to be the most recently added child of the ad layout.
		return (AdView) layout.getChildAt(layout.getChildCount() - 1);
	}

	private Intent started() {
		// Removes the intent it returns from the shadow's queue, so a second call would not see
		// the same intent again.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launchShowsGameViewAndConnectsServices() {
		Cocos2dxGLSurfaceView view = activity.findViewById(R.id.game_gl_surfaceview);
		// GLSurfaceView keeps the requested GLES version in a private field, so reflection checks
		// that version 2 was asked for.
		assertEquals(2, (int) ReflectionHelpers.getField(view, "mEGLContextClientVersion"));
		assertEquals(1, logs("Tapjoy", "requestTapjoyConnect"));
		// The null context is ignored by the Score stub; the call drives the submit observer that
		// the activity registered at launch.
		ScoreloopManagerSingleton.get().onGamePlayEnded(new Score(1d, null), true);
		assertEquals(1, logs("Scoreloop", "on Score Submit"));
	}

	@Test
	public void bannerStaysGoneUntilShownThenHides() {
		doodleline.hideAdmobBanner();
		AdView banner = banner();
		int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
		// The banner is expected to be pinned to the top centre of the ad layout.
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
		assertEquals(View.GONE, banner.getVisibility());
		doodleline.loadAdmobBanner();
		assertEquals(View.VISIBLE, banner.getVisibility());
		doodleline.hideAdmobBanner();
		// Once the banner has been shown, hiding it gives INVISIBLE rather than the GONE seen
		// before it was ever shown.
		assertEquals(View.INVISIBLE, banner.getVisibility());
	}

	@Test
	public void loadAdmobInterstitialLoadsAgain() {
		doodleline.loadAdmobInterstitial();
		// Two loads are expected: one from setup() plus this call.
		assertEquals(2, logs("AdMob", "InterstitialAd.loadAd"));
	}

	@Test
	public void showAdmobInterstitialShowsOfferWall() {
		// Despite its name, this call is expected to open the MobileCore offer wall.
		doodleline.showAdmobInterstitial();
		assertEquals(1, logs("MobileCore", "showOfferWall"));
	}

	@Test
	public void showAppnextShowsBubble() {
		doodleline.showAppnext(0);
		assertEquals(1, logs("Appnext", "showBubble"));
	}

	@Test
	public void secondLaunchGetsItsOwnBanner() {
		doodleline.loadAdmobBanner();
		// The first activity is destroyed here, and launch() replaces both fields, so close()
		// tears down only the second activity.
		controller.pause().stop().destroy();
		launch();
		doodleline.loadAdmobBanner();
		AdView banner = banner();
		// Checks that the static ad calls act on the new activity's banner, not the destroyed
		// one's.
		doodleline.loadAdmobBanner();
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	// A null state: the device lacks that network type.
	private void network(int type, NetworkInfo.State state) {
		ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// DetailedState.valueOf needs a state name shared by both enums; State.UNKNOWN has no
		// match and would throw.
		shadowOf(manager).setNetworkInfo(type, state == null ? null
				: ShadowNetworkInfo.newInstance(DetailedState.valueOf(state.name()), type, 0, true, state));
	}

	@Test
	public void checkConnectToNetworkTakesMobileOrWifi() {
		network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
		network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
		assertTrue(activity.checkConnectToNetwork());
		network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
		assertFalse(activity.checkConnectToNetwork());
		// A mobile network that is still CONNECTING counts as connected, even while wifi is
		// disconnected.
		network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTING);
		assertTrue(activity.checkConnectToNetwork());
		network(ConnectivityManager.TYPE_MOBILE, null);
		network(ConnectivityManager.TYPE_WIFI, null);
		// With both network types absent, the method must return false rather than fail on null
		// info.
		assertFalse(activity.checkConnectToNetwork());
	}

	@Test
	public void openLeaderBoardStartsItAfterTerms() {
		// The Scoreloop stub always refuses the terms, yet the leaderboard screen is still
		// expected to start.
		doodleline.openLeaderBoard(2);
		Intent intent = started();
		assertEquals(LeaderboardsScreenActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(2, intent.getIntExtra("mode", -1));
	}

	@Test
	public void openLocalLeaderBoardStartsItAtOnce() {
		doodleline.openLocalLeaderBoard(1);
		Intent intent = started();
		assertEquals(LeaderboardsScreenActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1, intent.getIntExtra("mode", -1));
		assertEquals(3, intent.getIntExtra("leaderboard", -1));
	}

	@Test
	public void openURLViewsIt() {
		doodleline.openURL("http://localhost/dots");
		Intent intent = started();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://localhost/dots", intent.getDataString());
	}

	@Test
	public void submitScoresReachScoreloopWithTheirMode() {
		doodleline.submitCrazyScore(7);
		assertEquals(1, doodleline.gamePlayMode);
		// The Score stub prints its Double result, so 7 appears as "7.0".
		assertEquals(1, logs("Scoreloop", "onGamePlayEnded result=7.0 mode=1"));
		doodleline.submitClassicScore(12);
		assertEquals(0, doodleline.gamePlayMode);
		assertEquals(1, logs("Scoreloop", "onGamePlayEnded result=12.0 mode=0"));
		// Both submissions in this test reach the observer, which gives two matches.
		assertEquals(2, logs("Scoreloop", "on Score Submit"));
	}

	@Test
	public void onDestroyDestroysScoreloop() {
		controller.pause().stop().destroy();
		// Destroying the activity must call the Scoreloop manager's destroy exactly once.
		assertEquals(1, logs("Scoreloop", "destroy"));
	}
}
