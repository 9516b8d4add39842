package mobi.garlavel.privacy.di

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.privacy.gdpr.IabGdprViewModel

@Module
class PrivacyDialogModule {

    /**
     * The GDPR dialog's presenters share one view model, kept in the dialog's view model store with
     * its choices in the saved state.
     */
    @Provides
    @FragmentScope
    fun provideIabGdprViewModel(fragment: Fragment): IabGdprViewModel =
        ViewModelHelper.onFragmentSaved(fragment) { handle -> IabGdprViewModel(handle) }
}
