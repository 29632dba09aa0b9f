// Stand-in for Google Analytics' GoogleAnalytics (the real service can't be had here).
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final List<Tracker> trackers = new CopyOnWriteArrayList<>();

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    // Hits stay in their tracker: there is nothing to dispatch them to.
    public void setLocalDispatchPeriod(int dispatchPeriodInSeconds) {
    }

    public void dispatchLocalHits() {
    }

    public Tracker newTracker(String trackingId) {
        Tracker tracker = new Tracker(trackingId);
        trackers.add(tracker);
        return tracker;
    }

    public List<Tracker> getTrackers() {
        return trackers;
    }
}
