/*
 * Stand-in for the AdMob banner: the ad service can't be reached here, so the view stays an empty
 * slot and each request it is given is written to the log.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    /**
     * Unlike the real AdView, no adSize or adUnitId attribute is read here.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i("AdView", "loadAd " + request);
    }
}
