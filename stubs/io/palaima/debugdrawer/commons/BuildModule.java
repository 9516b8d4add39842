// Stand-in for Debug Drawer's BuildModule: written from this project's callers. Shows the app's
// package, version name and version code.
package io.palaima.debugdrawer.commons;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class BuildModule extends InfoModule {

    @Override
    String[][] rows(Context context) {
        String name = "?";
        String code = "?";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            name = String.valueOf(info.versionName);
            code = String.valueOf(info.getLongVersionCode());
        } catch (PackageManager.NameNotFoundException ignored) {
            // the app's own package is always there
        }
        return new String[][]{{"Package", context.getPackageName()}, {"Version", name}, {"Code", code}};
    }
}
