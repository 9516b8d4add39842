/*
 * Wires the settings screen into Dagger: it binds the controller interface to its implementation
 * and builds the profile repository from the shared Retrofit holder. It also adds a region chooser
 * builder to the multibound set of fragment builders.
 */
package mobi.garlavel.profile.settings.mvi.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import mobi.garlavel.config.Config
import mobi.garlavel.profile.settings.mvi.ui.platform.factory.RegionChooseFragmentBuilder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.profile.settings.mvi.data.OwnProfileRepository2Impl
import mobi.garlavel.profile.settings.mvi.domain.repository.OwnProfileRepository2
import mobi.garlavel.profile.settings.mvi.ui.controller.ProfileSettingsController
import mobi.garlavel.profile.settings.mvi.ui.controller.ProfileSettingsControllerImpl
import mobi.garlavel.rest.retrofit.Retrofit
import mobi.garlavel.util.platform.FragmentBuilder

@Module
abstract class SettingsModule {

    /**
     * In fragment scope every injection within one fragment component gets the same controller,
     * and with it the same settings store.
     */
    @Binds
    @FragmentScope
    abstract fun bindProfileSettingsController(impl: ProfileSettingsControllerImpl): ProfileSettingsController

    companion object {

        /**
         * Scoped to the fragment, so retrofit.rest.value is read once per fragment component and
         * that repository is shared within it.
         */
        @Provides
        @FragmentScope
        @JvmStatic
        fun provideOwnProfileRepository2(retrofit: Retrofit): OwnProfileRepository2 =
            OwnProfileRepository2Impl(retrofit.rest.value)

        /**
         * The country chooser the settings open offers the regions of the flavour.
         */
        @Provides
        @IntoSet
        @JvmStatic
        fun provideRegionChooseFragmentBuilder(config: Config): FragmentBuilder<*> =
            RegionChooseFragmentBuilder(config.regions)
    }
}
