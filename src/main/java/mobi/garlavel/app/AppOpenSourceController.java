/*
 * Works out how the app was opened from an incoming Intent and reports that as one app-opened
 * analytics event. defineLaunchType checks the intent in a fixed priority order: push marker,
 * shortcut extra, deeplink, then the ACTION_MAIN categories. It stores the launch type and any
 * push or deeplink details in fields, and drainIntent and refreshIntent wrap it and set
 * intentHandled. trackAppOpen later reads those fields, adds the warm/cold state from
 * AppOpenStateController and sends the event. Because this shared mutable state lives on a
 * singleton, an intent must be classified before tracking, or the event reports the UNKNOWN
 * default.
 */
package mobi.garlavel.app;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.analytics.inner.PushAnalyticsData;
import mobi.garlavel.notifications.action.NotificationActionsAnalytics;
import mobi.garlavel.notifications.channels.Channel;
import mobi.garlavel.notifications.featured.PushNotificationsManager;
import mobi.garlavel.notifications.recreate.NotificationFeaturedRecreateManager;
import mobi.garlavel.util.deeplink.DeepLinkHTTPSSchemeParser;
import mobi.garlavel.util.deeplink.DeepLinkingProcessor;
import mobi.garlavel.util.resources.ResourcesProvider;

/**
 * Класс хранит в себе информацию о том, каким образом были открыто приложение:
 * - при помощи ярлыка
 * - при помощи пушей
 * - с магазина
 * - при помощи deeplinks
 */
@Singleton
public class AppOpenSourceController {

    private final DeepLinkingProcessor deepLinkingProcessor;
    private final AppOpenStateController appOpenStateController;
    private final InnerAnalytic innerAnalytic;
    private final PushNotificationsManager pushNotificationsManager;
    private final NotificationActionsAnalytics notificationActionsAnalytics;
    private final ResourcesProvider resourcesProvider;
    private final NotificationFeaturedRecreateManager notificationFeaturedRecreateManager;

    /**
     * Starts as UNKNOWN and is reset at the start of every defineLaunchType call. After an intent
     * has been handled, sendAppOpenedEvent resets it again, so a second track without a new intent
     * reports unknown rather than repeating the source.
     */
    private LaunchType launchType;
    /**
     * The three deeplink fields are written only in the DEEPLINK branch of defineLaunchType, and
     * sendAppOpenedEvent reads them only when launchType is DEEPLINK.
     */
    @Nullable
    private String deeplinkParam;
    @Nullable
    private String deeplinkSource;
    @Nullable
    private String deeplinkCompilationsId;
    /**
     * Push payload rebuilt with the full-screen flag filled in. It is null when the intent was
     * marked as a notification but carried no push data.
     */
    @Nullable
    private PushAnalyticsData pushData;

    // used to prevent intent processing more that once
    private boolean intentHandled;

    @Inject
    public AppOpenSourceController(DeepLinkingProcessor deepLinkingProcessor,
                                   AppOpenStateController appOpenStateController,
                                   InnerAnalytic innerAnalytic,
                                   PushNotificationsManager pushNotificationsManager,
                                   NotificationActionsAnalytics notificationActionsAnalytics,
                                   ResourcesProvider resourcesProvider,
                                   NotificationFeaturedRecreateManager notificationFeaturedRecreateManager) {
        this.deepLinkingProcessor = deepLinkingProcessor;
        this.appOpenStateController = appOpenStateController;
        this.innerAnalytic = innerAnalytic;
        this.pushNotificationsManager = pushNotificationsManager;
        this.notificationActionsAnalytics = notificationActionsAnalytics;
        this.resourcesProvider = resourcesProvider;
        this.notificationFeaturedRecreateManager = notificationFeaturedRecreateManager;

        // init vars
        launchType = LaunchType.UNKNOWN;
        deeplinkParam = null;
        pushData = null;
    }

    public LaunchType getLaunchType() {
        return launchType;
    }

