/*
 * Supplies a Dagger module built around one GarlaVelActivity instance, so the objects it provides
 * are tied to that activity and its component. Bindings marked @ActivityScope are created once per
 * activity component, while the unscoped ones are rebuilt on every injection. Several providers
 * choose an implementation from the activity type, an experiment criterion or the current Project.
 * They take their candidates as Lazy so that only the chosen branch is constructed. The nested
 * Bindings module exposes the same activity under its supertypes, and a set of FragmentBuilder
 * contributions is collected for the activity component.
 */
package mobi.garlavel.di.module

import android.app.Activity
import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import co.`milavia`.bricks.ads.BannerAdManagerBase
import co.`milavia`.bricks.ads.common.WrongRevenueTracker
import co.`milavia`.bricks.extras.activity.ActionBarHolder
import co.`milavia`.bricks.extras.activity.BaseActivity
import co.`milavia`.bricks.subscribe.ActivitySubscriber
import co.`milavia`.bricks.tasks.TaskManager

import com.miteza.webview.NativeAdViewBinder

import dagger.Binds
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import javax.inject.Named

import mobi.garlavel.ads.AdFactory
import mobi.garlavel.ads.WrongRevenueTrackerImpl
import mobi.garlavel.af_blocking.ui.AfBlockingDialogFragment
import mobi.garlavel.analytics.logs.LogsFacade
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.view.state.activity.ActivityViewStateHolder
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl
import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.StudioAdFragment
import mobi.garlavel.config.Project
import mobi.garlavel.di.component.ActivityComponent
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion
import mobi.garlavel.gallery.ab.ProfileNavbarCriterion
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion
import mobi.garlavel.gallery.tutorials.intro.IntroManager
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionClickController
import mobi.garlavel.interstitial.onstart.ui.InterstitialLoaderFragment
import mobi.garlavel.interstitial.rewarded.ui.AdmobRewardedInterstitialLoaderFragment
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.main.MenuIntentHandler
import mobi.garlavel.main.MenuNavigationControllerProxy
import mobi.garlavel.main.NavigationControllerProxy
import mobi.garlavel.main.NonMenuNavigationControllerProxy
import mobi.garlavel.main.menu.MenuActionsDirector
import mobi.garlavel.main.menu.regular.AnimatedMenuViewHolder
import mobi.garlavel.main.menu.regular.MainMenuAdapter
import mobi.garlavel.main.menu.regular.MenuController
import mobi.garlavel.main.menu.regular.MenuItemsProvider
import mobi.garlavel.main.menu.regular.MenuToolbarResourcesHolder
import mobi.garlavel.main.menu.regular.MenuViewHolder
import mobi.garlavel.main.toolbar.FakeToolbarFlipperManager
import mobi.garlavel.main.toolbar.ToolbarFlipperManager
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeController
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeCriterion
import mobi.garlavel.main.toolbar.ab.badge.data.ChatsUnreadsMenuBadgeRepository
import mobi.garlavel.main.toolbar.ab.badge.data.GeoRequestsMenuBadgeRepository
import mobi.garlavel.main.toolbar.ab.badge.data.NewsMenuBadgeRepository
import mobi.garlavel.main.toolbar.ab.badge.impl.FakeMenuBadgeController
import mobi.garlavel.main.toolbar.ab.badge.impl.MenuBadgeControllerImpl
import mobi.garlavel.messenger2.backend.UnreadCountMessagesUpdater
import mobi.garlavel.onboarding.ask_review.horizontal.ui.OnboardingAskReviewFragment
import mobi.garlavel.onboarding.notifications.ui.CleanPushRequestFragment
import mobi.garlavel.onboarding.notifications.ui.NotificationsFrequencyFragment
import mobi.garlavel.onboarding.tongue.ui.OnboardingTongueFragment
import mobi.garlavel.search.explore.ExploreMainPageCriterion
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.social.share.sms.SmsContentShareTitleDecorator
import mobi.garlavel.social.share.sms.impl.CustomSmsContentShareTitleDecorator
import mobi.garlavel.social.share.sms.impl.DefaultSmsContentShareTitleDecorator
import mobi.garlavel.splash.SplashProgressPresenter
import mobi.garlavel.splash.presenter.DefaultSplashProgressPresenter
import mobi.garlavel.splash.presenter.KekeSplashPresenter
import mobi.garlavel.terms.model.UserUISessionStorage
import mobi.garlavel.util.platform.FragmentBuilder

