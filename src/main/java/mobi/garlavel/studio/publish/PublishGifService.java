/*
 * Runs one GIF publication per intent on the IntentService worker thread: it reads the upload
 * options from extras, posts a foreground progress notification, crops the GIF through GifUtils
 * when asked, and uploads it with GarlaVelRestRequest. Each failure is reported to up to three
 * places: the push notification, ContentUploadingBackgroundController (error status for the studio
 * content id) and PublicationManager (error text for the publication id). When the server accepts
 * a task, the service rebuilds the notification with the task id and hands the task id and retry
 * delay to PublishService through startService. The notificationBuilder and publishId fields are
 * reset for each intent and read by showProgress.
 */
package mobi.garlavel.studio.publish;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.milavia.bricks.Assert;
import co.milavia.bricks.nets.NetError;
import co.milavia.bricks.nets.rest.RestCallResult;
import co.milavia.bricks.utils.HttpResponseCode;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import mobi.garlavel.R;
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingBackgroundController;
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingStatus;
import mobi.garlavel.di.Injector;
import mobi.garlavel.gallery.broadcastreceiver.CaptchaBroadcastReceiver;
import mobi.garlavel.gallery.broadcastreceiver.uploadtype.UploadContentType;
import mobi.garlavel.notifications.PushNotificationHandler;
import mobi.garlavel.notifications.channels.Channel;
import mobi.garlavel.notifications.channels.NotificationChannelCreator;
import mobi.garlavel.privacy.PrivacyController;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.content.TaskInfo;
import mobi.garlavel.rest.retrofit.Captcha;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.rest.retrofit.RestResponse;
import mobi.garlavel.studio.publish.utils.PublishDateTimeUtils;
import mobi.garlavel.util.GifUtils;

public class PublishGifService extends IntentService {

    public static final String TAG = PublishGifService.class.getSimpleName();

    /**
     * These are the extra keys onHandleIntent reads, so callers must use these exact names;
     * INTENT_PUBLISH_AT_SEC maps to the string "INTENT_PUBLISH_AT", not to its own name.
     */
    public static final String INTENT_FILENAME = "INTENT_FILENAME";
    public static final String INTENT_OUTPUT_FILENAME = "INTENT_OUTPUT_FILENAME";
    public static final String INTENT_CAPTION_FILENAME = "INTENT_CAPTION_FILENAME";
    public static final String INTENT_CAPTION_POSITION = "INTENT_CAPTION_POSITION";
    public static final String INTENT_CAPTION_TEXT = "INTENT_CAPTION_TEXT";
    public static final String INTENT_TAGS = "INTENT_TAGS";
    public static final String INTENT_PUBLISH_AT_SEC = "INTENT_PUBLISH_AT";
    public static final String INTENT_CROP = "INTENT_CROP";
    public static final String INTENT_DESCRIPTION = "INTENT_DESCRIPTION";
    public static final String INTENT_LAT = "INTENT_LAT";
    public static final String INTENT_LON = "INTENT_LON";
    public static final String INTENT_FOR_SUBSCRIBERS_ONLY = "INTENT_FOR_SUBSCRIBERS_ONLY";
    public static final String INTENT_PUBLICATION_ID = "INTENT_PUBLICATION_ID";
    public static final String INTENT_CONTENT_CATEGORIES_IDS = "INTENT_CONTENT_CATEGORIES_IDS";
    public static final String INTENT_CONTENT_ID = "INTENT_CONTENT_ID";

    /**
     * The app component fills these in onCreate, and onHandleIntent relies on all six being set.
     */
    @Inject
    PushNotificationHandler pushNotificationHandler;
    @Inject
    NotificationChannelCreator notificationChannelCreator;
    @Inject
    NotificationManager notificationManager;
    @Inject
    PrivacyController privacyController;
    @Inject
    PublicationManager publicationManager;
    @Inject
    ContentUploadingBackgroundController contentUploadingBackgroundController;

    /**
     * Per-intent state shared with showProgress: onHandleIntent replaces both before the first
     * progress update, and swaps the builder again once the server returns a task.
     */
    private NotificationCompat.Builder notificationBuilder;
    private int publishId;

    /**
     * The worker thread is named after the class.
     */
    public PublishGifService() {
        super(PublishGifService.class.getSimpleName());
    }

