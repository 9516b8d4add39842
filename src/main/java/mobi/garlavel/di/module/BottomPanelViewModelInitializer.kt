/*
 * Builds a BottomPanelViewModel from the six smile, unsmile, tracking and profile dependencies it
 * captures. NewGalleryModule wraps an instance in ViewModelHelper.ProviderBaseFactory and hands it
 * to ViewModelProvider, so invoke runs only when the gallery fragment's ViewModel store has no
 * BottomPanelViewModel yet.
 */
package mobi.garlavel.di.module

import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery_new.bottom.interactors.DeleteSmileInteractions
import mobi.garlavel.gallery_new.bottom.interactors.DeleteUnsmileInteractions
import mobi.garlavel.gallery_new.bottom.interactors.PutSmileInteractions
import mobi.garlavel.gallery_new.bottom.interactors.PutUnsmileInteractions
import mobi.garlavel.gallery_new.bottom.viewmodel.BottomPanelViewModel
import mobi.garlavel.profile.ProfileUpdateHelper

class BottomPanelViewModelInitializer(
    private val putSmileInteractions: PutSmileInteractions,
    private val deleteSmileInteractions: DeleteSmileInteractions,
    private val putUnsmileInteractions: PutUnsmileInteractions,
    private val deleteUnsmileInteractions: DeleteUnsmileInteractions,
    private val trackingValueProvider: TrackingValueProvider,
    private val profileUpdateHelper: ProfileUpdateHelper
) : () -> BottomPanelViewModel {

    /**
     * Each call makes a new view model from the same captured dependencies. Reuse across
     * configuration changes comes from ViewModelProvider, not from this class.
     */
    override fun invoke(): BottomPanelViewModel {
        return BottomPanelViewModel(
            putSmileInteractions,
            deleteSmileInteractions,
            putUnsmileInteractions,
            deleteUnsmileInteractions,
            trackingValueProvider,
            profileUpdateHelper
        )
    }
}
