// Stand-in for Firebase Performance Monitoring (the served firebase-perf cannot sit beside this
// build's Dagger and Firebase versions): written from this project's callers. Traces are timed
// locally; nothing is sent anywhere.
package com.google.firebase.perf;

import androidx.annotation.NonNull;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private volatile boolean collectionEnabled = true;

    @NonNull
    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public boolean isPerformanceCollectionEnabled() {
        return collectionEnabled;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    @NonNull
    public Trace newTrace(@NonNull String name) {
        return new Trace(name, this);
    }
}
