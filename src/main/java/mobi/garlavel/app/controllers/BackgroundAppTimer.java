/*
 * Mutes sound and flags a collective counter as needed when the app returns after more than ten
 * minutes in the background. init() registers an observer on the application-level Lifecycle.
 * onStop stores the current time in preferences, and the next onStart subtracts that time from the
 * clock.
 */
package mobi.garlavel.app.controllers;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import co.milavia.bricks.extras.prefs.PrefsEditor;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.util.LifecycleUtils;

@Singleton
public class BackgroundAppTimer {

    private final Lifecycle lifecycle;
    private final SoundController soundController;
    private final CollectiveCounterProvider collectiveCounterProvider;

    /**
     * Kept in a field so one observer object is registered; nothing happens until init() adds it.
     */
    private LifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            PrefsEditor prefsEditor = Prefs.instance();
            // With no stored time, the default -1 makes timePassed equal to now plus 1, far above
            // the limit, so a start with no earlier stop also mutes. Example: a stop at T and a
            // start at T plus 11 minutes give 660000 ms, which exceeds 600000 ms and mutes.
            // Exactly 10 minutes does not mute, because the test is strict.
            long timePassed = System.currentTimeMillis() - prefsEditor.getLong("pref.recent_application_opening_time", -1L);
            // mute sound after more than 10 minutes in background
            if (timePassed > TimeUnit.MINUTES.toMillis(10L)) {
                soundController.setSoundEnabled(false);
                collectiveCounterProvider.setCollectiveCounterNeed(true);
            }
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            Prefs.instance().putLong("pref.recent_application_opening_time", System.currentTimeMillis());
        }
    };


    @Inject
    public BackgroundAppTimer(@Named("application") Lifecycle lifecycle, SoundController soundController,
                              CollectiveCounterProvider collectiveCounterProvider) {
        this.lifecycle = lifecycle;
        this.soundController = soundController;
        this.collectiveCounterProvider = collectiveCounterProvider;
    }

    public void init() {
        LifecycleUtils.addObserver(lifecycle, lifecycleObserver);
    }
}
