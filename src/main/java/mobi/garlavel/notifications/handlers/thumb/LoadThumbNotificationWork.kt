/*
 * Runs the thumbnail-notification step as a WorkManager worker, taking its NotificationParams from
 * the work's input Data. The companion flattens NotificationParams into Data: there is a boolean
 * marker at the tag, and each field sits under "tag fieldName", with parcelable fields stored as
 * marshalled Parcel bytes. readNotificationParams reverses that layout. getForegroundInfoAsync
 * injects the controller and displayer and supplies a loading notification for foreground
 * execution. performJob then calls show or recreate depending on countShown. onStopped cancels the
 * foreground notification ID.
 */
package mobi.garlavel.notifications.handlers.thumb

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.core.app.NotificationManagerCompat
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import co.`milavia`.bricks.Assert
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.displayers.NotificationDisplayer
import mobi.garlavel.notifications.fullscreen.entity.FullscreenNotificationContextData
import mobi.garlavel.notifications.handlers.featured.FeaturedPushChatAppearanceData
import mobi.garlavel.util.workmanager.BaseWork
import mobi.garlavel.util.workmanager.WorkerInjector

class LoadThumbNotificationWork(
    context: Context,
    workerParams: WorkerParameters
) :
    BaseWork(context, workerParams) {
    /**
     * Filled by WorkerInjector.inject, which getForegroundInfoAsync calls before using these;
     * reading one while unset throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var loadThumbNotificationController: LoadThumbNotificationController

    @Inject
    lateinit var notificationDisplayer: NotificationDisplayer
    /**
     * Constructor context kept for cancelForegroundNotification.
     */
    private val appContext: Context

    init {
        appContext = context
    }

    override fun performJob(params: Data): Result {
        val notificationParams =
            readNotificationParams(params, NOTIFICATION_PARAMS_KEY_WM)
        if (notificationParams != null) {
            // Same rule as the service path: countShown 1 calls showNotificationWithThumb, while
            // countShown 3 calls recreateNotificationWithThumb.
            val isNotificationRecreate = notificationParams.countShown > 1
            if (isNotificationRecreate) {
                loadThumbNotificationController.recreateNotificationWithThumb(
                    notificationParams,
                    applicationContext
                )
            } else {
                loadThumbNotificationController.showNotificationWithThumb(
                    notificationParams,
                    applicationContext
                )
            }
            // Success is returned as soon as the controller call returns; only absent params
            // produce failure.
            return Result.success()
        } else {
            Assert.fail("notificationParams is empty")
            return Result.failure()
        }
    }

    /**
     * Injection comes first because createForegroundInfoFuture uses the injected fields. Missing
     * params are reported, not fatal: null is passed on, so the loading notification is built
     * without them.
     */
    override fun getForegroundInfoAsync(): ListenableFuture<ForegroundInfo?> {
        WorkerInjector.inject(this)

        val notificationParams =
            readNotificationParams(
                inputData,
                NOTIFICATION_PARAMS_KEY_WM
            )
        if (notificationParams == null) {
            Assert.fail("getForegroundInfoAsync notificationParams is empty")
        }

        return createForegroundInfoFuture(notificationParams)
    }

    /**
     * Cancels whatever notification carries the worker's foreground ID.
     */
    override fun onStopped() {
        cancelForegroundNotification()
    }

    private fun createForegroundInfoFuture(notificationParams: NotificationParams?): ListenableFuture<ForegroundInfo?> {
        val loadingNotificationParams =
            loadThumbNotificationController.createLoadingNotificationParams(
                notificationParams
            )

        val notificationBundle =
            notificationDisplayer.buildNotification(loadingNotificationParams)
        // An already-completed future, because the notification is built synchronously here.
        return Futures.immediateFuture(
            ForegroundInfo(
                NOTIFICATION_ID_WM,
                notificationBundle.notification
            )
        )
    }

    private fun cancelForegroundNotification() {
        NotificationManagerCompat.from(appContext).cancel(NOTIFICATION_ID_WM)
    }

    companion object {
        private const val NOTIFICATION_ID_WM = 88213
        private const val NOTIFICATION_PARAMS_KEY_WM = "FeaturedNotificationWork.NOTIFICATION_PARAMS_KEY"

        /**
         * Produces input Data that readNotificationParams can read back with the same key.
         * Data.Builder.build rejects payloads larger than Data.MAX_DATA_BYTES, and the marshalled
         * parcelables count toward that size.
         */
        @JvmStatic
        fun getPersistableBundle(notificationParams: NotificationParams): Data {
            return putNotificationParams(
                Data.Builder(),
                NOTIFICATION_PARAMS_KEY_WM,
                notificationParams
            )
                .build()
        }

        /**
         * Rebuilds a Parcel from bytes written by putParcelable. The !! throws
         * NullPointerException when the key is absent, and the read helpers catch that as their
         * fallback case. Resetting the position is needed because unmarshall leaves it at the end.
         * The caller owns the returned parcel and recycles it.
         */
        private fun unmarshallParcel(data: Data, key: String): Parcel {
            val bytes: ByteArray = data.getByteArray(key)!!
            val parcel: Parcel = Parcel.obtain()
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            return parcel
        }

        private fun putNotificationParams(
            builder: Data.Builder,
            tag: String,
            notificationParams: NotificationParams
        ): Data.Builder {
            // Marker flag at the bare tag; without it readNotificationParams returns null.
            builder.putBoolean(tag, true)
            builder.putString(
                "$tag title",
                notificationParams.title
            )
            builder.putString(
                "$tag text",
                notificationParams.text
            )
            builder.putString(
                "$tag dataContext",
                notificationParams.dataContext
            )
            builder.putInt("$tag num", notificationParams.num)
            // Written even when channel is null. readChannel then reads a null parcelable, fails
            // its !! and falls back to Channel.Other.
            putParcelable(
                builder,
                "$tag channel",
                notificationParams.channel
            )
            builder.putString(
                "$tag channelId",
                notificationParams.channelId
            )
            builder.putString(
                "$tag contentId",
                notificationParams.contentId
            )
            builder.putString(
                "$tag pushTypeId",
                notificationParams.pushTypeId
            )
            builder.putString(
                "$tag pushCause",
                notificationParams.pushCause
            )
            builder.putString(
                "$tag thumbUrl",
                notificationParams.thumbUrl
            )
            builder.putString(
                "$tag issueId",
                notificationParams.issueId
            )
            builder.putString(
                "$tag issueType",
                notificationParams.issueType
            )
            // Written only when set. readFeaturedShowAt maps the missing key's default of -1 to
            // null, so a stored value of -1 also comes back as null.
            notificationParams.featuredShowAt?.let {
                builder.putLong(
                    "$tag featuredShowAt",
                    it
                )
            }
            builder.putString(
                "$tag contextTitle",
                notificationParams.contextTitle
            )
            builder.putString(
                "$tag textColor",
                notificationParams.textColor
            )
            builder.putString(
                "$tag backgroundColor",
                notificationParams.backgroundColor
            )
            builder.putString(
                "$tag sound",
                notificationParams.sound
            )
            builder.putBoolean(
                "$tag replaceNotification",
                notificationParams.replaceNotification
            )
            builder.putBoolean(
                "$tag hideOnClick",
                notificationParams.hideOnClick
            )
            builder.putString(
                "$tag chatMessageId",
                notificationParams.chatMessageId
            )
            builder.putString(
                "$tag chatName",
                notificationParams.chatName
            )
            builder.putString(
                "$tag chatTitle",
                notificationParams.chatTitle
            )
            builder.putString(
                "$tag chatSenderNick",
                notificationParams.chatSenderNick
            )
            // Key is absent when actions is null, and getStringArray then reads back null.
            notificationParams.actions?.let {
                builder.putStringArray(
                    "$tag actions",
                    it.toTypedArray()
                )
            }
            builder.putInt(
                "$tag maxNotifications",
                notificationParams.maxNotifications
            )
            builder.putBoolean(
                "$tag isFullscreen",
                notificationParams.isFullscreen
            )
            // Optional parcelables are written only when non-null. Without the key,
            // unmarshallParcel throws and the matching reader returns null.
            notificationParams.fullscreenContextData?.let {
                putParcelable(
                    builder,
                    "$tag fullscreenContextData",
                    it
                )
            }
            notificationParams.chatAppearanceData?.let {
                putParcelable(
                    builder,
                    "$tag chatAppearanceData",
                    it
                )
            }
            builder.putInt("$tag countShown", notificationParams.countShown)
            return builder
        }

        private fun putParcelable(
            builder: Data.Builder,
            key: String,
            value: Parcelable?
        ): Data.Builder {
            // Flags 0. marshall copies the bytes out, so the parcel can be recycled before the
            // bytes are stored.
            val parcel = Parcel.obtain()
            parcel.writeParcelable(value, 0)
            val bytes = parcel.marshall()
            parcel.recycle()
            return builder.putByteArray(key, bytes)
        }

        private fun readFeaturedShowAt(data: Data, name: String): Long? {
            val result = data.getLong(name, -1)
            return if (result != -1L) result else null
        }

        /**
         * Any failure yields Channel.Other rather than an exception: a missing key, a null value,
         * or bytes that do not read as a Channel.
         */
        private fun readChannel(data: Data, key: String): Channel {
            var parcel: Parcel? = null
            return try {
                parcel = unmarshallParcel(data, key)
                parcel.readParcelable<Channel>(Channel::class.java.classLoader)!!
            } catch (e: Exception) {
                Channel.Other()
            } finally {
                // parcel stays null when unmarshallParcel threw before obtaining one, so only an
                // obtained parcel is recycled.
                parcel?.recycle()
            }
        }

        /**
         * Follows readChannel's pattern, but falls back to null.
         */
        private fun readChatAppearanceData(
            data: Data,
            key: String
        ): FeaturedPushChatAppearanceData? {
            var parcel: Parcel? = null
            return try {
                parcel = unmarshallParcel(data, key)
                parcel.readParcelable<FeaturedPushChatAppearanceData>(FeaturedPushChatAppearanceData::class.java.classLoader)!!
            } catch (e: Exception) {
                null
            } finally {
                parcel?.recycle()
            }
        }

        private fun readFullscreenContextData(
            data: Data,
            key: String
        ): FullscreenNotificationContextData? {
            var parcel: Parcel? = null
            return try {
                parcel = unmarshallParcel(data, key)
                parcel.readParcelable<FullscreenNotificationContextData>(
                    FullscreenNotificationContextData::class.java.classLoader
                )!!
            } catch (e: Exception) {
                null
            } finally {
                parcel?.recycle()
            }
        }

        /**
         * Returns null when the marker boolean is missing, for example on Data not built by
         * getPersistableBundle. Parcelable fields go through the read helpers, so a bad channel
         * becomes Channel.Other and a bad optional parcelable becomes null instead of throwing.
         */
        private fun readNotificationParams(data: Data, tag: String): NotificationParams? {
            // The defaults below apply only to keys that are absent. putNotificationParams always
            // writes num, maxNotifications, countShown and the booleans.
            val exists = data.getBoolean(tag, false)
            return if (exists) {
                // A missing countShown reads as 1, which sends performJob down the show path
                // rather than recreate.
                NotificationParams(
                    data.getString("$tag title"),
                    data.getString("$tag text"),
                    data.getString("$tag dataContext"),
                    data.getInt("$tag num", 0),
                    readChannel(data, "$tag channel"),
                    data.getString("$tag channelId"),
                    data.getString("$tag contentId"),
                    data.getString("$tag pushTypeId"),
                    data.getString("$tag pushCause"),
                    data.getString("$tag thumbUrl"),
                    issueId = data.getString("$tag issueId"),
                    issueType = data.getString("$tag issueType"),
                    featuredShowAt = readFeaturedShowAt(data, "$tag featuredShowAt"),
                    contextTitle = data.getString("$tag contextTitle"),
                    textColor = data.getString("$tag textColor"),
                    backgroundColor = data.getString("$tag backgroundColor"),
                    sound = data.getString("$tag sound"),
                    replaceNotification = data.getBoolean("$tag replaceNotification", false),
                    hideOnClick = data.getBoolean("$tag hideOnClick", false),
                    chatMessageId = data.getString("$tag chatMessageId"),
                    chatName = data.getString("$tag chatName"),
                    chatTitle = data.getString("$tag chatTitle"),
                    chatSenderNick = data.getString("$tag chatSenderNick"),
                    actions = data.getStringArray("$tag actions")?.toList(),
                    maxNotifications = data.getInt("$tag maxNotifications", Int.MAX_VALUE),
                    isFullscreen = data.getBoolean("$tag isFullscreen", false),
                    fullscreenContextData = readFullscreenContextData(
                        data,
                        "$tag fullscreenContextData"
                    ),
                    chatAppearanceData = readChatAppearanceData(data, "$tag chatAppearanceData"),
                    countShown = data.getInt("$tag countShown", 1)
                )
            } else {
                null
            }
        }
    }
}
