/*
 * Wires the notification pipeline into the Dagger graph and picks an implementation for each
 * interface when it is provided. The choice rests on runtime checks: the debug-panel flag, the
 * type reported by NotificationTypeCriterion, and the Android SDK level. Most inputs arrive as
 * dagger.Lazy, so only the object on the chosen branch is ever resolved. Two providers add to
 * multibound sets, one of channel customizers and one of notification customizers. The nested
 * Bindings module, pulled in through includes, maps the push handler interfaces to their
 * implementations.
 */
package mobi.garlavel.notifications.injection

import android.content.Context

import androidx.core.app.NotificationManagerCompat

import co.`milavia`.bricks.utils.SdkUtil

import com.google.gson.Gson

import dagger.Binds
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

import javax.inject.Singleton

import mobi.garlavel.debugpanel.DebugPanelCriterion
import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.notifications.NotificationCustomizer
import mobi.garlavel.notifications.builder.NotificationBuilder
import mobi.garlavel.notifications.builder.RegularNotificationBuilder
import mobi.garlavel.notifications.builder.custom.CustomDecoratedNotificationBuilder
import mobi.garlavel.notifications.builder.custom.CustomFullyNotificationBuilder
import mobi.garlavel.notifications.builder.custom.XiaomiFullyNotificationBuilder
import mobi.garlavel.notifications.channels.ChannelParametersParser
import mobi.garlavel.notifications.channels.NotificationChannelCreator
import mobi.garlavel.notifications.channels.decorators.NotificationChannelCustomizer
import mobi.garlavel.notifications.channels.decorators.sound.NotificationChannelSoundCustomizer
import mobi.garlavel.notifications.channels.decorators.vibrate.NotificationChannelVibrationCustomizer
import mobi.garlavel.notifications.data.FcmDataParser
import mobi.garlavel.notifications.decorators.CommonNotificationCustomizer
import mobi.garlavel.notifications.decorators.actions.NotificationActionsCustomizer
import mobi.garlavel.notifications.decorators.banner.NotificationBannerCustomizer
import mobi.garlavel.notifications.decorators.category.CategoryNotificationsCustomizer
import mobi.garlavel.notifications.decorators.chat_appearance.ChatAppearanceCustomizer
import mobi.garlavel.notifications.decorators.defaults.DefaultsNotificationCustomizer
import mobi.garlavel.notifications.decorators.group.NotificationGroupCustomizer
import mobi.garlavel.notifications.decorators.intent.content.ContentIntentCustomizer
import mobi.garlavel.notifications.decorators.intent.delete.DeleteIntentCustomizer
import mobi.garlavel.notifications.decorators.lights.LightsNotificationsCustomizer
import mobi.garlavel.notifications.decorators.progress.ProgressNotificationCustomizer
import mobi.garlavel.notifications.decorators.sound.SoundNotificationCustomizer
import mobi.garlavel.notifications.decorators.style.NotificationStyleCustomizer
import mobi.garlavel.notifications.decorators.wear.AndroidWearCustomizer
import mobi.garlavel.notifications.displayers.BaseNotificationDisplayer
import mobi.garlavel.notifications.displayers.NotificationDisplayer
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy
import mobi.garlavel.notifications.displayers.NougatNotificationDisplayer
import mobi.garlavel.notifications.handlers.PushHandlerDelegate
import mobi.garlavel.notifications.handlers.PushHandlerDelegateImpl
import mobi.garlavel.notifications.handlers.PushHandlerFactory
import mobi.garlavel.notifications.handlers.PushHandlerFactoryImpl
import mobi.garlavel.notifications.handlers.debug.DebugNotificationHandler
import mobi.garlavel.notifications.handlers.debug.DebugNotificationsRepository
import mobi.garlavel.notifications.handlers.debug.FakeDebugNotificationHandler
import mobi.garlavel.notifications.handlers.debug.RealDebugNotificationHandler
import mobi.garlavel.notifications.handlers.featured.NotificationTypeCriterion
import mobi.garlavel.notifications.handlers.map.GeoRequestNotificationHandler
import mobi.garlavel.notifications.handlers.map.IGeoRequestNotificationHandler
import mobi.garlavel.notifications.handlers.map.IMapAnnounceNotificationHandler
import mobi.garlavel.notifications.handlers.map.MapAnnounceNotificationHandler

