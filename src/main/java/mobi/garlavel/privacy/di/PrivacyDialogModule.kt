package mobi.garlavel.privacy.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import dagger.Module
import dagger.Provides
import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.privacy.gdpr.IabGdprViewModel

@Module
class PrivacyDialogModule {

    /**
     * The GDPR dialog's presenters share one view model, kept in the dialog's view model store. The
     * dialog is injected before it attaches, when its saved state is not restored yet, so the view
     * model starts from an empty handle.
     */
    @Provides
    @FragmentScope
    fun provideIabGdprViewModel(fragment: Fragment): IabGdprViewModel =
        ViewModelHelper.onFragment(fragment) { IabGdprViewModel(SavedStateHandle()) }
}
