/*
 * Wraps one Tracker built from the application context and forwards screen names and
 * category/action pairs to it unchanged.
 */
package com.cydabex.customkeyboard.Utils;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.Tracker;

/**
 * Reports the app's screen views and taps to the analytics service.
 */
public class AnalyticsClass {
    private final Tracker tracker;

    public AnalyticsClass(Context context) {
        tracker = new Tracker(context.getApplicationContext());
    }

    /**
     * The activity argument is not used; only the screen name reaches the tracker.
     */
    public void sendScreenAnalytics(Activity activity, String screenName) {
        tracker.sendScreenView(screenName);
    }

    public void sendEventAnalytics(String category, String action) {
        tracker.sendEvent(category, action);
    }
}