    /**
     * Reads the push payload from the intent and rebuilds it with every field unchanged except the
     * full-screen flag, which comes from a separate check on the same intent. It returns null when
     * there is no payload, so a PUSH launch is then reported with null push fields.
     */
    @Nullable
    private PushAnalyticsData copyPushDataWithFullScreen(Intent intent) {
        PushAnalyticsData pushData = innerAnalytic.getInnerAnalyticsHelper().getPushData(intent);
        if(pushData == null) {
            return null;
        }

        boolean isFullScreen = innerAnalytic.getInnerAnalyticsHelper().isFullScreenNotification(intent);
        return pushData.copy(
                pushData.getTypeId(),
                pushData.getText(),
                pushData.getContentId(),
                pushData.getCause(),
                pushData.getFeaturedShowAt(),
                pushData.getIssueId(),
                pushData.getIssueType(),
                pushData.getTitle(),
                pushData.isExpanded(),
                isFullScreen,
                pushData.getChannel(),
                pushData.getVisualType(),
                pushData.getCountShown()
        );
    }

    /**
     * Maps launchType to the event's source fields. PUSH gives text_push and DEEPLINK gives
     * deep_link with its param, source id and compilations id. Every other type keeps source
     * direct, with sourceDetail naming the entry point. Example: a warm launcher tap sends start
     * type warm, source direct, detail icon, and null for every push and deeplink field.
     */
    private void sendAppOpenedEvent() {
        // Any state other than WARM is reported as cold.
        String startType = appOpenStateController.getLaunchType() == AppOpenStateController.LaunchType.WARM ? "warm" : "cold";

        String source = "direct";
        String sourceId = null;
        String sourceDetail = null;
        // These locals shadow the fields, so push and deeplink details reach the event only for
        // the matching launch type; for example, a deeplink source left from an earlier intent is
        // ignored on a PUSH launch.
        String deeplinkParam = null;
        PushAnalyticsData pushData = null;
        String compilationsId = null;

        switch (launchType) {
            case PUSH:
                pushData = this.pushData;

                if(pushData != null) {
                    // Runs only when push data was recovered. It passes the push type and
                    // full-screen flag so the recreate manager can clear its stored notification
                    // data.
                    notificationFeaturedRecreateManager.clearAllNotificationDataIfNeed(pushData.getTypeId(), pushData.isFullscreen(), false);
                }

                source = "text_push";
                break;
            case DEEPLINK:
                source = "deep_link";

                // fill deeplink source and param
                deeplinkParam = this.deeplinkParam;
                sourceId = this.deeplinkSource;
                compilationsId = this.deeplinkCompilationsId;
                break;
            case LAUNCHER:
                sourceDetail = "icon";
                break;
            case STORE:
                sourceDetail = "store";
                break;
            case SHORTCUT:
                sourceDetail = "shortcut";
                break;
            default:
                sourceDetail = "unknown";
                break;
        }

        // The channel's name (resolved through resourcesProvider), importance and id are sent. All
        // three are null when there is no push data or the push has no channel.
        Channel pushChannel = null;
        if(pushData != null) {
            pushChannel = pushData.getChannel();
        }

        InnerEventsTracker tracker = innerAnalytic.innerEvents();
        tracker.trackAppOpened(
                startType, source, sourceDetail, deeplinkParam, sourceId,

                pushData == null ? null : pushData.getText(),
                pushData == null ? null : pushData.getTypeId(),
                pushData == null ? null : pushData.getContentId(),
                pushData == null ? null : pushData.getCause(),
                pushData == null ? null : pushData.getFeaturedShowAt(),
                pushData == null ? null : pushData.getIssueId(),
                pushData == null ? null : pushData.getIssueType(),
                pushData == null ? null : pushData.getTitle(),
                pushData == null ? null : pushData.isExpanded(),

                compilationsId,

                pushData == null ? null : pushData.isFullscreen(),
                pushChannel == null ? null : pushChannel.getName().asString(resourcesProvider),
                pushChannel == null ? null : Integer.valueOf(pushChannel.getImportance()),
                pushChannel == null ? null : pushChannel.getId(),
                pushData == null ? null : pushData.getVisualType(),
                pushData == null ? null : Integer.valueOf(pushData.getCountShown())
        );

        // The reset happens only after an intent was drained or refreshed. Repeated tracking after
        // one intent therefore does not report the same source twice.
        if(intentHandled) {
            // reset to unknown after tracking
            launchType = LaunchType.UNKNOWN;
        }
    }

