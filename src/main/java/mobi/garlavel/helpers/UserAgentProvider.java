package mobi.garlavel.helpers;

import androidx.annotation.NonNull;

/**
 * The User-Agent the app sends with its requests.
 */
public interface UserAgentProvider {

    @NonNull
    String getUserAgent();
}
