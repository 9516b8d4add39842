package mobi.garlavel.di.module

import dagger.Module
import dagger.Provides

import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.extraElements.ExtraElementItemsGalleryManager
import mobi.garlavel.extraElements.ExtraElementItemsManagerInterface
import mobi.garlavel.extraElements.ExtraElementsProviderInterface
import mobi.garlavel.gallery.TrackingValueProvider

/**
 * Each gallery places the activity's extra elements into its own feed, as its tracking value
 * allows.
 */
@Module
class GarlaVelElementsNewGalleryModule {

    @Provides
    @GalleryScope
    fun provideExtraElementItemsManager(
        extraElementsProvider: ExtraElementsProviderInterface,
        trackingValueProvider: TrackingValueProvider
    ): ExtraElementItemsManagerInterface = ExtraElementItemsGalleryManager(extraElementsProvider, trackingValueProvider)
}
