package mobi.garlavel.profile.views.di

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.profile.views.model.ViewsRepository
import mobi.garlavel.profile.views.model.ViewsViewModel

@Module
class ViewedModule {

    /**
     * The view model lives in the fragment's store, so a recreated view gets the same one.
     */
    @Provides
    @FragmentScope
    fun provideViewedViewModel(fragment: Fragment, repository: ViewsRepository): ViewsViewModel =
            ViewModelHelper.onFragment(fragment) { ViewsViewModel(repository) }
}
