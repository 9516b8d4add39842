/*
 * Stores and reads analytics markers as extras on Android Intents, so data about how a screen was
 * opened travels with the Intent itself. Push notifications carry a parcelable PushAnalyticsData,
 * full-screen notifications carry a boolean flag, and deep links carry their type code, source and
 * compilations id taken from the link's query string. Each put method has a matching getter that
 * uses the same key constant. The class keeps no state of its own.
 */
package mobi.garlavel.analytics.inner;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

import javax.inject.Inject;

import mobi.garlavel.util.extensions.AndroidExtensionsKt;

public class InnerAnalyticsHelper {

    public final static String DATA_PUSH = "mobi.garlavel.analytics.inner.InnerAnalyticsHelper.DATA_PUSH";
    public final static String FULL_SCREEN_NOTIFICATION = "mobi.garlavel.analytics.inner.InnerAnalyticsHelper.FULL_SCREEN_NOTIFICATION";
    public final static String DEEPLINK_SOURCE = "mobi.garlavel.analytics.inner.InnerAnalyticsHelper.intent.share.source";
    public final static String DEEPLINK_COMPILATIONS_ID = "mobi.garlavel.analytics.inner.InnerAnalyticsHelper.intent.share.compilations.id";
    public final static String DEEPLINK_TYPE = "mobi.garlavel.analytics.inner.InnerAnalyticsHelper.intent.share.type";

    @Inject
    public InnerAnalyticsHelper() {
    }

    public void markNotification(@NonNull Intent intent, PushAnalyticsData data) {

        intent.putExtra(DATA_PUSH, data);
    }

    public void markFullScreenNotification(@NonNull Intent intent) {

        intent.putExtra(FULL_SCREEN_NOTIFICATION, true);
    }

    public void processParamsForAnalytics(@Nullable Intent intent, @NonNull Uri data) {

        // A null Intent leaves nothing to tag, so the link is ignored.
        if (intent == null) return;

        Set<String> params = data.getQueryParameterNames();

        // Each parameter is copied only when present. For a link ending in ?s=x&pid=y, the Intent
        // gets DEEPLINK_TYPE x and DEEPLINK_SOURCE y, and a missing parameter leaves any earlier
        // value of that extra unchanged.
        if (params.contains("s")) {
            putDeeplinkParam(intent, data.getQueryParameter("s"));
        }

        if (params.contains("pid")) {
            putDeeplinkSource(intent, data.getQueryParameter("pid"));
        }

        // The id is recorded only when the link's host is exactly compilations; an id parameter on
        // any other host is ignored.
        if ("compilations".equals(data.getHost()) && params.contains("id")) {
            putDeeplinkCompilationsId(intent, data.getQueryParameter("id"));
        }
    }

    public void removeMarkFullScreenNotification(@NonNull Intent intent) {

        intent.removeExtra(FULL_SCREEN_NOTIFICATION);
    }

    public boolean isFullScreenNotification(Intent intent) {

        // Returns false when the flag was never set or was removed by
        // removeMarkFullScreenNotification.
        return intent.getBooleanExtra(FULL_SCREEN_NOTIFICATION, false);
    }

    public boolean isNotificationMarked(@NonNull Intent intent) {

        // The extension that prepares the Intent for PushAnalyticsData runs before the extras are
        // inspected, because hasExtra unparcels the bundle.
        AndroidExtensionsKt.setPushAnalyticsDataClassLoader(intent);
        return intent.hasExtra(DATA_PUSH);
    }

    @Nullable
    public PushAnalyticsData getPushData(Intent intent) {

        // Returns null when the Intent was never marked. Unlike isNotificationMarked, this getter
        // does not call the class-loader extension itself.
        return intent.getParcelableExtra(DATA_PUSH);
    }

    public void putDeeplinkSource(Intent intent, String source) {

        intent.putExtra(DEEPLINK_SOURCE, source);
    }

    public void putDeeplinkCompilationsId(Intent intent, String compilationsId) {

        intent.putExtra(DEEPLINK_COMPILATIONS_ID, compilationsId);
    }

    public void putDeeplinkParam(Intent intent, String type) {

        intent.putExtra(DEEPLINK_TYPE, type);
    }

    @Nullable
    public String getDeeplinkSource(Intent intent) {

        return intent.getStringExtra(DEEPLINK_SOURCE);
    }

    @Nullable
    public String getDeeplinkCompilationsId(Intent intent) {

        return intent.getStringExtra(DEEPLINK_COMPILATIONS_ID);
    }

    @Nullable
    public String getDeeplinkParam(Intent intent) {

        return intent.getStringExtra(DEEPLINK_TYPE);
    }
}
