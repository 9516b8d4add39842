/*
 * Turns the app's analytics calls into events for the in-house statistics pipeline, by building
 * event payload objects and passing them to the injected InnerStat. Some methods forward their
 * arguments unchanged to a dedicated InnerStat method. Others wrap them in a typed event object
 * and pass it to InnerStat.collectEvent together with a display name string, which is the name the
 * event is recorded under. InnerAnalyticsMapper converts raw values such as share types, message
 * content types and mute states, and ConnectivityMonitor adds the current network type to content
 * view events. Only the three final collaborators set in the constructor are shared; before
 * forwarding, negative list positions become null and zero timings become null.
 */
package mobi.garlavel.analytics.inner;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.milavia.app_settings.entities.RawAppSetting;
import co.milavia.auth.type.AuthSystem;
import co.milavia.bricks.SoftAssert;
import co.milavia.bricks.ads.AdapterStatus;
import co.milavia.bricks.ads.SdkInitializationsTime;
import co.milavia.bricks.nets.connection.ConnectivityMonitor;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import mobi.garlavel.analytics.GenericAnalyticsEvent;
import mobi.garlavel.analytics.inner.helper.PropertyNameHelper;
import mobi.garlavel.analytics.inner.json.AddMemeEvent;
import mobi.garlavel.analytics.inner.json.AgeRestrictionErrorEvent;
import mobi.garlavel.analytics.inner.json.AppCrashedEvent;
import mobi.garlavel.analytics.inner.json.AppsflyerStatusScreenClosedEvent;
import mobi.garlavel.analytics.inner.json.BatteryEvent;
import mobi.garlavel.analytics.inner.json.BatteryOverheatEvent;
import mobi.garlavel.analytics.inner.json.CommentViewedEvent;
import mobi.garlavel.analytics.inner.json.ContentBoostViewedEvent;
import mobi.garlavel.analytics.inner.json.ContentMakeMemeTappedEvent;
import mobi.garlavel.analytics.inner.json.ContentMarkedAsReadEvent;
import mobi.garlavel.analytics.inner.json.ContentScrolledEvent;
import mobi.garlavel.analytics.inner.json.ContentSharedEvent;
import mobi.garlavel.analytics.inner.json.ContentSharingPopupViewedEvent;
import mobi.garlavel.analytics.inner.json.ContentViewCompleted;
import mobi.garlavel.analytics.inner.json.ContentViewedEvent;
import mobi.garlavel.analytics.inner.json.ContentZoomedEvent;
import mobi.garlavel.analytics.inner.json.DoubleNativeAdScreenViewedEvent;
import mobi.garlavel.analytics.inner.json.ErrorViewedEvent;
import mobi.garlavel.analytics.inner.json.FrameRateEvent;
import mobi.garlavel.analytics.inner.json.GeoPermissionPopupEvent;
import mobi.garlavel.analytics.inner.json.HttpResponseEvent;
import mobi.garlavel.analytics.inner.json.InnerStatEvent;
import mobi.garlavel.analytics.inner.json.LanguageChoiceSavedEvent;
import mobi.garlavel.analytics.inner.json.LongContentOpened;
import mobi.garlavel.analytics.inner.json.MapOnboardingViewed;
import mobi.garlavel.analytics.inner.json.MapUserTapped;
import mobi.garlavel.analytics.inner.json.MoreMemesEvent;
import mobi.garlavel.analytics.inner.json.NetErrorEvent;
import mobi.garlavel.analytics.inner.json.PasswordResetEvent;
import mobi.garlavel.analytics.inner.json.PlayerEvent;
import mobi.garlavel.analytics.inner.json.PreferenceUpdatedEvent;
import mobi.garlavel.analytics.inner.json.PushNotificationClosedEvent;
import mobi.garlavel.analytics.inner.json.PushPermissionFailedEvent;
import mobi.garlavel.analytics.inner.json.PushPermissionGrantedEvent;
import mobi.garlavel.analytics.inner.json.PushPermissionViewedEvent;
import mobi.garlavel.analytics.inner.json.SplashScreenLeftEvent;
import mobi.garlavel.analytics.inner.json.StorageLogEvent;
import mobi.garlavel.analytics.inner.json.StudioBackTappedEvent;
import mobi.garlavel.analytics.inner.json.StudioContentChoosedEvent;
import mobi.garlavel.analytics.inner.json.StudioDoneTappedEvent;
import mobi.garlavel.analytics.inner.json.StudioErrorViewedEvent;
import mobi.garlavel.analytics.inner.json.StudioMemeTappedEvent;
import mobi.garlavel.analytics.inner.json.StudioNextTappedEvent;
import mobi.garlavel.analytics.inner.json.StudioPopupTappedEvent;
import mobi.garlavel.analytics.inner.json.TimeToStartEvent;
import mobi.garlavel.analytics.inner.json.TransactionAcceptedEvent;
import mobi.garlavel.analytics.inner.json.TransactionFailedEvent;
import mobi.garlavel.analytics.inner.json.TransactionStartedEvent;
import mobi.garlavel.analytics.inner.json.TrimMemoryEvent;
import mobi.garlavel.analytics.inner.json.UnreadsZeroEvent;
import mobi.garlavel.analytics.inner.json.UserOpenCommentsEvent;
import mobi.garlavel.analytics.inner.json.appleft.AppLeftEvent;
import mobi.garlavel.analytics.inner.json.models.Battery;
import mobi.garlavel.analytics.inner.json.models.Feed;
import mobi.garlavel.analytics.inner.json.models.Frame;
import mobi.garlavel.analytics.inner.json.models.Memory;
import mobi.garlavel.analytics.inner.json.models.Player;
import mobi.garlavel.analytics.inner.json.models.Screen;
import mobi.garlavel.analytics.inner.json.models.Storage;
import mobi.garlavel.analytics.inner.json.properties.AdScreenViewedProperties;
import mobi.garlavel.analytics.inner.json.properties.AddMemeProperties;
import mobi.garlavel.analytics.inner.json.properties.BatteryProperties;
import mobi.garlavel.analytics.inner.json.properties.ChannelProperty;
import mobi.garlavel.analytics.inner.json.properties.ContentProperty;
import mobi.garlavel.analytics.inner.json.properties.ContextProperties;
import mobi.garlavel.analytics.inner.json.properties.CustomProperties;
import mobi.garlavel.analytics.inner.json.properties.ErrorProperty;
import mobi.garlavel.analytics.inner.json.properties.ExploreTwoCompilationEvent;
import mobi.garlavel.analytics.inner.json.properties.ExploreTwoCompilationShareEvent;
import mobi.garlavel.analytics.inner.json.properties.ExploreTwoScreenEvent;
import mobi.garlavel.analytics.inner.json.properties.FeedProperty;
import mobi.garlavel.analytics.inner.json.properties.FrameRateProperties;
import mobi.garlavel.analytics.inner.json.properties.MemoryProperties;
import mobi.garlavel.analytics.inner.json.properties.MoreMemesProperties;
import mobi.garlavel.analytics.inner.json.properties.PlayerProperties;
import mobi.garlavel.analytics.inner.json.properties.PushPermissionProperties;
import mobi.garlavel.analytics.inner.json.properties.SensorProperties;
import mobi.garlavel.analytics.inner.json.properties.SplashScreenLeftProperties;
import mobi.garlavel.analytics.inner.json.properties.StorageProperties;
import mobi.garlavel.analytics.inner.json.properties.TagProperty;
import mobi.garlavel.analytics.inner.messenger.properties.User;
import mobi.garlavel.analytics.logs.events.custom.CrashLogEvent;
import mobi.garlavel.analytics.logs.storage.StorageInfo;
import mobi.garlavel.analytics.system.memory.MemoryInfo;
import mobi.garlavel.analytics.time.StartProperty;
import mobi.garlavel.app.settings.entities.experiments.adblocker.AdBlockedEvent;
import mobi.garlavel.app.settings.entities.experiments.adblocker.AdBlockedProperties;
import mobi.garlavel.app.settings.utils.RawAppSettingExtKt;
import mobi.garlavel.common.mobi.garlavel.analytics.inner.InstalledAppsEvent;
import mobi.garlavel.common.mobi.garlavel.analytics.inner.json.Challenge;
import mobi.garlavel.common.mobi.garlavel.analytics.inner.json.StoreScratchLotteryCardScratchedEvent;
import mobi.garlavel.common.mobi.garlavel.analytics.inner.json.UnsafeContentReviewEvent;
import mobi.garlavel.common.mobi.garlavel.analytics.system.installedApps.InstalledAppsTracker;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.analytics.PerformancePermissionAnalyticsTracker;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.analytics.PermissionListProperty;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.analytics.PermissionProperty;
import mobi.garlavel.gallery_new.poll_popup.analytics.PollPopupAnalyticsEvent;
import mobi.garlavel.gallery_new.poll_popup.analytics.RequestData;
import mobi.garlavel.inappupdate.analytics.InAppUpdateSkippedAnalyticsEvent;
import mobi.garlavel.inappupdate.analytics.InAppUpdateTappedAnalyticsEvent;
import mobi.garlavel.inappupdate.analytics.InAppUpdateViewedAnalyticsEvent;
import mobi.garlavel.main.menu.MainMenuItem;
import mobi.garlavel.rest.content.Comment;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.social.share.ShareUtilsKt;

/**
 * Stateless facade over InnerStat that also serves as the InstalledAppsTracker and the
 * PerformancePermissionAnalyticsTracker. It keeps no data between calls. Each method reads only
 * its arguments and the three final collaborators, so calls can happen in any order and nothing
 * has to be set up beyond construction.
 */
