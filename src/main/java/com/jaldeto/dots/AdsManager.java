/*
 * Builds and drives the game's ads from one lazily created instance: a top-centred banner, an
 * interstitial, an Appnext bubble and the MobileCore offer wall. Construction runs init, which
 * posts two setup runnables to the UI thread of doodleline.m_Activity. The show, hide and load
 * calls also post their work there, so their runnables queue behind init's setup. The activity
 * must be created, and its content view must hold R.id.ADLayout, before the first getInstance;
 * destroy drops the instance so the next call starts over.
 */
package com.jaldeto.dots;

import android.view.View;
import android.widget.RelativeLayout;

import com.appnext.appnextsdk.Appnext;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;
import com.ironsource.mobilcore.MobileCore;

public class AdsManager {
	private Appnext		m_Appnext;

	/**
	 * Null until init's first runnable has run, which is why the show and hide calls check it
	 * before touching it.
	 */
	private AdView		m_Admob;
	private InterstitialAd  m_AdmobInterstitial;
	private int		m_AdmobInStatus = 0;
	
	private static AdsManager m_sInstance;
	private AdsManager() {
		init();
	}
	
	public static AdsManager getInstance() {
		if(m_sInstance == null) {
			m_sInstance = new AdsManager();
		}
		return m_sInstance;	
	}

	public void init() {
		doodleline.m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The null check lets init run again without adding a second banner to the layout.
				if(m_Admob == null) {
					RelativeLayout layout = (RelativeLayout) doodleline.m_Activity.findViewById(R.id.ADLayout);
					m_Admob = new AdView(doodleline.m_Activity, AdSize.SMART_BANNER, "YOUR_ADMOB_BANNER_UNIT_ID");
					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
					params.addRule(RelativeLayout.CENTER_HORIZONTAL);
					m_Admob.setLayoutParams(params);
					layout.addView(m_Admob);
					if(m_Admob != null) {
						// Kept hidden until onReceiveAd reports a filled ad; GONE, unlike
						// INVISIBLE, also frees the banner's layout space.
						m_Admob.setVisibility(View.GONE);
						AdRequest adRequest = new AdRequest();
						m_Admob.loadAd(adRequest);
						m_Admob.setAdListener(new AdListener() {
							public void onReceiveAd(Ad ad) {
								m_Admob.setVisibility(View.VISIBLE);
							}
							public void onFailedToReceiveAd(Ad ad,AdRequest.ErrorCode errorCode) {
								m_Admob.setVisibility(View.GONE);
							}
							public void onPresentScreen(Ad ad) {
								m_Admob.setVisibility(View.VISIBLE);
							}
							public void onDismissScreen(Ad ad) {
								// hide the banner and fetch a fresh ad once the overlay is closed
								m_Admob.setVisibility(View.GONE);
								AdRequest adRequest = new AdRequest();
								m_Admob.loadAd(adRequest);
							}
							public void onLeaveApplication(Ad ad) {

							}
						});
					}
				}
			}
		});
		doodleline.m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(m_Appnext == null) {
					m_Appnext = new Appnext(doodleline.m_Activity);
				}
				if(m_AdmobInterstitial == null) {
    					m_AdmobInterstitial = new InterstitialAd(doodleline.m_Activity, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
    			    		AdRequest adRequest = new AdRequest();
    			    		m_AdmobInterstitial.loadAd(adRequest);
				}
				// Unlike the guarded setup above, MobileCore.init runs on every init call.
				MobileCore.init(doodleline.m_Activity, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.PRODUCTION);
			}
		});
	}

	public void loadAdmobBanner() {
		doodleline.m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(m_Admob != null) {
					m_Admob.setVisibility(View.VISIBLE);
				}
			}
		});
	}
	
	public void hideAdmobBanner() {
		doodleline.m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(m_Admob != null) {
					// INVISIBLE keeps the banner's layout space, while the listener uses GONE; a
					// later loadAdmobBanner shows it again.
					m_Admob.setVisibility(View.INVISIBLE);
				}
			}
		});
	}
	
	public void loadAdmobInterstitial() {
		doodleline.m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdRequest adRequest = new AdRequest();
				// Needs the interstitial created in init; this runnable is posted after init's, so
				// the field is set by the time it runs.
				m_AdmobInterstitial.loadAd(adRequest);
			}
		});
	}
	
	public void showAdmobInterstitial() {
		// the interstitial slot is served by the MobileCore offer wall
		doodleline.m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				MobileCore.showOfferWall(doodleline.m_Activity, null);
			}
		});
	}
	
	public void showAppnext(int nUIntention) {
		doodleline.m_Activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				m_Appnext.showBubble();
			}
		});
	}
	
	// Destroys the banner; the next getInstance builds the ads afresh for doodleline.m_Activity.
	public static void destroy() {
		if(m_sInstance != null && m_sInstance.m_Admob != null) {
			m_sInstance.m_Admob.destroy();
		}
		// Cleared even when no instance exists, so a second call does nothing more.
		m_sInstance = null;
	}
}
