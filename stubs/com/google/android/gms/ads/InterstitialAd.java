// Stand-in for the AdMob SDK's interstitial (an ad service that isn't rebuilt here): loadAd loads at
// once, and show dismisses the ad at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener listener = new AdListener() {
	};
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		listener.onAdLoaded();
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * This fires onAdClosed even when no ad is loaded, whereas the SDK then shows nothing and
	 * fires no callback.
	 */
	public void show() {
		loaded = false;
		listener.onAdClosed();
	}
}
