package mobi.garlavel.prefer.di

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.prefer.AppPreferencesViewModel

@Module
class AppPreferencesModule {

    /**
     * Kept in the fragment's view model store, with its list in the saved state.
     */
    @Provides
    fun provideAppPreferencesViewModel(fragment: Fragment): AppPreferencesViewModel =
        ViewModelHelper.onFragmentSaved(fragment) { handle -> AppPreferencesViewModel(handle) }
}
