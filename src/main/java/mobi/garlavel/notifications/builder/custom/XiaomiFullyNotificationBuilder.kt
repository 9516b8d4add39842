/*
 * Builds a notification from custom RemoteViews: a collapsed layout always, and an expanded layout
 * only when the params allow expansion. Each state inflates a layout chosen by its controller. A
 * shared body layout (icon, app name, title, text, time) is embedded into the state's body
 * container. The state then gets its background color, expand or collapse button, thumbnail and a
 * click intent flagged with whether it is expanded. Customizers run on the compat builder before
 * the views are attached, and actions are written into the expanded views only after that.
 */
package mobi.garlavel.notifications.builder.custom

import android.app.Notification
import android.content.Context
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import co.`milavia`.bricks.utils.SdkUtil
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.notifications.CollapseNotificationController
import mobi.garlavel.notifications.ExpandNotificationController
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.notifications.PushCauseHelper
import mobi.garlavel.notifications.action.NotificationActionsEditor
import mobi.garlavel.notifications.builder.NotificationBuilder
import mobi.garlavel.notifications.builder.NotificationResourcesProvider
import mobi.garlavel.notifications.builder.initOngoingByChannel
import mobi.garlavel.notifications.chat_appearance.ChatAppearanceExperimentManager
import mobi.garlavel.notifications.color.BackgroundColorEditor
import mobi.garlavel.notifications.color.TextColorEditor
import mobi.garlavel.notifications.decorators.NotificationCustomizersApplier
import mobi.garlavel.notifications.decorators.intent.content.factory.ContentPendingIntentFactory
import mobi.garlavel.notifications.fullscreen.entity.FullscreenNotificationVisualType
import mobi.garlavel.notifications.handlers.featured.NotificationTypeCriterion
import mobi.garlavel.notifications.id
import mobi.garlavel.notifications.thumb.NotificationThumbEditor
import mobi.garlavel.util.geMiui12
import mobi.garlavel.util.ui.createRemoteViews
import mobi.garlavel.util.ui.setShowRelativeTime
import mobi.garlavel.util.ui.setSingleLine
import mobi.garlavel.util.ui.setTime
import mobi.garlavel.util.ui.setVisibility
import mobi.garlavel.util.ui.updateView

