package mobi.garlavel.gallery_new.poll_popup.di

import dagger.Binds
import dagger.Module
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery_new.poll_popup.PollPopupShowManager
import mobi.garlavel.gallery_new.poll_popup.PollPopupShowManagerImpl

@Module
interface PollPopupGalleryModule {

    /**
     * One show manager per gallery, so a gallery shows the popup at most once.
     */
    @GalleryScope
    @Binds
    fun bindPollPopupShowManager(impl: PollPopupShowManagerImpl): PollPopupShowManager
}
