/*
 * Creates a GalleryAnalyticsViewModel from a SavedStateHandle. NewGalleryModule passes the
 * companion's single shared instance to ViewModelHelper.SavedProviderBaseFactory.
 */
package mobi.garlavel.di.module

import androidx.lifecycle.SavedStateHandle

import mobi.garlavel.gallery.analytics.GalleryAnalyticsViewModel

class GalleryAnalyticsViewModelFactory : (SavedStateHandle) -> GalleryAnalyticsViewModel {

    override fun invoke(handle: SavedStateHandle) = GalleryAnalyticsViewModel(handle)

    companion object {
        val factory = GalleryAnalyticsViewModelFactory()
    }
}
