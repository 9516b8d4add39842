// Stand-in for Debug Drawer's DeviceModule: written from this project's callers. Shows the
// device's make, model, Android release and API level and screen density.
package io.palaima.debugdrawer.commons;

import android.content.Context;
import android.os.Build;

public class DeviceModule extends InfoModule {

    @Override
    String[][] rows(Context context) {
        return new String[][]{
                {"Make", Build.MANUFACTURER},
                {"Model", Build.MODEL},
                {"Release", Build.VERSION.RELEASE},
                {"API", String.valueOf(Build.VERSION.SDK_INT)},
                {"Density", String.valueOf(context.getResources().getDisplayMetrics().densityDpi)},
        };
    }
}