@Module(
    includes = [
        NotificationModule.Bindings::class
    ]
)
open class NotificationModule {
    @Singleton
    @Provides
    fun provideDebugNotificationHandler(
        context: dagger.Lazy<Context>,
        notificationsRepository: dagger.Lazy<DebugNotificationsRepository>,
        notificationManager: dagger.Lazy<NotificationManagerCompat>,
        notificationChannelCreator: dagger.Lazy<NotificationChannelCreator>,
        debugPanelCriterion: DebugPanelCriterion
    ): DebugNotificationHandler {
        // On the fake branch none of the four lazies is resolved, so the context, repository,
        // manager and channel creator are never built just to be thrown away.
        return if (debugPanelCriterion.isDebugPanelEnabled) {
            RealDebugNotificationHandler(
                context.get(),
                notificationsRepository.get(),
                notificationManager.get(),
                notificationChannelCreator.get(),
                debugPanelCriterion
            )
        } else {
            FakeDebugNotificationHandler()
        }
    }

    /**
     * This provider has no scope, so notificationType is read again on every injection. Two
     * injection points can therefore receive different builders if the criterion's answer changes
     * between them.
     */
    @Provides
    fun provideNotificationBuilder(
        notificationTypeCriterion: NotificationTypeCriterion,
        customFullyNotificationBuilder: Lazy<CustomFullyNotificationBuilder>,
        regularNotificationBuilder: Lazy<RegularNotificationBuilder>,
        customDecoratedNotificationBuilder: Lazy<CustomDecoratedNotificationBuilder>,
        xiaomiFullyNotificationBuilder: Lazy<XiaomiFullyNotificationBuilder>
    ): NotificationBuilder {
        // Only the lazy for the matched branch is resolved. For example, CUSTOM_DECORATED calls
        // customDecoratedNotificationBuilder.get() and leaves the other three builders
        // unconstructed.
        return when (notificationTypeCriterion.notificationType) {
            NotificationTypeCriterion.NotificationType.CUSTOM_FULLY -> {
                customFullyNotificationBuilder.get()
            }
            NotificationTypeCriterion.NotificationType.XIAOMI_CUSTOM_FULLY -> {
                xiaomiFullyNotificationBuilder.get()
            }
            NotificationTypeCriterion.NotificationType.CUSTOM_DECORATED -> {
                customDecoratedNotificationBuilder.get()
            }
            else -> {
                regularNotificationBuilder.get()
            }
        }
    }

    @Provides
    @ElementsIntoSet
    fun provideNotificationChannelCustomizer(
        soundCustomizer: Lazy<NotificationChannelSoundCustomizer>
    ): Set<NotificationChannelCustomizer> {
        // Notification channels exist only from Android 8.0 (API 26), so below that level no
        // channel customizers are contributed.
        return if (SdkUtil.geOreo()) {
            setOf(
                NotificationChannelVibrationCustomizer(),
                soundCustomizer.get()
            )
        } else {
            emptySet()
        }
    }


    /**
     * The provider is unscoped, so the SDK check runs and one lazy is resolved on every injection.
     */
    @Provides
    fun provideNotificationShower(
        baseDisplayer: Lazy<BaseNotificationDisplayer>,
        nougatDisplayer: Lazy<NougatNotificationDisplayer>
    ): NotificationDisplayer {
        // On API 24 and above the Nougat displayer is used, and on older levels the base displayer
        // is used.
        return if (SdkUtil.geNougat()) nougatDisplayer.get() else baseDisplayer.get()
    }

