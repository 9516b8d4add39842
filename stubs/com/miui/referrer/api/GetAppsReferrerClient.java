// Stand-in for Xiaomi's GetApps install-referrer library (com.miui.referrer:homereferrer, not served):
// the device store's referrer service, not rebuilt. A connection answers at once that the service is
// unavailable, as on a device without the GetApps store.
package com.miui.referrer.api;

import android.content.Context;

public final class GetAppsReferrerClient {

    /** The response code of a device without the store's service. */
    public static final int SERVICE_UNAVAILABLE = 1;

    public static final Companion Companion = new Companion();

    private GetAppsReferrerClient() {
    }

    public void startConnection(GetAppsReferrerStateListener listener) {
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public boolean isReady() {
        return false;
    }

    public GetAppsReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("GetApps referrer service is not connected");
    }

    public void endConnection() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Builder newBuilder(Context context) {
            return new Builder();
        }
    }

    public static final class Builder {
        private Builder() {
        }

        public GetAppsReferrerClient build() {
            return new GetAppsReferrerClient();
        }
    }
}
