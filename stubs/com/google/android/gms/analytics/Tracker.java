/*
 * Stand-in for the analytics service's client: the service can't be reached here, so each hit is
 * written to the log instead of being sent.
 */
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

public class Tracker {

    public Tracker(Context context) {
    }

    public void sendScreenView(String screenName) {
        Log.i("Tracker", "screen " + screenName);
    }

    public void sendEvent(String category, String action) {
        Log.i("Tracker", "event " + category + "/" + action);
    }
}
