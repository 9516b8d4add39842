/*
 * Routes activity and service starts made from the application context so that failures are caught
 * and passed to SoftAssert.fail instead of being thrown. Both startActivity overloads hand the
 * intent to MonitorUtils.interceptIntentIfNeededJavaCompat, along with the IntentsMonitor instance
 * and a callback that does the real super call. The one-argument overload first has to pass
 * MonitorUtils.isIntentSafe and the FLAG_ACTIVITY_NEW_TASK check.
 */
package mobi.garlavel.os;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.extras.os.IntentsMonitor;

public abstract class MonitorApplication extends Application {

    /**
     * Runs only as the launch callback given to the interceptor. Any exception from the framework
     * start is caught and handed to SoftAssert.fail.
     */
    private void startActivityWithOptions(Intent intent, @Nullable Bundle options) {
        try {
            super.startActivity(intent, options);
        } catch (Exception e) {
            SoftAssert.fail(e);
        }
    }

    private void startActivityWithoutOptions(Intent intent) {
        try {
            super.startActivity(intent);
        } catch (Exception e) {
            SoftAssert.fail(e);
        }
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        MonitorUtils.interceptIntentIfNeededJavaCompat(IntentsMonitor.getInstance(), intent, true, () -> startActivityWithOptions(intent, options));
    }

    @Nullable
    @Override
    public ComponentName startService(Intent service) {
        // Only IllegalStateException is caught here. The method then returns null, the same value
        // the framework returns when no service matches.
        try {
            return super.startService(service);
        } catch (IllegalStateException e) {
            SoftAssert.fail(e);
            return null;
        }
    }

    @Override
    public void startActivity(final Intent intent) {
        if (!MonitorUtils.isIntentSafe(this, intent)) {
            return;
        }
        // An application context needs FLAG_ACTIVITY_NEW_TASK to start an activity. Without it,
        // the start is reported as an IllegalArgumentException and dropped.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) == 0) {
            SoftAssert.fail(new IllegalArgumentException("starting activity from application"));
            return;
        }
        MonitorUtils.interceptIntentIfNeededJavaCompat(IntentsMonitor.getInstance(), intent, true, () -> startActivityWithoutOptions(intent));
    }
}
