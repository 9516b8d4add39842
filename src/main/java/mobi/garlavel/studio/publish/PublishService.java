/*
 * Runs a started, foreground Android service that checks a server-side publish task until it
 * settles, then reports the outcome to notifications, the publication manager and the
 * upload-status controller. onStartCommand reads the Intent extras (the ones createIntent writes),
 * shows an ongoing notification and queues a delayed check on a private HandlerThread.
 * ServiceHandler fetches the task state on that thread: "pending" queues another check, and any
 * other outcome records success or error, removes the notification and calls stopSelf(startId).
 * Each check carries its values in its message Bundle, so overlapping starts never read each
 * other's values. Fields are injected in onCreate, before any onStartCommand reads them.
 */
package mobi.garlavel.studio.publish;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.milavia.bricks.Assert;
import co.milavia.bricks.art.bitmap.BitmapLoadMeta;
import co.milavia.bricks.nets.client.HttpCallOptions;
import co.milavia.bricks.nets.fetch.Fetcher;
import co.milavia.bricks.nets.rest.RestCallResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingBackgroundController;
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingStatus;
import mobi.garlavel.di.Injector;
import mobi.garlavel.notifications.PushNotificationHandler;
import mobi.garlavel.notifications.channels.Channel;
import mobi.garlavel.notifications.channels.NotificationChannelCreator;
import mobi.garlavel.privacy.PrivacyController;
import mobi.garlavel.profile.ProfileUpdateHelper;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.TaskInfo;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.rest.retrofit.RestResponse;
import mobi.garlavel.studio.publish.categories.PublishMemeCategoriesRepository;
import mobi.garlavel.util.ResourceHelper;

public class PublishService extends Service {

    /**
     * Used only as the name of the background HandlerThread.
     */
    private static final String TAG = PublishService.class.getSimpleName();

    /**
     * MSG_ keys label values in a check's message Bundle, while the ARG_ keys below label Intent
     * extras.
     */
    public static final String MSG_START_ID = "msg.start.id";
    public static final String MSG_NOTIFICATION_ID = "msg.notif.id";
    public static final String MSG_CONTENT_CATEGORIES_IDS = "msg.content.categories.ids";
    public static final String MSG_IS_FOR_SUBSCRIBERS_ONLY = "msg.for.subs.only";
    public static final String MSG_IS_DELAYED_CONTENT = "msg.is.delayed.content";

    /**
     * Used as a key in both the Intent and the Bundle; createIntent does not set it, so without it
     * the content id is null.
     */
    public static final String STUDIO_CONTENT_ID = "studio.content.id";
    /**
     * The Intent extras that createIntent writes and onStartCommand reads back.
     */
    public static final String ARG_TASK_ID = "task_id";
    public static final String ARG_TASK_RETRY = "task_retry";
    public static final String ARG_NOTIFICATION_ID = "notification.id";
    public static final String ARG_PUBLICATION_ID = "publication.id";
    public static final String ARG_FOR_SUBSCRIBERS_ONLY = "for.subscribers.only";
    public static final String ARG_CONTENT_CATEGORIES_IDS = "content.categories.ids";
    public static final String ARG_IS_DELAYED_CONTENT = "is.delayed.content";

    @Inject
    ProfileUpdateHelper mProfileUpdateHelper;
    @Inject
    PushNotificationHandler mPushNotificationHandler;
    @Inject
    NotificationChannelCreator mNotificationChannelCreator;
    @Inject
    NotificationManager mNotificationManager;
    @Inject
    PrivacyController mPrivacyController;
    @Inject
    PublicationManager mPublicationManager;
    @Inject
    PublishMemeCategoriesRepository mPublishMemeCategoriesRepository;
    @Inject
    ContentUploadingBackgroundController contentUploadingBackgroundController;

