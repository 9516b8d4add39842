package mobi.garlavel.util.locale;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * The locale dates are formatted in.
 */
public interface LocalUtils {

    @NonNull
    Locale getLocale();
}
