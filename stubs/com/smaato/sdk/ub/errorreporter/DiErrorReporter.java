// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers (incl. the in-tree com.smaato.sdk.ub classes). No network.
package com.smaato.sdk.ub.errorreporter;

import android.util.Log;

import com.smaato.sdk.core.di.DiConstructor;

public final class DiErrorReporter {
    private DiErrorReporter() {
    }

    /** The ErrorReporter registered in the DI graph, else one that writes reports to logcat (no network). */
    public static ErrorReporter getEventErrorReporter(DiConstructor constructor) {
        ErrorReporter reporter = constructor != null ? constructor.getOrNull(ErrorReporter.class) : null;
        if (reporter != null) {
            return reporter;
        }
        return report -> Log.w("Smaato:ErrorReporter", String.valueOf(report));
    }
}
