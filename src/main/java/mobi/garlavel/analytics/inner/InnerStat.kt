/*
 * Each track method builds an event, either a GenericAnalyticsEvent over a map of snake_case keys
 * or a bare or caller-built InnerStatEvent, and passes it with a fixed name to dispatchEvent.
 * dispatchEvent stamps the time and name, mirrors the event to the debug panel and hands it to a
 * single AnalyticsSender, with settings read fresh on every call. The sender owns batching and
 * timing. This class gives it an enricher that fills events from the injected controllers, and a
 * sender that starts the stats job and notifies the interval manager. Collecting is allowed from
 * construction, while enriching and sending are granted together on the first accepted
 * installation hash, so earlier events wait in the sender's pending list.
 */
package mobi.garlavel.analytics.inner

import androidx.lifecycle.Lifecycle
import app.keys.OkAuthConfig
import co.`milavia`.bricks.ads.AdapterStatus
import co.`milavia`.bricks.ads.SdkInitializationsTime
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import mobi.garlavel.analytics.AnalyticsSender
import mobi.garlavel.analytics.GenericAnalyticsEvent
import mobi.garlavel.analytics.inner.json.ContextApp
import mobi.garlavel.analytics.inner.json.ContextDevice
import mobi.garlavel.analytics.inner.json.ContextField
import mobi.garlavel.analytics.inner.json.ContextSession
import mobi.garlavel.analytics.inner.json.InnerStatEvent
import mobi.garlavel.analytics.inner.json.PushRepublishedOnLockScreenEvent
import mobi.garlavel.analytics.inner.json.PushSmiledOnLockScreenEvent
import mobi.garlavel.analytics.inner.json.PushUnsmiledOnLockScreenEvent
import mobi.garlavel.analytics.inner.json.appleft.AppLeftEvent
import mobi.garlavel.analytics.inner.rootstatus.RootStatusHolder
import mobi.garlavel.analytics.risk.RiskController
import mobi.garlavel.app.AppOpenStateController
import mobi.garlavel.app.ApplicationStateController
import mobi.garlavel.app.ads.AdLimitTrackingController
import mobi.garlavel.app.installation.AppInstallationManager
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.common.mobi.garlavel.notifications.NotificationsEnabledRepository
import mobi.garlavel.debugpanel.DebugPanelCriterion
import mobi.garlavel.debugpanel.EventFilterController
import mobi.garlavel.debugpanel.EventsNotificationController
import mobi.garlavel.helpers.AnalyticsHelper
import mobi.garlavel.international.manager.RegionManager
import mobi.garlavel.jobs.configuration.JobRunnerProxy
import mobi.garlavel.map.GeoCriterion

/**
 * The inner analytics: every event gets its name and time here, is enriched with the app, device,
 * geo and session context once the installation is accepted, shows in the debug panel when that
 * is on, and is sent in batches by the stats job.
 */
