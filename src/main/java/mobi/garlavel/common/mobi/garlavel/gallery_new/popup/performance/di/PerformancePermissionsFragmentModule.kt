/*
 * Provides an AppHibernationStatusManager chosen by the current performance-permission experiment.
 * The hibernation variant gets the real manager, and every other variant gets a fake.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.di

import android.content.Context
import dagger.Module
import dagger.Provides
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments.PerformancePermissionType
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.PerformancePermissionsCriterion
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.AppHibernationStatusManager
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.AppHibernationStatusManagerImpl
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.FakeAppHibernationStatusManager
import mobi.garlavel.di.scope.FragmentScope

@Module
object PerformancePermissionsFragmentModule {

    /**
     * FragmentScope keeps one manager per fragment-scoped component. The experiment type is
     * therefore read once per such component, when the manager is first requested.
     */
    @FragmentScope
    @Provides
    fun provideAppHibernationStatusManager(
        context: Context,
        criterion: PerformancePermissionsCriterion
    ): AppHibernationStatusManager = when (criterion.getExperimentType()) {
        // Only HIBERNATION builds the real manager from the context. Every other type value,
        // including any enum value added later, falls through to FakeAppHibernationStatusManager.
        PerformancePermissionType.HIBERNATION -> AppHibernationStatusManagerImpl(context = context)
        else -> FakeAppHibernationStatusManager()
    }
}
