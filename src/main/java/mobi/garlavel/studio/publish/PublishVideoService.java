/*
 * Uploads one device video clip per queued intent while running in the foreground with a progress
 * notification, then passes the server task to PublishService to follow it. onHandleIntent reads
 * the editing and publishing options from the intent extras, turns their -1 or missing defaults
 * into nulls, shows the ongoing notification and sends the clip through
 * GarlaVelRestRequest.Content.uploadDeviceVideoClip. Every failure path marks the content as an
 * upload error through contentUploadingBackgroundController; most also show a failure notification
 * and record the error with publicationManager. The notificationId, notificationBuilder and
 * captchaRequired fields are set anew for each intent and shared with the helpers and the finally
 * block, which deletes the local video unless a captcha must be solved.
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
import co.milavia.bricks.extras.utils.mime.MimeTypeUtils;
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

public class PublishVideoService extends IntentService {
	/**
	 * Extra keys read by onHandleIntent; the sending side must use these same constants, since
	 * some stored key strings differ from the constant names.
	 */
	public static final String INTENT_FILENAME = "INTENT_FILENAME";
	public static final String INTENT_CAPTION_FILENAME = "INTENT_CAPTION_FILENAME";
	public static final String INTENT_CAPTION_POSITION = "INTENT_CAPTION_POSITION";
	public static final String INTENT_TAGS = "INTENT_TAGS";
	/**
	 * Read with a Long.MIN_VALUE default and passed through
	 * PublishDateTimeUtils.convertDateTimeFromIntent; a non-null result switches the upload to
	 * scheduled publishing.
	 */
	public static final String INTENT_PUBLISH_AT_SEC = "INTENT_PUBLISH_AT";
	public static final String INTENT_DESCRIPTION = "INTENT_DESCRIPTION";
	public static final String INTENT_FOR_SUBSCRIBERS_ONLY = "INTENT_FOR_SUBSCRIBERS_ONLY";
	public static final String INTENT_CONTENT_SOURCE_ID = "INTENT_CONTENT_SOURCE_ID";
	public static final String INTENT_CONTENT_ID = "INTENT_CONTENT_ID";
	public static final String INTENT_PUBLICATION_ID = "INTENT_PUBLICATION_ID";
	public static final String INTENT_CONTENT_CATEGORIES_IDS = "INTENT_CONTENT_CATEGORIES_IDS";
	public static final String INTENT_MUTE_STATE = "INTENT_MUTE_STATE";
	public static final String INTENT_LAT = "INTENT_LAT";
	public static final String INTENT_LON = "INTENT_LON";
	public static final String INTENT_TRIM_START = "TRIM_START";
	public static final String INTENT_TRIM_END = "TRIM_END";
	public static final String INTENT_CROP = "CROP";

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
	 * Per-upload state: IntentService handles intents one at a time on a single worker thread, so
	 * these fields are reassigned at the start of each intent and are not shared between
	 * concurrent uploads.
	 */
	private int notificationId;
	private NotificationCompat.Builder notificationBuilder;
	/**
	 * Set to true only in the captcha branch; the finally block reads it to decide whether to keep
	 * the video file.
	 */
	private boolean captchaRequired = false;

	public PublishVideoService() {
		super(PublishVideoService.class.getSimpleName());
	}

	/**
	 * A negative value shows an indeterminate bar, e.g. -1 gives setProgress(0, 0, true), while 40
	 * gives 40 of 100. Reposting under the same notificationId replaces the shown notification
	 * rather than adding a new one.
	 */
	private void updateNotificationProgress(int progress) {
		if (progress < 0) {
			notificationBuilder.setProgress(0, 0, true);
		} else {
			notificationBuilder.setProgress(100, progress, false);
		}
		notificationManager.notify(notificationId, notificationBuilder.build());
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Fields must be injected here, before onHandleIntent runs, because every step of the
		// upload uses them.
		Injector.getAppComponent().inject(this);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Returning here skips the notification, the upload and the file deletion entirely.
		if (privacyController.isRestrictedByPrivacy()) {
			Assert.fail("This is not expected to execute when restricted by GDPR");
			return;
		}

		// Reset because the same service instance may handle several intents; a true left over
		// from an earlier captcha would otherwise keep this intent's file.
		captchaRequired = false;

		final String fileName = intent.getStringExtra(INTENT_FILENAME);
		final String captionFileName = intent.getStringExtra(INTENT_CAPTION_FILENAME);
		// -1 marks a missing position, so it becomes null; a stored value of -1 is treated the
		// same way.
		final Integer captionPosition = intent.getIntExtra(INTENT_CAPTION_POSITION, -1) == -1 ? null : intent.getIntExtra(INTENT_CAPTION_POSITION, -1);
		final String[] tags = intent.getStringArrayExtra(INTENT_TAGS);
		final Long publishAtSec = PublishDateTimeUtils.convertDateTimeFromIntent(intent.getLongExtra(INTENT_PUBLISH_AT_SEC, Long.MIN_VALUE));
		final String description = intent.getStringExtra(INTENT_DESCRIPTION);
		final boolean scheduling = publishAtSec != null;
		final boolean forSubscribers = intent.getBooleanExtra(INTENT_FOR_SUBSCRIBERS_ONLY, false);
		final String contentSourceId = intent.getStringExtra(INTENT_CONTENT_SOURCE_ID);
		final String contentId = intent.getStringExtra(INTENT_CONTENT_ID);
		final long publicationId = intent.getLongExtra(INTENT_PUBLICATION_ID, -1);

		final boolean muteState = intent.getBooleanExtra(INTENT_MUTE_STATE, false);
		// If either coordinate is -1 both are dropped, so the request gets either a full location
		// or none.
		Double lat = intent.getDoubleExtra(INTENT_LAT, -1);
		Double lon = intent.getDoubleExtra(INTENT_LON, -1);
		if (lat == -1 || lon == -1) {
			lat = lon = null;
		}

		Long trimStart = intent.getLongExtra(INTENT_TRIM_START, -1);
		Long trimEnd = intent.getLongExtra(INTENT_TRIM_END, -1);
		if (trimStart == -1) {
			trimStart = null;
		}
		if (trimEnd == -1) {
			trimEnd = null;
		}

		// Null when the extra is absent; it is passed to the request as is.
		final Rect crop = intent.getParcelableExtra(INTENT_CROP);

		// The first notification uses placeholder values (task id "-1", retry 0, no categories)
		// because no server task exists yet; startForeground needs it built before the upload
		// begins.
		notificationId = pushNotificationHandler.createPublishId();
		String channelId = notificationChannelCreator.createNotificationChannel(new Channel.Studio());
		notificationBuilder = pushNotificationHandler.publishOngoing(channelId, scheduling, notificationId, "-1", 0, false, new ArrayList<>(), publicationId);
		updateNotificationProgress(0);
		startForeground(notificationId, notificationBuilder.build());

		File file = new File(fileName);
		File captionFile = TextUtils.isEmpty(captionFileName) ? null : new File(captionFileName);
		// Switches to an indeterminate bar, since upload progress is not reported back during the
		// request.
		updateNotificationProgress(-1);
		try {
			try {
				String contentType = MimeTypeUtils.generalize("video");
				RestCallResult<RestResponse<TaskInfo>, FunCorpRestError> restCallResult =
						GarlaVelRestRequest.Content.uploadDeviceVideoClip(tags, publishAtSec, description, contentType, file,
								captionFile, captionPosition, muteState, lat, lon,
								trimStart, trimEnd, crop, forSubscribers, contentSourceId);
				FunCorpRestError restError = restCallResult.getError();
				final NetError netError = restCallResult.getNetError();
				if (restError != null) {
					// The captcha check runs before the network-error check, so a captcha answer
					// always ends here. The original extras go into the broadcast so the upload
					// can be repeated with the same options, and no error status is written for
					// the publication.
					String captchaVerificationUrl = Captcha.extractVerificationUrl(restError);
					if (captchaVerificationUrl != null) {
						contentUploadingBackgroundController.updateStatus(contentId, new ContentUploadingStatus.Error(contentId));
						showPublishError(notificationId, null);
						LocalBroadcastManager.getInstance(this).sendBroadcast(
								CaptchaBroadcastReceiver.createIntent(intent.getExtras(), captchaVerificationUrl, UploadContentType.VIDEO));
						captchaRequired = true;
						return;
					}
				}
				// Remaining outcomes are checked in order: network error, missing result or task
				// id, HTTP status of 400 or more, and otherwise success.
				RestResponse<TaskInfo> response = restCallResult.getResult();
				if (netError != null) {
					contentUploadingBackgroundController.updateStatus(contentId, new ContentUploadingStatus.Error(contentId));
					String errorMessage = getString(R.string.feed_no_internet_error);
					showPublishError(notificationId, errorMessage);
					publicationManager.setErrorStatus(publicationId, errorMessage);
				} else if (response == null || response.data == null || response.data.id == null) {
					contentUploadingBackgroundController.updateStatus(contentId, new ContentUploadingStatus.Error(contentId));
					// A rest error whose status equals ZERO_CODE records "forbidden_for_banned"
					// without showing a failure notification.
					if (restError != null && restError.status == HttpResponseCode.ZERO_CODE.getCode()) {
						publicationManager.setErrorStatus(publicationId, "forbidden_for_banned");
					} else {
						String errorMessage = restError == null ? null : restError.errorDescription;
						showPublishError(notificationId, errorMessage);
						publicationManager.setErrorStatus(publicationId, errorMessage);
					}
				} else if (response.status >= 400) {
					contentUploadingBackgroundController.updateStatus(contentId, new ContentUploadingStatus.Error(contentId));
					String errorMessage = null;
					// Only the "publishing_timeout" error maps to a text; any other error leaves
					// the message null.
					if ("publishing_timeout".equals(response.data.error)) {
						errorMessage = getString(R.string.error_api_publishing_timeout);
					}
					showPublishError(notificationId, errorMessage);
					publicationManager.setErrorStatus(publicationId, errorMessage);
				} else {
					// Rebuilt with the real task id and retry delay. PublishService receives the
					// same notification id, so it can keep updating this notification.
					notificationBuilder = pushNotificationHandler.publishOngoing(channelId, scheduling, notificationId, response.data.id, response.data.retry_after, forSubscribers, intent.getStringArrayListExtra(INTENT_CONTENT_CATEGORIES_IDS), publicationId);
					updateNotificationProgress(-1);

					Intent i = new Intent(this, PublishService.class);
					i.putExtra("task_id", response.data.id);
					i.putExtra("task_retry", response.data.retry_after);
					i.putExtra("notification.id", notificationId);
					i.putExtra("for.subscribers.only", forSubscribers);
					i.putExtra("publication.id", publicationId);
					i.putExtra("studio.content.id", contentId);
					i.putExtra("content.categories.ids", intent.getStringArrayListExtra(INTENT_CONTENT_CATEGORIES_IDS));
					startService(i);
				}
			} catch (Exception err) {
				contentUploadingBackgroundController.updateStatus(contentId, new ContentUploadingStatus.Error(contentId));
				showPublishError(notificationId, null);
				publicationManager.setErrorStatus(publicationId, null);
			}
		} finally {
			// The file is kept while a captcha has to be solved before retrying the upload
			if (!captchaRequired) {
				file.delete();
			}
		}
	}

	/**
	 * Replaces the ongoing notification with the given id by a failure notification; a null
	 * message is passed through unchanged.
	 */
	private void showPublishError(int notificationId, String errorMessage) {
		pushNotificationHandler.publishFailure(notificationId, errorMessage);
	}
}
