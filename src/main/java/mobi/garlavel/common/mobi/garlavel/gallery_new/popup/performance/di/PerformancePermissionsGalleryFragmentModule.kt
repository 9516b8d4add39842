/*
 * Binds PerformancePermissionsPopupManager to its implementation in the gallery graph.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.di

import dagger.Binds
import dagger.Module
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.PerformancePermissionsPopupManager
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.PerformancePermissionsPopupManagerImpl
import mobi.garlavel.di.scope.GalleryScope

@Module
interface PerformancePermissionsGalleryFragmentModule {

    /**
     * GalleryScope keeps one popup manager per gallery-scoped component, shared by everything
     * injected there.
     */
    @GalleryScope
    @Binds
    fun binds(
        popupManagerImpl: PerformancePermissionsPopupManagerImpl
    ): PerformancePermissionsPopupManager
}