    /**
     * Each match returns early, so a notification marker beats a shortcut extra, which beats a
     * deeplink, which beats the launcher categories. The type stays UNKNOWN for a non-MAIN action,
     * for MAIN without categories, or when nothing matches.
     */
    public void defineLaunchType(Intent intent) {
        launchType = LaunchType.UNKNOWN;
        deeplinkParam = null;
        pushData = null;

        // проверяем на пуш
        if(innerAnalytic.getInnerAnalyticsHelper().isNotificationMarked(intent)) {
            launchType = LaunchType.PUSH;
            pushData = copyPushDataWithFullScreen(intent);
            // Cancelling the notification and tracking the click happen during classification, so
            // classifying the same intent twice tracks the click twice; drainIntent guards against
            // that.
            pushNotificationsManager.cancelNotificationsIfNeeded(intent);
            notificationActionsAnalytics.trackActionClicked(intent);
            return;
        }

        // Checked before deeplinks, so a shortcut intent that also carries data counts as
        // SHORTCUT. The helper removes the extra, so a later pass over the same intent no longer
        // sees it.
        if (handleWarmStartFromShortcutIfNeeded(intent)) return;

        // если запустилось при помощи диплинк
        if(deepLinkingProcessor.isDeeplink(intent)) {
            launchType = LaunchType.DEEPLINK;

            Uri uri = intent.getData();
            // if deeplink is from one.link - then we replace intent data with the real deeplink uri
            if(DeepLinkHTTPSSchemeParser.isOneLink(uri)) {
                uri = DeepLinkHTTPSSchemeParser.getDeeplinkUriFromOneLink(uri);
                // The intent's data is overwritten so later readers of this intent see the
                // resolved deeplink uri instead of the wrapping link.
                intent.setData(uri);
            }

            // Analytics params are taken from the resolved uri, which is passed explicitly
            // alongside the intent.
            innerAnalytic.getInnerAnalyticsHelper().processParamsForAnalytics(intent, uri);

            deeplinkParam = innerAnalytic.getInnerAnalyticsHelper().getDeeplinkParam(intent);
            deeplinkSource = innerAnalytic.getInnerAnalyticsHelper().getDeeplinkSource(intent);
            deeplinkCompilationsId = innerAnalytic.getInnerAnalyticsHelper().getDeeplinkCompilationsId(intent);
            return;
        }

        // проверяем что это интент запуска
        if(!Intent.ACTION_MAIN.equals(intent.getAction())) return;

        Set<String> categories = intent.getCategories();
        if(categories == null) return;

        // CATEGORY_INFO is checked before CATEGORY_LAUNCHER, so an intent carrying both counts as
        // STORE.
        if(categories.contains(Intent.CATEGORY_INFO)) {
            // значит это запуск с магазина
            launchType = LaunchType.STORE;
            return;
        }

        if(categories.contains(Intent.CATEGORY_LAUNCHER)) {
            launchType = LaunchType.LAUNCHER;
        }
    }

    /**
     * Only the first call on this singleton classifies the intent; every later call just sets
     * UNKNOWN. This stops a re-delivered intent from cancelling notifications or tracking a push
     * click a second time.
     */
    public void drainIntent(Intent intent) {
        if(!intentHandled) {
            // первый выхлоп сработает
            defineLaunchType(intent);
            intentHandled = true;
        } else {
            // следующие выхлопы только сбрасывают тип запуска
            launchType = LaunchType.UNKNOWN;
        }
    }

    /**
     * Only the presence of shortcut_open_key matters; its value is never read. The extra is
     * consumed so the same intent is not counted as a shortcut again.
     */
    public boolean handleWarmStartFromShortcutIfNeeded(Intent intent) {
        if (intent.hasExtra("shortcut_open_key")) {
            launchType = LaunchType.SHORTCUT;
            intent.removeExtra("shortcut_open_key");
            return true;
        }
        return false;
    }

    /**
     * Refresh intent and mark it as handled
     */
    public void refreshIntent(Intent intent) {
        // Unlike drainIntent, this always reclassifies, even after an intent was handled. It then
        // sets the flag so the next track resets the type.
        defineLaunchType(intent);
        intentHandled = true;
    }

    /**
     * With no classified intent, the event goes out with source direct and detail unknown.
     */
    public void trackAppOpen() {
        sendAppOpenedEvent();
    }

    /**
     * UNKNOWN is both the starting value and the reset value, and it falls into the default branch
     * of the event mapping.
     */
    public enum LaunchType {
        LAUNCHER, STORE, PUSH, SHORTCUT, DEEPLINK, UNKNOWN
    }
}
