package mobi.garlavel.util.locale.ifn;

import androidx.annotation.NonNull;

import java.util.Locale;

import mobi.garlavel.util.locale.LocalUtils;

/**
 * This build formats dates in US English, whatever the device's language.
 */
public class LocalUtilsIfn implements LocalUtils {

    @NonNull
    @Override
    public Locale getLocale() {
        return Locale.US;
    }
}
