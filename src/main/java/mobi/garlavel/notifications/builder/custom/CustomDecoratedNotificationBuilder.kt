/*
 * Assembles a notification whose collapsed layout, and whose expanded layout when the params are
 * expandable, are custom RemoteViews shown inside the system's decorated frame. Each layout embeds
 * its own title and text template in the body container, takes its thumbnail state from
 * NotificationThumbEditor and gets a click PendingIntent flagged by whether it is the expanded
 * view. The views are built first and passed to the customizers. The builder's color, icon, style
 * and custom views are set after them, so these settings replace what the customizers set.
 * initOngoingByChannel runs last and may swap the expanded view.
 */
package mobi.garlavel.notifications.builder.custom

import android.app.Notification
import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.notifications.ExpandNotificationController
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.PushCauseHelper
import mobi.garlavel.notifications.builder.NotificationBuilder
import mobi.garlavel.notifications.builder.NotificationResourcesProvider
import mobi.garlavel.notifications.builder.initOngoingByChannel
import mobi.garlavel.notifications.chat_appearance.ChatAppearanceExperimentManager
import mobi.garlavel.notifications.criterions.PushPicsAlignCriterion
import mobi.garlavel.notifications.decorators.NotificationCustomizersApplier
import mobi.garlavel.notifications.decorators.intent.content.factory.ContentPendingIntentFactory
import mobi.garlavel.notifications.getId
import mobi.garlavel.notifications.thumb.NotificationThumbEditor
import mobi.garlavel.util.ui.createRemoteViews
import mobi.garlavel.util.ui.removeHorizontalMargins
import mobi.garlavel.util.ui.updateView

/**
 * Renders a custom decorated notification, using the [mobi.garlavel.notifications.NotificationParams] for its content.
 */
