// Stand-in for the AdMob SDK's ad listener (an ad service that isn't rebuilt here).
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLoaded() {
	}
}
