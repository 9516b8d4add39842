/*
 * Process-wide registry that passes intents to interceptors held through weak references, so
 * registering does not keep an interceptor alive. onIntent offers each intent to every live
 * interceptor, skipping those that allow suspension while the global suspended flag is set, and
 * reports whether any of them intercepted it. Static helpers mark an intent as guarded with an
 * extra. The copy-on-write list lets iteration run while interceptors are added or removed.
 */
package co.milavia.bricks.extras.os;

import android.content.Intent;

import co.milavia.bricks.extras.func.Predicate;
import co.milavia.bricks.extras.utils.CollectionsUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IntentsMonitor {

    /**
     * Extra key whose presence, not its value, marks an intent as guarded.
     */
    public final static String INTENT_GUARDED_FLAG = "INTENT_GUARDED_FLAG";

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile IntentsMonitor instance;
    private static volatile boolean suspended;

    private final List<WeakReference<IntentsInterceptor>> interceptors = new CopyOnWriteArrayList<>();

    private IntentsMonitor() {
    }

    public static IntentsMonitor getInstance() {
        if (instance == null) {
            synchronized (IntentsMonitor.class) {
                if (instance == null) {
                    instance = new IntentsMonitor();
                }
            }
        }
        return instance;
    }

    public boolean onIntent(Intent intent, boolean fromSystemBroadcast) {
        boolean intercepted = false;

        // Cleared references are skipped here but are not removed from the list.
        for (WeakReference<IntentsInterceptor> ref : interceptors) {
            final IntentsInterceptor interceptor = ref.get();

            if (interceptor != null) {
                if (suspended && interceptor.canBeSuspended()) {
                    continue;
                }
                // Non-short-circuit OR, so every interceptor still sees the intent after one
                // returns true.
                intercepted |= interceptor.onIntercept(intent, fromSystemBroadcast);
            }
        }
        return intercepted;
    }

    /**
     * Removes only the first entry whose referent equals the argument; a null argument matches the
     * first cleared reference.
     */
    public void removeInterceptor(IntentsInterceptor interceptor) {
        int position = CollectionsUtils.find(interceptors, new InterceptorPredicate(interceptor));
        if (position >= 0) {
            interceptors.remove(position);
        }
    }

    public static void guardIntent(Intent intent) {
        intent.putExtra(IntentsMonitor.INTENT_GUARDED_FLAG, true);
    }

    public static boolean isIntentGuarded(Intent intent) {
        // Checks only that the extra exists, so a false value still counts as guarded.
        return intent.hasExtra(IntentsMonitor.INTENT_GUARDED_FLAG);
    }

    public static void resume() {
        suspended = false;
    }

    public static void suspend() {
        suspended = true;
    }

    public void addInterceptor(IntentsInterceptor interceptor) {
        // No duplicate check: adding the same interceptor twice makes it run twice per intent, and
        // one remove drops only one entry.
        interceptors.add(new WeakReference<>(interceptor));
    }

    private static class InterceptorPredicate implements Predicate<WeakReference<IntentsInterceptor>> {

        private final IntentsInterceptor interceptor;

        public InterceptorPredicate(IntentsInterceptor interceptor) {
            this.interceptor = interceptor;
        }

        @Override
        public boolean test(WeakReference<IntentsInterceptor> interceptorWeakReference) {
            IntentsInterceptor interceptor = interceptorWeakReference.get();
            return this.interceptor == null ? interceptor == null : this.interceptor.equals(interceptor);
        }
    }
}
