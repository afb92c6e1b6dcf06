/*
 * Hosts the Cocos2d-x game: it loads the cocos2dcpp native library, sets up an OpenGL ES 2
 * surface, and wires Tapjoy, Scoreloop and the ads. onCreate stores the activity in the static
 * m_Activity, which every static method uses to reach the UI thread, so none of them may run
 * before onCreate. The static methods hand ad requests to AdsManager, open leaderboards or a URL,
 * and submit scores to Scoreloop in mode 0 or 1, recording that mode in gamePlayMode. onDestroy
 * tears down Scoreloop and the ads.
 */
package com.jaldeto.dots;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.AdView;
import com.scoreloop.client.android.core.model.Continuation;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;
import com.scoreloop.client.android.ui.OnScoreSubmitObserver;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;
import com.tapjoy.TapjoyConnect;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class doodleline extends Cocos2dxActivity implements OnScoreSubmitObserver {
	private Cocos2dxGLSurfaceView mGLView;
	private AdView mAdView;
	static {
		// Runs when the class is first initialised, so the native game code is loaded before any
		// activity method runs.
		System.loadLibrary("cocos2dcpp");
	}

	public static doodleline m_Activity;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before anything else reads it, because AdsManager and every static helper reach the
		// activity through this reference.
		m_Activity = this;
		TapjoyConnect.requestTapjoyConnect(this, "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");
	
		ScoreloopManagerSingleton.init(this, "YOUR_SCORELOOP_GAME_SECRET");
		// Routes finished Scoreloop score submissions to onScoreSubmit below.
		ScoreloopManagerSingleton.get().setOnScoreSubmitObserver(this);
		setContentView(R.layout.main);
		// Both the GL view and the ADLayout container that AdsManager looks up live in this
		// content view, so setContentView must come first.
		mGLView = (Cocos2dxGLSurfaceView)findViewById(R.id.game_gl_surfaceview);
		mGLView.setEGLContextClientVersion(2);
		mGLView.setCocos2dxRenderer(new Cocos2dxRenderer());
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests RGB 5-6-5 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	public static void loadAdmobBanner() {
		AdsManager.getInstance().loadAdmobBanner();
	}
	
	public static void hideAdmobBanner() {
		AdsManager.getInstance().hideAdmobBanner();
	}
	
	public static void loadAdmobInterstitial() {
		AdsManager.getInstance().loadAdmobInterstitial();
	}
	
	public static void showAdmobInterstitial() {
		AdsManager.getInstance().showAdmobInterstitial();
	}
	
	public static void showAppnext(int nUIntention) {
		AdsManager.getInstance().showAppnext(nUIntention);
	}
	
	/**
	 * Returns true when the mobile or Wi-Fi network is connected or connecting. A network type the
	 * device lacks gives null info, hence a null state that matches neither check. Example: mobile
	 * info null and Wi-Fi CONNECTING fails the mobile test, then the Wi-Fi branch sets true.
	 */
	public boolean checkConnectToNetwork(){
    		boolean result  =false;
    		ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    		//mobile 
    		NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    		State mobile = mobileInfo != null ? mobileInfo.getState() : null;
    		//wifi
    		NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    		State wifi = wifiInfo != null ? wifiInfo.getState() : null;
    		if(mobile == State.CONNECTED || mobile==State.CONNECTING){
    			result = true;
    		}else {
    			if(wifi == State.CONNECTED || wifi==State.CONNECTING){
    				result = true;
    			}
    		}
    		return result;
	}

	public static void openLeaderBoard(final int type) {
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
					// the leaderboard opens once the terms-of-service prompt is answered
					ScoreloopManagerSingleton.get().askUserToAcceptTermsOfService(doodleline.m_Activity,new Continuation<Boolean>() {
		                // bValue and xException are not read, so the same screen starts whatever
		                // the answer.
		                public void withValue(Boolean bValue, Exception xException) {
					Intent t = new Intent(doodleline.m_Activity, LeaderboardsScreenActivity.class);
					// The caller's type is passed unchanged as the mode extra.
					t.putExtra("mode", type);
					doodleline.m_Activity.startActivity(t);
		                }
		            });
			}
		});
	}
	
	public static void openURL(final String url)
	{
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent t = new Intent(Intent.ACTION_VIEW);
				t.setData(Uri.parse(url));
				doodleline.m_Activity.startActivity(t);
			}
		});
	}
	
	public static void openLocalLeaderBoard(final int type) {
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
					Intent t = new Intent(doodleline.m_Activity, LeaderboardsScreenActivity.class);
					t.putExtra("mode", type);
					// This extra is the only difference from openLeaderBoard's intent.
					t.putExtra("leaderboard", 3);
					doodleline.m_Activity.startActivity(t);
			}
		});
	}
	
	public static int gamePlayMode = 0;

	@Override
	public void onScoreSubmit(int status, Exception error) {
		m_Activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
			}
		});
		Log.d("Scoreloop", "on Score Submit");
	}
	
	public static void submitClassicScore(final double scoreResult){
		// Set on the calling thread before the score is built on the UI thread, so gamePlayMode
		// already reads 0 while the submission is still queued.
		gamePlayMode = 0;
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Score newScore = new Score(scoreResult, null);
				newScore.setMode(0);
				ScoreloopManagerSingleton.get().onGamePlayEnded(newScore, true);
			}
		});
	}
	
	public static void submitCrazyScore(final double scoreResult){
		gamePlayMode = 1;
		m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Score newScore = new Score(scoreResult, null);
                                // Mode 1 keeps these scores apart from the classic ones submitted
                                // with mode 0.
                                newScore.setMode(1);
	                        ScoreloopManagerSingleton.get().onGamePlayEnded(newScore, true);

			}
		});
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Scoreloop is released first. AdsManager.destroy then drops the ad singleton, so a
		// recreated activity gets new ads, while m_Activity keeps pointing at this activity until
		// the next onCreate.
		ScoreloopManagerSingleton.destroy();
		AdsManager.destroy();
	}
}
