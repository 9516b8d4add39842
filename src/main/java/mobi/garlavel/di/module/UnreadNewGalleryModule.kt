package mobi.garlavel.di.module

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

import co.`milavia`.bricks.art.bitmap.recycle.BitmapPool

import dagger.Lazy
import dagger.Module
import dagger.Provides

import javax.inject.Named

import mobi.garlavel.app.controllers.VersionManager
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.di.ab.ToolbarFragmentModule
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.tutorials.TutorialFirstLaunchProvider
import mobi.garlavel.gallery.tutorials.highlight.HighlightTutorialController
import mobi.garlavel.gallery.unreadprogress.FakeUnreadsManager
import mobi.garlavel.gallery.unreadprogress.IUnreadsManager
import mobi.garlavel.gallery.unreadprogress.backend.ContentIdsSendingManager
import mobi.garlavel.gallery.unreadprogress.backend.IContentIdsSendingManager
import mobi.garlavel.gallery.unreadprogress.ui.counter.FakeUnreadContentCounterViewController
import mobi.garlavel.gallery.unreadprogress.ui.counter.IUnreadContentCounterViewController
import mobi.garlavel.gallery.unreadprogress.ui.progress.FakeUnreadProgressBarViewController
import mobi.garlavel.gallery.unreadprogress.ui.progress.IUnreadProgressBarViewController
import mobi.garlavel.gallery.unreadprogress.ui.taptic.FakeUnreadsTapticController
import mobi.garlavel.gallery.unreadprogress.ui.taptic.IUnreadsTapticController
import mobi.garlavel.gallery.unreadprogress.ui.tutorial.IUnreadsTutorialController
import mobi.garlavel.gallery.unreadprogress.ui.tutorial.UnreadsTutorialController
import mobi.garlavel.gallery.ux.GalleryUXStateController

/**
 * The unread counter's tutorial in the featured feed.
 */
@Module
class UnreadNewGalleryModule {

    /**
     * The tutorial is shown once, to users who meet the unread counter now: on the first launch or
     * after an update. Otherwise a controller that shows nothing is given, and the lazy
     * dependencies of the real one are never built.
     */
    @Provides
    @GalleryScope
    fun provideUnreadsTutorialController(
        @Named(ToolbarFragmentModule.UNREADS_FEATURED_CRITERION) enabled: Boolean,
        contextLazy: Lazy<Context>,
        uxStateControllerLazy: Lazy<GalleryUXStateController>,
        versionManager: VersionManager,
        firstLaunchProvider: TutorialFirstLaunchProvider,
        counterViewControllerLazy: Lazy<IUnreadContentCounterViewController>,
        bitmapPoolLazy: Lazy<BitmapPool>,
        prefs: Prefs
    ): IUnreadsTutorialController {
        val newToCounter = firstLaunchProvider.isFirstLaunch || versionManager.isUpdatedVersion
        if (!enabled || !newToCounter || prefs.getBoolean(Prefs.PREF_UNREAD_TUTORIAL_SHOWN, false)) {
            return NO_TUTORIAL
        }
        return UnreadsTutorialController(
            contextLazy.get(),
            uxStateControllerLazy.get(),
            UNREAD_INDICES,
            TUTORIAL_INDICES,
            HighlightTutorialController.TutorialPassedListener {
                prefs.putBoolean(Prefs.PREF_UNREAD_TUTORIAL_SHOWN, true)
            },
            bitmapPoolLazy.get(),
            counterViewControllerLazy.get()
        )
    }

    /**
     * The feeds keep no unread count in this app: the manager, the progress bar, the counter and
     * the haptic feedback of the unread progress do nothing.
     */
    @Provides
    @GalleryScope
    fun provideUnreadsManager(): IUnreadsManager = FakeUnreadsManager()

    @Provides
    @GalleryScope
    fun provideUnreadProgressBarViewController(): IUnreadProgressBarViewController = FakeUnreadProgressBarViewController()

    @Provides
    @GalleryScope
    fun provideUnreadContentCounterViewController(): IUnreadContentCounterViewController = FakeUnreadContentCounterViewController()

    @Provides
    @GalleryScope
    fun provideUnreadsTapticController(): IUnreadsTapticController = FakeUnreadsTapticController()

    /**
     * The content swiped past is still reported to the backend as read.
     */
    @Provides
    fun provideContentIdsSendingManager(manager: ContentIdsSendingManager): IContentIdsSendingManager = manager

    private companion object {
        /**
         * Pages passed after which the counter is pointed out, and after which the tutorial's steps
         * are shown.
         */
        val UNREAD_INDICES = listOf(3)
        val TUTORIAL_INDICES = listOf(5)

        val NO_TUTORIAL = object : IUnreadsTutorialController {
            override fun attach(parent: ViewGroup) = Unit
            override fun detach() = Unit
            override fun saveState(outState: Bundle) = Unit
            override fun restoreState(savedInstanceState: Bundle?) = Unit
            override fun onGalleryPagePassed() = Unit
        }
    }
}
