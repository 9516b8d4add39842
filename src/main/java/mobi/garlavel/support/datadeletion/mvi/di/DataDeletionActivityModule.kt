package mobi.garlavel.support.datadeletion.mvi.di

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import mobi.garlavel.di.component.ActivityComponent
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.support.datadeletion.mvi.ui.platform.CreateDataDeletionRequestFragment2
import mobi.garlavel.util.platform.FragmentBuilder

/**
 * Lets the activity's fragment factory build the data deletion request screen, which takes its
 * dependencies from the activity component.
 */
@Module
class DataDeletionActivityModule {

    @Provides
    @IntoSet
    @ActivityScope
    fun provideCreateDataDeletionRequestFragmentBuilder(component: ActivityComponent): FragmentBuilder<*> =
        CreateDataDeletionRequestFragment2.createBuilder(component)
}
