// Stand-in for Xiaomi's GetApps install-referrer library (com.miui.referrer:homereferrer, not served):
// the device store's referrer service, not rebuilt. AppsFlyer's SDK calls it.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {

    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
