/*
 * Loads a push thumbnail synchronously with Glide, stores it in the NotificationParams, and then
 * displays the notification. There are two display routes: one chosen by push type, and one that
 * bypasses the push receiver. The bitmap is blocked on for at most the configured timeout. A
 * failed load is classified as a timeout (0), network error (1) or other failure (2) and reported
 * to analytics, so the notification is still shown without an image. The controller also builds
 * the placeholder params that are shown while loading.
 */
package mobi.garlavel.notifications.handlers.thumb

import android.content.Context
import android.os.SystemClock
import androidx.annotation.VisibleForTesting
import co.`milavia`.bricks.SoftAssert
import com.bumptech.glide.Glide
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestOptions
import dagger.Lazy
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.chat_appearance.ChatAppearanceExperimentManager
import mobi.garlavel.notifications.displayers.NotificationDisplayer
import mobi.garlavel.util.resources.ResourcesProvider

class LoadThumbNotificationController @Inject constructor(
    private val innerEventsTracker: Lazy<InnerEventsTracker>,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper,
    private val notificationDisplayer: NotificationDisplayer,
    private val resourcesProvider: ResourcesProvider,
    private val chatAppearanceExperimentManager: ChatAppearanceExperimentManager
) {

    /**
     * Blocks the calling thread for up to pushImageLoadTimeout.timeout ms, and Glide's future
     * refuses to wait on the main thread. With a null or empty thumbUrl, the params are left
     * untouched and nothing is tracked.
     */
    private fun loadThumb(notificationParams: NotificationParams, context: Context) {
        val thumbUrl = notificationParams.thumbUrl
        val options = when {
            // Circle crop only when the chat appearance experiment applies to this push; otherwise
            // default options.
            chatAppearanceExperimentManager.isNeedShowPushChatAppearance(notificationParams) ->
                RequestOptions().circleCrop()
            else ->
                RequestOptions()
        }

        if (!thumbUrl.isNullOrEmpty()) {
            // The start time is used only to report how long a failed, non-timeout load took.
            val startLoadThumbTime = SystemClock.uptimeMillis()
            val bitmap = try {
                Glide
                    .with(context)
                    .asBitmap()
                    .load(thumbUrl)
                    .apply(options)
                    .submit()
                    .get(
                        appFeaturesHelper.pushImageLoadTimeout.timeout,
                        TimeUnit.MILLISECONDS
                    )
            } catch (timeout: TimeoutException) {
                // error code 0: timeout
                trackThumbNotLoaded(0, null, notificationParams)
                // A timeout is tracked with a null duration and is never sent to SoftAssert.
                null
            } catch (e: Throwable) {
                val finishLoadThumbTime = SystemClock.uptimeMillis()
                val timeMs = finishLoadThumbTime - startLoadThumbTime
                val isNetworkError = isNetworkError(e)
                // error code 1: network error, 2: any other failure
                val glideError = if (isNetworkError) {
                    1
                } else {
                    2
                }
                val assertMessage = "can't load thumb time = $timeMs ms"
                // Only non-network failures go to SoftAssert; network errors are only tracked.
                if (!isNetworkError) {
                    SoftAssert.fail(assertMessage, e)
                }

                trackThumbNotLoaded(glideError, timeMs, notificationParams)
                null
            }
            // Assigned on failure too, so any bitmap already on these params is replaced by null.
            notificationParams.bitmap = bitmap
        }
    }

    /**
     * Push type "41" goes to the chat message display, and every other type goes to showNotices.
     */
    private fun showNotificationByType(notificationParams: NotificationParams) {
        when (notificationParams.pushTypeId) {
            "41" ->
                notificationDisplayer.showNewChatMessageNotification(notificationParams)
            else -> {
                notificationDisplayer.showNotices(notificationParams)
            }
        }
    }

    private fun trackThumbNotLoaded(
        glideError: Int,
        timeMs: Long?,
        notificationParams: NotificationParams
    ) {
        // The URL goes to analytics only when pushImageUrlAnalyticsParams is enabled; otherwise,
        // or with no URL, an empty string is sent. The separate boolean argument still records
        // whether a URL existed.
        val imageUrl = notificationParams.thumbUrl?.let { thumbUrl ->
            val analyticVersion = appFeaturesHelper.pushImageUrlAnalyticsParams
            if (analyticVersion.isEnabled) {
                thumbUrl
            } else {
                null
            }
        }.orEmpty()
        innerEventsTracker.get().trackPushImageNotLoaded(
            glideError,
            timeMs,
            notificationParams.pushTypeId,
            notificationParams.text,
            notificationParams.contentId,
            notificationParams.pushCause,
            !notificationParams.thumbUrl.isNullOrEmpty(),
            imageUrl,
            notificationParams.featuredShowAt,
            notificationParams.issueId,
            notificationParams.issueType,
            notificationParams.title,
            notificationParams.isFullscreen,
            notificationParams.channel.importance,
            notificationParams.channel.name.asString(resourcesProvider),
            notificationParams.channel.id
        )
    }

    /**
     * Builds the placeholder shown while a thumbnail loads, on Channel.Loading. It carries over
     * only contentId and pushCause from params, which may be null.
     */
    fun createLoadingNotificationParams(params: NotificationParams?): NotificationParams {
        val loadingText = resourcesProvider.getString(R.string.notification_with_picture_loading_text)
        return NotificationParams(
            loadingText,
            "",
            null,
            1,
            Channel.Loading(),
            null,
            params?.contentId,
            "000000000",
            params?.pushCause,
            null,
            true
        )
    }

    /**
     * Shows the result through showNoticesWithoutPushReceiver regardless of push type, unlike
     * showNotificationWithThumb.
     */
    fun recreateNotificationWithThumb(notificationParams: NotificationParams, context: Context) {
        loadThumb(notificationParams, context)
        notificationDisplayer.showNoticesWithoutPushReceiver(notificationParams)
    }

    fun showNotificationWithThumb(notificationParams: NotificationParams, context: Context) {
        loadThumb(notificationParams, context)
        showNotificationByType(notificationParams)
    }

    companion object {
        @VisibleForTesting
        fun isNetworkError(throwable: Throwable?): Boolean {
            var currentThrowable = throwable
            while (true) {
                currentThrowable ?: return false
                if (currentThrowable is HttpException) {
                    return true
                } else if (currentThrowable is GlideException) {
                    val rootCauses = currentThrowable.rootCauses
                    currentThrowable = rootCauses.firstOrNull()
                } else {
                    val cause = currentThrowable.cause
                    currentThrowable = cause
                }
            }
        }
    }
}
