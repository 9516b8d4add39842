package mobi.garlavel.privacy.gdpr;

import androidx.annotation.NonNull;

import co.milavia.bricks.privacy.GdprState;

import io.reactivex.Observable;

/**
 * The user's consent as the ad SDKs need it (GDPR with its IAB TCF consent string, CCPA, LGPD).
 */
public interface GdprConsentController {

    /**
     * Prepares the stored IAB TCF values; called once at app start.
     */
    void init();

    /**
     * The current consent and every change.
     */
    @NonNull
    Observable<GdprState> getGdprState();
}
