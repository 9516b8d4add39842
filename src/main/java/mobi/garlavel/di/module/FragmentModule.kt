/*
 * Gives a fragment-level component the fragment it was built with, that fragment's child
 * FragmentManager under a name qualifier, and a RecreateInstallationPresenter picked by the debug
 * panel flag. The @Provides methods here carry no scope annotation, so Dagger calls them again on
 * every request. The nested Bindings module maps four interfaces onto their implementations.
 * FragmentModule does not include Bindings, so a component must list both modules to get every
 * binding here.
 */
package mobi.garlavel.di.module

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import dagger.Binds
import dagger.Lazy
import dagger.Module
import dagger.Provides

import javax.inject.Named

import mobi.garlavel.arch.view.state.fragment.FragmentViewStateHolder
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl
import mobi.garlavel.debugpanel.DebugPanelCriterion
import mobi.garlavel.dialog.AlertDialogRxFactory
import mobi.garlavel.onboarding.notifications.analytics.NotificationsFrequencyAnalytics
import mobi.garlavel.onboarding.notifications.analytics.NotificationsFrequencyAnalyticsImpl
import mobi.garlavel.profile.IProfileBlurController
import mobi.garlavel.profile.ProfileBlurController
import mobi.garlavel.social.share.view.noncontent.DefaultNonContentSharePopupViewController
import mobi.garlavel.social.share.view.noncontent.NonContentSharePopupViewController
import mobi.garlavel.support.installation.FakeInstallationCreator
import mobi.garlavel.support.installation.FakeRecreateInstallationPresenter
import mobi.garlavel.support.installation.RecreateInstallationPresenter
import mobi.garlavel.support.installation.RecreateInstallationPresenterImpl

/**
 * Built with the fragment itself, one instance per FragmentComponent.
 */
@Module
class FragmentModule(private val fragment: Fragment) {

    /**
     * Exposes the constructor's fragment as a binding, which is what lets MapsModule build its
     * view model on it.
     */
    @Provides
    fun provideFragment(): Fragment = fragment

    /**
     * Read on every injection: the child fragment manager of the fragment this component serves.
     */
    @Provides
    @Named("CHILD_FRAGMENT_MANAGER")
    fun provideChildFragmentManager(): FragmentManager = fragment.childFragmentManager

    /**
     * Recreating the installation is a debug tool: only builds with the debug panel get it.
     */
    @Provides
    fun provideRecreateInstallationPresenter(
        debugPanelCriterion: DebugPanelCriterion,
        alertDialogRxFactory: Lazy<AlertDialogRxFactory>,
        fakeInstallationCreator: Lazy<FakeInstallationCreator>
    ): RecreateInstallationPresenter = if (debugPanelCriterion.isDebugPanelEnabled) {
        // Both dependencies are Lazy, so get() runs only on this branch: with the panel off,
        // neither the dialog factory nor the installation creator is ever built.
        RecreateInstallationPresenterImpl(alertDialogRxFactory.get(), fakeInstallationCreator.get())
    } else {
        // This branch needs no dependencies at all.
        FakeRecreateInstallationPresenter()
    }

    @Module
    abstract class Bindings {
        @Binds
        abstract fun bindViewStateHolder(fragmentViewStatesHolder: FragmentViewStatesHolderImpl): FragmentViewStateHolder

        @Binds
        abstract fun bindNonContentSharePopupViewController(controller: DefaultNonContentSharePopupViewController): NonContentSharePopupViewController

        @Binds
        abstract fun bindProfileBlurController(controller: ProfileBlurController): IProfileBlurController

        @Binds
        abstract fun bindNotificationsFrequencyAnalytics(analytics: NotificationsFrequencyAnalyticsImpl): NotificationsFrequencyAnalytics
    }
}
