package mobi.garlavel.messenger2.ui.chatsettings.cover_viewer.di

import mobi.garlavel.main.menu.navigation.RootNavigationController

/**
 * What the chat cover viewer takes from the activity's graph.
 */
interface CoverViewerDependencies {

    val rootNavigationController: RootNavigationController
}