@Module
open class ActivityModule(private val mActivity: GarlaVelActivity) {

    /**
     * Unscoped, and the return type is nullable, so whatever the activity holds at injection time,
     * including null, is passed through as is.
     */
    @Provides
    fun provideTaskManager(): TaskManager? {
        return mActivity.taskManager
    }

    /**
     * No scope annotation, so each injection site receives its own WrongRevenueTrackerImpl
     * wrapping the shared LogsFacade.
     */
    @Provides
    fun provideMaxWrongRevenueTracker(logsFacade: LogsFacade): WrongRevenueTracker {
        return WrongRevenueTrackerImpl(logsFacade)
    }

    @Named(NAME_ACTIVITY_LIFECYCLE)
    @Provides
    fun provideActivityLifecycle(): Lifecycle = mActivity.lifecycle

    /**
     * Always returns the support fragment manager of the activity the module was built with, read
     * fresh on each injection.
     */
    @Provides
    fun provideFragmentManager(): FragmentManager {
        return mActivity.supportFragmentManager
    }

    /**
     * Cached per activity component, so every consumer in one activity shares one
     * AnimatedMenuViewHolder. Its arguments are passed in the same order the constructor takes
     * them.
     */
    @Provides
    @ActivityScope
    fun provideMenuViewHolder(
        activity: Activity,
        mainMenuAdapter: MainMenuAdapter,
        unreadCountMessagesUpdater: UnreadCountMessagesUpdater,
        menuActionsDirector: MenuActionsDirector,
        menuToolbarResourcesHolder: MenuToolbarResourcesHolder,
        featuredCollectiveTabsInMenuCriterion: FeaturedCollectiveTabsInMenuCriterion,
        newSectionNamesCriterion: NewSectionNamesCriterion,
        menuItemsProvider: MenuItemsProvider,
        recommendedFeedCriterion: RecommendedFeedCriterion,
        exploreMainPageCriterion: ExploreMainPageCriterion,
        interstitialActionClickController: InterstitialActionClickController,
        verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion,
        profileNavbarCriterion: ProfileNavbarCriterion
    ): MenuViewHolder {
        return AnimatedMenuViewHolder(
            activity,
            mainMenuAdapter,
            unreadCountMessagesUpdater,
            menuActionsDirector,
            menuToolbarResourcesHolder,
            featuredCollectiveTabsInMenuCriterion,
            newSectionNamesCriterion,
            menuItemsProvider,
            recommendedFeedCriterion,
            exploreMainPageCriterion,
            interstitialActionClickController,
            verticalFeedBarrelCriterion,
            profileNavbarCriterion
        )
    }

    /**
     * MenuController is requested as Lazy and resolved only for a MenuActivity, so other
     * activities never build a menu controller and get a FakeToolbarFlipperManager instead.
     * Because of the scope, the choice is made once per activity.
     */
    @Provides
    @ActivityScope
    fun getToolbarViewFlipperHelper(menuControllerLazy: Lazy<MenuController>): ToolbarFlipperManager {
        return if (mActivity is MenuActivity) {
            menuControllerLazy.get().menuToolbarFlipper
        } else {
            FakeToolbarFlipperManager()
        }
    }