    /**
     * A negative value switches the bar to indeterminate; otherwise progress is out of 100, so 30
     * shows 30%. It re-posts under publishId, so it must run after onHandleIntent has set
     * publishId and notificationBuilder.
     */
    private void showProgress(int progress) {

        if (progress < 0) {
            notificationBuilder.setProgress(0, 0, true);
        } else {
            notificationBuilder.setProgress(100, progress, false);
        }

        notificationManager.notify(publishId, notificationBuilder.build());

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection happens before any intent is handled, because onHandleIntent reads the
        // injected fields straight away.
        Injector.getAppComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Under privacy restriction the intent is dropped after a failed assertion, before any
        // notification or file work.
        if (privacyController.isRestrictedByPrivacy()) {
            Assert.fail("This is not expected to execute when restricted by GDPR");
            return;
        }

        boolean isPublishAt;
        // extract parameters
        String fileName = intent.getStringExtra(INTENT_FILENAME);
        String newFileName = intent.getStringExtra(INTENT_OUTPUT_FILENAME);
        String newCaptionFileName = intent.getStringExtra(INTENT_CAPTION_FILENAME);
        String caption = intent.getStringExtra(INTENT_CAPTION_TEXT);
        String[] tags = intent.getStringArrayExtra(INTENT_TAGS);
        // -1 marks an absent caption position and becomes null, so a real position of -1 cannot be
        // sent.
        Integer captionPosition = intent.getIntExtra(INTENT_CAPTION_POSITION, -1);
        captionPosition = captionPosition == -1 ? null : captionPosition;
        // Long.MIN_VALUE is the default when the extra is missing. Whenever the conversion yields
        // null, isPublishAt is false and publishAt goes to the upload as null.
        Long publishAt = PublishDateTimeUtils.convertDateTimeFromIntent(intent.getLongExtra(INTENT_PUBLISH_AT_SEC, Long.MIN_VALUE));
        isPublishAt = publishAt != null;
        Rect crop = intent.getParcelableExtra(INTENT_CROP);
        boolean forSubscribersOnly = intent.getBooleanExtra(INTENT_FOR_SUBSCRIBERS_ONLY,
                false);
        // -1 marks a missing publication id, and it is still passed to PublicationManager on
        // failure.
        long publicationId = intent.getLongExtra(INTENT_PUBLICATION_ID, -1);
        String description = intent.getStringExtra(INTENT_DESCRIPTION);
        String studioContentId = intent.getStringExtra(INTENT_CONTENT_ID);

        // prepare notification
        publishId = pushNotificationHandler.createPublishId();
        Channel channel = new Channel.Studio();
        String notificationChannelId = notificationChannelCreator.createNotificationChannel(channel);
        // The first ongoing notification is built before any upload, with task id "-1", retry 0,
        // forSubscribersOnly false and no categories. The server's values replace these after it
        // accepts the upload.
        notificationBuilder = pushNotificationHandler.publishOngoing(notificationChannelId,
                isPublishAt,
                publishId,
                "-1",
                0,
                false,
                new ArrayList<>(),
                publicationId
        );
        showProgress(0);
        // The service is promoted to the foreground under the same id as the progress updates, so
        // later notify calls update this one notification.
        startForeground(publishId, notificationBuilder.build());

        File initialFile = new File(fileName);
        File captionFile = null;
        File newGif;

        if (!TextUtils.isEmpty(newCaptionFileName)) {
            captionFile = new File(newCaptionFileName);
        }

        // crop if needed
        if (crop != null && (crop.left != 0 || crop.right != 0 || crop.top != 0 || crop.bottom != 0)) {
            newGif = new File(newFileName);

            // cropGif writes to newFileName and returns a string resource id, where a positive id
            // is the error message.
            int resourceId = GifUtils.cropGif(fileName, newFileName, crop, new GifUtils.GifCaptionCallback() {
                @Override
                public void onEncoderCreated() {
                    showProgress(10);
                }

                @Override
                public void onFrameProcessed(int index, final int total) {
                    // Frame progress is mapped into 10..90, so frame 5 of 20 gives 10 + 400 / 20 =
                    // 30. The multiply happens before the integer division so that small ratios
                    // are not truncated to zero.
                    showProgress(10 + index * 80 / total);
                }
            });
            // This failure path returns before the try block, so it removes the partial output
            // itself unless that output is the source file.
            if (resourceId > 0) {
                if (!newGif.equals(initialFile)) {
                    newGif.delete();
                }

                contentUploadingBackgroundController.updateStatus(studioContentId, new ContentUploadingStatus.Error(studioContentId));
                String errorDescription = getResources().getString(resourceId);
                reportPublishFailure(publishId, errorDescription);
                return;
            }

            showProgress(90);
        } else {
            showProgress(-1);
            newGif = initialFile;
        }

        // prepare location params
        Double lat = intent.getDoubleExtra(INTENT_LAT, -1);
        Double lon = intent.getDoubleExtra(INTENT_LON, -1);
        if (lat == -1 || lon == -1) {
            lat = null;
            lon = null;
        }

        // A caption file switches the upload type to "gif_caption".
        String type = captionFile != null ? "gif_caption" : "gif";

        try {

            RestCallResult<RestResponse<TaskInfo>, FunCorpRestError> result = GarlaVelRestRequest.Content.uploadGif(type,
                    tags,
                    publishAt,
                    description,
                    "image/gif",
                    newGif,
                    captionFile,
                    captionPosition,
                    caption,
                    lat,
                    lon,
                    forSubscribersOnly);

            FunCorpRestError error = result.getError();
            NetError netError = result.getNetError();
            // A server error can carry a captcha verification URL, and that case is checked before
            // network errors and responses.
            String verificationUrl = error != null ? Captcha.extractVerificationUrl(error) : null;
            if (verificationUrl != null) {
                // the server asks for a captcha before accepting the upload
                contentUploadingBackgroundController.updateStatus(studioContentId, new ContentUploadingStatus.Error(studioContentId));
                reportPublishFailure(publishId, null);
                // The original extras go to CaptchaBroadcastReceiver together with the
                // verification URL and the GIF type. PublicationManager is not updated on this
                // path.
                LocalBroadcastManager.getInstance(this)
                        .sendBroadcast(CaptchaBroadcastReceiver.createIntent(intent.getExtras(),
                                verificationUrl, UploadContentType.GIF));
            } else {
                RestResponse<TaskInfo> response = result.getResult();
                // A transport failure is reported to the notification and the publication with the
                // no-internet string.
                if (netError != null) {
                    contentUploadingBackgroundController.updateStatus(studioContentId, new ContentUploadingStatus.Error(studioContentId));
                    String errorDescription = getString(R.string.feed_no_internet_error);
                    reportPublishFailure(publishId, errorDescription);
                    publicationManager.setErrorStatus(publicationId, errorDescription);
                } else if (response != null && response.data != null && response.data.id != null) {

                    // A response with a task id but status 400 or above is still a failure. Only
                    // "publishing_timeout" gets a specific message; any other error reports a null
                    // description.
                    if (response.status >= 400) {
                        contentUploadingBackgroundController.updateStatus(studioContentId, new ContentUploadingStatus.Error(studioContentId));
                        String errorDescription = null;

                        if ("publishing_timeout".equals(response.data.error)) {
                            errorDescription = getString(R.string.error_api_publishing_timeout);
                        }

                        reportPublishFailure(publishId, errorDescription);
                        publicationManager.setErrorStatus(publicationId, errorDescription);

                    } else {
                        // The builder is replaced with one carrying the server task id, retry
                        // delay, subscriber flag and category ids, and then an indeterminate bar
                        // covers the wait.
                        notificationBuilder = pushNotificationHandler.publishOngoing(notificationChannelId,
                                isPublishAt,
                                publishId,
                                response.data.id,
                                response.data.retry_after,
                                forSubscribersOnly,
                                intent.getStringArrayListExtra(INTENT_CONTENT_CATEGORIES_IDS),
                                publicationId
                        );
                        showProgress(-1);

                        // The task goes to PublishService under these literal keys, with the same
                        // notification id, so that service can keep updating this notification.
                        Intent funcorpIntent = new Intent(this, PublishService.class);
                        funcorpIntent.putExtra("task_id", response.data.id);
                        funcorpIntent.putExtra("task_retry", response.data.retry_after);
                        funcorpIntent.putExtra("notification.id", publishId);
                        funcorpIntent.putExtra("for.subscribers.only", forSubscribersOnly);
                        funcorpIntent.putExtra("publication.id", publicationId);
                        funcorpIntent.putExtra("studio.content.id", studioContentId);
                        funcorpIntent.putExtra("content.categories.ids", intent.getStringArrayListExtra(INTENT_CONTENT_CATEGORIES_IDS));
                        startService(funcorpIntent);

                    }
                } else {
                    // Here there is no usable task id and no network error, so the REST error
                    // decides the message.
                    contentUploadingBackgroundController.updateStatus(studioContentId, new ContentUploadingStatus.Error(studioContentId));
                    // When the error status equals HttpResponseCode.ZERO_CODE, the publication
                    // gets "forbidden_for_banned" and the method returns without a failure
                    // notification. The finally block still runs.
                    if (error != null && error.status == HttpResponseCode.ZERO_CODE.getCode()) {
                        publicationManager.setErrorStatus(publicationId, "forbidden_for_banned");
                        return;
                    }
                    String errorDescription = error != null ? error.errorDescription : null;
                    reportPublishFailure(publishId, errorDescription);
                    publicationManager.setErrorStatus(publicationId, errorDescription);
                }
            }
        } catch (Exception e) {
            // Any exception from the upload or the response handling marks every place as failed,
            // with no description.
            contentUploadingBackgroundController.updateStatus(studioContentId, new ContentUploadingStatus.Error(studioContentId));
            reportPublishFailure(publishId, null);
            publicationManager.setErrorStatus(publicationId, null);
        } finally {
            // The cropped copy is deleted after every outcome of the upload; when no crop ran,
            // newGif is the source file and is kept.
            if (!newGif.equals(initialFile)) {
                newGif.delete();
            }
        }

    }

    /**
     * Every failure notification passes through here, keyed by the same publishId as the progress
     * notification.
     */
    private void reportPublishFailure(int publishId, String errorDescription) {
        pushNotificationHandler.publishFailure(publishId, errorDescription);
    }
}
