package mobi.garlavel.messenger2.media.previewvideo.di

import mobi.garlavel.audio.AudioController
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFactory
import mobi.garlavel.main.menu.navigation.RootNavigationController

/**
 * What the preview of a picked chat video takes from the activity's graph.
 */
interface ChatPreviewVideoDependencies {

    val rootNavigationController: RootNavigationController
    val audioController: AudioController
    val exoPlayerFactory: ExoPlayerFactory
}
