package mobi.garlavel.messenger2.media.previewimage.di

import mobi.garlavel.main.menu.navigation.RootNavigationController

/**
 * What the preview of a picked chat image takes from the activity's graph.
 */
interface ChatPreviewImageDependencies {

    val rootNavigationController: RootNavigationController
}
