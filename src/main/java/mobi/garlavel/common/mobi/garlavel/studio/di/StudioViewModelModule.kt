/*
 * Dagger module that binds the app's view-model factory as ViewModelProvider.Factory and puts
 * BanContentViewModel into the multibound ViewModel map, keyed by its class through ViewModelKey.
 */
package mobi.garlavel.common.mobi.garlavel.studio.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import mobi.garlavel.bans.user.BanContentViewModel
import mobi.garlavel.di.viewmodel.GarlaVelViewModelFactory
import mobi.garlavel.di.viewmodel.ViewModelKey

@Module
abstract class StudioViewModelModule {

    @Binds
    abstract fun provideViewModelFactory(factory: GarlaVelViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(BanContentViewModel::class)
    abstract fun provideBanContentViewModel(viewModel: BanContentViewModel): ViewModel
}
