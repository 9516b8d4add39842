/*
 * Declares a set of read-only dependencies for the studio pick package as properties that an
 * implementer must supply. It holds no logic or state: every member is a val with no default, so
 * each type listed here has to be provided from outside, and none is created in this code.
 */
package mobi.garlavel.studio.v2.pick.di

import android.content.ClipboardManager
import android.content.Context
import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import co.`milavia`.bricks.rx.RxActivityResultManager
import com.google.gson.Gson
import app.keys.OkAuthConfig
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

/**
 * The interface has no methods beyond these properties, and StudioPickModule in this package does
 * not take it as a parameter; its providers receive a Fragment instead.
 */
interface StudioPickDependencies {
    val jobRunnerProxy: JobRunnerProxy
    val prefs: Prefs
    val gson: Gson
    val innerStat: InnerStat
    val context: Context
    val keyboardController: KeyboardController
    val menuFragmentCreator: MenuFragmentCreator
    val notificationCounterManager: NotificationCounterManager
    val notificationCounterManagerDelegate: NotificationCounterManagerDelegate
    val rootNavigationController: RootNavigationController
    val eventsNotificationController: EventsNotificationController
    /**
     * Exposed under the name secretKeeper although its type is OkAuthConfig, so search by type,
     * not by name, when tracing where it is provided.
     */
    val secretKeeper: OkAuthConfig
    val authFragmentCreator: AuthFragmentCreator
    val nonMenuFragmentCreator: NonMenuFragmentCreator
    val garlaVelAppExperimentsHelper: GarlaVelAppExperimentsHelper
    val appSigningHolder: AppSigningHolder
    val connectivityMonitor: ConnectivityMonitor
    val rxActivityResultManager: RxActivityResultManager
    /**
     * Typed as the Android ClipboardManager, so the implementer hands over that service object
     * rather than a wrapper.
     */
    val clipboardManager: ClipboardManager
    val eventFilterController: EventFilterController
    val featuredCollectiveTabsInMenuCriterion: FeaturedCollectiveTabsInMenuCriterion
    val anonCollectiveCriterion: AnonCollectiveCriterion
    val fragmentCreatorsProvider: FragmentCreatorsProvider
    val debugPanelCriterion: DebugPanelCriterion
    val rootStatusHolder: RootStatusHolder
    val newMessengerNavigator: NewMessengerNavigator
    val authSessionManager: AuthSessionManager
    val garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper
    val locationManager: LocationManager
    val applicationStateController: ApplicationStateController
    val newSectionNamesCriterion: NewSectionNamesCriterion
    val notificationChannelsCustomizersApplier: NotificationChannelsCustomizersApplier
    val notificationChannelCreator: NotificationChannelCreator
    /**
     * This is StudioCriterion from the studio.ab package, a different type from the
     * StudioOnboardingCriterion injected into the onboarding presenter.
     */
    val studioCriterion: StudioCriterion
}
