// Stand-in for the StartApp SDK (an ad service that isn't rebuilt here): keeps the app id.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
	static String appId;

	public static void init(Context context, String appId, boolean returnAds) {
		StartAppSDK.appId = appId;
	}
}
