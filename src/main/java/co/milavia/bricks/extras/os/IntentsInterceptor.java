package co.milavia.bricks.extras.os;

import android.content.Intent;

import androidx.annotation.NonNull;

/** Sees the intents the app starts (see {@link IntentsMonitor}) and may claim them. */
public interface IntentsInterceptor {

    /** True when this interceptor handled the intent, so it must not be started as is. */
    boolean onIntercept(@NonNull Intent intent, boolean fromSystemBroadcast);

    /** Whether this interceptor stays quiet while the monitor is suspended. */
    boolean canBeSuspended();
}
