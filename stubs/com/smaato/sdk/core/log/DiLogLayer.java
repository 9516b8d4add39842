// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers (incl. the in-tree com.smaato.sdk.ub classes). No network.
package com.smaato.sdk.core.log;

import android.util.Log;

import com.smaato.sdk.core.di.DiConstructor;

public final class DiLogLayer {
    private DiLogLayer() {
    }

    /** The Logger registered in the DI graph, else one that writes to logcat. */
    public static Logger getLoggerFrom(DiConstructor constructor) {
        Logger logger = constructor != null ? constructor.getOrNull(Logger.class) : null;
        if (logger != null) {
            return logger;
        }
        return (domain, throwable, message, args) ->
                Log.e("Smaato:" + domain, args != null && args.length > 0 ? String.format(message, args) : message, throwable);
    }
}