    /**
     * Unlike the builder and displayer providers, this one is a singleton, so the handler and the
     * displayer proxy, Gson, parser and channel parser it captures are created once.
     */
    @Singleton
    @Provides
    fun provideIGeoRequestNotificationHandler(
        geoCriterion: GeoCriterion,
        notificationDisplayer: Lazy<NotificationDisplayerProxy>,
        gson: Lazy<Gson>,
        fcmDataParser: Lazy<FcmDataParser>,
        channelParametersParser: Lazy<ChannelParametersParser>
    ): IGeoRequestNotificationHandler {
        // geoCriterion goes fourth here, after the parsers, but first for
        // MapAnnounceNotificationHandler below. Keep each argument list in the order of its own
        // constructor.
        return GeoRequestNotificationHandler(
            notificationDisplayer.get(),
            gson.get(),
            fcmDataParser.get(),
            geoCriterion,
            channelParametersParser.get()
        )
    }

    @Singleton
    @Provides
    fun provideIMapAnnounceNotificationHandler(
        geoCriterion: GeoCriterion,
        notificationDisplayer: Lazy<NotificationDisplayerProxy>,
        fcmDataParser: Lazy<FcmDataParser>,
        channelParametersParser: Lazy<ChannelParametersParser>
    ): IMapAnnounceNotificationHandler {
        return MapAnnounceNotificationHandler(
            geoCriterion,
            notificationDisplayer.get(),
            fcmDataParser.get(),
            channelParametersParser.get()
        )
    }

    /**
     * All fourteen customizers are plain parameters, not Lazy, so every one of them is built
     * whenever this set is provided.
     */
    @ElementsIntoSet
    @Provides
    fun provideNotificationCustomizers(
        defaultsNotificationCustomizer: DefaultsNotificationCustomizer,
        commonsNotificationCustomizer: CommonNotificationCustomizer,
        lightsNotificationsCustomizer: LightsNotificationsCustomizer,
        contentIntentCustomizer: ContentIntentCustomizer,
        deleteIntentCustomizer: DeleteIntentCustomizer,
        androidWearCustomizer: AndroidWearCustomizer,
        progressNotificationCustomizer: ProgressNotificationCustomizer,
        notificationStyleCustomizer: NotificationStyleCustomizer,
        categoryNotificationsCustomizer: CategoryNotificationsCustomizer,
        soundNotificationCustomizer: SoundNotificationCustomizer,
        notificationGroupCustomizer: NotificationGroupCustomizer,
        notificationActionsCustomizer: NotificationActionsCustomizer,
        notificationBannerCustomizer: NotificationBannerCustomizer,
        chatAppearanceCustomizer: ChatAppearanceCustomizer
    ): Set<NotificationCustomizer> {
        // LinkedHashSet keeps insertion order in the returned set. The add calls below, not the
        // parameter list, decide that order: lights, for example, is listed third but added
        // seventh.
        val set: MutableSet<NotificationCustomizer> = LinkedHashSet()
        with(set) {
            // Defaults go in first and chat appearance last. If the same instance were added
            // twice, the set would keep only its first position.
            add(defaultsNotificationCustomizer)
            add(commonsNotificationCustomizer)

            add(contentIntentCustomizer)
            add(deleteIntentCustomizer)
            add(progressNotificationCustomizer)

            add(androidWearCustomizer)
            add(notificationStyleCustomizer)
            add(categoryNotificationsCustomizer)
            add(lightsNotificationsCustomizer)

            add(soundNotificationCustomizer)
            add(notificationGroupCustomizer)
            add(notificationActionsCustomizer)

            add(notificationBannerCustomizer)
            add(chatAppearanceCustomizer)
        }
        return set
    }

    /**
     * Holds the interface-to-implementation mappings that need an abstract class. It is reached
     * only through the includes on NotificationModule.
     */
    @dagger.Module
    abstract class Bindings {
        @Singleton
        @Binds
        abstract fun providePushHandlerFactory(pushHandlerFactory: PushHandlerFactoryImpl): PushHandlerFactory

        @Singleton
        @Binds
        abstract fun providePushHandlerDelegate(delegate: PushHandlerDelegateImpl): PushHandlerDelegate
    }
}