    /**
     * The criterion is read once per activity component. Only when it is enabled are the Lazy auth
     * manager and three repositories resolved; otherwise none of them is built and
     * FakeMenuBadgeController is returned.
     */
    @Provides
    @ActivityScope
    fun provideMenuBadgeController(
        criterion: MenuBadgeCriterion,
        authSessionManager: Lazy<AuthSessionManager>,
        geoRequestsMenuBadgeRepository: Lazy<GeoRequestsMenuBadgeRepository>,
        chatsUnreadsMenuBadgeRepository: Lazy<ChatsUnreadsMenuBadgeRepository>,
        newsMenuBadgeRepository: Lazy<NewsMenuBadgeRepository>
    ): MenuBadgeController {
        return if (criterion.isMenuBadgeEnabled) {
            MenuBadgeControllerImpl(
                authSessionManager.get(),
                geoRequestsMenuBadgeRepository.get(),
                chatsUnreadsMenuBadgeRepository.get(),
                newsMenuBadgeRepository.get()
            )
        } else {
            FakeMenuBadgeController()
        }
    }

    /**
     * A MenuActivity gets a proxy backed by MenuIntentHandler, which is resolved lazily and only
     * in that branch. Any other activity gets a proxy built directly on the activity.
     */
    @Provides
    @ActivityScope
    fun provideNavigatorControllerProxy(intentHandlerLazy: Lazy<MenuIntentHandler>): NavigationControllerProxy {
        return if (mActivity is MenuActivity) {
            MenuNavigationControllerProxy(intentHandlerLazy.get())
        } else {
            NonMenuNavigationControllerProxy(mActivity)
        }
    }

    /**
     * The experiment flag is read once per activity component. For example, if the flag is false
     * when the first consumer injects it, that activity keeps DefaultSmsContentShareTitleDecorator
     * even if the flag later changes.
     */
    @Provides
    @ActivityScope
    fun provideSmsContentShareTitleDecorator(context: Context, appExperimentsHelper: GarlaVelAppExperimentsHelper): SmsContentShareTitleDecorator {
        return if (appExperimentsHelper.smsText.isCustomContentSmsSharingTitleEnabled) {
            CustomSmsContentShareTitleDecorator(context)
        } else {
            DefaultSmsContentShareTitleDecorator(context)
        }
    }

    /**
     * Delegates creation to AdFactory with the bound Activity, which is the same object as
     * mActivity through Bindings, and caches the result per activity.
     */
    @Provides
    @ActivityScope
    fun provideBannerAdManager(adFactory: AdFactory, activity: Activity): BannerAdManagerBase {
        return adFactory.instanceBannerManager(activity)
    }

    /**
     * One shared binder per activity component, created with its no-argument constructor.
     */
    @Provides
    @ActivityScope
    fun provideNativeAdViewBinder(): NativeAdViewBinder = NativeAdViewBinder()

    @Provides
    @IntoSet
    @ActivityScope
    fun provideStudioAdDialogFragment(component: ActivityComponent): FragmentBuilder<*> {
        return StudioAdFragment.createBuilder(component)
    }

    @Provides
    @IntoSet
    @ActivityScope
    fun provideAdmobRewardedInterstitialLoaderFragment(component: ActivityComponent): FragmentBuilder<*> {
        return AdmobRewardedInterstitialLoaderFragment.createBuilder(component)
    }

    @Provides
    @IntoSet
    @ActivityScope
    fun provideAfBlockingFragment(component: ActivityComponent): FragmentBuilder<*> {
        return AfBlockingDialogFragment.createBuilder(component)
    }

    @Provides
    @IntoSet
    @ActivityScope
    fun provideAdmobInterstitialOnStartFragment(component: ActivityComponent): FragmentBuilder<*> {
        return InterstitialLoaderFragment.createBuilder(component)
    }

    @Provides
    @IntoSet
    @ActivityScope
    fun provideCleanPushRequestFragment(component: ActivityComponent): FragmentBuilder<*> {
        return CleanPushRequestFragment.createBuilder(component)
    }

    /**
     * Open, unlike its neighbours, so a subclass of this module can return a different onboarding
     * builder in the same set slot.
     */
    @Provides
    @IntoSet
    @ActivityScope
    open fun provideOnboardingTongue(component: ActivityComponent): FragmentBuilder<*> {
        return OnboardingTongueFragment.createBuilder(component)
    }

