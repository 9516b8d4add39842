/*
 * Wraps Lifecycle.addObserver and removeObserver, which androidx expects to run on the main
 * thread, in two styles. The @MainThread pair checks the calling thread and then hands the change
 * to ThreadsUtils.postOnMainThread instead of running it inline. The OnMainThread pair acts
 * immediately when already on the main looper and posts only from other threads. Each posted
 * lambda calls a private do* helper that forwards to the lifecycle.
 */
package mobi.garlavel.util;

import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import co.milavia.bricks.Assert;
import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.extras.utils.ThreadsUtils;

public class LifecycleUtils {

    /**
     * Adds passed LifecycleObserver to observers subscribed to Lifecycle on UI thread.
     *
     */
    @MainThread
    public static void addObserver(@NonNull Lifecycle lifecycle, @NonNull LifecycleObserver observer) {
        // The add goes through postOnMainThread here even when the thread check passes, unlike
        // addObserverOnMainThread, which calls the lifecycle directly on the main looper.
        SoftAssert.assertTrue("Cannot invoke addObserver on a background thread", Looper.getMainLooper() == Looper.myLooper());
        ThreadsUtils.postOnMainThread(() -> doAddObserver(lifecycle, observer));
    }

    /**
     * Adds passed LifecycleObserver to observers subscribed to Lifecycle on UI thread.
     *
     */
    public static void addObserverOnMainThread(@NonNull Lifecycle lifecycle, @NonNull LifecycleObserver observer) {
        // Comparing loopers decides the path: on the main thread the observer is added
        // synchronously, so it is registered before this method returns; from any other thread the
        // add is posted.
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            lifecycle.addObserver(observer);
        } else {
            ThreadsUtils.postOnMainThread(() -> doAddObserverOnMainThread(lifecycle, observer));
        }
    }

    /**
     * Removes passed LifecycleObserver to observers subscribed to Lifecycle on UI thread.
     *
     */
    @MainThread
    public static void removeObserver(@NonNull Lifecycle lifecycle, @NonNull LifecycleObserver observer) {
        // Unlike addObserver, the thread check here uses Assert rather than SoftAssert.
        Assert.assertTrue("Cannot invoke addObserver on a background thread", Looper.getMainLooper() == Looper.myLooper());
        ThreadsUtils.postOnMainThread(() -> doRemoveObserver(lifecycle, observer));
    }

    /**
     * Removes passed LifecycleObserver to observers subscribed to Lifecycle on UI thread.
     *
     */
    public static void removeObserverOnMainThread(@NonNull Lifecycle lifecycle, @NonNull LifecycleObserver observer) {
        // Same choice as addObserverOnMainThread: the removal runs inline on the main looper and
        // is posted from any other thread.
        if (Looper.getMainLooper().equals(Looper.myLooper())) {
            lifecycle.removeObserver(observer);
        } else {
            ThreadsUtils.postOnMainThread(() -> doRemoveObserverOnMainThread(lifecycle, observer));
        }
    }

    private LifecycleUtils() {
        // empty private constructor to prevent instantiating.
    }

    private static void doAddObserver(@NonNull Lifecycle lifecycle, @NonNull LifecycleObserver observer) {
        lifecycle.addObserver(observer);
    }

    private static void doAddObserverOnMainThread(@NonNull Lifecycle lifecycle, @NonNull LifecycleObserver observer) {
        lifecycle.addObserver(observer);
    }

    private static void doRemoveObserver(@NonNull Lifecycle lifecycle, @NonNull LifecycleObserver observer) {
        lifecycle.removeObserver(observer);
    }

    private static void doRemoveObserverOnMainThread(@NonNull Lifecycle lifecycle, @NonNull LifecycleObserver observer) {
        lifecycle.removeObserver(observer);
    }
}
