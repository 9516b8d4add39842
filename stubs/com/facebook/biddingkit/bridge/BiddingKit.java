// Stand-in for Facebook BiddingKit (not served by the registry): written from this project's callers. No network: a bid request answers at once on the main looper with a placeholder bid.
package com.facebook.biddingkit.bridge;

import android.content.Context;

/** Initialisation completes at once. */
public final class BiddingKit {
    private static volatile boolean initialized;
    private static volatile boolean debugBuild;

    private BiddingKit() {
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setDebugBuild(boolean debug) {
        debugBuild = debug;
    }

    public static boolean isDebugBuild() {
        return debugBuild;
    }
}
