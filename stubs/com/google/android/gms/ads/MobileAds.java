// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ads are not rebuilt.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	/** Does nothing: there is no ads service to start. */
	public static void initialize(Context context, String applicationCode) {
	}
}
