/*
 * Chooses which publish fragment delegate the screen uses and hands out its view model, both built
 * from the bound fragment.
 */
package mobi.garlavel.studio.v2.publish.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.Lazy
import dagger.Module
import dagger.Provides
import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.studio.v2.publish.PublishFragmentRedesignCriterion
import mobi.garlavel.studio.v2.publish.delegate.StudioPublishFragmentDelegate
import mobi.garlavel.studio.v2.publish.delegate.StudioPublishFragmentScheduleDelegate
import mobi.garlavel.studio.v2.publish.delegate.StudioPublishFragmentV1Delegate
import mobi.garlavel.studio.v2.publish.delegate.StudioPublishFragmentV2Delegate
import mobi.garlavel.studio.v2.publish.viewmodel.StudioPublishViewModel

@Module
internal class StudioPublishModule {

    @Provides
    @FragmentScope
    fun provideStudioPublishFragmentDelegate(
        fragment: Fragment,
        redesignCriterion: PublishFragmentRedesignCriterion,
        studioPublishFragmentScheduleDelegate: Lazy<StudioPublishFragmentScheduleDelegate>,
        studioPublishFragmentV1Delegate: Lazy<StudioPublishFragmentV1Delegate>,
        studioPublishFragmentV2Delegate: Lazy<StudioPublishFragmentV2Delegate>,
    ): StudioPublishFragmentDelegate = (
            if (fragment.requireArguments().getBoolean("IS_SCHEDULE_POSTING")) {
                // The schedule flag wins over the redesign criterion: when IS_SCHEDULE_POSTING is
                // true, the schedule delegate is used even if the redesign is enabled. A missing
                // key reads as false, and requireArguments throws if the fragment has no
                // arguments.
                studioPublishFragmentScheduleDelegate.get()
            } else if (redesignCriterion.isEnabled) {
                studioPublishFragmentV2Delegate.get()
            } else {
                studioPublishFragmentV1Delegate.get()
            }
            )

    /**
     * Unscoped, but ViewModelProvider keyed by the fragment returns the same stored instance on
     * every call and across configuration changes. The lambda runs only when no instance exists
     * yet.
     */
    @Provides
    fun provideStudioPublishViewModel(fragment: Fragment): StudioPublishViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelHelper.SavedProviderBaseFactory(fragment, null) { savedStateHandle ->
                StudioPublishViewModel(savedStateHandle)
            }
        ).get(StudioPublishViewModel::class.java)
    }
}