class CustomDecoratedNotificationBuilder @Inject constructor(
    private val context: Context,
    private val notificationCustomizersApplier: NotificationCustomizersApplier,
    private val resourcesProvider: NotificationResourcesProvider,
    private val contentPendingIntentFactory: ContentPendingIntentFactory,
    private val notificationThumbEditor: NotificationThumbEditor,
    private val expandNotificationController: ExpandNotificationController,
    private val pushPicsAlignCriterion: PushPicsAlignCriterion,
    private val chatAppearanceExperimentManager: ChatAppearanceExperimentManager
) : NotificationBuilder {

    override fun buildNotification(
        notificationChannelId: String,
        notificationParams: NotificationParams
    ): Notification {

        // The collapsed view fixes the picture container width in dp and passes false to
        // setThumbState. The expanded view keeps the widths from its own layout resource.
        val collapsedRemoteViews = createRemoteViews(context, R.layout.view_notification_with_picture_collapsed) {
            setViewLayoutWidth(R.id.notificationPictureContainer, WIDTH_IMAGE_CONTAINER, TypedValue.COMPLEX_UNIT_DIP)
            updateView(R.id.notificationBodyContainer, createDecoratedTemplate(notificationParams))
            notificationThumbEditor.setThumbState(this, notificationParams.thumbUrl, notificationParams.bitmap, false)
            setOnClickPendingIntent(
                R.id.notificationParentView,
                contentPendingIntentFactory.createPendingIntent(
                    notificationId = notificationParams.getId(),
                    params = notificationParams,
                    isPushExpanded = false
                )
            )
        }
        // An expanded view exists only when PushCauseHelper.isExpandable agrees, given the
        // chat-appearance decision for these params. Otherwise a null goes to both the customizers
        // and setCustomBigContentView.
        val expandedRemoteViews = if (PushCauseHelper.isExpandable(
                notificationParams,
                chatAppearanceExperimentManager.isNeedShowPushChatAppearance(notificationParams)
            )
        ) {
            // The layout depends on the params, so the same view ids are set on whichever resource
            // comes back.
            val resourceId = expandNotificationController.getLayoutRes(notificationParams)
            createRemoteViews(context, resourceId) {
                val decoratedTemplate = createDecoratedTemplate(notificationParams)
                applyPicsAlignment(this)
                // A non-blank thumbnail URL decides whether the template's main column gets bottom
                // padding.
                applyContentPadding(decoratedTemplate, !notificationParams.thumbUrl.isNullOrBlank())
                updateView(R.id.notificationBodyContainer, decoratedTemplate)
                notificationThumbEditor.setThumbState(this, notificationParams.thumbUrl, notificationParams.bitmap, true)
                setOnClickPendingIntent(
                    R.id.notificationParentView,
                    contentPendingIntentFactory.createPendingIntent(
                        notificationId = notificationParams.getId(),
                        params = notificationParams,
                        isPushExpanded = true
                    )
                )
            }
        } else {
            null
        }

        val builder = NotificationCompat.Builder(context, notificationChannelId)
        // The customizers receive both views, including a possibly null expanded one, before the
        // builder's own settings below.
        notificationCustomizersApplier.applyCustomizers(
            id = notificationParams.getId(),
            notificationParams = notificationParams,
            builder = builder,
            collapsedRemoteView = collapsedRemoteViews,
            expandedRemoteView = expandedRemoteViews
        )
        builder.setColor(context.getColor(R.color.notification_icon_background))
        builder.setSmallIcon(R.drawable.icon_notification_white)
        // DecoratedCustomViewStyle keeps the system header and actions around the custom views.
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        builder.setCustomContentView(collapsedRemoteViews)
        builder.setCustomBigContentView(expandedRemoteViews)
        // On a matching channel this resets the style to null and replaces the expanded view set
        // just above. The ongoing layout is used when SdkUtil.ge13Tiramisu() holds, and null
        // otherwise. The lambda is called only in the first case.
        builder.initOngoingByChannel(notificationParams.channel.id) {
            createOngoingExpandedView(notificationParams)
        }
        return builder.build()
    }

    @RequiresApi(Build.VERSION_CODES.S)
    private fun applyPicsAlignment(view: RemoteViews) {
        // Only an enabled criterion removes the picture container's horizontal margins; otherwise
        // the layout's margins stay.
        if (pushPicsAlignCriterion.isPushPicsAlignEnabled()) {
            view.removeHorizontalMargins(R.id.notificationPictureContainer)
        }
    }

    private fun applyContentPadding(
        remoteViews: RemoteViews,
        isNotificationWithPicture: Boolean
    ) {
        val projectArchResources = context.resources

        // Looks up the platform's notification_content_margin dimension by name. getIdentifier
        // returns 0 when no such resource exists, which the when below handles.
        val resIdDimen = projectArchResources.getIdentifier(
            RESOURCE_NAME_NOTIFICATION_MARGIN_BOTTOM,
            RESOURCE_TYPE_DIMEN,
            PACKAGE_ANDROID
        )
        // Example: with no thumbnail the bottom padding is 0. With a thumbnail and a found
        // platform dimension, that dimension's pixel size is used. With a thumbnail and resIdDimen
        // of 0, the provider's default bottom margin is used.
        val bottomMargin = when {
            !isNotificationWithPicture -> NO_PADDING
            resIdDimen > 0 -> projectArchResources.getDimensionPixelSize(resIdDimen)
            else -> resourcesProvider.getDefaultContentBottom()
        }
        // The start, top and end padding are forced to zero, replacing any padding the layout
        // declared on the main column.
        remoteViews.setViewPadding(
            R.id.notification_main_column,
            NO_PADDING,
            NO_PADDING,
            NO_PADDING,
            bottomMargin
        )
    }

    /**
     * Called only from the initOngoingByChannel lambda. It mirrors the collapsed view, with the
     * fixed picture width, a false thumb flag and a non-expanded click intent, but inflates the
     * ongoing expanded layout.
     */
    private fun createOngoingExpandedView(notificationParams: NotificationParams): RemoteViews {
        val ongoingRemoteViews =
            createRemoteViews(context, R.layout.view_notification_with_picture_ongoing_expanded) {
                setViewLayoutWidth(R.id.notificationPictureContainer, WIDTH_IMAGE_CONTAINER, TypedValue.COMPLEX_UNIT_DIP)
                updateView(R.id.notificationBodyContainer, createDecoratedTemplate(notificationParams))
                notificationThumbEditor.setThumbState(this, notificationParams.thumbUrl, notificationParams.bitmap, false)
                setOnClickPendingIntent(
                    R.id.notificationParentView,
                    contentPendingIntentFactory.createPendingIntent(
                        notificationId = notificationParams.getId(),
                        params = notificationParams,
                        isPushExpanded = false
                    )
                )
            }
        return ongoingRemoteViews
    }

    /**
     * Each call inflates a new template, so every outer view embeds its own copy filled with the
     * same title and text.
     */
    private fun createDecoratedTemplate(notificationParams: NotificationParams): RemoteViews =
        createRemoteViews(context, R.layout.notification_template_decorated) {
            setTextViewText(R.id.text, notificationParams.text)
            setTextViewText(R.id.title, notificationParams.title)
        }

    private companion object {
        @Deprecated("To avoid most cases, try to use a factory which will produce a custom notifications on all systems")
        const val RESOURCE_NAME_NOTIFICATION_MARGIN_BOTTOM = "notification_content_margin"

        @Deprecated("To avoid most cases, try to use a factory which will produce a custom notifications on all systems")
        const val RESOURCE_TYPE_DIMEN = "dimen"

        @Deprecated("To avoid most cases, try to use a factory which will produce a custom notifications on all systems")
        const val PACKAGE_ANDROID = "android"

        /**
         * WIDTH_IMAGE_CONTAINER is read as dp, because each setViewLayoutWidth call passes
         * COMPLEX_UNIT_DIP. NO_PADDING is the pixel value for every side that applyContentPadding
         * clears.
         */
        @Deprecated("To avoid most cases, try to use a factory which will produce a custom notifications on all systems")
        const val WIDTH_IMAGE_CONTAINER = 75f

        @Deprecated("To avoid most cases, try to use a factory which will produce a custom notifications on all systems")
        const val NO_PADDING = 0
    }
}
