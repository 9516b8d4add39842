package mobi.garlavel.os;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.extras.os.IntentsMonitor;
import co.milavia.bricks.subscribe.ActivitySubscriber;

/**
 * Base activity that routes activity starts through the intents monitor, and reports a failed
 * start through SoftAssert instead of crashing. Back goes to handleBackPress first.
 */
public abstract class MonitorActivity extends ActivitySubscriber {

    /**
     * True when the press was consumed; by default nothing consumes it and the activity handles it.
     */
    protected boolean handleBackPress() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (!handleBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        if (!MonitorUtils.isIntentSafe(this, intent)) {
            return;
        }
        MonitorUtils.interceptIntentIfNeededJavaCompat(IntentsMonitor.getInstance(), intent, false, () -> startActivityWithoutOptions(intent));
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        MonitorUtils.interceptIntentIfNeededJavaCompat(IntentsMonitor.getInstance(), intent, false, () -> startActivityWithOptions(intent, options));
    }

    private void startActivityWithoutOptions(Intent intent) {
        try {
            super.startActivity(intent);
        } catch (Exception e) {
            SoftAssert.fail(e);
        }
    }

    private void startActivityWithOptions(Intent intent, @Nullable Bundle options) {
        try {
            super.startActivity(intent, options);
        } catch (Exception e) {
            SoftAssert.fail(e);
        }
    }
}
