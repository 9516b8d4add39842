/*
 * Reads the isTablet boolean resource once at construction and keeps it, so isTablet reflects the
 * configuration at the time the singleton was created.
 */
package mobi.garlavel.util;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.R;

@Singleton
public class SysInfo {

    private final boolean tablet;

    @Inject
    public SysInfo(Context context) {
        tablet = context.getResources().getBoolean(R.bool.isTablet);
    }

    public boolean isTablet() {
        return tablet;
    }
}
