/*
 * Polls the tracked views on the main looper every 100 ms while any remain. An ad's impression is
 * recorded after its view has stayed at least half visible across consecutive polls for one
 * second, and the view then leaves tracking. addView restarts the clock for a view. removeView and
 * destroy stop tracking, and destroy also cancels the pending poll.
 */
package com.miteza.native_ad;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Records an ad's impression once its view has been at least half on screen for a second. Views
 * are polled while any is tracked; each ad is recorded at most once.
 */
public class ImpressionTracker {

    /**
     * Checked as visibleArea * 100 >= 50 * area, so a view that is exactly half visible counts.
     */
    private static final int MIN_VISIBLE_PERCENT = 50;
    private static final long MIN_VISIBLE_MILLIS = 1000L;
    private static final long CHECK_INTERVAL_MILLIS = 100L;

    private final Map<View, ImpressionInterface> trackedViews = new WeakHashMap<>();
    private final Map<View, Long> visibleSince = new WeakHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Rect rect = new Rect();
    private boolean scheduled;

    private final Runnable checker = new Runnable() {
        @Override
        public void run() {
            // Cleared first so that scheduleNextCheck at the end can post the next poll.
            scheduled = false;
            long now = SystemClock.uptimeMillis();
            Iterator<Map.Entry<View, ImpressionInterface>> it = trackedViews.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<View, ImpressionInterface> entry = it.next();
                View view = entry.getKey();
                ImpressionInterface ad = entry.getValue();
                // Drops entries with no view, or whose ad already reports an impression, so no ad
                // is recorded twice.
                if (view == null || ad.isImpressionRecorded()) {
                    it.remove();
                    continue;
                }
                if (!isVisible(view)) {
                    visibleSince.remove(view);
                    continue;
                }
                Long since = visibleSince.get(view);
                // The first visible poll only starts the clock. With polls at 0, 100 … 1000 ms,
                // the impression is recorded at 1000; an invisible poll in between clears the
                // stamp and starts over.
                if (since == null) {
                    visibleSince.put(view, now);
                } else if (now - since >= MIN_VISIBLE_MILLIS) {
                    ad.recordImpression(view);
                    ad.setImpressionRecorded();
                    visibleSince.remove(view);
                    it.remove();
                }
            }
            // Posts again only while views remain, so polling stops once the map is empty.
            scheduleNextCheck();
        }
    };

    public ImpressionTracker(@NonNull Context context) {
    }

    public void addView(@NonNull View view, @NonNull ImpressionInterface ad) {
        // Re-adding the same ad for the same view keeps its running clock. A different ad on a
        // reused view replaces the old one and its timing.
        if (trackedViews.get(view) == ad || ad.isImpressionRecorded()) {
            return;
        }
        trackedViews.put(view, ad);
        visibleSince.remove(view);
        scheduleNextCheck();
    }

    public void removeView(@NonNull View view) {
        trackedViews.remove(view);
        visibleSince.remove(view);
    }

    public void destroy() {
        trackedViews.clear();
        visibleSince.clear();
        handler.removeCallbacks(checker);
        scheduled = false;
    }

    private void scheduleNextCheck() {
        if (scheduled || trackedViews.isEmpty()) {
            return;
        }
        scheduled = true;
        handler.postDelayed(checker, CHECK_INTERVAL_MILLIS);
    }

    private boolean isVisible(@NonNull View view) {
        if (!view.isShown() || view.getParent() == null || !view.getGlobalVisibleRect(rect)) {
            return false;
        }
        // Long arithmetic keeps width * height, and the * 100 below, from overflowing int.
        long area = (long) view.getWidth() * view.getHeight();
        if (area <= 0) {
            return false;
        }
        long visibleArea = (long) rect.width() * rect.height();
        // Example: a 200x100 view showing 200x50 gives 10000 * 100 >= 50 * 20000, which is true,
        // so it counts.
        return visibleArea * 100 >= MIN_VISIBLE_PERCENT * area;
    }
}
