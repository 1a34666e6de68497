// Stand-in for the StartApp SDK (an ad service that isn't rebuilt here): needs no set-up.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
	public static void init(Context context, String appId, boolean returnAds) {
	}
}