public class InnerEventsTracker implements
        InstalledAppsTracker,
        PerformancePermissionAnalyticsTracker {

    /**
     * Sink for every event built here. Many methods reach it through collectEvent with a name
     * literal, and the rest call a dedicated method. Renaming a literal changes the name an event
     * is recorded under.
     */
    private final InnerStat innerStat;
    /**
     * Converts raw values into the strings the events expect. Used for deep-link share types, chat
     * message types and channel mute states, and it can return null for inputs it does not map.
     */
    private final InnerAnalyticsMapper analyticsMapper;
    /**
     * Read only when a content event is built, so the reported network type is the one current at
     * the moment of the call, not at the moment of construction.
     */
    private final ConnectivityMonitor connectivityMonitor;

    /**
     * Injected constructor that stores the three collaborators. No tracking call is made here, so
     * building the tracker records nothing.
     */
    @Inject
    public InnerEventsTracker(
            InnerStat innerStat,
            InnerAnalyticsMapper analyticsMapper,
            ConnectivityMonitor connectivityMonitor) {
        this.innerStat = innerStat;
        this.analyticsMapper = analyticsMapper;
        this.connectivityMonitor = connectivityMonitor;
    }

    /**
     * Records that a push notification was closed, as a PushNotificationClosedEvent handed to
     * innerStat.trackPushClosedEvent.
     */
    public void trackPushClosed(
            String variantId,
            String pushId,
            String action,
            String pushName,
            String feedSource,
            String channelId,
            @Nullable Integer position) {
        PushNotificationClosedEvent pushNotificationClosedEvent = new PushNotificationClosedEvent();
        // A negative position is treated as unknown and replaced by null, while zero and positive
        // values pass through. For example, -1 becomes null, 0 stays 0 and 3 stays 3. The same
        // rule is applied to the other push methods further down.
        position = position != null && position < 0 ? null : position;
        // The fifth slot of setProperties is always filled with null here, so no value from the
        // caller reaches it. channelId is passed last, after the normalised position.
        pushNotificationClosedEvent.setProperties(variantId,
                pushId,
                action,
                pushName,
                null,
                feedSource,
                position,
                channelId);
        innerStat.trackPushClosedEvent(pushNotificationClosedEvent);
    }

    /**
     * Token creation is forwarded as-is; the two nullable extra tokens may be null and are passed
     * on unchanged.
     */
    public void trackTokenCreate(String token, String tokenCreateDate, @Nullable String token1, @Nullable String token2) {
        innerStat.trackPushTokenCreated(token, tokenCreateDate, token1, token2);
    }

    /**
     * Forwards a token update; only the device id may be null, while the three token values are
     * declared non-null.
     */
    public void trackTokenUpdate(@Nullable String deviceId, @NonNull String token, @NonNull String token1, @NonNull String token2) {
        innerStat.trackPushTokenUpdate(deviceId, token, token1, token2);
    }

    /**
     * Forwards the new time zone id to InnerStat without conversion.
     */
    public void trackTimeZoneUpdated(String timeZoneId) {
        innerStat.trackTimeZoneUpdated(timeZoneId);
    }

    /**
     * Builds the same AppCrashedEvent payload as trackAppCrashed from a CrashLogEvent, but hands
     * it to innerStat.trackANR, so both kinds of failure share one payload shape and are told
     * apart only by the InnerStat method used.
     */
    public void trackANR(CrashLogEvent event) {
        AppCrashedEvent appCrashedEvent = new AppCrashedEvent();
        // Every field is copied from the crash log event in a fixed argument order that must match
        // setProperties. One flag is inverted: getAtFront() true is stored as false, and false is
        // stored as true.
        appCrashedEvent.setProperties(event.getType(),
                event.getReason(),
                event.getContentId(),
                event.getContentType(),
                event.getLastScreenActions(),
                event.getLastForegroundScreen(),
                event.getScreen(),
                event.getLastLoadingNative(),
                event.getLastSuccessNative(),
                event.getLastShownNative(),
                event.getLastLoading(),
                event.getLastSuccess(),
                event.getLastShown(),
                event.getLastLoadingNativeHB(),
                event.getLastSuccessNativeHB(),
                event.getLastLoadingBannerHB(),
                event.getLastSuccessBannerHB(),
                !event.getAtFront(),
                event.getUiIsCreated(),
                event.getInternalStorageUsagePercentage(),
                event.getGarlaVelSpaceUsed());
        innerStat.trackANR(appCrashedEvent);
    }

    /**
     * Wraps the source screen and the studio flag in Screen, then AddMemeProperties, then
     * AddMemeEvent, and reports the result through the studio-specific InnerStat method.
     */
    public void trackAddMemeTapped(@InnerEventsParams.AddMemeSource String source, boolean fromStudio) {
        AddMemeEvent event = new AddMemeEvent(new AddMemeProperties(new Screen(source, fromStudio)));
        innerStat.trackStudioOpenAddMemeTapped(event);
    }

    /**
     * Same payload as trackANR, including the inverted at-front flag, but recorded through
     * innerStat.trackAppCrashed. Changing the argument list in one of the two methods without the
     * other would make the two reports differ.
     */
    public void trackAppCrashed(CrashLogEvent event) {
        AppCrashedEvent appCrashedEvent = new AppCrashedEvent();
        appCrashedEvent.setProperties(event.getType(),
                event.getReason(),
                event.getContentId(),
                event.getContentType(),
                event.getLastScreenActions(),
                event.getLastForegroundScreen(),
                event.getScreen(),
                event.getLastLoadingNative(),
                event.getLastSuccessNative(),
                event.getLastShownNative(),
                event.getLastLoading(),
                event.getLastSuccess(),
                event.getLastShown(),
                event.getLastLoadingNativeHB(),
                event.getLastSuccessNativeHB(),
                event.getLastLoadingBannerHB(),
                event.getLastSuccessBannerHB(),
                !event.getAtFront(),
                event.getUiIsCreated(),
                event.getInternalStorageUsagePercentage(),
                event.getGarlaVelSpaceUsed());
        innerStat.trackAppCrashed(appCrashedEvent);
    }

    /**
     * Records an app open. Before forwarding, it splits the share type into its base type and its
     * share variant, and maps the base type through the analytics mapper.
     */
    public void trackAppOpened(
            String openType,
            String source,
            String deepLink,
            String shareType,
            String contentId,
            String contentType,
            String pushId,
            String pushVariant,
            String campaign,
            Long installTime,
            String feedSource,
            @Nullable String referrer,
            String sessionId,
            @Nullable Boolean isFirstLaunch,
            @Nullable String instSource,
            @Nullable Boolean isColdStart,
            @Nullable String trigger,
            @Nullable Integer position,
            @Nullable String channelId,
            @Nullable String tagId,
            @Nullable Integer badgeCount) {
        // the share variant is reported separately, so it is cut off the share type
        String variantFromShareParam = ShareUtilsKt.getVariantFromShareParam(shareType);
        // When a variant is found, every "_" + variant occurrence is removed from shareType. For
        // example, if the variant is "v2" and shareType is "link_v2", the result is "link". When
        // the variant is null or empty, shareType is kept whole.
        String shareTypeWithoutVariant = TextUtils.isEmpty(variantFromShareParam)
                ? shareType
                : shareType.replace("_" + variantFromShareParam, "");
        // The variant-free share type, not the raw one, is what the mapper converts. This keeps
        // the mapped deep-link share type independent of the variant suffix.
        String deepLinkShareType = analyticsMapper.convertDeepLinkShareType(shareTypeWithoutVariant);
        // The event name literal goes first. The extracted variant is passed in its own slot after
        // campaign, so the share variant and the mapped share type reach InnerStat as separate
        // values.
        innerStat.trackAppOpened("App Opened",
                openType,
                source,
                deepLink,
                deepLinkShareType,
                contentId,
                contentType,
                pushId,
                pushVariant,
                campaign,
                variantFromShareParam,
                installTime,
                feedSource,
                referrer,
                sessionId,
                isFirstLaunch,
                instSource,
                isColdStart,
                trigger,
                position,
                channelId,
                tagId,
                badgeCount);
    }

    /**
     * Wraps the detected ad-blocker package names in AdBlockedProperties and collects them under
     * "Ad Blocked".
     */
    public void trackAdBlocked(@NonNull List<String> adBlockersPackages) {
        AdBlockedEvent event = new AdBlockedEvent(new AdBlockedProperties(adBlockersPackages));
        innerStat.collectEvent(event, "Ad Blocked");
    }

    /**
     * The three lists are wrapped together in Battery, so each sample keeps its level, temperature
     * and voltage side by side in the payload.
     */
    public void trackBattery(List<Integer> levels, List<Integer> temperatures, List<Integer> voltages) {
        BatteryEvent batteryEvent = new BatteryEvent(new BatteryProperties(new Battery(levels, temperatures, voltages)));
        innerStat.collectEvent(batteryEvent, "Battery");
    }

    /**
     * Same Battery payload as trackBattery, recorded under a different name, so the caller decides
     * whether the readings count as overheating.
     */
    public void trackBatteryOverheat(List<Integer> levels, List<Integer> temperatures, List<Integer> voltages) {
        BatteryOverheatEvent event = new BatteryOverheatEvent(new BatteryProperties(new Battery(levels, temperatures, voltages)));
        innerStat.collectEvent(event, "Battery Overheat");
    }

    /**
     * Records a shared comment. The channel and tag names come from PropertyNameHelper applied to
     * commentText and channelId, and the raw channelId itself is not forwarded.
     */
    public void trackCommentShared(
            String commentText,
            @NonNull String instImageId,
            @Nullable String channelId,
            @NonNull String feedSource,
            @NonNull String isLong,
            boolean isReply,
            @NonNull String instCommentId,
            @Nullable String parentCommentId,
            String textLength,
            @Nullable String source) {
        // Channel and tag names are read from this helper's result. They are passed to InnerStat
        // in place of the ids, right after the image id.
        PropertyNameHelper propertiesHelper = PropertyNameHelper.invoke(commentText, channelId);
        innerStat.trackCommentShared(commentText,
                instImageId,
                propertiesHelper.getChannelName(),
                propertiesHelper.getTagName(),
                feedSource,
                isLong,
                isReply,
                instCommentId,
                parentCommentId,
                textLength,
                source);
    }

    /**
     * Builds a CommentViewedEvent from the Comment model plus the helper-derived channel and tag
     * names. The comment must be non-null, because its fields are read directly.
     */
    public void trackCommentViewed(
            String instCommentId,
            Comment comment,
            String was_translated,
            @Nullable String originalCommentId,
            @Nullable String pos) {
        PropertyNameHelper propertiesHelper = PropertyNameHelper.invoke(was_translated, originalCommentId);
        // The comment date is turned into text with String.valueOf, so a date of 42 is sent as
        // "42". The comment's own id, reply flag, parent id and state are copied as they are.
        CommentViewedEvent event = new CommentViewedEvent(instCommentId,
                comment.id,
                comment.is_reply,
                comment.parent_comm_id,
                String.valueOf(comment.date),
                comment.getState(),
                was_translated,
                propertiesHelper.getChannelName(),
                propertiesHelper.getTagName(),
                pos);
        innerStat.trackCommentViewed(event);
    }

    /**
     * Sets only the content id on a ContentMarkedAsReadEvent and sends it through the dedicated
     * InnerStat method.
     */
    public void trackContentMarkedAsRead(@NonNull String contentId) {
        ContentMarkedAsReadEvent event = new ContentMarkedAsReadEvent();
        event.setProperties(contentId);
        innerStat.trackContentMarkedAsRead(event);
    }

    /**
     * Builds the content option popup event with the shared ContentSharingPopupViewedEvent payload
     * type, so it differs from the sharing popup event only by its recorded name and its slot
     * values.
     */
    public void trackContentOptionPopupViewedViewed(
            String feedSource,
            String contentType,
            String isLong,
            @Nullable String channelId,
            @Nullable String isTooManyTags) {
        // Channel and tag names for the payload come from this helper call on feedSource and
        // isLong.
        PropertyNameHelper helper = PropertyNameHelper.invoke(feedSource, isLong);
        // The fifth slot is null here and channelId fills the sixth, while the sharing popup
        // method below puts shareSource in the fifth.
        ContentSharingPopupViewedEvent event = new ContentSharingPopupViewedEvent(new ContentSharingPopupViewedEvent.Properties(
                feedSource,
                contentType,
                helper.getChannelName(),
                helper.getTagName(),
                null,
                channelId,
                isTooManyTags));
        innerStat.collectEvent(event, "Content Option Popup Viewed");
    }

    /**
     * Computes the channel and tag names first, then delegates the payload assembly to
     * createContentScrolledEvent and collects the result under "Content Scrolled".
     */
    public void trackContentScrolled(String instImageId, String channelId, String isLong, @Nullable Integer pos,
                                     @Nullable String isTooManyTags, @Nullable String viewerType) {
        PropertyNameHelper helper = PropertyNameHelper.invoke(instImageId, isLong);
        String channelName = helper.getChannelName();
        String tagName = helper.getTagName();
        // Arguments are passed by position to the static helper. Its parameter order is
        // instImageId, channelId, pos, channelName, tagName, then two string slots, so any
        // reordering must be matched on both sides.
        ContentScrolledEvent contentScrolledEvent =
                createContentScrolledEvent(instImageId, channelId, pos, channelName, tagName, isTooManyTags, viewerType);
        innerStat.collectEvent(contentScrolledEvent, "Content Scrolled");
    }

    /**
     * Records the sharing popup as a ContentSharingPopupViewedEvent whose fifth slot carries
     * shareSource.
     */
    public void trackContentSharingPopupViewed(
            String feedSource,
            String contentType,
            String channelId,
            String shareSource,
            @Nullable String isTooManyTags,
            @Nullable String viewerType) {
        PropertyNameHelper helper = PropertyNameHelper.invoke(feedSource, channelId);
        ContentSharingPopupViewedEvent event = new ContentSharingPopupViewedEvent(new ContentSharingPopupViewedEvent.Properties(
                feedSource,
                contentType,
                helper.getChannelName(),
                helper.getTagName(),
                shareSource,
                isTooManyTags,
                viewerType));
        innerStat.collectEvent(event, "Content Sharing Popup Viewed");
    }

    /**
     * The chat methods in this run forward to InnerStat without building payloads; only the
     * send-time and open-time methods pass values through the mapper first.
     */
    public void trackChatCreated(String chatId, String userId) {
        innerStat.channelCreated(chatId, userId);
    }

    public void trackChatListOpenError() {
        innerStat.trackChatListOpenError();
    }

    /**
     * Forwards the start time and sync count unchanged. Any duration arithmetic is done inside
     * InnerStat, not here.
     */
    public void trackChatListOpenTime(long startTime, int syncCount) {
        innerStat.trackChatListOpenTime(startTime, syncCount);
    }

    public void trackChatMediaDownloadError(String errorCode) {
        innerStat.trackChatMediaDownloadError(errorCode);
    }

    public void trackChatMediaUploadError() {
        innerStat.trackChatMediaUploadError();
    }

    public void trackChatMessageSendError() {
        innerStat.trackChatMessageSendError();
    }

    /**
     * The raw content type is turned into a message type before forwarding. If the mapper yields
     * null, null is passed on here, unlike trackMessageWasSent, which checks for it.
     */
    public void trackChatMessageSendTime(String chatId, String userId, String contentType, long sendTime) {
        String messageType = analyticsMapper.convertToMessageType(contentType);
        innerStat.trackChatMessageSendTime(chatId, userId, messageType, sendTime);
    }

    public void trackChatOpenError() {
        innerStat.trackChatOpenError();
    }

    /**
     * The mute time and mute flag are folded into one status string by the mapper, and only that
     * string reaches InnerStat.
     */
    public void trackChatOpenTime(String channelId, String eventId, long muteTime, boolean isMuted, long startTime) {
        String isMutedStatus = analyticsMapper.convertChannelMuteType(muteTime, isMuted);
        innerStat.trackChatOpenTime(channelId, eventId, isMutedStatus, startTime);
    }

    /**
     * Uses the same mute conversion as trackChatOpenTime, but when the mapper returns null the
     * event is dropped silently instead of being sent with a null status.
     */
    public void trackChannelWasMuted(String channelId, String eventId, long muteTime, boolean isMuted) {
        String isMutedString = analyticsMapper.convertChannelMuteType(muteTime, isMuted);
        if (isMutedString != null) {
            innerStat.channelWasMuted(channelId, eventId, isMutedString);
        }
    }

    /**
     * Sends an empty InnerStatEvent, so only the event name carries information.
     */
    public void trackColorNickViewed() {
        innerStat.collectEvent(new InnerStatEvent(), "Colored Nick Viewed");
    }

    /**
     * The only payload is the image id of the content whose boost popup was shown.
     */
    public void trackContentBoostPopupViewed(String instImageId) {
        ContentBoostViewedEvent event = new ContentBoostViewedEvent();
        event.setProperties(instImageId);
        innerStat.collectEvent(event, "Content Boost Viewed");
    }

    /**
     * Builds the make-a-meme event from four property objects: feed, content, channel and tag.
     */
    public void trackContentMakeMemeTapped(
            String feedSource,
            String contentId,
            String channelId,
            @Nullable String contentType) {
        PropertyNameHelper helper = PropertyNameHelper.invoke(feedSource, channelId);
        String channelName = helper.getChannelName();
        String tagName = helper.getTagName();
        FeedProperty feed = new FeedProperty(feedSource);
        // Only the first two ContentProperty slots are filled, with the content id and content
        // type; the remaining nine are null.
        ContentProperty content = new ContentProperty(contentId, contentType, null, null, null, null,
                null, null, null, null, null);
        // Channel and tag properties are created only when the helper produced a name. Otherwise
        // they are left null, so they can be missing from the payload.
        ChannelProperty channel = channelName != null ? new ChannelProperty(channelName) : null;
        TagProperty tag = tagName != null ? new TagProperty(tagName) : null;

        ContentMakeMemeTappedEvent.ContentMakeMemeTappedProperties properties = new ContentMakeMemeTappedEvent
                .ContentMakeMemeTappedProperties(feed, content, channel, tag);
        ContentMakeMemeTappedEvent event = new ContentMakeMemeTappedEvent(properties);
        innerStat.collectEvent(event, "Content Make A Meme Tapped");
    }

    /**
     * Combines the playback statistics with the current network type through the
     * ContentViewCompleted.create factory. The three nullable lists are passed on as they are,
     * including null.
     */
    public void trackContentViewCompleted(
            String contentId,
            String contentType,
            String channelId,
            long contentDuration,
            boolean isMuted,
            @Nullable Integer pos,
            @Nullable String isTooManyTags,
            @Nullable String viewerType,
            @Nullable List<Float> viewedPercentage,
            @Nullable List<Integer> positionUpdates,
            @Nullable List<Float> frameTimes) {
        PropertyNameHelper helper = PropertyNameHelper.invoke(contentId, channelId);
        // connectivityMonitor is read at this point, so the network type describes the connection
        // when playback completed, not when it started.
        ContentViewCompleted event = ContentViewCompleted.create(contentId, contentType,
                helper.getChannelName(), helper.getTagName(), isMuted,
                contentDuration, connectivityMonitor.getNetworkConnectionType(), pos, isTooManyTags, viewerType,
                viewedPercentage, positionUpdates, frameTimes);
        innerStat.collectEvent(event, "Content View Completed");
    }

    /**
     * Records a content view with the network type read at call time. The nullable fromBanners,
     * pos, isTooManyTags and viewerType values are forwarded as they are.
     */
    public void trackContentViewed(
            String feedSource,
            String contentType,
            String channelId,
            boolean isMuted,
            @Nullable Boolean fromBanners,
            @Nullable Integer pos,
            @Nullable String isTooManyTags,
            @Nullable String viewerType) {
        PropertyNameHelper helper = PropertyNameHelper.invoke(feedSource, channelId);
        ContentViewedEvent event = new ContentViewedEvent();
        event.setProperties(
                feedSource,
                contentType,
                helper.getChannelName(),
                helper.getTagName(),
                isMuted,
                fromBanners,
                connectivityMonitor.getNetworkConnectionType(),
                pos,
                isTooManyTags,
                viewerType);
        innerStat.collectEvent(event, "Content Viewed");
    }

    /**
     * Both sets of names reach the payload: the helper-derived channel and tag names, and then the
     * channelName and tagName the caller supplied.
     */
    public void trackContentZoomed(
            String feedSource,
            String contentType,
            String channelId,
            boolean isMuted,
            @Nullable String channelName,
            @Nullable String tagName) {
        PropertyNameHelper helper = PropertyNameHelper.invoke(feedSource, channelId);
        ContentZoomedEvent event = new ContentZoomedEvent();
        event.setProperties(feedSource, contentType, helper.getChannelName(), helper.getTagName(), isMuted, channelName, tagName);
        innerStat.collectEvent(event, "Content Zoomed");
    }

    /**
     * A null feed source produces a null Feed, so the properties object is always created even
     * when there is no feed.
     */
    public void trackDoubleAdScreenViewed(@Nullable String feedSource) {
        Feed feed = feedSource != null ? new Feed(feedSource) : null;
        AdScreenViewedProperties properties = new AdScreenViewedProperties(feed);
        DoubleNativeAdScreenViewedEvent doubleNativeAdScreenViewedEvent = new DoubleNativeAdScreenViewedEvent(properties);
        innerStat.collectEvent(doubleNativeAdScreenViewedEvent, "Ad Screen Viewed");
    }

    /**
     * The caller supplies the error property ready-made; the method only adds the helper names and
     * the context strings.
     */
    public void trackErrorViewed(ErrorProperty errorProperty, String feedSource, String contentType, String channelId, String isMuted) {
        PropertyNameHelper helper = PropertyNameHelper.invoke(feedSource, channelId);
        ErrorViewedEvent event = new ErrorViewedEvent();
        event.setProperties(errorProperty, feedSource, contentType, helper.getChannelName(), helper.getTagName(), isMuted);
        innerStat.collectEvent(event, "Error Viewed");
    }

    /**
     * Records activation for each enabled setting that has a variant, so settings with a null
     * variant or disabled ones are skipped. An empty collection records nothing. Each qualifying
     * setting triggers trackExperimentActivated and is then checked for the canary report.
     */
    public void trackExperiments(@NonNull Collection<RawAppSetting> rawSettings) {
        for (RawAppSetting rawSetting : rawSettings) {
            String variant = RawAppSettingExtKt.getVariant(rawSetting);
            if (variant != null && RawAppSettingExtKt.isEnabled(rawSetting)) {
                String experimentName = rawSetting.getName();

                // The general activation is always sent before the canary check, so a canary
                // experiment produces two events in this order.
                innerStat.trackExperimentActivated(experimentName, variant);
                reportCanaryExperiment(experimentName, variant);
            }
        }
    }

    // the canary experiment is reported separately for every variant except the control one
    private void reportCanaryExperiment(@NonNull String experimentName, @NonNull String variant) {
        // Only the one experiment name matched by this literal qualifies, and its variant "A" is
        // excluded. For example, variant "B" of that experiment produces a canary event, while
        // variant "A" or any other experiment does not.
        if (experimentName.equals("2022_12_27_experiment_canary")
                && !variant.equals("A")) {
            innerStat.trackCanaryExperimentActivated(experimentName, variant);
        }
    }

    /**
     * The two compilation methods build the same ExploreTwoCompilationEvent from the id and differ
     * only in the name they record.
     */
    public void trackExploreTwoCompilationElementOpened(String compilationId) {
        ExploreTwoCompilationEvent event = new ExploreTwoCompilationEvent(compilationId);
        innerStat.collectEvent(event, "Compilation Element Opened");
    }

    public void trackExploreTwoCompilationOpened(String compilationId) {
        ExploreTwoCompilationEvent event = new ExploreTwoCompilationEvent(compilationId);
        innerStat.collectEvent(event, "Compilation Opened");
    }

    /**
     * Adds the feed source next to the compilation id, so shares can be grouped by the feed they
     * came from.
     */
    public void trackExploreTwoCompilationShare(String compilationId, String feedSource) {
        ExploreTwoCompilationShareEvent event = new ExploreTwoCompilationShareEvent(compilationId, feedSource);
        innerStat.collectEvent(event, "Compilation Share");
    }

    public void trackExploreTwoTabOpened(String tabId) {
        ExploreTwoScreenEvent event = new ExploreTwoScreenEvent(tabId);
        innerStat.collectEvent(event, "Explore Tab Opened");
    }

    /**
     * The frame drop counts are wrapped in Frame, then FrameRateProperties, then FrameRateEvent,
     * keeping the list as supplied.
     */
    public void trackFrameDropped(List<Integer> frameDrops) {
        Frame frame = new Frame(frameDrops);
        FrameRateEvent frameRateEvent = new FrameRateEvent(new FrameRateProperties(frame));
        innerStat.collectEvent(frameRateEvent, "Frame Dropped");
    }

    /**
     * The boolean picks between two payload-free event names, so the state is encoded in the name
     * and not in a property.
     */
    public void trackGeoEnabled(boolean enabled) {
        if (enabled) {
            innerStat.collectEvent("Geo Enabled");
        } else {
            innerStat.collectEvent("Geo Disabled");
        }

    }

    /**
     * Forwards the purchase fields into TransactionAcceptedEvent in a fixed order. Both
     * productCategory and the nullable productcategory are passed as separate values.
     */
    public void trackInAppTransactionAccepted(
            int requestId,
            String sku,
            String paymentSystem,
            String transactionId,
            String signature,
            String productCategory,
            @Nullable String productcategory) {
        TransactionAcceptedEvent event = new TransactionAcceptedEvent();
        event.setProperties(requestId, sku, paymentSystem, transactionId, signature, productCategory, productcategory);
        innerStat.collectEvent(event, "Transaction Accepted");
    }

    /**
     * Failure with full product context; a TransactionFailedEvent is filled through its
     * nine-argument setter.
     */
    public void trackInAppTransactionError(
            int requestId,
            String sku,
            String origin,
            String status,
            String productCategory,
            @Nullable String productcategory,
            String productId,
            String contentId,
            @Nullable String isMuted) {
        TransactionFailedEvent event = new TransactionFailedEvent();
        event.setProperties(requestId, sku, origin, status, productCategory, productcategory, productId, contentId, isMuted);
        innerStat.collectEvent(event, "Transaction Error");
    }

    /**
     * Failure when no SKU is known: the same event type and name as trackInAppTransactionError,
     * filled through the two-argument setter with only the status and payment system.
     */
    public void trackInAppTransactionErrorNoSku(String status, String paymentSystem) {
        TransactionFailedEvent event = new TransactionFailedEvent();
        event.setProperties(status, paymentSystem);
        innerStat.collectEvent(event, "Transaction Error");
    }

    /**
     * Starts a purchase record. The SKU is lower-cased before it is stored.
     */
    public void trackInAppTransactionStart(
            int requestId,
            String sku,
            String origin,
            String status,
            String productCategory,
            String productcategory) {
        TransactionStartedEvent transactionStartedEvent = new TransactionStartedEvent();
        transactionStartedEvent.setProperties(
                requestId,
                sku.toLowerCase(),
                origin,
                status,
                productCategory,
                productcategory);
        innerStat.collectEvent(transactionStartedEvent, "Transaction Started");
    }

    /**
     * The skipped and tapped update events use a shared INSTANCE without properties, so nothing is
     * allocated per call.
     */
    public void trackInAppUpdateSkipped() {
        InAppUpdateSkippedAnalyticsEvent event = InAppUpdateSkippedAnalyticsEvent.INSTANCE;
        innerStat.collectEvent(event, "In App Update Skipped");
    }

    public void trackInAppUpdateTapped() {
        InAppUpdateTappedAnalyticsEvent event = InAppUpdateTappedAnalyticsEvent.INSTANCE;
        innerStat.collectEvent(event, "In App Update Tapped");
    }

    /**
     * Only the update event builds a payload, from the target version through the of factory.
     */
    public void trackInAppUpdateViewed(String targetVersion) {
        InAppUpdateViewedAnalyticsEvent event = InAppUpdateViewedAnalyticsEvent.of(targetVersion);
        innerStat.collectEvent(event, "In App Update Viewed");
    }

    /**
     * Implementation for InstalledAppsTracker. The package names are nested as InstalledApps
     * inside Properties inside InstalledAppsEvent.
     */
    @Override
    public void trackInstalledApps(@NonNull List<String> packageNames) {
        InstalledAppsEvent.Properties properties = new InstalledAppsEvent.Properties(new InstalledAppsEvent.InstalledApps(packageNames));
        innerStat.collectEvent(new InstalledAppsEvent(properties), "Installed Apps");
    }

    /**
     * Records opening of long content through the LongContentOpened.create factory, with the
     * network type read at call time.
     */
    public void trackLongContentOpened(
            String instImageId,
            String channelId,
            String isMuted,
            boolean createdByUser,
            @Nullable Integer pos,
            @Nullable String isTooManyTags, @Nullable String viewerType) {
        // Channel and tag names for this event come from the helper applied to instImageId and
        // isMuted.
        PropertyNameHelper helper = PropertyNameHelper.invoke(instImageId, isMuted);
        LongContentOpened longContentOpened = LongContentOpened.create(instImageId,
                channelId,
                helper.getChannelName(),
                helper.getTagName(),
                createdByUser,
                connectivityMonitor.getNetworkConnectionType(),
                pos,
                isTooManyTags,
                viewerType);
        innerStat.collectEvent(longContentOpened, "Long Content Opened");
    }

    /**
     * Copies total, available and process-used memory, in megabytes, into Memory, and records them
     * as "Low Memory".
     */
    public void trackLowMemory(MemoryInfo memoryInfo) {
        Memory memory = new Memory(memoryInfo.getTotalMemoryInMb(),
                memoryInfo.getAvailableMemoryInMb(),
                memoryInfo.getUsedProcessMemoryInMb());
        TrimMemoryEvent trimMemoryEvent = new TrimMemoryEvent(new MemoryProperties(memory));
        innerStat.collectEvent(trimMemoryEvent, "Low Memory");
    }

    /**
     * Maps a menu item to its InnerStat method. A null item returns at once, and enum values
     * without a case fall to default, so nothing is recorded for them.
     */
    public void trackMainMenuItemTapped(@Nullable MainMenuItem item) {
        if (item == null) {
            return;
        }
        switch (item) {
            case FEATURED:
                innerStat.trackFeaturedTapped();
                break;
            case RECOMMENDED:
                innerStat.trackRecommendedTapped();
                break;
            case MY_PROFILE:
                innerStat.trackProfileTapped();
                break;
            case SUBSCRIPTIONS:
                innerStat.trackSubscriptionsTapped();
                break;
            case CHAT:
                innerStat.trackChatTapped();
                break;
            case COLLECTIVE:
                innerStat.trackCollectiveTapped();
                break;
            case EXPLORE:
                innerStat.trackExploreTapped();
                break;
            case MAP:
                innerStat.trackMapTapped();
                break;
            default:
                break;
        }
    }

    /**
     * Wraps the feed source the map onboarding was shown from.
     */
    public void trackMapOnboardingScreenViewed(String feedSource) {
        MapOnboardingViewed event = new MapOnboardingViewed();
        event.setProperties(feedSource);
        innerStat.collectEvent(event, "Onboarding Map Viewed");
    }

    /**
     * With a user id, the event carries a User payload. Without one, the same event name is still
     * recorded, but with no payload, so the tap is counted either way.
     */
    public void trackMapUserTapped(@Nullable String userId) {
        if (userId != null) {
            MapUserTapped event = new MapUserTapped();
            event.setProperties(new User(userId));
            innerStat.collectEvent(event, "Map User Tapped");
        } else {
            innerStat.collectEvent("Map User Tapped");
        }
    }

    /**
     * Sends the message event only when the mapper recognises the content type.
     */
    public void trackMessageWasSent(String channelId, String eventId, String contentType) {
        String messageType = analyticsMapper.convertToMessageType(contentType);
        if (messageType != null) {
            innerStat.messageWasSent(channelId, eventId, messageType);
        } else {
            // An unrecognised type does not reach InnerStat. The SoftAssert message includes the
            // raw content type so the missing mapping can be found.
            SoftAssert.fail("Undefined content type " + contentType + " for track message was sent analytics");
        }
    }

    public void trackMoreMemesButtonTapped(@Nullable String feedSource) {
        Feed feed = feedSource != null ? new Feed(feedSource) : null;
        MoreMemesEvent moreMemesEvent = new MoreMemesEvent(new MoreMemesProperties(feed));
        innerStat.collectEvent(moreMemesEvent, "More Memes Button Tapped");
    }

    public void trackMoreMemesScreenShown(@Nullable String feedSource) {
        Feed feed = feedSource != null ? new Feed(feedSource) : null;
        MoreMemesEvent moreMemesEvent = new MoreMemesEvent(new MoreMemesProperties(feed));
        innerStat.collectEvent(moreMemesEvent, "More Memes Screen Shown");
    }

    /**
     * Forwards all push notification fields unchanged except position, which is normalised first.
     */
    public void trackNotificationEvent(
            String isFullscreen,
            String badge,
            String variantId,
            String pushId,
            String deliveredAt,
            String action,
            String clickAt,
            Integer position,
            boolean isCollapsed,
            String actionType,
            Long ttl,
            String openApp,
            String instContentId,
            String isFromDeeplink,
            @Nullable String feedSource,
            @Nullable Boolean fromDeeplink,
            @Nullable Boolean isMuted,
            @Nullable Integer extra,
            @Nullable String reason,
            @Nullable String osVersion,
            @Nullable String cpuVersion,
            @Nullable Integer bugsnagImageLoaded
    ) {
        // Same rule as in trackPushClosed: -2 becomes null, while 0 and positive positions are
        // kept.
        position = (position != null && position < 0) ? null : position;
        innerStat.trackNotificationEvent(isFullscreen,
                badge,
                variantId,
                pushId,
                deliveredAt,
                action,
                clickAt,
                position,
                isCollapsed,
                actionType,
                ttl,
                openApp,
                instContentId,
                isFromDeeplink,
                feedSource,
                fromDeeplink,
                isMuted,
                extra,
                reason,
                osVersion,
                cpuVersion,
                bugsnagImageLoaded);
    }

    /**
     * Wraps the player timeline in Player, then PlayerProperties, then PlayerEvent.
     */
    public void trackPlayer(List<Integer> timeLine) {
        Player player = new Player(timeLine);
        PlayerEvent playerEvent = new PlayerEvent(new PlayerProperties(player));
        innerStat.collectEvent(playerEvent, "Player");
    }

    /**
     * The single flag is wrapped in RequestData for the poll popup event.
     */
    public void trackPollViewed(@NonNull boolean isInPopupOptions) {
        RequestData data = new RequestData(isInPopupOptions);
        PollPopupAnalyticsEvent event = new PollPopupAnalyticsEvent(data);
        innerStat.collectEvent(event, "Poll Viewed");
    }

    /**
     * Keeps only the ids that match the preference type and sends the others as null.
     */
    public void trackPreferenceUpdated(
            @PreferenceUpdatedEvent.PreferenceSource String preferenceSource,
            @PreferenceUpdatedEvent.PreferenceType String preferencesType,
            String instMediaTopId,
            String instMediaMainTopId) {

        // For example, "category" keeps instMediaTopId and drops instMediaMainTopId,
        // "content_type" does the reverse, "both" keeps both, and any other type keeps neither. A
        // null preferencesType throws here.
        String catId = (preferencesType.equals("category")
                || preferencesType.equals("both")) ? instMediaTopId : null;

        String statId = (preferencesType.equals("content_type")
                || preferencesType.equals("both")) ? instMediaMainTopId : null;

        innerStat.trackPreferenceUpdated(
                preferenceSource,
                preferencesType,
                catId,
                statId);
    }

    /**
     * Forwards the full-screen push open tap after the usual negative-position cleanup; the
     * remaining fields pass through unchanged.
     */
    public void trackPushFullscreenAppOpenTapped(
            String variantId,
            String pushId,
            String deliveredAt,
            String action,
            String appLeftAt,
            String openApp,
            @Nullable Integer position,
            boolean isCollapsed,
            String push,
            Long timeToLive,
            String variantTitle,
            String variant_text,
            String timeToShow,
            @Nullable String instPushImageUrlSource,
            @Nullable Boolean fromDeeplink) {
        // Applies the same negative-position rule as the other push methods before forwarding.
        position = (position != null && position < 0) ? null : position;
        innerStat.trackPushFullscreenAppOpenTapped(
                variantId,
                pushId,
                deliveredAt,
                action,
                appLeftAt,
                openApp,
                position,
                isCollapsed,
                push,
                timeToLive,
                variantTitle,
                variant_text,
                timeToShow,
                instPushImageUrlSource,
                fromDeeplink);
    }

    /**
     * Same field set and position rule as the open tap; only the InnerStat method and the extra
     * string in the thirteenth slot differ.
     */
    public void trackPushFullscreenDismissTapped(
            String variantId,
            String pushId,
            String deliveredAt,
            String action,
            String appLeftAt,
            String openApp,
            @Nullable Integer position,
            boolean isCollapsed,
            String push,
            Long ttl,
            String variantTitle,
            String variantText,
            String extra,
            @Nullable String instPushImageUrlSource,
            @Nullable Boolean fromDeeplink) {
        // Applies the same negative-position rule before forwarding.
        position = (position != null && position < 0) ? null : position;
        innerStat.trackPushFullscreenDismissTapped(
                variantId,
                pushId,
                deliveredAt,
                action,
                appLeftAt,
                openApp,
                position,
                isCollapsed,
                push,
                ttl,
                variantTitle,
                variantText,
                extra,
                instPushImageUrlSource,
                fromDeeplink);
    }

    /**
     * Same shape as the dismiss tap, recorded through the shown method.
     */
    public void trackPushFullscreenShown(
            String variantId,
            String pushId,
            String deliveredAt,
            String action,
            String appLeftAt,
            String openApp,
            @Nullable Integer position,
            boolean isCollapsed,
            String push,
            Long ttl,
            String variantTitle,
            String variantText,
            String extra,
            @Nullable String instPushImageUrlSource,
            @Nullable Boolean fromDeeplink) {
        // Applies the same negative-position rule before forwarding.
        position = (position != null && position < 0) ? null : position;
        innerStat.trackPushFullscreenShown(
                variantId,
                pushId,
                deliveredAt,
                action,
                appLeftAt,
                openApp,
                position,
                isCollapsed,
                push,
                ttl,
                variantTitle,
                variantText,
                extra,
                instPushImageUrlSource,
                fromDeeplink);
    }

    /**
     * Diagnostic push image failure: all sixteen values are forwarded in order, with no
     * normalisation, not even of position-like values.
     */
    public void trackPushImageNotLoaded(
            int isUpdateToken,
            @Nullable Long pushesAvailable,
            @Nullable String fromListeners,
            @Nullable String isEqualTag,
            @Nullable String instConfirmToken,
            @Nullable String instPushLayout,
            boolean isUrlEmpty,
            @Nullable String errorMessage,
            @Nullable Long timeToShow,
            @Nullable String hasPush,
            @Nullable String token,
            @Nullable String pushIds,
            @Nullable Boolean fromDeeplink,
            @Nullable Integer bugsnagImageLoaded,
            @Nullable String bugsnagImageCreated,
            @Nullable String variant) {
        innerStat.trackPushImageNotLoaded(isUpdateToken,
                pushesAvailable,
                fromListeners,
                isEqualTag,
                instConfirmToken,
                instPushLayout,
                isUrlEmpty,
                errorMessage,
                timeToShow,
                hasPush,
                token,
                pushIds,
                fromDeeplink,
                bugsnagImageLoaded,
                bugsnagImageCreated,
                variant);
    }

    /**
     * The boolean picks one of two InnerStat methods, so the state is carried by which method is
     * called.
     */
    public void trackPushNotifications(boolean enabled) {
        if (enabled) {
            innerStat.trackPushNotificationsEnabled();
        } else {
            innerStat.trackPushNotificationsDisabled();
        }
    }

    /**
     * The three permission methods build their events through invoke factories from the same
     * action type and differ only in the event class and name.
     */
    public void trackPushPermissionFailed(PushPermissionProperties.Permission.Type pushAction) {
        PushPermissionFailedEvent event = PushPermissionFailedEvent.invoke(pushAction);
        innerStat.collectEvent(event, "Push Permission Failed");
    }

    public void trackPushPermissionGranted(PushPermissionProperties.Permission.Type pushAction) {
        PushPermissionGrantedEvent event = PushPermissionGrantedEvent.invoke(pushAction);
        innerStat.collectEvent(event, "Push Permission Granted");
    }

    public void trackPushPermissionViewed(PushPermissionProperties.Permission.Type pushAction) {
        PushPermissionViewedEvent event = PushPermissionViewedEvent.invoke(pushAction);
        innerStat.collectEvent(event, "Push Permission Viewed");
    }

    /**
     * Wraps the error code in a NetErrorEvent for the server error method.
     */
    public void trackServerError(String errorCode) {
        NetErrorEvent netErrorEvent = new NetErrorEvent(errorCode);
        innerStat.trackServerError(netErrorEvent);
    }

    /**
     * Builds a StartProperty from the splash timings and wraps it twice before handing it to
     * InnerStat.
     */
    public void trackSplashScreenLeft(@Nullable Long coldStartTime,
                                      @Nullable Long userClickPastSplashTime,
                                      @Nullable Long shownTime,
                                      @Nullable Long postponedTime,
                                      @Nullable Long requestCompleteTime,
                                      @Nullable Long animationStartTime,
                                      @Nullable Long animationFinishTime,
                                      @Nullable Long userBecameReadyTime,
                                      @NonNull String viewerType,
                                      @Nullable Long redirectedTime,
                                      @Nullable Long finishTime,
                                      @Nullable Long surfaceViewReadyTime) {
        // coldStartTime is passed raw, so a zero cold start stays 0, while every other timing goes
        // through nullIfZero. The ninth slot is always null, and viewerType is given both inside
        // StartProperty and to the properties wrapper.
        innerStat.trackSplashScreenLeft(new SplashScreenLeftEvent(
                new SplashScreenLeftProperties(new StartProperty(
                        coldStartTime,
                        nullIfZero(userClickPastSplashTime),
                        nullIfZero(shownTime),
                        nullIfZero(postponedTime),
                        nullIfZero(requestCompleteTime),
                        nullIfZero(animationStartTime),
                        nullIfZero(animationFinishTime),
                        nullIfZero(userBecameReadyTime),
                        null,
                        viewerType,
                        nullIfZero(redirectedTime),
                        nullIfZero(finishTime),
                        nullIfZero(surfaceViewReadyTime)),
                        viewerType)));
    }

    /**
     * The three storage methods map StorageInfo through Storage.mapStorageInfo into the same
     * payload. Only the recorded name says whether space is low, the app is too large, or it is a
     * routine log.
     */
    public void trackStorageFreeSpaceLow(StorageInfo storageInfo) {
        Storage storage = Storage.mapStorageInfo(storageInfo);
        innerStat.collectEvent(new StorageLogEvent(new StorageProperties(storage)), "Storage Free Space Low");
    }

    public void trackStorageGarlaVelTooFat(StorageInfo storageInfo) {
        Storage storage = Storage.mapStorageInfo(storageInfo);
        innerStat.collectEvent(new StorageLogEvent(new StorageProperties(storage)), "Storage Garlavel Too Fat");
    }

    public void trackStorageLog(StorageInfo storageInfo) {
        Storage storage = Storage.mapStorageInfo(storageInfo);
        innerStat.collectEvent(new StorageLogEvent(new StorageProperties(storage)), "Storage Log");
    }

    /**
     * The source and product SKU are set through initProperties before collecting.
     */
    public void trackStoreScratchLotteryCardScratched(String source, String instProductSku) {
        StoreScratchLotteryCardScratchedEvent event = new StoreScratchLotteryCardScratchedEvent();
        event.initProperties(source, instProductSku);
        innerStat.collectEvent(event, "FE Store Scratch Lottery Card Scratched");
    }

    /**
     * Each studio event is built through its class's create factory. Where there are two
     * overloads, both record the same name, so the shorter one gives a sparser payload under the
     * same event.
     */
    public void trackStudioAddMemeTapped(String isTooManyTags) {
        StudioMemeTappedEvent event = StudioMemeTappedEvent.create(isTooManyTags);
        innerStat.collectEvent(event, "Studio Add Meme Tapped");
    }

    public void trackStudioBackTapped(
            String feedSource,
            String contentType,
            String channelId,
            String tagIds,
            String prevScreen) {
        StudioBackTappedEvent event = StudioBackTappedEvent.create(feedSource, contentType, channelId, tagIds, prevScreen);
        innerStat.collectEvent(event, "Studio Back Tapped");
    }

    /**
     * Full variant: content type, source and the nullable origin go into the factory alongside the
     * too-many-tags flag.
     */
    public void trackStudioContentChoosed(String isTooManyTags, String contentType, String contentSource, @Nullable String origin) {
        StudioContentChoosedEvent event = StudioContentChoosedEvent.create(isTooManyTags, contentType, contentSource, origin);
        innerStat.collectEvent(event, "Studio Content Choosed");
    }

    /**
     * Short variant with only the too-many-tags flag, recorded under the same name as the full
     * one.
     */
    public void trackStudioContentChoosed(String isTooManyTags) {
        StudioContentChoosedEvent event = StudioContentChoosedEvent.create(isTooManyTags);
        innerStat.collectEvent(event, "Studio Content Choosed");
    }

    /**
     * The one-argument form passes only the feed source to the factory.
     */
    public void trackStudioDoneTapped(String feedSource) {
        StudioDoneTappedEvent event = StudioDoneTappedEvent.create(feedSource);
        innerStat.collectEvent(event, "Studio Done Tapped");
    }

    /**
     * The four-argument form adds content type, channel id and tag ids under the same event name.
     */
    public void trackStudioDoneTapped(
            String feedSource,
            String contentType,
            String channelId,
            String tagIds) {
        StudioDoneTappedEvent event = StudioDoneTappedEvent.create(feedSource, contentType, channelId, tagIds);
        innerStat.collectEvent(event, "Studio Done Tapped");
    }

    /**
     * The nullable error code and too-many-tags flag go to the factory as they are.
     */
    public void trackStudioErrorViewed(
            String feedSource,
            String contentType,
            String channelId,
            String tagIds,
            @Nullable Integer errorCodes,
            @Nullable String tooManyTags) {
        StudioErrorViewedEvent event = StudioErrorViewedEvent.create(feedSource, contentType, channelId, tagIds, errorCodes, tooManyTags);
        innerStat.collectEvent(event, "Studio Error Viewed");
    }

    /**
     * The nullable label and length lists are passed through unchanged.
     */
    public void trackStudioNextTapped(
            String feedSource,
            String contentType,
            String channelId,
            String tagIds,
            String origin,
            @Nullable List<String> contentLabel,
            @Nullable List<String> contentLength) {
        StudioNextTappedEvent event = StudioNextTappedEvent.create(feedSource, contentType, channelId, tagIds, origin, contentLabel, contentLength);
        innerStat.collectEvent(event, "Studio Next Tapped");
    }

    /**
     * Short form with only the too-many-tags flag and the origin, recorded under the same name.
     */
    public void trackStudioNextTapped(String isTooManyTags, String origin) {
        StudioNextTappedEvent event = StudioNextTappedEvent.create(isTooManyTags, origin);
        innerStat.collectEvent(event, "Studio Next Tapped");
    }

    public void trackStudioPopupTapped(String feedSource, String origin) {
        StudioPopupTappedEvent event = StudioPopupTappedEvent.create(feedSource, origin);
        innerStat.collectEvent(event, "Studio Popup Tapped");
    }

    /**
     * Assembles the scrolled event from feed, content, channel and tag properties. It is static
     * because it needs nothing from the instance.
     */
    @NonNull
    private static ContentScrolledEvent createContentScrolledEvent(String instImageId,
                                                                   String channelId,
                                                                   @Nullable Integer pos,
                                                                   String channelName,
                                                                   String tagName,
                                                                   String isLong,
                                                                   @Nullable String
                                                                           isTooManyTags) {
        // The feed property is built from the first argument and the sixth parameter.
        FeedProperty feed = new FeedProperty(instImageId, isLong);
        // The second parameter and the seventh fill the first two content slots, and pos sits in
        // the eighth slot; every other slot is null.
        ContentProperty content = new ContentProperty(channelId, isTooManyTags, null, null, null, null,
                null, pos, null, null, null);
        // Missing names give null properties here, the same way as in trackContentMakeMemeTapped.
        ChannelProperty channel = channelName != null ? new ChannelProperty(channelName) : null;
        TagProperty tag = tagName != null ? new TagProperty(tagName) : null;

        ContentScrolledEvent.ContentScrolledProperties property = new ContentScrolledEvent
                .ContentScrolledProperties(feed, content, channel, tag);

        return new ContentScrolledEvent(property);
    }

    public void trackSubscribeToUserUpdates(@NonNull String userId) {
        innerStat.trackSubscribeToUserUpdates(userId);
    }

    public void trackTrendingCommentsTapped() {
        innerStat.trackTrendingCommentsTapped();
    }

    public void trackTrendingCommentsViewed() {
        innerStat.trackTrendingCommentsViewed();
    }

    /**
     * Carries the image id together with the helper-derived channel and tag names.
     */
    public void trackUnreadsZero(@NonNull String instImageId, @Nullable String channelId) {
        PropertyNameHelper helper = PropertyNameHelper.invoke(instImageId, channelId);
        UnreadsZeroEvent event = new UnreadsZeroEvent(new UnreadsZeroEvent
                .Properties(instImageId, helper.getChannelName(), helper.getTagName()));
        innerStat.collectEvent(event, "Unreads Zero");
    }

    /**
     * The lock-screen reactions pass the prepared PushAnalyticsData to InnerStat untouched.
     */
    public void trackUnsmiledOnLockScreen(PushAnalyticsData analyticsData) {
        innerStat.trackUnsmiledOnLockScreen(analyticsData);
    }

    public void trackUnsubscribeFromUserUpdates(@NonNull String userId) {
        innerStat.trackUnsubscribeFromUserUpdates(userId);
    }

    public void trackUserKicked(String userId, String channelId, String isOwner) {
        innerStat.userKicked(userId, channelId, isOwner);
    }

    public void trackUserLeftChat(String channelId, String isOwner) {
        innerStat.userLeftChannel(channelId, isOwner);
    }

    /**
     * Derives the channel and tag names from the helper on isTooManyTags and
     * instFavoriteChannelId. The feed source comes from garlaVel.getFeedSource, so garlaVel must
     * be non-null.
     */
    public void trackUserOpenComments(GarlaVel garlaVel,
                                      @InnerEventsParams.CommentOpenAction String action,
                                      @Nullable Boolean isFromHashTag,
                                      String isTooManyTags,
                                      String instFavoriteChannelId) {
        PropertyNameHelper helper = PropertyNameHelper.invoke(isTooManyTags, instFavoriteChannelId);
        UserOpenCommentsEvent event = UserOpenCommentsEvent.init(garlaVel, action, isFromHashTag, isTooManyTags, helper.getChannelName(), helper.getTagName(), garlaVel.getFeedSource(isTooManyTags));
        innerStat.trackUserOpenComment(event);
    }

    /**
     * Shortcut overload: it delegates to the eight-argument version with null for isMuted and
     * contentTypeOfShare, so both paths record one event shape.
     */
    public void trackContentShare(
            String feedSource,
            String contentType,
            String channelId,
            String shareType,
            @Nullable String appName,
            @Nullable String userId) {
        trackContentShare(feedSource, contentType, channelId, shareType, null, null, appName, userId);
    }

    /**
     * Full share record. The helper names replace the channel id, and the nullable app name and
     * user id are forwarded as given.
     */
    public void trackContentShare(
            String feedSource,
            String contentType,
            String channelId,
            String shareType,
            String isMuted,
            String contentTypeOfShare,
            @Nullable String appName,
            @Nullable String userId) {
        PropertyNameHelper helper = PropertyNameHelper.invoke(feedSource, channelId);
        ContentSharedEvent event = new ContentSharedEvent();
        event.setProperties(feedSource,
                contentType,
                helper.getChannelName(),
                helper.getTagName(),
                shareType,
                isMuted,
                contentTypeOfShare,
                appName,
                userId);
        innerStat.collectEvent(event, "Content Shared");
    }

    /**
     * The five unsafe-review methods build the same UnsafeContentReviewEvent from the id, the
     * content's id, long flag, type and feed source; only the recorded name differs.
     */
    public void trackUnsafeReviewCancel(String garlaVelId, GarlaVel garlaVel, @Nullable Integer pos) {
        UnsafeContentReviewEvent event = new UnsafeContentReviewEvent();
        // The feed source is looked up with the passed id, and garlaVel fields are read directly,
        // so a null garlaVel throws before anything is collected.
        event.initProperties(garlaVelId, garlaVel.id, garlaVel.isLong, pos, garlaVel.getFeedSource(garlaVelId), garlaVel.type);
        innerStat.collectEvent(event, "Unsafe Content Ask Review Cancel Tapped");
    }

    /**
     * Same payload as the cancel tap, recorded as the review dialog being viewed.
     */
    public void trackUnsafeReviewDialogViewed(String garlaVelId, GarlaVel garlaVel, @Nullable Integer pos) {
        UnsafeContentReviewEvent event = new UnsafeContentReviewEvent();
        event.initProperties(garlaVelId, garlaVel.id, garlaVel.isLong, pos, garlaVel.getFeedSource(garlaVelId), garlaVel.type);
        innerStat.collectEvent(event, "Unsafe Content Ask Review Viewed");
    }

    /**
     * Same payload, recorded as a dislike submission.
     */
    public void trackUnsafeReviewDislike(String garlaVelId, GarlaVel garlaVel, @Nullable Integer pos) {
        UnsafeContentReviewEvent event = new UnsafeContentReviewEvent();
        event.initProperties(garlaVelId, garlaVel.id, garlaVel.isLong, pos, garlaVel.getFeedSource(garlaVelId), garlaVel.type);
        innerStat.collectEvent(event, "Unsafe Content Ask Review Dislike Submitted");
    }

    /**
     * Same payload, recorded as a like submission.
     */
    public void trackUnsafeReviewLike(String garlaVelId, GarlaVel garlaVel, @Nullable Integer pos) {
        UnsafeContentReviewEvent event = new UnsafeContentReviewEvent();
        event.initProperties(garlaVelId, garlaVel.id, garlaVel.isLong, pos, garlaVel.getFeedSource(garlaVelId), garlaVel.type);
        innerStat.collectEvent(event, "Unsafe Content Ask Review Like Submitted");
    }

    /**
     * Same payload, recorded as a neutral submission.
     */
    public void trackUnsafeReviewNeutral(String garlaVelId, GarlaVel garlaVel, @Nullable Integer pos) {
        UnsafeContentReviewEvent event = new UnsafeContentReviewEvent();
        event.initProperties(garlaVelId, garlaVel.id, garlaVel.isLong, pos, garlaVel.getFeedSource(garlaVelId), garlaVel.type);
        innerStat.collectEvent(event, "Unsafe Content Ask Review Neutral Submitted");
    }

    /**
     * The terms-of-service methods forward to InnerStat without arguments.
     */
    public void trackTermsOfServiceViewed() {
        innerStat.trackTermsOfServiceViewed();
    }

    public void trackTermsOfServiceContinueTapped() {
        innerStat.trackTermsOfServiceContinueTapped();
    }

    // zero means the stage was not reached, so it is reported as absent
    @Nullable
    private Long nullIfZero(@Nullable Long time) {
        // For example, null gives null, 0 gives null, and 250 stays 250. Negative values are not
        // touched, so -5 is forwarded as -5.
        return (time == null || time == 0) ? null : time;
    }

    /**
     * Forwards the adapter status object as-is to InnerStat.
     */
    public void trackAdmobAdapterStatuses(AdapterStatus adapterStatuses) {
        innerStat.trackAdmobAdapterStatuses(adapterStatuses);
    }

    /**
     * The age and gender prompts forward their values or plain calls to InnerStat without
     * conversion.
     */
    public void trackAgeAccepted(@NonNull String age) {
        innerStat.trackAgeAccepted(age);
    }

    public void trackAgeClosed() {
        innerStat.trackAgeClosed();
    }

    public void trackAgeRestrictionError(AuthSystem authSystem) {
        // The authentication system is reduced to its enum constant name, so renaming a constant
        // changes the reported value.
        innerStat.collectEvent(new AgeRestrictionErrorEvent(authSystem.name()), "Under Eighteen Restriction Error");
    }

    public void trackAgeViewed() {
        innerStat.trackAgeViewed();
    }

    public void trackAppInstall() {
        innerStat.trackAppInstall();
    }

    /**
     * The nullable campaign id and trigger are forwarded unchanged; the install dates arrive
     * already formatted.
     */
    public void trackAppLeft(String instRawDateOfInstall, String dateInstall, @Nullable String campaignId, @Nullable AppLeftEvent.TriggerNum promotionCampaignId) {
        innerStat.trackAppLeft(instRawDateOfInstall, dateInstall, campaignId, promotionCampaignId);
    }

    public void trackAppScoreViewed() {
        innerStat.trackAppScoreViewed();
    }

    /**
     * Builds the status screen closed event from two optional blocks.
     */
    public void trackAppsFlyerStatusScreenClosed(
            @Nullable String instSource,
            @Nullable String instSourceId,
            @Nullable String instSourceName,
            @Nullable Boolean currentState,
            @Nullable Long currentStateTime,
            @Nullable Boolean oldState) {
        // The source block exists only when instSource is non-null. Its id and name may still be
        // null inside it. The request data block is always created, even when all three of its
        // values are null.
        AppsflyerStatusScreenClosedEvent event = AppsflyerStatusScreenClosedEvent.invoke(
                instSource != null ? new AppsflyerStatusScreenClosedEvent.Properties.InstSource(instSource, instSourceId, instSourceName) : null,
                new AppsflyerStatusScreenClosedEvent.Properties.RequestData(currentState, currentStateTime, oldState));
        innerStat.collectEvent(event, "Appsflyer Status Screen Closed");
    }

    public void trackAppsFlyerStatusScreenShown() {
        // Status screen shown is recorded by name only.
        innerStat.collectEvent("Appsflyer Status Screen Shown");
    }

    /**
     * The review prompt outcomes each have a dedicated InnerStat method and carry no payload.
     */
    public void trackAskReviewDismissTapped() {
        innerStat.trackAskReviewDismissTapped();
    }

    public void trackAskReviewNoTapped() {
        innerStat.trackAskReviewNoTapped();
    }

    public void trackAskReviewViewed() {
        innerStat.trackAskReviewViewed();
    }

    public void trackAskReviewYesTapped() {
        innerStat.trackAskReviewYesTapped();
    }

    public void trackBellTapped() {
        innerStat.trackBellTapped();
    }

    /**
     * The consent methods for each privacy regime forward the source string unchanged, so they
     * differ only in the InnerStat method called.
     */
    public void trackCCPAAccepted(@NonNull String source) {
        innerStat.trackCCPAAccepted(source);
    }

    public void trackCCPANotAccepted(@NonNull String source) {
        innerStat.trackCCPANotAccepted(source);
    }

    public void trackCCPAViewed(@NonNull String source) {
        innerStat.trackCCPAViewed(source);
    }

    /**
     * The main-screen challenge events pass an id and a flag into Challenge.of; only the recorded
     * name tells the actions apart.
     */
    public void trackChallengeAdWatchClick(String instProductId, boolean stack) {
        innerStat.collectEvent(Challenge.of(instProductId, stack), "Challenge Main Screen Watch Tapped");
    }

    public void trackChallengeButtonClick(String instProductId, boolean track) {
        innerStat.collectEvent(Challenge.of(instProductId, track), "Challenge Icon Tapped");
    }

    public void trackChallengeInviteClick(String invite, boolean track) {
        innerStat.collectEvent(Challenge.of(invite, track), "Challenge Main Screen Invite Tapped");
    }

    public void trackChallengeMainScreenJoinClick(String invite, boolean track) {
        innerStat.collectEvent(Challenge.of(invite, track), "Challenge Main Screen Join Tapped");
    }

    public void trackChallengeMainScreenPostClick(String invite, boolean track) {
        innerStat.collectEvent(Challenge.of(invite, track), "Challenge Main Screen Post Tapped");
    }

    public void trackChallengeMainScreenRulesClick(String invite, boolean track) {
        innerStat.collectEvent(Challenge.of(invite, track), "Challenge Main Screen Rules Tapped");
    }

    public void trackChallengeMainScreenViewed(String invite, boolean track) {
        innerStat.collectEvent(Challenge.of(invite, track), "Challenge Main Screen Viewed");
    }

    /**
     * The popup banner events use the one-argument Challenge.of, so their payload has no flag.
     */
    public void trackChallengePopupClosed(String invite) {
        innerStat.collectEvent(Challenge.of(invite), "Challenge Popup Banner Close Tapped");
    }

    public void trackChallengePopupJoined(String invite) {
        innerStat.collectEvent(Challenge.of(invite), "Challenge Popup Banner Join Tapped");
    }

    public void trackChallengePopupViewed(String invite) {
        innerStat.collectEvent(Challenge.of(invite), "Challenge Popup Banner Viewed");
    }

    /**
     * Rewarding video popup steps are name-only events with no properties.
     */
    public void trackContentPublishRewardingVideoPopupNoTapped() {
        innerStat.collectEvent("Content Publish Rewarding Video Popup No Tapped");
    }

    public void trackContentPublishRewardingVideoPopupVideoStartedTapped() {
        innerStat.collectEvent("Content Publish Rewarding Video Popup Video Started Tapped");
    }

    public void trackContentPublishRewardingVideoPopupViewed() {
        innerStat.collectEvent("Content Publish Rewarding Video Popup Viewed");
    }

    public void trackElementVerifyEmailTapped() {
        innerStat.trackElementVerifyEmailTapped();
    }

    public void trackElementVerifyEmailViewed() {
        innerStat.trackElementVerifyEmailViewed();
    }

    /**
     * The explore, update, IE, notification priority, promo and wheel events in this run are plain
     * names passed to collectEvent. Other IE methods use dedicated InnerStat calls instead.
     */
    public void trackExploreTwoOpened() {
        innerStat.collectEvent("Explore Opened");
    }

    public void trackForceUpdatePopupTapped() {
        innerStat.collectEvent("Update garlaVel Tapped");
    }

    public void trackForceUpdatePopupViewed() {
        innerStat.collectEvent("Update garlaVel Viewed");
    }

    public void trackGDPRAccepted(@NonNull String source) {
        innerStat.trackGDPRAccepted(source);
    }

    public void trackGDPRConsentDialogViewed(@NonNull String source) {
        innerStat.trackGDPRConsentDialogViewed(source);
    }

    public void trackGDPRCustomAccepted(@NonNull String source) {
        innerStat.trackGDPRCustomAccepted(source);
    }

    public void trackGDPRCustomizeTapped(@NonNull String source) {
        innerStat.trackGDPRCustomizeTapped(source);
    }

    public void trackGDPRNotAccepted(@NonNull String source) {
        innerStat.trackGDPRNotAccepted(source);
    }

    public void trackGDPRPreferenceReset(@NonNull String source) {
        innerStat.trackGDPRPreferenceReset(source);
    }

    public void trackGDPRToggleDisabled(@NonNull String source) {
        innerStat.trackGDPRToggleDisabled(source);
    }

    public void trackGDPRToggleEnabled(@NonNull String source) {
        innerStat.trackGDPRToggleEnabled(source);
    }

    public void trackGDPRViewed(@NonNull String source) {
        innerStat.trackGDPRViewed(source);
    }

    public void trackGPServiceUpdateAccepted() {
        innerStat.trackGPServiceUpdateAccepted();
    }

    public void trackGPServiceUpdateDeclined() {
        innerStat.trackGPServiceUpdateDeclined();
    }

    public void trackGPServiceUpdateViewed() {
        innerStat.trackGPServiceUpdateViewed();
    }

    public void trackGenderAccepted(@NonNull String gender) {
        innerStat.trackGenderAccepted(gender);
    }

    public void trackGenderClosed() {
        innerStat.trackGenderClosed();
    }

    public void trackGenderViewed() {
        innerStat.trackGenderViewed();
    }

    /**
     * Both geo permission popup events send a new empty GeoPermissionPopupEvent, so only the name
     * differs.
     */
    public void trackGeoPermissionPopupTapped() {
        innerStat.collectEvent(new GeoPermissionPopupEvent(), "Geo Permission Popup Tapped");
    }

    public void trackGeoPermissionPopupViewed() {
        innerStat.collectEvent(new GeoPermissionPopupEvent(), "Geo Permission Popup Viewed");
    }

    /**
     * The HTTP response event arrives fully built and is forwarded unchanged.
     */
    public void trackHttpResponseReceived(HttpResponseEvent event) {
        innerStat.trackHttpResponseReceived(event);
    }

    public void trackIECollectiveTapped() {
        innerStat.trackIECollectiveTapped();
    }

    public void trackIECreateProfileTapped() {
        innerStat.trackIECreateProfileTapped();
    }

    public void trackIECreateProfileViewed() {
        innerStat.trackIECreateProfileViewed();
    }

    public void trackIEMapTapped() {
        innerStat.collectEvent("IE Map Tapped");
    }

    public void trackIEMapViewed() {
        innerStat.collectEvent("IE Map Viewed");
    }

    public void trackIEMarkAllAsReadTapped() {
        innerStat.collectEvent("IE Mark All As Read Tapped");
    }

    public void trackIEMarkAllAsReadViewed() {
        innerStat.collectEvent("IE Mark All As Read Viewed");
    }

    public void trackIEOpenChatsTapped() {
        innerStat.trackIEOpenChatsTapped();
    }

    public void trackIEOpenChatsViewed() {
        innerStat.trackIEOpenChatsViewed();
    }

    public void trackIEOpenCollectiveTapped() {
        innerStat.trackIEOpenCollectiveTapped();
    }

    public void trackIEOpenCollectiveViewed() {
        innerStat.trackIEOpenCollectiveViewed();
    }

    public void trackIEPromotedAccountTapped() {
        innerStat.trackIEPromotedAccountTapped();
    }

    public void trackIEPromotedAccountViewed() {
        innerStat.trackIEPromotedAccountViewed();
    }

    public void trackIESmileViewed() {
        innerStat.trackIESmileViewed();
    }

    public void trackIETopCreatorsTapped() {
        innerStat.trackIETopCreatorsTapped();
    }

    public void trackIETopCreatorsViewed() {
        innerStat.trackIETopCreatorsViewed();
    }

    public void trackIEUploadContentTapped() {
        innerStat.trackIEUploadContentTapped();
    }

    public void trackIEUploadContentViewed() {
        innerStat.trackIEUploadContentViewed();
    }

    public void trackIeIFunnyxDownloadingViewed() {
        innerStat.collectEvent("IE garlaVelX Downloading Viewed");
    }

    public void trackIeIfunnyxDownloadingTapped() {
        innerStat.collectEvent("IE garlaVelX Downloading Tapped");
    }

    /**
     * The tap flag is forwarded as a boolean argument instead of being chosen by method name.
     */
    public void trackIsNewTapped(boolean isNewTapped) {
        innerStat.trackIsNewTapped(isNewTapped);
    }

    public void trackIsNewViewed() {
        innerStat.trackIsNewViewed();
    }

    public void trackIxPopupClosed() {
        innerStat.collectEvent("IX Popup Closed");
    }

    public void trackIxPopupTapped() {
        innerStat.collectEvent("IX Popup Tapped");
    }

    public void trackIxPopupViewed() {
        innerStat.collectEvent("IX Popup Viewed");
    }

    /**
     * Each of these three forwards the source string to the corresponding InnerStat consent
     * method.
     */
    public void trackLGDPAccepted(@NonNull String source) {
        innerStat.trackLGPDAccepted(source);
    }

    public void trackLGDPNotAccepted(@NonNull String source) {
        innerStat.trackLGPDNotAccepted(source);
    }

    public void trackLGDPViewed(@NonNull String source) {
        innerStat.trackLGPDViewed(source);
    }

    /**
     * The selected locales become the payload through LanguageChoiceSavedEvent.of.
     */
    public void trackLanguageChoiceSaved(List<String> selectedLocales) {
        innerStat.collectEvent(LanguageChoiceSavedEvent.of(selectedLocales), "Language Choice Saved");
    }

    public void trackLanguageChoiceViewed() {
        innerStat.collectEvent("Language Choice Viewed");
    }

    public void trackLoginWithFacebookTapped() {
        innerStat.trackLoginWithFacebookTapped();
    }

    public void trackMapGeoPermissionFailed() {
        innerStat.collectEvent("Geo Permission Failed");
    }

    public void trackMapGeoPermissionGranted() {
        innerStat.collectEvent("Geo Permission Granted");
    }

    public void trackMapGeoPermissionViewed() {
        innerStat.collectEvent("Geo Permission Viewed");
    }

    public void trackMapOpened() {
        innerStat.collectEvent("Map Opened");
    }

    public void trackMenuAddMemeTapped() {
        innerStat.trackMenuAddMemeTapped();
    }

    public void trackMenuBadgeViewed() {
        innerStat.trackMenuBadgeViewed();
    }

    public void trackMenuClosed() {
        innerStat.trackMenuClosed();
    }

    public void trackMenuTapped() {
        innerStat.trackMenuTapped();
    }

    public void trackMessengerOpened() {
        innerStat.messengerOpened();
    }

    public void trackMyProfileGuestsViewed() {
        innerStat.trackMyProfileGuestsViewed();
    }

    /**
     * Uses an empty InnerStatEvent payload like trackColorNickViewed, so the name is the only
     * content.
     */
    public void trackMyPurchasesMenuItemClick() {
        innerStat.collectEvent(new InnerStatEvent(), "My Purchases Viewed");
    }

    public void trackNotificationHighTapped() {
        innerStat.collectEvent("Notification High Tapped");
    }

    public void trackNotificationLowTapped() {
        innerStat.collectEvent("Notification Low Tapped");
    }

    public void trackNotificationMediumTapped() {
        innerStat.collectEvent("Notification Medium Tapped");
    }

    public void trackOnboardingViewed(String source) {
        innerStat.trackOnboardingViewed(source);
    }

    /**
     * The user id goes into User and the email into CustomProperties, both nested in
     * ContextProperties inside PasswordResetEvent.
     */
    public void trackPasswordResetTapped(String userId, String email) {
        innerStat.collectEvent(
                new PasswordResetEvent(new ContextProperties(new User(userId), new CustomProperties(email))
                ), "Password Reset Tapped");
    }

    public void trackPreferencesViewed() {
        innerStat.trackPreferencesViewed();
    }

    public void trackPrivacyAccepted(@NonNull String source) {
        innerStat.trackPrivacyAccepted(source);
    }

    public void trackPrivacyNotAccepted(@NonNull String source) {
        innerStat.trackPrivacyNotAccepted(source);
    }

    public void trackPrivacyViewed(@NonNull String source) {
        innerStat.trackPrivacyViewed(source);
    }

    public void trackPromoShopTapped() {
        innerStat.collectEvent("FE Store Promo Tapped");
    }

    public void trackPromoShopViewed() {
        innerStat.collectEvent("FE Store Promo Viewed");
    }

    public void trackPromoStudioTapped() {
        innerStat.collectEvent("FE Studio Promo Tapped");
    }

    public void trackPromoStudioV2Tapped() {
        innerStat.collectEvent("FE Add Video Tapped");
    }

    public void trackPromoStudioV2Viewed() {
        innerStat.collectEvent("FE Add Video Viewed");
    }

    public void trackPromoStudioViewed() {
        innerStat.collectEvent("FE Studio Promo Viewed");
    }

    /**
     * The registration methods forward their source or viewer type as given; the error variant
     * also passes the nickname and the exception text.
     */
    public void trackRegistrationAppleTapped(@NonNull String source) {
        innerStat.trackRegistrationAppleTapped(source);
    }

    public void trackRegistrationClosed(@NonNull String source) {
        innerStat.trackRegistrationClosed(source);
    }

    public void trackRegistrationEmailTapped(@NonNull String source) {
        innerStat.trackRegistrationEmailTapped(source);
    }

    public void trackRegistrationErrorViewed(String nick, String exception, @NonNull String source) {
        innerStat.trackRegistrationErrorViewed(nick, exception, source);
    }

    public void trackRegistrationFacebookTapped(@NonNull String viewerType) {
        innerStat.trackRegistrationFacebookTapped(viewerType);
    }

    public void trackRegistrationForgotPassTapped(@NonNull String source) {
        innerStat.trackRegistrationForgotPassTapped(source);
    }

    public void trackRegistrationGPlusTapped(@NonNull String source) {
        innerStat.trackRegistrationGPlusTapped(source);
    }

    public void trackRegistrationLogInViewed(@NonNull String source) {
        innerStat.trackRegistrationLogInViewed(source);
    }

    public void trackRegistrationOdnoklassnikiTapped(@NonNull String source) {
        innerStat.trackRegistrationOdnoklassnikiTapped(source);
    }

    public void trackRegistrationPhoneTapped(@NonNull String source) {
        innerStat.trackRegistrationPhoneTapped(source);
    }

    public void trackRegistrationSignUpViewed(@NonNull String source) {
        innerStat.trackRegistrationSignUpViewed(source);
    }

    public void trackRegistrationTwitterTapped(@NonNull String source) {
        innerStat.trackRegistrationTwitterTapped(source);
    }

    public void trackRegistrationTypeInStarted(@NonNull String source, @NonNull String inputType) {
        innerStat.trackRegistrationTypeInStarted(source, inputType);
    }

    public void trackRegistrationViewed(@NonNull String source) {
        innerStat.trackRegistrationViewed(source);
    }

    public void trackRegistrationVkTapped(@NonNull String source) {
        innerStat.trackRegistrationVkTapped(source);
    }

    /**
     * Forwards the prepared PushAnalyticsData unchanged, like the other lock-screen methods.
     */
    public void trackRepubOnLockScreen(PushAnalyticsData analyticsData) {
        innerStat.trackRepubOnLockScreen(analyticsData);
    }

    /**
     * The SDK initialisation timings are forwarded as one object.
     */
    public void trackSdkInitializationTime(SdkInitializationsTime initializationsTime) {
        innerStat.trackSdkInitializationTime(initializationsTime);
    }

    public void trackSensorData(List<String> freeTypeMountMedia, List<String> sensorData) {
        // This is the only method here that uses collectEventImmediatelySync instead of
        // collectEvent. The sensor lists are wrapped by SensorProperties.of inside a
        // GenericAnalyticsEvent.
        innerStat.collectEventImmediatelySync(new GenericAnalyticsEvent<>(SensorProperties.of(freeTypeMountMedia, sensorData)),
                "Diagnostic Sensor Data");
    }

    public void trackShortcutAdded() {
        innerStat.trackShortcutAdded();
    }

    public void trackSmiledOnLockScreen(PushAnalyticsData analyticsData) {
        innerStat.trackSmiledOnLockScreen(analyticsData);
    }

    public void trackSocialRegistrationViewed(String source) {
        innerStat.trackSocialRegistrationViewed(source);
    }

    public void trackStoreWheelFortunePrizeTapped() {
        innerStat.collectEvent("FE Wheel Of Fortune Prize Tapped");
    }

    public void trackStoreWheelFortunePrizeViewed() {
        innerStat.collectEvent("FE Wheel Of Fortune Prize Viewed");
    }

    public void trackStoreWheelFortuneTapped() {
        innerStat.collectEvent("FE Wheel Of Fortune Tapped");
    }

    public void trackStoreWheelFortuneViewed() {
        innerStat.collectEvent("FE Wheel Of Fortune Viewed");
    }

    /**
     * Builds the time-to-start event with the same StartProperty layout as trackSplashScreenLeft.
     */
    public void trackTimeToStart(
            @Nullable Long coldStartTime,
            Long uiCreateStartTime,
            Long uiCreateFinishTime,
            Long onStartTime,
            Long onResumeTime,
            Long uiWaitTime,
            Long postponedTime,
            Long userReadyTime,
            @NonNull String viewerType,
            @Nullable Long redirectionTime,
            @Nullable Long finishActivityTime,
            @Nullable Long surfaceViewReadyTime) {
        // The cold start time is passed raw, while the other timings go through nullIfZero, so a
        // stage reported as 0 becomes absent. The ninth slot is always null. Unlike the splash
        // event, viewerType appears only inside StartProperty.
        TimeToStartEvent timeToStartEvent = new TimeToStartEvent(
                new TimeToStartEvent.TimeToStartProperties(new StartProperty(
                        coldStartTime,
                        nullIfZero(uiCreateStartTime),
                        nullIfZero(uiCreateFinishTime),
                        nullIfZero(onStartTime),
                        nullIfZero(onResumeTime),
                        nullIfZero(uiWaitTime),
                        nullIfZero(postponedTime),
                        nullIfZero(userReadyTime),
                        null,
                        viewerType,
                        nullIfZero(redirectionTime),
                        nullIfZero(finishActivityTime),
                        nullIfZero(surfaceViewReadyTime))));
        innerStat.collectEvent(timeToStartEvent, "Time To Start");
    }

    @Override
    public void trackSystemPermissionGranted(@NonNull String permission) {
        // PerformancePermissionAnalyticsTracker implementation. A single permission is wrapped by
        // PermissionProperty.invoke in a GenericAnalyticsEvent.
        innerStat.collectEvent(new GenericAnalyticsEvent<>(PermissionProperty.invoke(permission)),
                "System Permission Granted");
    }

    @Override
    public void trackSystemPermissionsPopupViewed(@NonNull List<String> permissionList, @NonNull List<Boolean> grantState) {
        // The permission names and grant states are passed together to
        // PermissionListProperty.invoke, which builds the popup payload.
        innerStat.collectEvent(new GenericAnalyticsEvent<>(PermissionListProperty.invoke(permissionList, grantState)),
                "System Permissions Popup Viewed");
    }

    @Override
    public void trackSystemPermissionsPopupSwitchTapped(@NonNull String permission) {
        // Same single-permission payload as the granted event, recorded as a switch tap in the
        // popup.
        innerStat.collectEvent(new GenericAnalyticsEvent<>(PermissionProperty.invoke(permission)),
                "System Permissions Popup Switch Tapped");
    }

    @Override
    public void trackSystemPermissionsPopupClosed(@NonNull List<String> permissionList, @NonNull List<Boolean> grantState) {
        // Same list payload as the viewed event, recorded when the popup closes so both states can
        // be compared.
        innerStat.collectEvent(new GenericAnalyticsEvent<>(PermissionListProperty.invoke(permissionList, grantState)),
                "System Permissions Popup Closed");
    }
}
