/*
 * Declares the read-only values the studio editing code can obtain from whatever object implements
 * this interface. Every member is an abstract val with no default, so an implementation must
 * supply all thirty-six. The list mixes Android and library types (Context, Gson, BitmapPool,
 * ConnectivityMonitor) with app types from analytics, navigation, notifications, authentication,
 * debug panel, gallery, location, jobs and studio publishing. The interface holds no logic: which
 * instance each property returns, and whether it is shared, is decided by the implementing class.
 */
package mobi.garlavel.studio.v2.editing.di

import android.content.Context
import app.keys.OkAuthConfig
import co.`milavia`.bricks.art.bitmap.recycle.BitmapPool
import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import com.google.gson.Gson
import mobi.garlavel.KeyboardController
import mobi.garlavel.analytics.inner.AppSigningHolder
import mobi.garlavel.analytics.inner.InnerStat
import mobi.garlavel.analytics.inner.rootstatus.RootStatusHolder
import mobi.garlavel.app.ApplicationStateController
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.debugpanel.DebugPanelCriterion
import mobi.garlavel.debugpanel.EventFilterController
import mobi.garlavel.debugpanel.EventsNotificationController
import mobi.garlavel.gallery.ab.AnonCollectiveCriterion
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFactory
import mobi.garlavel.gallery.items.exoplayer.RenderAnalyticsTrackerImpl
import mobi.garlavel.jobs.configuration.JobRunnerProxy
import mobi.garlavel.location.LocationManager
import mobi.garlavel.main.menu.NotificationCounterManager
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.main.menu.navigation.fragments.FragmentCreatorsProvider
import mobi.garlavel.main.menu.navigation.fragments.MenuFragmentCreator
import mobi.garlavel.main.menu.navigation.fragments.NonMenuFragmentCreator
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.notifications.channels.NotificationChannelCreator
import mobi.garlavel.notifications.channels.decorators.NotificationChannelsCustomizersApplier
import mobi.garlavel.social.auth.AuthFragmentCreator
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.studio.ab.StudioCriterion
import mobi.garlavel.studio.publish.PublicationManager

interface StudioEditingDependencies {
    /**
     * These four properties return criterion types from the studio, gallery and debug-panel
     * packages. Their decisions come from their own classes, not from anything declared here.
     */
    val studioCriterion: StudioCriterion
    val newSectionNamesCriterion: NewSectionNamesCriterion
    val anonCollectiveCriterion: AnonCollectiveCriterion
    val featuredCollectiveTabsInMenuCriterion: FeaturedCollectiveTabsInMenuCriterion
    val rootStatusHolder: RootStatusHolder
    val innerStat: InnerStat
    val newMessengerNavigator: NewMessengerNavigator
    val publicationManager: PublicationManager
    /**
     * Shared library objects such as Gson sit beside app types. Whether a caller gets a fresh or a
     * shared instance depends only on the implementation.
     */
    val gson: Gson
    val prefs: Prefs
    val locationManager: LocationManager
    val garlaVelAppExperimentsHelper: GarlaVelAppExperimentsHelper
    val exoPlayerFactory: ExoPlayerFactory
    val fragmentCreatorsProvider: FragmentCreatorsProvider
    val nonMenuFragmentCreator: NonMenuFragmentCreator
    val eventsNotificationController: EventsNotificationController
    val menuFragmentCreator: MenuFragmentCreator
    val authSessionManager: AuthSessionManager
    /**
     * Android Context. This interface does not fix whether it is an application or an activity
     * context.
     */
    val context: Context
    /**
     * The property name and the type differ: asking for secretKeeper returns an OkAuthConfig.
     */
    val secretKeeper: OkAuthConfig
    val eventFilterController: EventFilterController
    val appSigningHolder: AppSigningHolder
    val debugPanelCriterion: DebugPanelCriterion
    val garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper
    /**
     * Typed as the concrete RenderAnalyticsTrackerImpl, not an interface, so callers depend on
     * that class directly.
     */
    val renderAnalyticsTrackerImpl: RenderAnalyticsTrackerImpl
    val keyboardController: KeyboardController
    val applicationStateController: ApplicationStateController
    val authFragmentCreator: AuthFragmentCreator
    val rootNavigationController: RootNavigationController
    /**
     * The manager and its delegate are exposed as two separate properties. Any link between them
     * is set up outside this interface.
     */
    val notificationCounterManager: NotificationCounterManager
    val notificationCounterManagerDelegate: NotificationCounterManagerDelegate
    val connectivityMonitor: ConnectivityMonitor
    val bitmapPool: BitmapPool
    val jobRunnerProxy: JobRunnerProxy
    /**
     * The two notification channel types appear as separate properties. Any order in which they
     * must be used is not enforced here.
     */
    val notificationChannelsCustomizersApplier: NotificationChannelsCustomizersApplier
    val notificationChannelCreator: NotificationChannelCreator
}
