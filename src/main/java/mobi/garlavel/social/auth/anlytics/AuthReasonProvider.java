package mobi.garlavel.social.auth.anlytics;

/**
 * Tells why the auth screen was opened (one of the {@link AuthReason} values), for the auth
 * analytics events.
 */
public interface AuthReasonProvider {

    String getAuthReason();
}
