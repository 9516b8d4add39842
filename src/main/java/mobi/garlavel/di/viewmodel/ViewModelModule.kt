/*
 * Each @IntoMap method adds one entry, keyed by its @ViewModelKey class, to the Map<Class<out
 * ViewModel>, Provider<ViewModel>> that GarlaVelViewModelFactory receives. A ViewModel missing
 * here is served only if some registered key is a subclass of it; otherwise the factory throws
 * IllegalArgumentException.
 */
package mobi.garlavel.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import mobi.garlavel.bans.user.BanAppealsViewModel
import mobi.garlavel.bans.user.BanCommentViewModel
import mobi.garlavel.bans.user.BanContentViewModel
import mobi.garlavel.gallery.GalleryViewModel
import mobi.garlavel.messenger.ui.registration.phone.MessengerRegistrationViewModel

/**
 * Binds the activity's ViewModelProvider.Factory and registers, keyed by class, every ViewModel the
 * activity's fragments ask that factory for.
 */
@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(factory: GarlaVelViewModelFactory): ViewModelProvider.Factory

    /**
     * The key class must match the parameter type. The map holds Providers, so the view model is
     * built only when the factory calls get().
     */
    @Binds
    @IntoMap
    @ViewModelKey(BanAppealsViewModel::class)
    abstract fun bindBanAppealsViewModel(viewModel: BanAppealsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BanCommentViewModel::class)
    abstract fun bindBanCommentViewModel(viewModel: BanCommentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BanContentViewModel::class)
    abstract fun bindBanContentViewModel(viewModel: BanContentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GalleryViewModel::class)
    abstract fun bindGalleryViewModel(viewModel: GalleryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MessengerRegistrationViewModel::class)
    abstract fun bindMessengerRegistrationViewModel(viewModel: MessengerRegistrationViewModel): ViewModel
}
