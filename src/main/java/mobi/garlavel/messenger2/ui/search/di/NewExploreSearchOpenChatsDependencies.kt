/*
 * Contract for NewExploreSearchOpenChatsComponent: the eight properties are the bindings it takes
 * from outside, next to SearchModule, so the object passed to its factory must provide every one.
 */
package mobi.garlavel.messenger2.ui.search.di

import co.`milavia`.bricks.rx.RxActivityResultManager

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.helpers.ReportHelper
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.messenger2.ChatScreenNavigator
import mobi.garlavel.messenger2.NewMessengerNavigator
import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * What the open chats search of explore takes from the graph of the fragment that hosts it.
 */
interface NewExploreSearchOpenChatsDependencies {
    /**
     * A type needed by SearchModule or the fragment that is neither listed here, provided by the
     * module, nor constructor-injectable fails Dagger's graph check at compile time.
     */
    val requestErrorConsumer: RequestErrorConsumer
    val reportHelper: ReportHelper
    val authSessionManager: AuthSessionManager
    val garlaVelAppFeaturesHelper: GarlaVelAppFeaturesHelper
    val newMessengerNavigator: NewMessengerNavigator
    val chatScreenNavigator: ChatScreenNavigator
    val rootNavigationController: RootNavigationController
    val rxActivityResultManager: RxActivityResultManager
}
