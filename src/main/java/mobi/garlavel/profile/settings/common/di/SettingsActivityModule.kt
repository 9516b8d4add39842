package mobi.garlavel.profile.settings.common.di

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import mobi.garlavel.di.component.ActivityComponent
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.profile.settings.mvi.ui.platform.ProfileSettingsFragment2
import mobi.garlavel.util.platform.FragmentBuilder

/**
 * The settings screens' bindings in the activity graph: the MVI settings fragment is built by the
 * activity's fragment factory, with the activity component as its dependencies.
 */
@Module
class SettingsActivityModule {

    @Provides
    @IntoSet
    @ActivityScope
    fun provideProfileSettingsFragment2(component: ActivityComponent): FragmentBuilder<*> =
        ProfileSettingsFragment2.createBuilder(component)
}
