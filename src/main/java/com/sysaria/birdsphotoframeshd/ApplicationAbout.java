/*
 * Displays a bundled HTML about page in a zoomable WebView, with a banner ad below it and an
 * interstitial ad that appears as soon as it loads. The back button simply finishes the activity.
 * The banner is loaded in onCreate and released in onDestroy.
 */
package com.sysaria.birdsphotoframeshd;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class ApplicationAbout extends Activity {
	Button back1;

	WebView mWebView;

	AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The no-title feature must be requested before setContentView; Android throws if it is
		// requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		this.setContentView(R.layout.intentlist);

		mWebView = (WebView) findViewById(R.id.webview);
		back1 = (Button) findViewById(R.id.back1);

		back1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Banner ad

		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
		// onDestroy calls destroy on this field, so it must be assigned on every pass through
		// onCreate.
		mAdView = (AdView) findViewById(R.id.adView4);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Interstitial ad

		loadInterstitialAd();

		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setSupportZoom(true);
		mWebView.loadUrl("file:///android_asset/appabout.html");

	}

	private InterstitialAd interstitialAd;
	AdRequest adRequestInter;

	/**
	 * The interstitial is shown from onAdLoaded, so it appears when loading finishes while this
	 * screen is still open. A failed load is ignored and nothing is shown.
	 */
	void loadInterstitialAd() {

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

		// Show the interstitial as soon as it has loaded
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				if (!isFinishing()) {
					interstitialAd.show();
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
		});

		adRequestInter = new AdRequest.Builder().build();

		interstitialAd.loadAd(adRequestInter);
	}

	@Override
	protected void onDestroy() {
		// Frees the banner's resources before the activity itself is torn down.
		mAdView.destroy();
		super.onDestroy();
		System.out.println("OnDestroy Called");
	}
}