    /**
     * Both are set in onCreate and used from the main thread and the handler thread, hence
     * volatile.
     */
    private volatile Looper looper;
    private volatile ServiceHandler serviceHandler;
    /**
     * Overwritten by every onStartCommand. Each check carries its own copy of these values in
     * its message Bundle.
     */
    private String studioContentId;
    private long publicationId;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Handler work runs on this thread, so the blocking network calls in handleMessage stay
        // off the main thread.
        HandlerThread thread = new HandlerThread(TAG);
        thread.start();
        looper = thread.getLooper();
        serviceHandler = new ServiceHandler(looper);
        // Injection must finish before onStartCommand, which uses mPrivacyController first.
        Injector.getAppComponent().inject(this);
    }

    /**
     * Builds the start Intent. The notification id and the publication id are not checked here:
     * onStartCommand replaces a negative notification id, and the publication id is passed on as
     * given.
     */
    public static Intent createIntent(
            Context context,
            String taskId,
            int taskRetry,
            int notificationId,
            boolean forSubscribersOnly,
            long publicationId,
            ArrayList<String> categoriesIds
    ) {
        Intent serviceIntent = new Intent(context, PublishService.class);
        serviceIntent.putExtra(ARG_TASK_ID, taskId);
        serviceIntent.putExtra(ARG_TASK_RETRY, taskRetry);
        serviceIntent.putExtra(ARG_NOTIFICATION_ID, notificationId);
        serviceIntent.putExtra(ARG_FOR_SUBSCRIBERS_ONLY, forSubscribersOnly);
        serviceIntent.putExtra(ARG_PUBLICATION_ID, publicationId);
        serviceIntent.putStringArrayListExtra(ARG_CONTENT_CATEGORIES_IDS, categoriesIds);
        return serviceIntent;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mPrivacyController.isRestrictedByPrivacy()) {
            Assert.fail("This is not expected to execute when restricted by GDPR");
            return START_NOT_STICKY;
        }
        // Lets parcelable extras be read with the app's class loader.
        intent.setExtrasClassLoader(TaskInfo.class.getClassLoader());
        String taskId = intent.getStringExtra(ARG_TASK_ID);
        // A missing retry gives -1, which scheduleTaskCheck clamps to 0, so the first check runs
        // at once.
        int taskRetry = intent.getIntExtra(ARG_TASK_RETRY, -1);
        // Without a task id there is nothing to poll, so the service stops and is not restarted.
        if (taskId == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        int notificationId = intent.getIntExtra(ARG_NOTIFICATION_ID, -1);
        studioContentId = intent.getStringExtra(STUDIO_CONTENT_ID);
        publicationId = intent.getLongExtra(ARG_PUBLICATION_ID, -1);
        boolean isDelayedContent = intent.getBooleanExtra(ARG_IS_DELAYED_CONTENT, false);
        boolean isForSubscribers = intent.getBooleanExtra(ARG_FOR_SUBSCRIBERS_ONLY, false);
        ArrayList<String> categoriesIds = intent.getStringArrayListExtra(ARG_CONTENT_CATEGORIES_IDS);
        // -1 (extra absent) or any negative id gets a fresh publish notification id.
        if (notificationId < 0) {
            notificationId = mPushNotificationHandler.createPublishId();
        }
        Channel channel = new Channel.Studio();
        String channelId = mNotificationChannelCreator.createNotificationChannel(channel);
        NotificationCompat.Builder ongoingNotification = mPushNotificationHandler.publishOngoing(channelId, isDelayedContent, notificationId, taskId, taskRetry, isForSubscribers, categoriesIds, publicationId);
        // Indeterminate progress, since the task gives no percentage.
        ongoingNotification.setProgress(0, 0, true);
        // Puts the service in the foreground under the same id that handleMessage later cancels.
        startForeground(notificationId, ongoingNotification.build());

        // Passes this start's startId so the matching stopSelf(startId) runs after the check is
        // settled.
        scheduleTaskCheck(taskId, taskRetry, startId, notificationId, isForSubscribers, isDelayedContent, categoriesIds);
        // If the process is killed, the service is not recreated and queued checks are lost.
        return START_NOT_STICKY;
    }

    /**
     * Copies the studio content id and publication id from the fields that onStartCommand has just
     * set into the message, so later starts can overwrite the fields without changing this check.
     */
    private void scheduleTaskCheck(
            String taskId,
            int taskRetry,
            int startId,
            int notificationId,
            boolean isForSubscribers,
            boolean isDelayedContent,
            @Nullable
                    ArrayList<String> categoriesIds
    ) {
        scheduleTaskCheck(taskId, taskRetry, startId, notificationId, isForSubscribers, isDelayedContent, categoriesIds, studioContentId, publicationId);
    }

    private void scheduleTaskCheck(
            String taskId,
            int taskRetry,
            int startId,
            int notificationId,
            boolean isForSubscribers,
            boolean isDelayedContent,
            @Nullable
                    ArrayList<String> categoriesIds,
            String studioContentId,
            long publicationId
    ) {
        // Clamp the retry delay to 0..60 seconds
        int time = taskRetry < 0 ? 0 : taskRetry;
        // Example: a retry of 90 becomes 60, a delay of 60000 ms; a retry of -1 becomes 0, which
        // runs at once.
        time = time > 60 ? 60 : time;
        long delay = TimeUnit.SECONDS.toMillis(time);

        // obtainMessage targets serviceHandler, so the message is handled on the background
        // thread.
        Message msg = serviceHandler.obtainMessage();
        // The task id is carried in msg.obj, and handleMessage casts it back to String.
        msg.obj = taskId;
        Bundle data = new Bundle();
        data.putInt(MSG_START_ID, startId);
        data.putInt(MSG_NOTIFICATION_ID, notificationId);
        data.putBoolean(MSG_IS_FOR_SUBSCRIBERS_ONLY, isForSubscribers);
        data.putBoolean(MSG_IS_DELAYED_CONTENT, isDelayedContent);
        data.putStringArrayList(MSG_CONTENT_CATEGORIES_IDS, categoriesIds);
        data.putString(STUDIO_CONTENT_ID, studioContentId);
        data.putLong(ARG_PUBLICATION_ID, publicationId);
        msg.setData(data);
        serviceHandler.sendMessageDelayed(msg, delay);
    }

    @Override
    public void onDestroy() {
        // Quitting the looper drops any checks still queued, so no check runs after destruction.
        looper.quit();
    }

    /**
     * Processes one task check per message, in order, on the HandlerThread.
     */
    private final class ServiceHandler extends Handler {
        ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            Bundle args = msg.getData();
            int startId = args.getInt(MSG_START_ID);
            int notificationId = args.getInt(MSG_NOTIFICATION_ID);
            boolean isForSubscribers = args.getBoolean(MSG_IS_FOR_SUBSCRIBERS_ONLY);
            boolean isDelayedContent = args.getBoolean(MSG_IS_DELAYED_CONTENT);
            ArrayList<String> categoriesIds = args.getStringArrayList(MSG_CONTENT_CATEGORIES_IDS);
            String studioContentId = args.getString(STUDIO_CONTENT_ID);
            // -1 when the key is absent.
            long publicationId = args.getLong(ARG_PUBLICATION_ID, -1);
            // A blocking REST call, which is only acceptable because this runs off the main
            // thread.
            RestCallResult<RestResponse<TaskInfo>, FunCorpRestError> taskInfoRestCallResult = GarlaVelRestRequest.Tasks.getTaskInfo((String) msg.obj);
            // A null result, a failed call or a missing body all count as a failed publication.
            if (taskInfoRestCallResult == null || !taskInfoRestCallResult.isSuccessful() || taskInfoRestCallResult.getResult() == null) {
                contentUploadingBackgroundController.updateStatus(studioContentId, new ContentUploadingStatus.Error(studioContentId));
                mPushNotificationHandler.publishFailure(notificationId, null);
                mPublicationManager.setErrorStatus(publicationId, getErrorMessage(taskInfoRestCallResult, null));
            } else {
                RestResponse<TaskInfo> taskInfoRestResponse = taskInfoRestCallResult.getResult();
                TaskInfo task = taskInfoRestResponse.data;
                String state = task.state;
                if (TextUtils.isEmpty(state)) {
                    contentUploadingBackgroundController.updateStatus(studioContentId, new ContentUploadingStatus.Error(studioContentId));
                    mPushNotificationHandler.publishFailure(notificationId, null);
                    mPublicationManager.setErrorStatus(publicationId, getErrorMessage(taskInfoRestCallResult, null));
                } else {
                    switch (state) {
                        // The task id and retry_after come from the server response, so a new
                        // check is queued with the server's delay. The return skips the teardown
                        // below, so the notification stays and this startId is not yet stopped.
                        case "pending":
                            scheduleTaskCheck(task.id, task.retry_after, startId, notificationId, isForSubscribers, isDelayedContent, categoriesIds, studioContentId, publicationId);
                            mPublicationManager.setLoadingStatus(publicationId);
                            return;
                        // Categories are saved first (blocking), then the content is fetched to
                        // build the success notification.
                        case "success":
                            String cid = task.result.cid;
                            uploadCategories(cid, categoriesIds);

                            RestCallResult<RestResponse<GarlaVel>, FunCorpRestError> contentResponse = GarlaVelRestRequest.Content.getContent(cid);

                            if (contentResponse.isSuccessful()) {
                                GarlaVel content = contentResponse.getResult().data;

                                // Picks the thumbnail size by whether the screen is extra large.
                                String thumbUrl = content.getThumbUrl(ResourceHelper.isXLarge(PublishService.this));
                                Bitmap publishedGifAvatar = Fetcher.safeFetchFromCache(thumbUrl, HttpCallOptions.loadOptions(BitmapLoadMeta.defaults(thumbUrl)));

                                contentUploadingBackgroundController.updateStatus(studioContentId, new ContentUploadingStatus.Success(studioContentId, publishedGifAvatar));
                                // The success notification is keyed by cid.hashCode() rather than
                                // notificationId, so cancelling the ongoing notification below
                                // leaves it in place.
                                mPushNotificationHandler.publishSuccess(cid.hashCode(), content, publishedGifAvatar, isDelayedContent);

                                mPublicationManager.setSuccessStatus(publicationId, cid);

                                // Marks the profile grid stale and sends the "refresh_receiver"
                                // local broadcast.
                                mProfileUpdateHelper.setNeedToRefreshProfileGrid(true);
                                LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(new Intent("refresh_receiver"));
                            } else {
                                contentUploadingBackgroundController.updateStatus(studioContentId, new ContentUploadingStatus.Error(studioContentId));
                                mPushNotificationHandler.publishFailure(notificationId, null);
                                mPublicationManager.setErrorStatus(publicationId, getErrorMessage(contentResponse, null));
                            }
                            break;
                        case "failure":
                            contentUploadingBackgroundController.updateStatus(studioContentId, new ContentUploadingStatus.Error(studioContentId));
                            // Known error codes are mapped to local strings; any other code keeps
                            // the server's description.
                            String msgText = getTaskErrorMessage(task);
                            mPushNotificationHandler.publishFailure(notificationId, msgText);
                            mPublicationManager.setErrorStatus(publicationId, getErrorMessage(taskInfoRestCallResult, msgText));
                            break;
                        default:
                            // An unknown state counts as failure and shows the server's
                            // error_description as it is.
                            contentUploadingBackgroundController.updateStatus(studioContentId, new ContentUploadingStatus.Error(studioContentId));
                            mPushNotificationHandler.publishFailure(notificationId, task.error_description);
                            mPublicationManager.setErrorStatus(publicationId, getErrorMessage(taskInfoRestCallResult, task.error_description));
                            break;
                    }
                }
            }


            // Every outcome except "pending" reaches this teardown.
            ServiceCompat.stopForeground(PublishService.this, ServiceCompat.STOP_FOREGROUND_REMOVE);
            mNotificationManager.cancel(notificationId);
            // stopSelf(startId) stops the service only if no newer start arrived, so other tasks
            // still in progress keep it running.
            stopSelf(startId);
        }
    }

    /**
     * Example: error "image_too_small" returns the too-small alert string; an unknown code returns
     * task.error_description; a null code is treated as "", which matches no case.
     */
    private String getTaskErrorMessage(TaskInfo task) {
        String msgText = task.error_description;
        String errorCode = task.error;
        switch (errorCode == null ? "" : errorCode) {
            case "image_too_big":
                msgText = getString(R.string.studio_crop_gif_too_large_in_pixels_alert);
                break;
            case "image_too_small":
                msgText = getString(R.string.studio_crop_image_too_small_in_pixels_alert);
                break;
            case "image_too_big_bytes":
                msgText = getString(R.string.studio_crop_gif_too_large_in_bytes_alert);
                break;
            case "video_not_supported":
                msgText = getString(R.string.studio_video_not_suppoted_alert);
                break;
        }
        return msgText;
    }

    /**
     * Does nothing for a null or empty list. Otherwise it blocks the handler thread until the save
     * ends.
     */
    private void uploadCategories(@NonNull String contentId, @Nullable List<String> categories) {
        if (categories == null || categories.isEmpty()) {
            return;
        }
        mPublishMemeCategoriesRepository
                .putCategories(contentId, categories)
                .blockingSubscribe(PublishService::onCategoriesSaved, PublishService::onCategoriesError);
    }

    private static void onCategoriesSaved(RestResponse response) throws Exception {
    }

    /**
     * Any error is handled here, so blockingSubscribe does not throw and the success path still
     * runs.
     */
    private static void onCategoriesError(Throwable throwable) throws Exception {
    }

    /**
     * Order of precedence: non-empty msgText first; then a general error for a null result; then a
     * no-internet message if the result has a network error; otherwise the general error. Example:
     * a failed call with a network error and no msgText returns feed_no_internet_error.
     */
    @NonNull
    private String getErrorMessage(@Nullable RestCallResult<?, ?> result, @Nullable String msgText) {
        String message;
        if (!TextUtils.isEmpty(msgText)) {
            message = msgText;
        } else if (result == null) {
            message = getString(R.string.error_connection_general);
        } else if (result.getNetError() != null) {
            message = getString(R.string.feed_no_internet_error);
        } else {
            message = getString(R.string.error_connection_general);
        }

        return message;
    }
}
