// Stand-in for the Prebid Mobile SDK (not served by the registry): written from this project's callers. No network: fetchDemand answers at once on the main looper with placeholder bid keywords.
package org.prebid.mobile;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

/** Global Prebid settings; setting them is all the initialisation there is. */
public final class PrebidMobile {
    private static volatile String prebidServerAccountId = "";
    private static volatile Host prebidServerHost = Host.APPNEXUS;
    private static volatile Context applicationContext;
    private static volatile boolean pbsDebug;
    private static volatile boolean shareGeoLocation;
    private static volatile boolean useCacheForReportingWithRenderingApi;
    private static volatile boolean isUserAgentMatchFs;
    private static volatile ScheduledExecutorService scheduledExecutorService;

    private PrebidMobile() {
    }

    public static String getPrebidServerAccountId() { return prebidServerAccountId; }
    public static void setPrebidServerAccountId(String accountId) { prebidServerAccountId = accountId != null ? accountId : ""; }

    public static Host getPrebidServerHost() { return prebidServerHost; }
    public static void setPrebidServerHost(Host host) { prebidServerHost = host != null ? host : Host.APPNEXUS; }

    public static Context getApplicationContext() { return applicationContext; }
    public static void setApplicationContext(Context context) { applicationContext = context != null ? context.getApplicationContext() : null; }

    public static boolean getPbsDebug() { return pbsDebug; }
    public static void setPbsDebug(boolean debug) { pbsDebug = debug; }

    public static boolean isShareGeoLocation() { return shareGeoLocation; }
    public static void setShareGeoLocation(boolean share) { shareGeoLocation = share; }

    public static boolean isUseCacheForReportingWithRenderingApi() { return useCacheForReportingWithRenderingApi; }
    public static void setUseCacheForReportingWithRenderingApi(boolean use) { useCacheForReportingWithRenderingApi = use; }

    public static boolean isUserAgentMatchFs() { return isUserAgentMatchFs; }
    public static void setIsUserAgentMatchFs(boolean match) { isUserAgentMatchFs = match; }

    public static ScheduledExecutorService getScheduledExecutorService() { return scheduledExecutorService; }
    public static void setScheduledExecutorService(ScheduledExecutorService service) { scheduledExecutorService = service; }
}
