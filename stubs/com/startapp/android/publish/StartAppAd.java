// Stand-in for the StartApp SDK's interstitial (an ad service that isn't rebuilt here): a loaded ad
// is shown, and so used up, on back.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
	private boolean loaded;

	public StartAppAd(Context context) {
	}

	public void loadAd() {
		loaded = true;
	}

	public void onBackPressed() {
		loaded = false;
	}
}
