// Stand-in for the Google Mobile Ads SDK, which no registry here serves: ads are not rebuilt.
// An empty view that holds the banner's place in the layout.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Loads nothing: there is no ads service. */
	public void loadAd(AdRequest request) {
	}
}
