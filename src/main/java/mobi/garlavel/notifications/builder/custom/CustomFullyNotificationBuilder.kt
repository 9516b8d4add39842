/*
 * Builds a fully custom Android notification: a collapsed view always, and an expanded view only
 * when the params qualify. Each view inflates a shared base layout (icon, app name, title, text
 * and time), pads it from platform dimens and nests it into an outer layout chosen by a
 * controller. Colors, thumbnail, the expand or collapse button and the click intent are then
 * applied to each outer view, with false passed for the collapsed variant and true for the
 * expanded one. Both views reach a NotificationCompat.Builder only after the customizers have seen
 * them; actions are then copied onto the expanded view and the built Notification is returned.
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
import mobi.garlavel.util.ui.createRemoteViews
import mobi.garlavel.util.ui.setShowRelativeTime
import mobi.garlavel.util.ui.setTime
import mobi.garlavel.util.ui.setVisibility
import mobi.garlavel.util.ui.updateView

/**
 * Every collaborator is held in a val and no other state is kept, so one instance can build any
 * number of notifications.
 */
class CustomFullyNotificationBuilder @Inject constructor(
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
     * The button shows only when thumbUrl is non-empty and either the fullscreen visual type is
     * BANNER or chatAppearanceData is null. For example, a non-empty thumbUrl, no
     * fullscreenContextData and non-null chatAppearanceData give a hidden button. The icon is set
     * either way, so the collapsed and expanded calls differ only in the drawable passed.
     */
    private fun bindExpandButton(views: RemoteViews, params: NotificationParams, @DrawableRes icon: Int) {
        val isImageLoaded: Boolean = !params.thumbUrl.isNullOrEmpty()
        // A null fullscreenContextData makes this false; === on an enum constant behaves like
        // equality.
        val isBannerType = params.fullscreenContextData?.visualType === FullscreenNotificationVisualType.BANNER
        val isPushChatAppearance = params.chatAppearanceData == null
        views.setVisibility(R.id.expand_button, isImageLoaded && (isBannerType || isPushChatAppearance))
        views.setImageViewResource(R.id.expand_button, icon)
    }

    /**
     * This is declared as an extension that also takes an explicit builder, and at its only call
     * site both refer to the same instance. When SdkUtil.gePie() is false nothing is set, so the
     * time view stays as the layout inflated it.
     */
    private fun CustomFullyNotificationBuilder.bindTime(
        views: RemoteViews,
        builder: CustomFullyNotificationBuilder,
        params: NotificationParams
    ) {
        if (SdkUtil.gePie()) {
            views.setShowRelativeTime(R.id.time)
            views.setTime(R.id.time)
            builder.textColorEditor.setTimeColor(views, params)
        }
    }

    // Paddings come from the platform's notification dimens, with the provider's defaults as fallback
    private fun applyContentPadding(view: RemoteViews) {
        val resources = context.resources
        val contentStartPadding = resourcesProvider.getDefaultContentStart()
        val contentEndPadding = resourcesProvider.getDefaultContentEnd()
        // getIdentifier returns 0 when the android package has no dimen by that name, and the > 0
        // check then selects the provider default instead of failing.
        val topId = resources.getIdentifier(RESOURCE_NAME_NOTIFICATION_MARGIN_TOP, RESOURCE_TYPE_DIMEN, PACKAGE_ANDROID)
        val topPadding = if (topId > 0) resources.getDimensionPixelSize(topId) else resourcesProvider.getDefaultContentTop()
        val bottomId = resources.getIdentifier(RESOURCE_NAME_NOTIFICATION_MARGIN_BOTTOM, RESOURCE_TYPE_DIMEN, PACKAGE_ANDROID)
        val bottomPadding = if (bottomId > 0) resources.getDimensionPixelSize(bottomId) else resourcesProvider.getDefaultContentBottom()
        // Start and end always come from the provider; only top and bottom can come from the
        // platform.
        view.setViewPadding(R.id.notification_main_column, contentStartPadding, topPadding, contentEndPadding, bottomPadding)
    }

    private fun applyHeaderPadding(root: RemoteViews) {
        val resources = context.resources
        val contentStartPadding = resourcesProvider.getDefaultContentStart()
        val headerBottomId =
            resources.getIdentifier(RESOURCE_NAME_NOTIFICATION_HEADER_MARGIN_BOTTOM, RESOURCE_TYPE_DIMEN, PACKAGE_ANDROID)
        val headerBottomPadding =
            if (headerBottomId > 0) resources.getDimensionPixelSize(headerBottomId) else resourcesProvider.getDefaultHeaderBottom()
        // setViewPadding sets all four sides, so top and end are forced to zero and any padding
        // the layout declared for this view is overridden.
        root.setViewPadding(R.id.notification_header, contentStartPadding, NO_PADDING, NO_PADDING, headerBottomPadding)
    }

    override fun buildNotification(notificationChannelId: String, notificationParams: NotificationParams): Notification {
        // This is the collapsed view. The false passed to setThumbState and createPendingIntent
        // marks it as the collapsed variant, and it shows the expand drawable.
        val smallView = createRemoteViews(context, collapseNotificationController.getLayoutRes(notificationParams)) {
            createBaseViews(notificationParams).run {
                applyHeaderPadding(this)
                applyContentPadding(this)
                // this@createRemoteViews is the outer view, and this is the freshly built base
                // view being nested into its notificationBodyContainer.
                this@createRemoteViews.updateView(R.id.notificationBodyContainer, this)
            }
            backgroundColorEditor.setBackgroundColor(this, notificationParams)
            bindExpandButton(this, notificationParams, R.drawable.ic_expand_notification)
            notificationThumbEditor.setThumbState(this, notificationParams.thumbUrl, notificationParams.bitmap, false)
            setOnClickPendingIntent(
                R.id.notificationParentView,
                contentPendingIntentFactory.createPendingIntent(notificationParams.id, notificationParams, false)
            )
        }

        val bigView: RemoteViews?
        val isNeedShowPushChatAppearance = chatAppearanceExperimentManager.isNeedShowPushChatAppearance(notificationParams)
        // When isExpandable returns false, bigView stays null, and later no actions are copied and
        // no custom big view is shown.
        bigView = if (PushCauseHelper.isExpandable(notificationParams, isNeedShowPushChatAppearance)) {
            createRemoteViews(context, expandNotificationController.getLayoutRes(notificationParams)) {
                createBaseViews(notificationParams).run {
                    applyHeaderPadding(this)
                    applyContentPadding(this)
                    this@createRemoteViews.updateView(R.id.notificationBodyContainer, this)
                }
                backgroundColorEditor.setBackgroundColor(this, notificationParams)
                bindExpandButton(this, notificationParams, R.drawable.ic_collapse_notification)
                notificationThumbEditor.setThumbState(this, notificationParams.thumbUrl, notificationParams.bitmap, true)
                setOnClickPendingIntent(
                    R.id.notificationParentView,
                    contentPendingIntentFactory.createPendingIntent(notificationParams.id, notificationParams, true)
                )
            }
        } else {
            null
        }

        val builder = NotificationCompat.Builder(context, notificationChannelId)
        // Customizers receive the builder and both views before the views are attached. Any
        // actions they add to the builder are therefore already in mActions when they are copied
        // below.
        notificationCustomizersApplier.applyCustomizers(notificationParams.id, notificationParams, builder, smallView, bigView)
        builder.setCustomContentView(smallView)
        if (bigView != null) {
            // The actions are rendered into the custom expanded view from the builder's own list.
            // There is nowhere to draw them when no expanded view exists.
            notificationActionsEditor.setActions(bigView, builder.mActions)
        }
        // This is called even with a null bigView, which leaves the notification without a custom
        // expanded layout.
        builder.setCustomBigContentView(bigView)
        builder.initOngoingByChannel(notificationParams.channel.id)
        return builder.build()
    }

    /**
     * This is called once per outer view, so the collapsed and expanded views each receive their
     * own base instance rather than sharing one.
     */
    private fun createBaseViews(notificationParams: NotificationParams) = createRemoteViews(context, R.layout.notification_template_base) {
        // When canShowFancyIcon is true, a fixed featured drawable replaces the provider's
        // notification icon.
        if (notificationTypeCriterion.canShowFancyIcon) {
            this.setImageViewResource(R.id.icon, R.drawable.icon_notify_featured_colored)
        } else {
            this.setImageViewIcon(R.id.icon, resourcesProvider.notificationIcon)
        }
        this.setTextViewText(R.id.app_name_text, resourcesProvider.appName)
        this.setTextViewText(R.id.text, notificationParams.text)
        this.setTextViewText(R.id.title, notificationParams.title)
        textColorEditor.setNotificationTextColor(this, notificationParams)
        // Time binding runs last, after the text colors are set, and it applies its own time
        // color.
        bindTime(this, this@CustomFullyNotificationBuilder, notificationParams)
    }

    /**
     * These are the names and type of the android-package dimens that the padding helpers look up
     * at runtime. A name the device does not define resolves to identifier 0, and the provider
     * default is used instead.
     */
    private companion object {
        const val NO_PADDING = 0
        const val RESOURCE_TYPE_DIMEN = "dimen"
        const val PACKAGE_ANDROID = "android"
        const val RESOURCE_NAME_NOTIFICATION_MARGIN_TOP = "notification_content_margin_top"
        const val RESOURCE_NAME_NOTIFICATION_MARGIN_BOTTOM = "notification_content_margin"

        const val RESOURCE_NAME_NOTIFICATION_HEADER_MARGIN_BOTTOM = "notification_header_margin_bottom"
    }
}
