/*
 * Supplies the fragment-scoped update presenters, the toolbar badge controller and the in-app
 * update store. Each fragment gets one composite AppUpdatesPresenter. It always carries the
 * force-update presenter, plus either the lazily built in-app updates presenter or a no-op one,
 * depending on whether the popup criterion supports that fragment. The badge controller is picked
 * the same way, between a real implementation and a fake one. The in-app presenter and its store
 * arrive as Lazy, so they are only built when something calls get() on them.
 */
package mobi.garlavel.di.module

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.internal.DoubleCheck
import javax.inject.Provider

import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.Presenter
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.forceupdate.ForceUpdateCriterion
import mobi.garlavel.forceupdate.di.ForceUpdatePresenter
import mobi.garlavel.inappupdate.criterion.InAppUpdatesCriterion
import mobi.garlavel.inappupdate.criterion.InAppUpdatesPopupCriterion
import mobi.garlavel.inappupdate.di.InAppUpdatesPresenterQualifier
import mobi.garlavel.inappupdate.di.UpdatesPresenterQualifier
import mobi.garlavel.inappupdate.presenter.AppUpdatesPresenter
import mobi.garlavel.inappupdate.presenter.InAppUpdatesPresenter
import mobi.garlavel.inappupdate.store.InAppUpdatesStore
import mobi.garlavel.inappupdate.store.InAppUpdatesStoreFactory
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeAnalyticsManager
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeController
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeCriterion
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController
import mobi.garlavel.main.toolbar.ab.badge.impl.FakeMenuBadgeToolbarController
import mobi.garlavel.main.toolbar.ab.badge.impl.MenuBadgeToolbarControllerImpl
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider
import mobi.garlavel.util.resources.ResourcesProvider

@Module
object CommonFragmentModule {

    /**
     * Chosen once per fragment scope. The in-app presenter Lazy is only handed on, never resolved
     * here. So in the unsupported branch, nothing in this method causes InAppUpdatesPresenter or
     * its store to be built.
     */
    @Provides
    @JvmStatic
    @FragmentScope
    @UpdatesPresenterQualifier
    fun provideAppUpdatesPresenter(
        fragment: Fragment,
        inAppUpdatesPopupCriterion: InAppUpdatesPopupCriterion,
        inAppUpdatesCriterion: InAppUpdatesCriterion,
        forceUpdateCriterion: ForceUpdateCriterion,
        @ForceUpdatePresenter forceUpdatePresenter: Lazy<Presenter>,
        @InAppUpdatesPresenterQualifier inAppUpdatesPresenter: Lazy<Presenter>
    ): Presenter {
        return AppUpdatesPresenter(
            inAppUpdatesCriterion,
            forceUpdateCriterion,
            forceUpdatePresenter,
            if (inAppUpdatesPopupCriterion.isFragmentSupported(fragment)) {
                inAppUpdatesPresenter
            } else {
                // Wrapping the no-op in a Lazy keeps both branches the same type. DoubleCheck
                // makes the no-op object be created at most once for this Lazy, on its first
                // get().
                DoubleCheck.lazy(Provider<Presenter> { createNoOpPresenter() })
            }
        )
    }

    @Provides
    @JvmStatic
    @FragmentScope
    fun provideMenuBadgeToolbarController(
        fragment: Fragment,
        menuBadgeCriterion: MenuBadgeCriterion,
        menuBadgeAnalyticsManagerLazy: Lazy<MenuBadgeAnalyticsManager>,
        menuBadgeControllerLazy: Lazy<MenuBadgeController>
    ): MenuBadgeToolbarController {
        // Both checks must pass for the real controller. Because && short-circuits,
        // isFragmentSupported is not called at all when the badge is disabled.
        return if (menuBadgeCriterion.isMenuBadgeEnabled && menuBadgeCriterion.isFragmentSupported(
                fragment
            )
        ) {
            // The two Lazy dependencies are resolved only in this branch. The fake controller
            // never causes the badge controller or the analytics manager to be created.
            MenuBadgeToolbarControllerImpl(
                menuBadgeControllerLazy.get(),
                menuBadgeAnalyticsManagerLazy.get(),
                fragment
            )
        } else {
            FakeMenuBadgeToolbarController()
        }
    }

    /**
     * The qualifier must match the one on the Lazy parameter of provideAppUpdatesPresenter, or
     * that Lazy has no binding. The store is passed as Lazy, so the factory runs only when the
     * presenter first calls get().
     */
    @Provides
    @JvmStatic
    @FragmentScope
    @InAppUpdatesPresenterQualifier
    fun provideInAppUpdatesPresenter(
        coroutinesDispatchersProvider: CoroutinesDispatchersProvider,
        resourcesProvider: ResourcesProvider,
        inAppUpdatesStore: Lazy<InAppUpdatesStore>,
        activity: AppCompatActivity,
        fragment: Fragment,
        innerEventsTracker: InnerEventsTracker,
    ): Presenter {
        return InAppUpdatesPresenter(
            coroutinesDispatchersProvider,
            resourcesProvider,
            inAppUpdatesStore,
            activity,
            fragment,
            innerEventsTracker
        )
    }

    @Provides
    @JvmStatic
    @FragmentScope
    fun provideInAppUpdatesStore(factory: InAppUpdatesStoreFactory): InAppUpdatesStore = factory.create()

    /**
     * Used when the fragment does not support in-app updates. attach and detach deliberately do
     * nothing.
     */
    private fun createNoOpPresenter() = object : Presenter {
        override fun attach(view: View, args: Bundle) {}
        override fun detach() {}
    }
}