    @Provides
    @IntoSet
    @ActivityScope
    fun provideOnboardingAskReviewPopup(component: ActivityComponent): FragmentBuilder<*> {
        return OnboardingAskReviewFragment.createBuilder(component)
    }

    @Provides
    @IntoSet
    @ActivityScope
    fun provideNotificationsFrequencyFragment(component: ActivityComponent): FragmentBuilder<*> {
        return NotificationsFrequencyFragment.createBuilder(component)
    }

    /**
     * Both presenters are Lazy, so only the one picked for the current Project is constructed. The
     * when is an expression without an else branch, so it must list every Project value; a new
     * value needs a branch here or the code will not compile.
     */
    @Provides
    @ActivityScope
    fun provideSplashProgressPresenter(
        defaultSplashProgressPresenterLazy: Lazy<DefaultSplashProgressPresenter>,
        kekeSplashPresenterLazy: Lazy<KekeSplashPresenter>
    ): SplashProgressPresenter = when (Project.getCurrent()) {
        Project.GARLAVEL, Project.GARLAVEL_X, Project.GARLAVEL_X2, Project.IDP, Project.WHLSM,
        Project.AMERICA_BPV, Project.MEMES99, Project.YEPP, Project.FUNXD, Project.KDKD -> {
            defaultSplashProgressPresenterLazy.get()
        }
        Project.KEKE_DE -> {
            kekeSplashPresenterLazy.get()
        }
    }

    /**
     * Not annotated as a provider, so Dagger never calls it directly. It is the open hook that
     * provideIntroCriterion delegates to, letting a subclass change how IntroManager is built
     * while keeping the scoped binding unchanged.
     */
    open fun createIntroCriterion(
        userUISessionStorage: UserUISessionStorage,
        prefs: Prefs,
        verticalFeedCriterion: VerticalFeedCriterion,
        verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion
    ): IntroManager {
        return IntroManager(userUISessionStorage, prefs, verticalFeedCriterion, verticalFeedBarrelCriterion)
    }

    /**
     * Scoped per activity, so the IntroManager that createIntroCriterion returns is created once
     * and shared within the component.
     */
    @Provides
    @ActivityScope
    fun provideIntroCriterion(
        userUISessionStorage: UserUISessionStorage,
        prefs: Prefs,
        verticalFeedCriterion: VerticalFeedCriterion,
        verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion
    ): IntroManager {
        return createIntroCriterion(
            userUISessionStorage,
            prefs,
            verticalFeedCriterion,
            verticalFeedBarrelCriterion
        )
    }

    /**
     * Unqualified Lifecycle binding. It returns the same object as the named one above, and either
     * can be injected.
     */
    @Provides
    fun provideLifecycle(): Lifecycle = mActivity.lifecycle

    @Provides
    fun provideGarlaVelActivity(): GarlaVelActivity = mActivity

    @Module
    abstract class Bindings {
        @Binds
        abstract fun bindActionBarHolder(activity: GarlaVelActivity): ActionBarHolder

        @Binds
        abstract fun bindActivitySubscriber(activity: GarlaVelActivity): ActivitySubscriber

        @Binds
        abstract fun bindBaseActivity(activity: GarlaVelActivity): BaseActivity

        @Binds
        abstract fun bindAppCompatActivity(activity: GarlaVelActivity): AppCompatActivity

        @Binds
        abstract fun bindFragmentActivity(activity: GarlaVelActivity): FragmentActivity

        @Binds
        abstract fun bindSupportActivity(activity: GarlaVelActivity): ComponentActivity

        @Binds
        abstract fun bindActivity(activity: GarlaVelActivity): Activity

        @Binds
        abstract fun bindLifecycleOwner(activity: GarlaVelActivity): LifecycleOwner

        @Binds
        abstract fun bindViewStateHolder(activityViewStatesHolder: ActivityViewStatesHolderImpl): ActivityViewStateHolder
    }

    /**
     * Holds the qualifier name so that the provider and the injection sites refer to one constant.
     */
    companion object {
        const val NAME_ACTIVITY_LIFECYCLE = "activity"
    }
}
