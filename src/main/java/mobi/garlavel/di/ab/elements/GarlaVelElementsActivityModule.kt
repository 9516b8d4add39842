/*
 * Provides the activity-scoped payload view model and the extra elements provider. The provider is
 * built on that payload view model plus five criteria and session inputs, so Dagger resolves the
 * payload binding first.
 */
package mobi.garlavel.di.ab.elements

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import dagger.Module
import dagger.Provides

import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.extraElements.ExtraElementsProvider
import mobi.garlavel.extraElements.ExtraElementsProviderInterface
import mobi.garlavel.extraElements.criterions.ExtraElementCriterion
import mobi.garlavel.extraElements.criterions.ExtraElementVerticalFeedCriterion
import mobi.garlavel.extraElements.session.ElementsUISessionDataManager
import mobi.garlavel.gallery.items.elements.backend.PayloadCriterion
import mobi.garlavel.gallery.items.elements.backend.PayloadProviders
import mobi.garlavel.gallery.items.elements.backend.PayloadViewModel
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion

/**
 * The extra elements of the feeds live in the activity's ViewModelStore, so they outlive a
 * configuration change; the payload keeps its data in the activity's saved state.
 */
@Module
class GarlaVelElementsActivityModule {

    @Provides
    @ActivityScope
    fun providePayloadViewModel(
        activity: FragmentActivity,
        payloadCriterion: PayloadCriterion,
        payloadProviders: PayloadProviders
    ): PayloadViewModel {
        val payloadViewModel = ViewModelHelper.onActivitySaved(activity) { handle -> PayloadViewModel(handle) }
        // init runs each time this method runs, which is once per ActivityComponent. A payload
        // view model kept across a configuration change therefore gets init again, with the new
        // component's providers and criterion.
        payloadViewModel.init(payloadProviders, payloadCriterion)
        return payloadViewModel
    }

    @Provides
    @ActivityScope
    fun provideExtraElementLoader(
        activity: AppCompatActivity,
        payloadViewModel: PayloadViewModel,
        extraElementCriterion: ExtraElementCriterion,
        sessionDataManager: ElementsUISessionDataManager,
        verticalFeedCriterion: VerticalFeedCriterion,
        extraElementVerticalFeedCriterion: ExtraElementVerticalFeedCriterion,
        verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion
    ): ExtraElementsProviderInterface {
        // It is bound as ExtraElementsProviderInterface, so consumers see only the interface. The
        // lambda captures this component's activity-scoped payload view model, so the provider and
        // the payload are tied to the same activity.
        return ViewModelHelper.onActivity(activity) {
            ExtraElementsProvider(
                payloadViewModel,
                extraElementCriterion,
                sessionDataManager,
                verticalFeedCriterion,
                extraElementVerticalFeedCriterion,
                verticalFeedBarrelCriterion
            )
        }
    }
}
