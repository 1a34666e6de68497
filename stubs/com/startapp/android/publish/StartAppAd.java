// Stand-in for the StartApp SDK's interstitial (an ad service that isn't rebuilt here): shows no ad.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public void loadAd() {
	}

	public void onBackPressed() {
	}
}