class XiaomiFullyNotificationBuilder @Inject constructor(
    private val context: Context,
    private val notificationCustomizersApplier: NotificationCustomizersApplier,
    private val notificationTypeCriterion: NotificationTypeCriterion,
    private val resourcesProvider: NotificationResourcesProvider,
    private val backgroundColorEditor: BackgroundColorEditor,
    private val textColorEditor: TextColorEditor,
    private val notificationActionsEditor: NotificationActionsEditor,
    private val contentPendingIntentFactory: ContentPendingIntentFactory,
    private val notificationThumbEditor: NotificationThumbEditor,
    private val expandNotificationController: ExpandNotificationController,
    private val collapseNotificationController: CollapseNotificationController,
    private val chatAppearanceExperimentManager: ChatAppearanceExperimentManager
) : NotificationBuilder {

    /**
     * Sets left and top padding of the main column to padding_8dp and clears right and bottom. It
     * is applied to each body view before embedding, only when geMiui12() is true.
     */
    private fun applyMainColumnPadding(view: RemoteViews) {
        // run makes Resources the receiver, so getDimensionPixelSize resolves against
        // context.resources.
        context.resources.run view@{
            view.setViewPadding(
                R.id.notification_main_column,
                getDimensionPixelSize(R.dimen.padding_8dp),
                getDimensionPixelSize(R.dimen.padding_8dp),
                NO_PADDING,
                NO_PADDING
            )
        }
    }

    private fun applyHeaderPadding(root: RemoteViews) {
        context.resources.run view@{
            // Looks up the platform's header top padding dimen by name at runtime. getIdentifier
            // yields 0 when no such resource exists.
            val paddingTopId = getIdentifier(RESOURCE_NAME_NOTIFICATION_HEADER_PADDING_TOP, RESOURCE_TYPE_DIMEN, PACKAGE_ANDROID)
            // NO_PADDING (0) doubles as the not-found sentinel. If the identifier is 0, top
            // padding falls back to 0 instead of resolving a missing resource. The left padding is
            // still padding_8dp either way.
            val headerPaddingTop = if (paddingTopId > NO_PADDING) {
                getDimensionPixelSize(paddingTopId)
            } else {
                NO_PADDING
            }
            root.setViewPadding(
                R.id.notification_header,
                getDimensionPixelSize(R.dimen.padding_8dp),
                headerPaddingTop,
                NO_PADDING,
                NO_PADDING
            )
        }
    }

    override fun buildNotification(notificationChannelId: String, notificationParams: NotificationParams): Notification {
        // The collapsed layout resource is picked per notification by the collapse controller.
        val collapseLayoutRes = collapseNotificationController.getLayoutRes(notificationParams)
        val collapseViews = createRemoteViews(context, collapseLayoutRes) {
            // The collapsed body keeps the text on one line, while the expanded body passes false.
            val body = createBodyViews(notificationParams, singleLine = true).apply {
                if (geMiui12()) {
                    applyMainColumnPadding(this)
                    applyHeaderPadding(this)
                }
            }
            updateView(R.id.notificationBodyContainer, body)

            backgroundColorEditor.setBackgroundColor(this, notificationParams)

            // The collapsed state shows the expand icon. Whether the button is visible at all is
            // decided in bindExpandButton.
            bindExpandButton(this, notificationParams, R.drawable.ic_expand_notification)

            // false marks the collapsed state for the thumbnail, and the expanded branch passes
            // true.
            notificationThumbEditor.setThumbState(this, notificationParams.thumbUrl, notificationParams.bitmap, false)

            // Clicking anywhere on the parent view fires the content intent. The boolean tells the
            // factory whether the tap came from the expanded layout.
            setOnClickPendingIntent(
                R.id.notificationParentView,
                contentPendingIntentFactory.createPendingIntent(
                    notificationParams.id,
                    notificationParams,
                    false
                )
            )
        }
        // The chat-appearance experiment result is an input to the expandability check below.
        val needShowPushChatAppearance = chatAppearanceExperimentManager.isNeedShowPushChatAppearance(notificationParams)
        // When not expandable, expandViews stays null. No big content view is set and no actions
        // are written into custom views.
        val expandViews = if (PushCauseHelper.isExpandable(notificationParams, needShowPushChatAppearance)) {
            val expandedLayoutRes = expandNotificationController.getLayoutRes(notificationParams)
            createRemoteViews(context, expandedLayoutRes) {
                val body = createBodyViews(notificationParams, singleLine = false).apply {
                    if (geMiui12()) {
                        applyMainColumnPadding(this)
                        applyHeaderPadding(this)
                    }
                }
                updateView(R.id.notificationBodyContainer, body)

                backgroundColorEditor.setBackgroundColor(this, notificationParams)

                bindExpandButton(this, notificationParams, R.drawable.ic_collapse_notification)

                notificationThumbEditor.setThumbState(this, notificationParams.thumbUrl, notificationParams.bitmap, true)

                setOnClickPendingIntent(
                    R.id.notificationParentView,
                    contentPendingIntentFactory.createPendingIntent(
                        notificationParams.id,
                        notificationParams,
                        true
                    )
                )
            }
        } else {
            null
        }

        NotificationCompat.Builder(context, notificationChannelId).apply {
            // Customizers receive both view sets before they are attached to the builder.
            notificationCustomizersApplier.applyCustomizers(notificationParams.id, notificationParams, this, collapseViews, expandViews)
            setCustomContentView(collapseViews)
            // mActions is read after the customizers have run, so it reflects whatever actions the
            // builder holds at that point.
            expandViews?.let { notificationActionsEditor.setActions(it, mActions) }
            setCustomBigContentView(expandViews)
            // Uses the channel id carried in the params, not the notificationChannelId argument.
            initOngoingByChannel(notificationParams.channel.id)
            // This return exits buildNotification from inside apply.
            return build()
        }
    }

    /**
     * Both states share this base template. Only the singleLine flag differs between them.
     */
    private fun createBodyViews(notificationParams: NotificationParams, singleLine: Boolean) = createRemoteViews(context, R.layout.notification_xiaomi_template_base) {
        // The featured colored icon replaces the provider's icon only when the criterion allows
        // it.
        if (notificationTypeCriterion.canShowFancyIcon) {
            setImageViewResource(R.id.icon, R.drawable.icon_notify_featured_colored)
        } else {
            setImageViewIcon(R.id.icon, resourcesProvider.notificationIcon)
        }
        setTextViewText(R.id.app_name_text, resourcesProvider.appName)

        setTextViewText(R.id.text, notificationParams.text)
        setSingleLine(R.id.text, singleLine)
        setTextViewText(R.id.title, notificationParams.title)

        textColorEditor.setNotificationTextColor(this, notificationParams)

        // Passes the outer builder so the companion helper can reach textColorEditor.
        bindTime(this, this@XiaomiFullyNotificationBuilder, notificationParams)
    }

    private companion object {

        /**
         * Name, type and package below form the getIdentifier lookup for the platform header
         * padding.
         */
        const val RESOURCE_NAME_NOTIFICATION_HEADER_PADDING_TOP = "notification_header_padding_top"

        const val RESOURCE_TYPE_DIMEN = "dimen"

        const val PACKAGE_ANDROID = "android"

        const val NO_PADDING = 0

        /**
         * Shows the button only when thumbUrl is non-empty and either the fullscreen visual type
         * is BANNER or chatAppearanceData is null. For example, with a thumbnail, non-null chat
         * appearance and no fullscreen data, the button is hidden. A null or empty thumbUrl always
         * hides it.
         */
        private fun bindExpandButton(views: RemoteViews, params: NotificationParams, @DrawableRes iconRes: Int) {
            val hasThumb = !params.thumbUrl.isNullOrEmpty()
            val isFullscreenBanner = params.fullscreenContextData?.visualType == FullscreenNotificationVisualType.BANNER
            val isTextNotificationWithThumb = hasThumb && (isFullscreenBanner || params.chatAppearanceData == null)
            views.setVisibility(R.id.expand_button, isTextNotificationWithThumb)
            // The icon is set even when the button is hidden.
            views.setImageViewResource(R.id.expand_button, iconRes)
        }

        /**
         * Runs only when SdkUtil.gePie() is true. Otherwise the time view is left as the template
         * defines it and no time color is applied.
         */
        private fun bindTime(views: RemoteViews, builder: XiaomiFullyNotificationBuilder, params: NotificationParams) {
            if (SdkUtil.gePie()) {
                views.setShowRelativeTime(R.id.time)
                views.setTime(R.id.time)
                builder.textColorEditor.setTimeColor(views, params)
            }
        }
    }
}
