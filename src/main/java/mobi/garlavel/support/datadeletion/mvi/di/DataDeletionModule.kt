/*
 * Wires the data deletion screen into Dagger. It binds the controller interface to its
 * implementation and builds the repository from the shared Retrofit's REST interface. It gets the
 * GDPR view model from the activity and adds the success and fail fragment builders to a
 * FragmentBuilder set. The controller and repository are fragment scoped, so each fragment
 * component gets one of each. The view model outlives that scope because the activity's
 * ViewModelStore holds it.
 */
package mobi.garlavel.support.datadeletion.mvi.di

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.privacy.gdpr.IabGdprViewModel
import mobi.garlavel.rest.retrofit.Retrofit
import mobi.garlavel.support.datadeletion.mvi.data.DataDeletionRequestRepositoryImpl
import mobi.garlavel.support.datadeletion.mvi.domain.repository.DataDeletionRequestRepository
import mobi.garlavel.support.datadeletion.mvi.ui.controller.CreateDataDeletionController
import mobi.garlavel.support.datadeletion.mvi.ui.controller.CreateDataDeletionControllerImpl
import mobi.garlavel.support.datadeletion.mvi.ui.platform.factory.DeletionRequestFailFragmentBuilder
import mobi.garlavel.support.datadeletion.mvi.ui.platform.factory.DeletionRequestSuccessFragmentBuilder
import mobi.garlavel.util.platform.FragmentBuilder

@Module
abstract class DataDeletionModule {

    @Binds
    @FragmentScope
    abstract fun bindCreateDataDeletionController(
        impl: CreateDataDeletionControllerImpl
    ) : CreateDataDeletionController

    companion object {

        @Provides
        @FragmentScope
        @JvmStatic
        fun provideDataDeletionRequestRepository(
            retrofit: Retrofit
        ): DataDeletionRequestRepository {
            // retrofit.rest is passed as an unresolved Lazy, so the REST interface is only created
            // when the repository makes its first call.
            return DataDeletionRequestRepositoryImpl(retrofit.rest)
        }

        @Provides
        @FragmentScope
        fun provideGdprViewModel(
            activity: FragmentActivity
        ): IabGdprViewModel {
            // ViewModelProvider returns the instance already stored for this activity if there is
            // one, so the lambda builds an IabGdprViewModel only when none exists yet and
            // fragments of the same activity share it.
            return ViewModelProvider(
                activity, ViewModelHelper.SavedProviderBaseFactory(activity, null) { savedState ->
                    IabGdprViewModel(savedState)
                }
            ).get(IabGdprViewModel::class.java)
        }

        @Provides
        @IntoSet
        @JvmStatic
        fun provideDeletionRequestFailFragmentBuilder(): FragmentBuilder<*> {
            return DeletionRequestFailFragmentBuilder()
        }

        /**
         * Goes into the same set as the fail builder, so set consumers get both result screens
         * without naming either class.
         */
        @Provides
        @IntoSet
        @JvmStatic
        fun provideDeletionRequestSuccessFragmentBuilder(): FragmentBuilder<*> {
            return DeletionRequestSuccessFragmentBuilder()
        }
    }
}
