package mobi.garlavel.messenger2.media.viewimage.di

import mobi.garlavel.main.menu.navigation.RootNavigationController

/**
 * What the chat image viewer takes from the activity's graph.
 */
interface ChatViewImageDependencies {

    val rootNavigationController: RootNavigationController
}
