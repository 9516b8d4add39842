package mobi.garlavel.app.session;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class UISession {

    /**
     * 5 minutes is 300000 ms.
     */
    private static final long sessionTimeout = TimeUnit.MINUTES.toMillis(5);

    private boolean expired;
    private long pausedAt;

    // Once expired, the session stays expired; otherwise it expires if paused longer than the timeout.
    public void resume() {
        if (!isExpired()) {
            if (pausedAt != 0) {
                // The check is strictly greater than. A pause at 1000 ms and a resume at 301000 ms
                // leaves the session live; a resume at 301001 ms expires it.
                expired = (SystemClock.elapsedRealtime() - pausedAt) > sessionTimeout;
            }
        }
    }

    public boolean isExpired() {
        return expired;
    }

    public void pause() {
        pausedAt = SystemClock.elapsedRealtime();
    }
}
