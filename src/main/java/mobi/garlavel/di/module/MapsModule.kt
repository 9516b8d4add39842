package mobi.garlavel.di.module

import androidx.fragment.app.Fragment

import dagger.Module
import dagger.Provides

import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.map.IMapFragmentPresenter
import mobi.garlavel.map.MapFragmentViewModel
import mobi.garlavel.map.clustering_exp.NewMapFragmentPresenter

/**
 * The map screen: its presenter, and the view model that keeps the camera position in the
 * fragment's ViewModelStore across a configuration change.
 */
@Module
class MapsModule {

    @Provides
    @FragmentScope
    fun provideMapFragmentPresenter(presenter: NewMapFragmentPresenter): IMapFragmentPresenter = presenter

    @Provides
    @FragmentScope
    fun provideMapFragmentViewModel(fragment: Fragment): MapFragmentViewModel =
        ViewModelHelper.onFragment(fragment) { MapFragmentViewModel() }
}
