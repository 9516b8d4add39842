// Stand-in for Firebase Performance Monitoring's Trace: written from this project's callers.
// Measures the time between start() and stop() and logs it, with its metrics, while collection
// is enabled.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import com.google.firebase.perf.FirebasePerformance;

public class Trace {

    private final String name;
    private final FirebasePerformance performance;
    private final Map<String, Long> metrics = new HashMap<>();
    private long startedAt = -1;

    public Trace(@NonNull String name, @NonNull FirebasePerformance performance) {
        this.name = name;
        this.performance = performance;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public void putMetric(@NonNull String metricName, long value) {
        metrics.put(metricName, value);
    }

    public void stop() {
        if (startedAt >= 0 && performance.isPerformanceCollectionEnabled()) {
            Log.d("FirebasePerformance", name + ": " + (SystemClock.elapsedRealtime() - startedAt) + " ms " + metrics);
        }
        startedAt = -1;
    }
}
