/*
 * Provides the studio storage view models through Dagger, each scoped to the Fragment it is given.
 * Both providers build a ViewModelProvider with a saved-state factory, so each view model receives
 * a SavedStateHandle.
 */
package mobi.garlavel.studio.v2.pick.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.studio.v2.pick.storage.main.viewmodel.StudioStorageViewModel
import mobi.garlavel.studio.v2.pick.storage.tiles.viewmodel.StudioStorageTilesViewModel

@Module
class StudioPickModule {

    @Provides
    fun provideStudioStorageViewModel(fragment: Fragment): StudioStorageViewModel =
        ViewModelProvider(fragment, ViewModelHelper.SavedProviderBaseFactory(fragment, null) { savedStateHandle ->
            val context = fragment.requireContext()
            StudioStorageViewModel(context, savedStateHandle)
        }).get(StudioStorageViewModel::class.java)

    @Provides
    fun provideStudioStorageTilesViewModel(fragment: Fragment): StudioStorageTilesViewModel =
        ViewModelProvider(fragment, ViewModelHelper.SavedProviderBaseFactory(fragment, null) { savedStateHandle ->
            StudioStorageTilesViewModel(savedStateHandle)
        }).get(StudioStorageTilesViewModel::class.java)
}