@Singleton
class InnerStat @Inject constructor(
    @Named("application") lifecycle: Lifecycle,
    private val eventsNotificationController: EventsNotificationController,
    private val eventFilterController: EventFilterController,
    private val regionManager: RegionManager,
    private val jobRunnerProxy: JobRunnerProxy,
    private val intervalManager: InnerStatIntervalManager,
    private val appInstallationManager: AppInstallationManager,
    private val adLimitTrackingController: AdLimitTrackingController,
    private val applicationStateController: ApplicationStateController,
    private val debugPanelCriterion: DebugPanelCriterion,
    private val notificationsEnabledRepository: NotificationsEnabledRepository,
    private val geoCriterion: GeoCriterion,
    private val prefs: Prefs,
    private val featuresHelper: GarlaVelAppFeaturesHelper,
    private val appSigningHolder: AppSigningHolder,
    private val rootStatusHolder: RootStatusHolder,
    private val configSource: OkAuthConfig,
    private val riskController: RiskController,
    private val appOpenStateController: AppOpenStateController
) {

    /**
     * Built once and handed to every enrich call, so all events take their app, device and session
     * context from this same instance.
     */
    private val contextField = ContextField(
        contextApp = ContextApp(),
        contextDevice = ContextDevice(),
        contextSession = ContextSession()
    )

    /**
     * AnalyticsSender calls this under its lock, only while ENRICH is granted and only for events
     * whose isEnriched is false. Each event is therefore filled once, provided enrich sets that
     * flag.
     */
    private val enricher = object : AnalyticsSender.Enricher<InnerStatEvent> {
        override fun isEnriched(event: InnerStatEvent): Boolean = event.isEnriched

        // Every value is read at the moment of enriching, not when the event was collected. Events
        // that waited for the installation hash therefore carry the state at flush time. A null
        // hash becomes an empty string, and the region code is null when there is no current
        // region.
        override fun performEnrich(event: InnerStatEvent, appOpenStateController: AppOpenStateController) {
            event.enrich(
                contextField,
                configSource.appId,
                appInstallationManager.acceptedInstallationHash.orEmpty(),
                applicationStateController.state,
                adLimitTrackingController.isLimitAdTrackingEnabled,
                geoCriterion.hasGeoPermission(),
                appSigningHolder.isAppSignedWrong(),
                rootStatusHolder.isDeviceRooted(),
                notificationsEnabledRepository.areNotificationsEnabled,
                riskController.risk,
                regionManager.simRegion,
                regionManager.currentRegion?.regionCode?.backendValue,
                appOpenStateController
            )
        }
    }

    /**
     * Called from AnalyticsSender.flush after the batch has been removed from the pending list and
     * outside the sender's lock. intervalManager.onEventsSent follows every job start, on both the
     * batched and the synchronous path.
     */
    private val eventsSender = object : AnalyticsSender.EventsSender<InnerStatEvent> {
        override fun runSendJob(events: List<InnerStatEvent>, withDelay: Boolean, async: Boolean) {
            // withDelay and async come from the settings of the last event that reached the
            // sender, not from each event in the batch. For example, a flush on stop after a
            // synchronous event passes async false.
            jobRunnerProxy.jobRunner.sendStatsData(events, withDelay, async)
            intervalManager.onEventsSent()
        }
    }

    /**
     * Registers on the main looper for the application lifecycle and, on every stop, flushes with
     * immediately set. That sends all enriched pending events, provided SEND is granted.
     */
    private val analyticsSender = AnalyticsSender(
        lifecycle,
        eventsSender,
        enricher,
        "InnerStat",
        appOpenStateController
    ).apply {
        // Events are kept from the start; they are enriched and sent only once the backend has
        // accepted the installation.
        addPermission(AnalyticsSender.Permission.COLLECT)
    }

    /**
     * Runs after analyticsSender is initialised, because Kotlin runs property initialisers and
     * init blocks in declaration order.
     */
    init {
        // Only the first accepted hash matters: take(1) grants ENRICH and SEND once. addPermission
        // then flushes, enriching everything already pending and sending it at once if the
        // enriched count reaches the batch size or no timed flush is pending. If the stream fails
        // instead, the empty error handler leaves both permissions ungranted.
        appInstallationManager.observeAcceptedInstallationHash()
            .take(1)
            .subscribe({
                analyticsSender.addPermission(AnalyticsSender.Permission.ENRICH, AnalyticsSender.Permission.SEND)
            }, {})
    }

    /**
     * A bare event carrying only the stamped name and time. The parameterless track methods all
     * use this path.
     */
    fun collectEvent(eventName: String) {
        collectEvent(InnerStatEvent(), eventName)
    }

    /**
     * Batched path: withDelay and async are both true, and the event waits for a full batch or the
     * send interval.
     */
    fun collectEvent(event: InnerStatEvent, eventName: String) {
        dispatchEvent(event, eventName, immediately = false)
    }

    /**
     * The event is sent right away, on the calling thread, without waiting for a batch.
     */
    fun collectEventImmediatelySync(event: InnerStatEvent, name: String) {
        // Even here nothing leaves before SEND is granted; until then the event waits in the
        // pending list like any other. When the flush does happen, every enriched pending event
        // goes with it, not just this one.
        dispatchEvent(event, name, immediately = true, async = false)
    }

    private fun dispatchEvent(event: InnerStatEvent, name: String, immediately: Boolean, async: Boolean = true) {
        // The timestamp is taken at dispatch, before batching, so a delayed or batched send does
        // not shift it.
        event.setEvent(System.currentTimeMillis(), name)
        // The panel sees each dispatched event before the sender decides whether to keep it. An
        // event dropped for lack of COLLECT would still appear there.
        showInDebugPanel(event, name)
        // Built anew on every call, so a changed batch size or interval takes effect from the next
        // event; the sender keeps only the latest settings. Example: with a batch size of 20 and
        // an interval of 30000 ms, the first event starts a 30 s timer and later events do not
        // restart it. The 20th pending event triggers an immediate flush of the whole batch.
        val settings = AnalyticsSender.SendEventsSettings(
            AnalyticsHelper.analyticsEventsBatchSize,
            intervalManager.getSendIntervalMillis(),
            withDelay = !immediately,
            async = async
        )
        analyticsSender.sendEvent(event, immediately, settings)
    }

    private fun showInDebugPanel(event: InnerStatEvent, name: String) {
        // The checks short-circuit, so the notification and filter controllers are consulted only
        // while the debug panel is enabled.
        if (debugPanelCriterion.isDebugPanelEnabled &&
            eventsNotificationController.isNotificationEnable() &&
            !eventFilterController.isHidden(name)
        ) {
            eventsNotificationController.showEvent(event)
        }
    }

    /**
     * name is the event name, not a property. Every other argument becomes one map entry under a
     * snake_case key, and the entry exists even when its value is null.
     */
    fun trackAppOpened(
        name: String,
        openType: String?,
        source: String?,
        deepLink: String?,
        deepLinkShareType: String?,
        contentId: String?,
        contentType: String?,
        pushId: String?,
        pushVariant: String?,
        campaign: String?,
        variantFromShareParam: String?,
        installTime: Long?,
        feedSource: String?,
        referrer: String?,
        sessionId: String?,
        isFirstLaunch: Boolean?,
        instSource: String?,
        isColdStart: Boolean?,
        trigger: String?,
        position: Int?,
        channelId: String?,
        tagId: String?,
        badgeCount: Int?
    ) {
        // variantFromShareParam is stored under the key variant.
        collectEvent(
            GenericAnalyticsEvent(
                mapOf(
                    "open_type" to openType, "source" to source, "deep_link" to deepLink,
                    "deep_link_share_type" to deepLinkShareType, "content_id" to contentId,
                    "content_type" to contentType, "push_id" to pushId, "push_variant" to pushVariant,
                    "campaign" to campaign, "variant" to variantFromShareParam, "install_time" to installTime,
                    "feed_source" to feedSource, "referrer" to referrer, "session_id" to sessionId,
                    "is_first_launch" to isFirstLaunch, "inst_source" to instSource, "is_cold_start" to isColdStart,
                    "trigger" to trigger, "position" to position, "channel_id" to channelId, "tag_id" to tagId,
                    "badge_count" to badgeCount
                )
            ),
            name
        )
    }

    /**
     * channelName and tagName go under channel and tag; isReply is the only value that cannot be
     * null.
     */
    fun trackCommentShared(
        commentText: String?,
        contentId: String?,
        channelName: String?,
        tagName: String?,
        feedSource: String?,
        isLong: String?,
        isReply: Boolean,
        commentId: String?,
        parentCommentId: String?,
        textLength: String?,
        source: String?
    ) {
        collectEvent(
            GenericAnalyticsEvent(
                mapOf(
                    "comment_text" to commentText, "content_id" to contentId, "channel" to channelName,
                    "tag" to tagName, "feed_source" to feedSource, "is_long" to isLong, "is_reply" to isReply,
                    "comment_id" to commentId, "parent_comment_id" to parentCommentId,
                    "text_length" to textLength, "source" to source
                )
            ),
            "Comment Shared"
        )
    }

    /**
     * The notification's own event name (received, shown, tapped …) comes first.
     */
    fun trackNotificationEvent(
        name: String?,
        tokenId: String?,
        displayCriterion: String?,
        typeId: String?,
        text: String?,
        id: String?,
        cause: String?,
        notificationNumber: Int?,
        images: Boolean,
        presignedImageUrl: String?,
        featuredShowAt: Long?,
        issueId: String?,
        issueType: String?,
        contextTitle: String?,
        ringerMode: String?,
        fullscreenOffered: Boolean?,
        deviceSleepMode: Boolean?,
        channelImportance: Int?,
        channelName: String?,
        channelId: String?,
        visualPushType: String?,
        countShown: Int?
    ) {
        // name is not put in the map. A null name becomes an empty event name through orEmpty.
        collectEvent(
            GenericAnalyticsEvent(
                mapOf(
                    "token_id" to tokenId, "display_criterion" to displayCriterion, "type_id" to typeId,
                    "text" to text, "id" to id, "cause" to cause, "notification_number" to notificationNumber,
                    "images" to images, "presigned_image_url" to presignedImageUrl,
                    "featured_show_at" to featuredShowAt, "issue_id" to issueId, "issue_type" to issueType,
                    "context_title" to contextTitle, "ringer_mode" to ringerMode,
                    "fullscreen_offered" to fullscreenOffered, "device_sleep_mode" to deviceSleepMode,
                    "channel_importance" to channelImportance, "channel_name" to channelName,
                    "channel_id" to channelId, "visual_push_type" to visualPushType, "count_shown" to countShown
                )
            ),
            name.orEmpty()
        )
    }

    /**
     * The caller builds the event; only the name is fixed here, as in every method here that takes
     * an InnerStatEvent.
     */
    fun trackSplashScreenLeft(event: InnerStatEvent) {
        collectEvent(event, "Splash Screen Left")
    }

    /**
     * isAvailable is stored under the key available.
     */
    fun trackGooglePlayServicesAvailability(isAvailable: Boolean) {
        collectEvent(GenericAnalyticsEvent(mapOf("available" to isAvailable)), "Google Play Services Installed")
    }

    /**
     * The three lock-screen methods build typed events from the same PushAnalyticsData through
     * each event class's own of factory.
     */
    fun trackSmiledOnLockScreen(analyticsData: PushAnalyticsData) {
        collectEvent(PushSmiledOnLockScreenEvent.of(analyticsData), "Push Smiled On Lock Screen")
    }

    fun trackUnsmiledOnLockScreen(analyticsData: PushAnalyticsData) {
        collectEvent(PushUnsmiledOnLockScreenEvent.of(analyticsData), "Push Unsmiled On Lock Screen")
    }

    fun trackRepubOnLockScreen(analyticsData: PushAnalyticsData) {
        collectEvent(PushRepublishedOnLockScreenEvent.of(analyticsData), "Push Republished On Lock Screen")
    }

    fun trackPushClosedEvent(pushNotificationClosedEvent: InnerStatEvent) {
        collectEvent(pushNotificationClosedEvent, "Push Notification Closed")
    }

    /**
     * Token creation and token update share the token, token1 and token2 keys. Creation adds its
     * date and update adds the device id.
     */
    fun trackPushTokenCreated(token: String?, tokenCreateDate: String?, token1: String?, token2: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("token" to token, "token_create_date" to tokenCreateDate, "token1" to token1, "token2" to token2)), "Push Token Created Client")
    }

    fun trackPushTokenUpdate(deviceId: String?, token: String?, token1: String?, token2: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("device_id" to deviceId, "token" to token, "token1" to token1, "token2" to token2)), "Push Token Updated Client")
    }

    fun trackTimeZoneUpdated(timeZoneId: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("time_zone_id" to timeZoneId)), "Time Zone Updated Client")
    }

    /**
     * Takes the same kind of ready-made event as trackAppCrashed and differs from it only in the
     * name.
     */
    fun trackANR(appCrashedEvent: InnerStatEvent) {
        collectEvent(appCrashedEvent, "ANR")
    }

    /**
     * The event name is Add Meme Tapped, distinct from the Menu Add Meme Tapped name sent by
     * trackMenuAddMemeTapped.
     */
    fun trackStudioOpenAddMemeTapped(event: InnerStatEvent) {
        collectEvent(event, "Add Meme Tapped")
    }

    fun trackAppCrashed(appCrashedEvent: InnerStatEvent) {
        collectEvent(appCrashedEvent, "App Crashed")
    }

    fun trackCommentViewed(event: InnerStatEvent) {
        collectEvent(event, "Comment Viewed")
    }

    fun trackContentMarkedAsRead(event: InnerStatEvent) {
        collectEvent(event, "Content Marked As Read")
    }

    /**
     * This event identifies the chat by chat_id, while the open, mute and message events use
     * channel_id.
     */
    fun channelCreated(chatId: String?, userId: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("chat_id" to chatId, "user_id" to userId)), "Chat Created")
    }

    /**
     * The chat error events carry no details; trackChatMediaDownloadError is the only one with an
     * error code.
     */
    fun trackChatListOpenError() {
        collectEvent("Chat List Open Error")
    }

    /**
     * startTime and syncCount are sent as given; no duration is computed here.
     */
    fun trackChatListOpenTime(startTime: Long, syncCount: Int) {
        collectEvent(GenericAnalyticsEvent(mapOf("start_time" to startTime, "sync_count" to syncCount)), "Chat List Open Time")
    }

    fun trackChatMediaDownloadError(errorCode: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("error_code" to errorCode)), "Chat Media Download Error")
    }

    fun trackChatMediaUploadError() {
        collectEvent("Chat Media Upload Error")
    }

    fun trackChatMessageSendError() {
        collectEvent("Chat Message Send Error")
    }

    /**
     * sendTime is passed through unchanged, as startTime is in trackChatOpenTime.
     */
    fun trackChatMessageSendTime(chatId: String?, userId: String?, messageType: String?, sendTime: Long) {
        collectEvent(GenericAnalyticsEvent(mapOf("chat_id" to chatId, "user_id" to userId, "message_type" to messageType, "send_time" to sendTime)), "Chat Message Send Time")
    }

    fun trackChatOpenError() {
        collectEvent("Chat Open Error")
    }

    fun trackChatOpenTime(channelId: String?, eventId: String?, isMutedStatus: String?, startTime: Long) {
        collectEvent(GenericAnalyticsEvent(mapOf("channel_id" to channelId, "event_id" to eventId, "is_muted_status" to isMutedStatus, "start_time" to startTime)), "Chat Open Time")
    }

    /**
     * The muted flag arrives as a string and goes under is_muted_string, while trackChatOpenTime
     * uses is_muted_status.
     */
    fun channelWasMuted(channelId: String?, eventId: String?, isMutedString: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("channel_id" to channelId, "event_id" to eventId, "is_muted_string" to isMutedString)), "Chat Muted")
    }

    /**
     * The plain and canary experiment events share their keys and differ only in name.
     */
    fun trackExperimentActivated(experimentName: String?, variant: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("experiment_name" to experimentName, "variant" to variant)), "Experiment Activated")
    }

    fun trackCanaryExperimentActivated(experimentName: String?, variant: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("experiment_name" to experimentName, "variant" to variant)), "Experiment Canary Activated")
    }

    /**
     * The navigation taps from here to trackMapTapped carry no properties, only the name and,
     * after enriching, the context.
     */
    fun trackFeaturedTapped() {
        collectEvent("Featured Tapped")
    }

    fun trackRecommendedTapped() {
        collectEvent("Recommended Tapped")
    }

    fun trackProfileTapped() {
        collectEvent("Profile Tapped")
    }

    fun trackSubscriptionsTapped() {
        collectEvent("Subscriptions Tapped")
    }

    fun trackChatTapped() {
        collectEvent("Chat Tapped")
    }

    fun trackCollectiveTapped() {
        collectEvent("Collective Tapped")
    }

    fun trackExploreTapped() {
        collectEvent("Explore Tapped")
    }

    fun trackMapTapped() {
        collectEvent("Map Tapped")
    }

    fun messageWasSent(channelId: String?, eventId: String?, messageType: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("channel_id" to channelId, "event_id" to eventId, "message_type" to messageType)), "Message Sent")
    }

    fun trackPreferenceUpdated(preferenceSource: String?, preferencesType: String?, catId: String?, statId: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("preference_source" to preferenceSource, "preferences_type" to preferencesType, "cat_id" to catId, "stat_id" to statId)), "Preference Updated")
    }

    /**
     * Of the three fullscreen push events, only this one uses the time_to_live and time_to_show
     * keys. Dismiss and shown use ttl and extra in those places.
     */
    fun trackPushFullscreenAppOpenTapped(variantId: String?, pushId: String?, deliveredAt: String?, action: String?, appLeftAt: String?, openApp: String?, position: Int?, isCollapsed: Boolean, push: String?, timeToLive: Long?, variantTitle: String?, variant_text: String?, timeToShow: String?, instPushImageUrlSource: String?, fromDeeplink: Boolean?) {
        collectEvent(GenericAnalyticsEvent(mapOf("variant_id" to variantId, "push_id" to pushId, "delivered_at" to deliveredAt, "action" to action, "app_left_at" to appLeftAt, "open_app" to openApp, "position" to position, "is_collapsed" to isCollapsed, "push" to push, "time_to_live" to timeToLive, "variant_title" to variantTitle, "variant_text" to variant_text, "time_to_show" to timeToShow, "inst_push_image_url_source" to instPushImageUrlSource, "from_deeplink" to fromDeeplink)), "Push Fullscreen App Open Tapped")
    }

    /**
     * Dismiss and shown build identical maps and differ only in the event name.
     */
    fun trackPushFullscreenDismissTapped(variantId: String?, pushId: String?, deliveredAt: String?, action: String?, appLeftAt: String?, openApp: String?, position: Int?, isCollapsed: Boolean, push: String?, ttl: Long?, variantTitle: String?, variantText: String?, extra: String?, instPushImageUrlSource: String?, fromDeeplink: Boolean?) {
        collectEvent(GenericAnalyticsEvent(mapOf("variant_id" to variantId, "push_id" to pushId, "delivered_at" to deliveredAt, "action" to action, "app_left_at" to appLeftAt, "open_app" to openApp, "position" to position, "is_collapsed" to isCollapsed, "push" to push, "ttl" to ttl, "variant_title" to variantTitle, "variant_text" to variantText, "extra" to extra, "inst_push_image_url_source" to instPushImageUrlSource, "from_deeplink" to fromDeeplink)), "Push Fullscreen Dismiss Tapped")
    }

    fun trackPushFullscreenShown(variantId: String?, pushId: String?, deliveredAt: String?, action: String?, appLeftAt: String?, openApp: String?, position: Int?, isCollapsed: Boolean, push: String?, ttl: Long?, variantTitle: String?, variantText: String?, extra: String?, instPushImageUrlSource: String?, fromDeeplink: Boolean?) {
        collectEvent(GenericAnalyticsEvent(mapOf("variant_id" to variantId, "push_id" to pushId, "delivered_at" to deliveredAt, "action" to action, "app_left_at" to appLeftAt, "open_app" to openApp, "position" to position, "is_collapsed" to isCollapsed, "push" to push, "ttl" to ttl, "variant_title" to variantTitle, "variant_text" to variantText, "extra" to extra, "inst_push_image_url_source" to instPushImageUrlSource, "from_deeplink" to fromDeeplink)), "Push Fullscreen Shown")
    }

    /**
     * isUpdateToken is an Int and isUrlEmpty is the only non-null Boolean; all sixteen values go
     * into the map.
     */
    fun trackPushImageNotLoaded(isUpdateToken: Int, pushesAvailable: Long?, fromListeners: String?, isEqualTag: String?, instConfirmToken: String?, instPushLayout: String?, isUrlEmpty: Boolean, errorMessage: String?, timeToShow: Long?, hasPush: String?, token: String?, pushIds: String?, fromDeeplink: Boolean?, bugsnagImageLoaded: Int?, bugsnagImageCreated: String?, variant: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("is_update_token" to isUpdateToken, "pushes_available" to pushesAvailable, "from_listeners" to fromListeners, "is_equal_tag" to isEqualTag, "inst_confirm_token" to instConfirmToken, "inst_push_layout" to instPushLayout, "is_url_empty" to isUrlEmpty, "error_message" to errorMessage, "time_to_show" to timeToShow, "has_push" to hasPush, "token" to token, "push_ids" to pushIds, "from_deeplink" to fromDeeplink, "bugsnag_image_loaded" to bugsnagImageLoaded, "bugsnag_image_created" to bugsnagImageCreated, "variant" to variant)), "Push Image Not Loaded")
    }

    /**
     * Enabling and disabling notifications are separate names with no properties, not one event
     * with a flag.
     */
    fun trackPushNotificationsEnabled() {
        collectEvent("Push Notifications Enabled")
    }

    fun trackPushNotificationsDisabled() {
        collectEvent("Push Notifications Disabled")
    }

    /**
     * The name is fixed; any status detail comes from the event the caller built.
     */
    fun trackServerError(netErrorEvent: InnerStatEvent) {
        collectEvent(netErrorEvent, "Error 5xx")
    }

    /**
     * Subscribe and unsubscribe share the user_id key.
     */
    fun trackSubscribeToUserUpdates(userId: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("user_id" to userId)), "Subscribe To User Updates")
    }

    fun trackTrendingCommentsTapped() {
        collectEvent("Trending Comments Tapped")
    }

    fun trackTrendingCommentsViewed() {
        collectEvent("Trending Comments Viewed")
    }

    fun trackUnsubscribeFromUserUpdates(userId: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("user_id" to userId)), "Unsubscribe From User Updates")
    }

    /**
     * isOwner arrives as a string, here and in userLeftChannel.
     */
    fun userKicked(userId: String?, channelId: String?, isOwner: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("user_id" to userId, "channel_id" to channelId, "is_owner" to isOwner)), "User Kicked")
    }

    fun userLeftChannel(channelId: String?, isOwner: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("channel_id" to channelId, "is_owner" to isOwner)), "User Left Chat")
    }

    fun trackUserOpenComment(event: InnerStatEvent) {
        collectEvent(event, "User Open Comments")
    }

    fun trackTermsOfServiceViewed() {
        collectEvent("Terms Of Service Viewed")
    }

    fun trackTermsOfServiceContinueTapped() {
        collectEvent("Terms Of Service Continue Tapped")
    }

    /**
     * The AdapterStatus object goes into the map whole, so how it appears depends on how that
     * object serialises.
     */
    fun trackAdmobAdapterStatuses(adapterStatuses: AdapterStatus?) {
        collectEvent(GenericAnalyticsEvent(mapOf("adapter_statuses" to adapterStatuses)), "Admob Adapter Statuses")
    }

    /**
     * The age is sent as the string given; the closed and viewed events carry no value.
     */
    fun trackAgeAccepted(age: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("age" to age)), "Age Accepted")
    }

    fun trackAgeClosed() {
        collectEvent("Age Closed")
    }

    fun trackAgeViewed() {
        collectEvent("Age Viewed")
    }

    fun trackAppInstall() {
        collectEvent("App Installed")
    }

    /**
     * Where the user went (type and target) when leaving the app, and what made them leave.
     */
    fun trackAppLeft(type: String?, to: String?, url: String?, triggerNum: AppLeftEvent.TriggerNum?) {
        // A null type or target becomes an empty string, while url and the trigger stay nullable
        // in the event.
        collectEvent(AppLeftEvent(type.orEmpty(), to.orEmpty(), url, triggerNum), "App Left")
    }

    fun trackAppScoreViewed() {
        collectEvent("App Score Viewed")
    }

    fun trackAskReviewDismissTapped() {
        collectEvent("Ask Review Dismiss Tapped")
    }

    fun trackAskReviewNoTapped() {
        collectEvent("Ask Review No Tapped")
    }

    fun trackAskReviewViewed() {
        collectEvent("Ask Review Viewed")
    }

    fun trackAskReviewYesTapped() {
        collectEvent("Ask Review Yes Tapped")
    }

    fun trackBellTapped() {
        collectEvent("Bell Tapped")
    }

    /**
     * The consent events for CCPA, GDPR, LGPD and privacy each carry only a source.
     */
    fun trackCCPAAccepted(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "CCPA Accepted")
    }

    fun trackCCPANotAccepted(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "CCPA Not Accepted")
    }

    fun trackCCPAViewed(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "CCPA Viewed")
    }

    fun trackElementVerifyEmailTapped() {
        collectEvent("Element Verify Email Tapped")
    }

    fun trackElementVerifyEmailViewed() {
        collectEvent("Element Verify Email Viewed")
    }

    fun trackGDPRAccepted(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "GDPR Accepted")
    }

    fun trackGDPRConsentDialogViewed(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "GDPR Consent Dialog Viewed")
    }

    fun trackGDPRCustomAccepted(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "GDPR Custom Accepted")
    }

    fun trackGDPRCustomizeTapped(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "GDPR Customize Tapped")
    }

    fun trackGDPRNotAccepted(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "GDPR Not Accepted")
    }

    fun trackGDPRPreferenceReset(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "GDPR Preference Reset")
    }

    fun trackGDPRToggleDisabled(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "GDPR Toggle Disabled")
    }

    fun trackGDPRToggleEnabled(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "GDPR Toggle Enabled")
    }

    fun trackGDPRViewed(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "GDPR Viewed")
    }

    fun trackGPServiceUpdateAccepted() {
        collectEvent("GP Service Update Accepted")
    }

    fun trackGPServiceUpdateDeclined() {
        collectEvent("GP Service Update Declined")
    }

    fun trackGPServiceUpdateViewed() {
        collectEvent("GP Service Update Viewed")
    }

    /**
     * As with age, the gender is sent as the string given.
     */
    fun trackGenderAccepted(gender: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("gender" to gender)), "Gender Accepted")
    }

    fun trackGenderClosed() {
        collectEvent("Gender Closed")
    }

    fun trackGenderViewed() {
        collectEvent("Gender Viewed")
    }

    fun trackHttpResponseReceived(event: InnerStatEvent) {
        collectEvent(event, "Http Response Received")
    }

    /**
     * The IE taps and views from here to trackIEUploadContentViewed carry no properties.
     */
    fun trackIECollectiveTapped() {
        collectEvent("IE Collective Tapped")
    }

    fun trackIECreateProfileTapped() {
        collectEvent("IE Create Profile Tapped")
    }

    fun trackIECreateProfileViewed() {
        collectEvent("IE Create Profile Viewed")
    }

    fun trackIEOpenChatsTapped() {
        collectEvent("IE Open Chats Tapped")
    }

    fun trackIEOpenChatsViewed() {
        collectEvent("IE Open Chats Viewed")
    }

    fun trackIEOpenCollectiveTapped() {
        collectEvent("IE Open Collective Tapped")
    }

    fun trackIEOpenCollectiveViewed() {
        collectEvent("IE Open Collective Viewed")
    }

    fun trackIEPromotedAccountTapped() {
        collectEvent("IE Promoted Account Tapped")
    }

    fun trackIEPromotedAccountViewed() {
        collectEvent("IE Promoted Account Viewed")
    }

    fun trackIESmileViewed() {
        collectEvent("IE Smile Viewed")
    }

    fun trackIETopCreatorsTapped() {
        collectEvent("IE Top Creators Tapped")
    }

    fun trackIETopCreatorsViewed() {
        collectEvent("IE Top Creators Viewed")
    }

    fun trackIEUploadContentTapped() {
        collectEvent("IE Upload Content Tapped")
    }

    fun trackIEUploadContentViewed() {
        collectEvent("IE Upload Content Viewed")
    }

    /**
     * isNewTapped goes under is_new_tapped; the matching view event carries nothing.
     */
    fun trackIsNewTapped(isNewTapped: Boolean) {
        collectEvent(GenericAnalyticsEvent(mapOf("is_new_tapped" to isNewTapped)), "Is New Tapped")
    }

    fun trackIsNewViewed() {
        collectEvent("Is New Viewed")
    }

    fun trackLGPDAccepted(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "LGPD Accepted")
    }

    fun trackLGPDNotAccepted(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "LGPD Not Accepted")
    }

    fun trackLGPDViewed(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "LGPD Viewed")
    }

    fun trackLoginWithFacebookTapped() {
        collectEvent("Login With Facebook Tapped")
    }

    fun trackMenuAddMemeTapped() {
        collectEvent("Menu Add Meme Tapped")
    }

    fun trackMenuBadgeViewed() {
        collectEvent("Menu Badge Viewed")
    }

    fun trackMenuClosed() {
        collectEvent("Menu Closed")
    }

    fun trackMenuTapped() {
        collectEvent("Menu Tapped")
    }

    /**
     * Lacks the track prefix but takes the same batched path as the others.
     */
    fun messengerOpened() {
        collectEvent("Messenger Opened")
    }

    fun trackMyProfileGuestsViewed() {
        collectEvent("My Profile Guests Viewed")
    }

    fun trackOnboardingViewed(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "Onboarding Viewed")
    }

    fun trackPreferencesViewed() {
        collectEvent("Preferences Viewed")
    }

    fun trackPrivacyAccepted(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "Privacy Accepted")
    }

    fun trackPrivacyNotAccepted(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "Privacy Not Accepted")
    }

    fun trackPrivacyViewed(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "Privacy Viewed")
    }

    /**
     * The registration events carry a source. trackRegistrationTypeInStarted adds input_type,
     * trackRegistrationErrorViewed adds nick and exception, and trackRegistrationFacebookTapped
     * carries viewer_type instead.
     */
    fun trackRegistrationAppleTapped(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "Registration Apple Tapped")
    }

    fun trackRegistrationClosed(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "Registration Closed")
    }

    fun trackRegistrationEmailTapped(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "Registration Email Tapped")
    }

    /**
     * The exception arrives as text, not a Throwable, so the caller decides what of it is sent.
     */
    fun trackRegistrationErrorViewed(nick: String?, exception: String?, source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("nick" to nick, "exception" to exception, "source" to source)), "Registration Error Viewed")
    }

    fun trackRegistrationFacebookTapped(viewerType: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("viewer_type" to viewerType)), "Registration Facebook Tapped")
    }

    fun trackRegistrationForgotPassTapped(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "Registration Forgot Pass Tapped")
    }

    fun trackRegistrationGPlusTapped(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "Registration G Plus Tapped")
    }

    fun trackRegistrationLogInViewed(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "Registration Log In Viewed")
    }

    fun trackRegistrationOdnoklassnikiTapped(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "Registration Odnoklassniki Tapped")
    }

    fun trackRegistrationPhoneTapped(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "Registration Phone Tapped")
    }

    fun trackRegistrationSignUpViewed(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "Registration Sign Up Viewed")
    }

    fun trackRegistrationTwitterTapped(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "Registration Twitter Tapped")
    }

    fun trackRegistrationTypeInStarted(source: String?, inputType: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source, "input_type" to inputType)), "Registration Type In Started")
    }

    fun trackRegistrationViewed(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "Registration Viewed")
    }

    fun trackRegistrationVkTapped(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "Registration Vk Tapped")
    }

    /**
     * The timing object goes into the map whole, as the adapter statuses do.
     */
    fun trackSdkInitializationTime(initializationsTime: SdkInitializationsTime?) {
        collectEvent(GenericAnalyticsEvent(mapOf("initializations_time" to initializationsTime)), "Sdk Initialization Time")
    }

    fun trackShortcutAdded() {
        collectEvent("Shortcut Added")
    }

    /**
     * Carries only the source, like the other registration views.
     */
    fun trackSocialRegistrationViewed(source: String?) {
        collectEvent(GenericAnalyticsEvent(mapOf("source" to source)), "Social Registration Viewed")
    }
}
