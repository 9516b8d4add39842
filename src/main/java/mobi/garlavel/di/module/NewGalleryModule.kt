/*
 * Supplies the gallery screen's Dagger graph, choosing most implementations at provide time from
 * feed criteria (vertical, vertical V2, vertical barrel, non-vertical), experiment flags and the
 * runtime type of the NewGalleryFragment the module holds. Providers marked @GalleryScope make
 * that choice once per component, while unscoped ones run it again on each injection. Lazy
 * parameters keep the branches that are not taken from ever being constructed. View models are
 * fetched through ViewModelProvider keyed to the fragment, so the initializer classes build them
 * only when the fragment's store lacks one. In the providers that read both, an enabled barrel
 * criterion decides the result whatever the V2 flag says.
 */
package mobi.garlavel.di.module

import android.app.Activity
import android.content.Context

import androidx.lifecycle.ViewModelProvider

import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import co.`milavia`.bricks.subscribe.FragmentSubscriber
import co.`milavia`.bricks.touch.rx.RxTouchHelper

import dagger.Lazy
import dagger.Module
import dagger.Provides

import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.di.ViewModelHelper
import mobi.garlavel.challenges.ChallengesCriterion
import mobi.garlavel.common.mobi.garlavel.cache.params.AppCacheConfig
import mobi.garlavel.common.mobi.garlavel.challenges.ChallengeViewController
import mobi.garlavel.common.mobi.garlavel.gallery_new.CoinViewController
import mobi.garlavel.common.mobi.garlavel.shop.ShopCriterion
import mobi.garlavel.common.mobi.garlavel.shop.ShopViewController
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.analytics.ContentViewedPositionController
import mobi.garlavel.gallery.analytics.FakeContentViewedPositionController
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager
import mobi.garlavel.gallery.analytics.GalleryAnalyticsViewModel
import mobi.garlavel.gallery.content.ContentFilter
import mobi.garlavel.gallery.content.GalleryContentData
import mobi.garlavel.gallery.content.GarlaVelContentFilter
import mobi.garlavel.gallery.items.base.PagerComponentsHolder
import mobi.garlavel.gallery.items.controllers.FakeLongContentCutPresenterImpl
import mobi.garlavel.gallery.items.controllers.LongContentCutPresenter
import mobi.garlavel.gallery.items.controllers.LongContentCutPresenterImpl
import mobi.garlavel.gallery.items.recycleview.FakeTransformPageManager
import mobi.garlavel.gallery.items.recycleview.TransformPageManager
import mobi.garlavel.gallery.limiter.FakePagerLimiter
import mobi.garlavel.gallery.limiter.PagerLimiter
import mobi.garlavel.gallery.ml.state.connection.ClientConnectionProvider
import mobi.garlavel.gallery.ml.state.connection.FakeClientConnectionProvider
import mobi.garlavel.gallery.ml.state.connection.ImplClientConnectionProvider
import mobi.garlavel.gallery.ml.state.connection.MlClientConnectionCriterion
import mobi.garlavel.gallery.ml.state.sound.ClientSoundStateProvider
import mobi.garlavel.gallery.ml.state.sound.ClientSoundStateProviderImpl
import mobi.garlavel.gallery.ml.state.sound.FakeClientSoundStateProvider
import mobi.garlavel.gallery.ml.state.sound.FeedSoundStateCriterion
import mobi.garlavel.gallery.ml.state.sound.MlSoundStateCriterion
import mobi.garlavel.gallery.scroll.PageTransformNotifier
import mobi.garlavel.gallery.tutorials.intro.FakeIntroViewController
import mobi.garlavel.gallery.tutorials.intro.IntroManager
import mobi.garlavel.gallery.tutorials.intro.IntroViewController
import mobi.garlavel.gallery.tutorials.intro.horizontal.StaticSwipeIntroViewController
import mobi.garlavel.gallery.tutorials.intro.horizontal.SwipeIntroViewController
import mobi.garlavel.gallery.tutorials.intro.vertical.StaticVerticalSwipeIntroViewController
import mobi.garlavel.gallery.tutorials.intro.vertical.VerticalSwipeIntroViewController
import mobi.garlavel.gallery.vertical.LongContentCutCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryPagerLimiter
import mobi.garlavel.gallery_new.NewGalleryTrackingValueProvider
import mobi.garlavel.gallery_new.NewMonoGalleryFragment
import mobi.garlavel.gallery_new.ab.NonVerticalFeedCriterion
import mobi.garlavel.gallery_new.adapter.NewGalleryAdapterItemsDelegate
import mobi.garlavel.gallery_new.analytics.ContentViewedTimeManager
import mobi.garlavel.gallery_new.analytics.FakeContentViewedTimeManager
import mobi.garlavel.gallery_new.analytics.NewRealContentViewedPositionController
import mobi.garlavel.gallery_new.analytics.RealContentViewedTimeManager
import mobi.garlavel.gallery_new.ban.NewBanMonoGalleryFragment
import mobi.garlavel.gallery_new.bottom.FakeBottomPanelPresenter
import mobi.garlavel.gallery_new.bottom.GalleryBottomPanelPresenter
import mobi.garlavel.gallery_new.bottom.GarlaVelItemBottomPanelPresenter
import mobi.garlavel.gallery_new.bottom.RealGalleryBottomPanelPresenter
import mobi.garlavel.gallery_new.bottom.RealGarlaVelItemBottomPanelPresenter
import mobi.garlavel.gallery_new.bottom.interactors.DeleteSmileInteractions
import mobi.garlavel.gallery_new.bottom.interactors.DeleteUnsmileInteractions
import mobi.garlavel.gallery_new.bottom.interactors.PutSmileInteractions
import mobi.garlavel.gallery_new.bottom.interactors.PutUnsmileInteractions
import mobi.garlavel.gallery_new.bottom.viewmodel.BottomPanelViewModel
import mobi.garlavel.gallery_new.comments.NewCommentsGalleryFragment
import mobi.garlavel.gallery_new.fetch.DefaultIntervalCalculator
import mobi.garlavel.gallery_new.fetch.IntervalCalculator
import mobi.garlavel.gallery_new.fetch.VerticalIntervalCalculator
import mobi.garlavel.gallery_new.items.controllers.nativead.NativeAdHolderProvider
import mobi.garlavel.gallery_new.items.recycleview.FakeGalleryItemDecorator
import mobi.garlavel.gallery_new.items.recycleview.GalleryItemDecorator
import mobi.garlavel.gallery_new.items.recycleview.GalleryVisibleItemsRangeProvider
import mobi.garlavel.gallery_new.items.recycleview.NewGalleryPositionAttachCondition
import mobi.garlavel.gallery_new.items.recycleview.NewHorizontalTransformPageManager
import mobi.garlavel.gallery_new.items.recycleview.NewRecycleViewPagerComponentsHolder
import mobi.garlavel.gallery_new.items.recycleview.RealGalleryItemDecorator
import mobi.garlavel.gallery_new.items.recycleview.layout.FreeScrollItemsLayoutProvider
import mobi.garlavel.gallery_new.items.recycleview.layout.ItemsLayoutProvider
import mobi.garlavel.gallery_new.items.recycleview.layout.PagerItemsLayoutProvider
import mobi.garlavel.gallery_new.items.recycleview.layout.VerticalBarrelScrollItemsLayoutProvider
import mobi.garlavel.gallery_new.items.recycleview.snap.FreeScrollSnapDelegate
import mobi.garlavel.gallery_new.items.recycleview.snap.PagerSnapDelegate
import mobi.garlavel.gallery_new.items.recycleview.snap.SnapDelegate
import mobi.garlavel.gallery_new.items.touch.HorizontalFeedItemTouchPresenter
import mobi.garlavel.gallery_new.items.touch.ItemTouchPresenter
import mobi.garlavel.gallery_new.items.touch.VerticalFeedItemTouchPresenter
import mobi.garlavel.gallery_new.lottie.GalleryLottieAnimationPresenter
import mobi.garlavel.gallery_new.lottie.GalleryLottieAnimator
import mobi.garlavel.gallery_new.pagination.HorizontalPaginationSettings
import mobi.garlavel.gallery_new.pagination.PaginationSettings
import mobi.garlavel.gallery_new.pagination.VerticalPaginationSettings
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier
import mobi.garlavel.gallery_new.ux.DoubleNativeAdHolderProvider
import mobi.garlavel.profile.ProfileUpdateHelper
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.review.InAppReviewController
import mobi.garlavel.review.InAppReviewCriterion
import mobi.garlavel.review.impl.FakeInAppReviewController
import mobi.garlavel.review.impl.RealInAppReviewController
import mobi.garlavel.social.share.actions.delete.DeleteContentInteractions
import mobi.garlavel.social.share.actions.pin.DeletePinInteractions
import mobi.garlavel.social.share.actions.pin.PutPinInteractions
import mobi.garlavel.social.share.actions.report.ReportContentInteractions
import mobi.garlavel.social.share.actions.republish.DeleteRepublishInteraction
import mobi.garlavel.social.share.actions.republish.RepublishInteraction
import mobi.garlavel.social.share.actions.republish.RepublishedIdCriterion
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel
import mobi.garlavel.social.share.view.content.ContentSharePopupViewController
import mobi.garlavel.social.share.view.content.DefaultContentSharePopupViewController
import mobi.garlavel.social.share.view.nativead.DefaultNativeAdSharePopupViewController
import mobi.garlavel.social.share.view.nativead.NativeAdSharePopupViewController

/**
 * Holds the fragment for one gallery screen. Several providers branch on its runtime subtype
 * (NewCommentsGalleryFragment, NewMonoGalleryFragment, NewBanMonoGalleryFragment) or read its
 * properties, so each module instance serves only the fragment it was built with.
 */
@Module
class NewGalleryModule(private val galleryFragment: NewGalleryFragment) {

    /**
     * Scoped, so one RxTouchHelper bound to the injected Activity is shared by every consumer in
     * the gallery component.
     */
    @GalleryScope
    @Provides
    fun provideZoomController(activity: Activity) = RxTouchHelper(activity)

    /**
     * Returns the Fake manager if either isVerticalFeedEnabled or the barrel flag is on. This
     * reads isVerticalFeedEnabled, whereas the layout, snap and interval providers below read
     * isVerticalFeedV2Enabled, so the two flags can steer these providers differently.
     */
    @Provides
    @GalleryScope
    fun provideTransformPageManager(
        verticalFeedCriterion: VerticalFeedCriterion,
        verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion,
        pageTransformNotifier: Lazy<PageTransformNotifier>,
        pagerScrollNotifier: Lazy<NewPagerScrollNotifier>
    ): TransformPageManager =
        if (verticalFeedCriterion.isVerticalFeedEnabled || verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled) {
            FakeTransformPageManager()
        } else {
            // Both notifiers are Lazy and are resolved only on this branch. For example, vertical
            // off and barrel off gives NewHorizontalTransformPageManager with both notifiers
            // created here.
            NewHorizontalTransformPageManager(pageTransformNotifier.get(), pagerScrollNotifier.get())
        }

    /**
     * Scoped and backed by ViewModelProvider on the fragment. The initializer runs only if the
     * fragment's store has no SharingActionsViewModel; otherwise the stored instance, keeping the
     * dependencies from its first creation, is returned and the arguments passed here go unused.
     */
    @Provides
    @GalleryScope
    fun provideSharingActionsViewModel(
        context: Context,
        republishedIdCriterion: RepublishedIdCriterion,
        republishInteraction: RepublishInteraction,
        deleteRepublishInteraction: DeleteRepublishInteraction,
        putPinInteractions: PutPinInteractions,
        deletePinInteractions: DeletePinInteractions,
        deleteContentInteractions: DeleteContentInteractions,
        trackingValueProvider: TrackingValueProvider,
        reportContentInteractions: ReportContentInteractions,
        profileUpdateHelper: ProfileUpdateHelper
    ): SharingActionsViewModel = ViewModelProvider(
        galleryFragment,
        ViewModelHelper.ProviderBaseFactory(
            SharingActionsViewModelInitializer(
                context,
                republishedIdCriterion,
                republishInteraction,
                deleteRepublishInteraction,
                putPinInteractions,
                deletePinInteractions,
                deleteContentInteractions,
                trackingValueProvider,
                reportContentInteractions,
                profileUpdateHelper
            )
        )
    ).get(SharingActionsViewModel::class.java)

    /**
     * Because of the scope, isNeedShowInAppReview is read once per gallery component. The
     * activity, prefs and tracker are Lazy, so the Fake branch never resolves them.
     */
    @Provides
    @GalleryScope
    fun provideInAppReviewController(
        criterion: InAppReviewCriterion,
        activityLazy: Lazy<Activity>,
        prefsLazy: Lazy<Prefs>,
        innerEventsTrackerLazy: Lazy<InnerEventsTracker>
    ): InAppReviewController {
        return if (criterion.isNeedShowInAppReview()) {
            RealInAppReviewController(activityLazy.get(), prefsLazy.get(), innerEventsTrackerLazy.get())
        } else {
            FakeInAppReviewController()
        }
    }

    @Provides
    @GalleryScope
    fun provideCoinViewController(
        challengeViewController: Lazy<ChallengeViewController>,
        shopViewController: Lazy<ShopViewController>,
        challengesCriterion: ChallengesCriterion,
        shopCriterion: ShopCriterion
    ): CoinViewController {
        // Shop takes precedence over challenges. With both enabled, the shop controller is
        // returned and the challenge controller's Lazy is never resolved.
        return if (shopCriterion.isEnabled()) {
            shopViewController.get()
        } else if (challengesCriterion.isEnabled) {
            challengeViewController.get()
        } else {
            // An anonymous object with an empty body compiles only because every
            // CoinViewController member has a default implementation, so adding an abstract member
            // to that interface breaks this line.
            object : CoinViewController {}
        }
    }

    /**
     * Binds the interface to NewRecycleViewPagerComponentsHolder. The method is unscoped, so
     * whether one instance is shared depends on how that class itself is scoped.
     */
    @Provides
    fun providePagerComponentsCreator(recycleViewCreator: NewRecycleViewPagerComponentsHolder): PagerComponentsHolder {
        return recycleViewCreator
    }

    @Provides
    fun providePagerLimiter(
        fakePagerLimiterLazy: Lazy<FakePagerLimiter>,
        galleryPagerLimiterLazy: Lazy<NewGalleryPagerLimiter>
    ): PagerLimiter {
        // Decided by the fragment's runtime type: comments galleries get FakePagerLimiter and
        // every other fragment gets NewGalleryPagerLimiter. The method is unscoped, so this check
        // runs on each injection and only the chosen Lazy is resolved.
        return if (galleryFragment is NewCommentsGalleryFragment) {
            fakePagerLimiterLazy.get()
        } else {
            galleryPagerLimiterLazy.get()
        }
    }

    @Provides
    fun provideAdapterItemDelegate(delegate: NewGalleryAdapterItemsDelegate): AdapterItemDelegate {
        return delegate
    }

    /**
     * Binds the Default popup controller to its interface. The scope makes consumers in one
     * gallery component share a single instance, as does the content popup binding below.
     */
    @Provides
    @GalleryScope
    fun provideNativeAdSharePopupViewController(sharePopupViewController: DefaultNativeAdSharePopupViewController): NativeAdSharePopupViewController {
        return sharePopupViewController
    }

    /**
     * Binds GarlaVelContentFilter as the ContentFilter for GarlaVel items. It is scoped, so one
     * filter serves the whole component.
     */
    @Provides
    @GalleryScope
    fun provideContentFilter(contentFilter: GarlaVelContentFilter): ContentFilter<GarlaVel> {
        return contentFilter
    }

    @Provides
    @GalleryScope
    fun provideContentSharePopupViewController(sharePopupViewController: DefaultContentSharePopupViewController): ContentSharePopupViewController {
        return sharePopupViewController
    }

    /**
     * Reads the fragment's nativeAdProvider at injection time rather than storing it in the
     * module, so whatever the fragment holds at that moment is what gets injected.
     */
    @Provides
    fun provideNativeAdProvider(): NativeAdHolderProvider {
        return galleryFragment.nativeAdProvider
    }

    @Provides
    @Deprecated("")
    fun provideFragmentSubscriber(): FragmentSubscriber {
        return galleryFragment
    }

    @Provides
    fun provideGalleryFragment() = galleryFragment

    /**
     * The analytics view model receives a SavedStateHandle through the shared
     * GalleryAnalyticsViewModelFactory.factory. ViewModelProvider returns the fragment's stored
     * instance when one exists, so the factory runs only on first creation.
     */
    @Provides
    @GalleryScope
    fun provideGalleryAnalyticsViewModel(): GalleryAnalyticsViewModel =
        ViewModelProvider(
            galleryFragment,
            ViewModelHelper.SavedProviderBaseFactory(galleryFragment, null, GalleryAnalyticsViewModelFactory.factory)
        ).get(GalleryAnalyticsViewModel::class.java)

    /**
     * Barrel is checked first. With both barrel and V2 enabled, the barrel layout wins; with only
     * V2 enabled, free scroll is used; with neither, the pager layout is used.
     */
    @Provides
    @GalleryScope
    fun provideItemsLayoutProvider(
        verticalFeedCriterion: VerticalFeedCriterion,
        verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion
    ): ItemsLayoutProvider =
        when {
            verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled -> VerticalBarrelScrollItemsLayoutProvider()
            verticalFeedCriterion.isVerticalFeedV2Enabled -> FreeScrollItemsLayoutProvider()
            else -> PagerItemsLayoutProvider()
        }

    @Provides
    fun provideDoubleNativeAdProvider(): DoubleNativeAdHolderProvider {
        return galleryFragment.galleryDoubleNativeHolderProvider
    }

    /**
     * Barrel and the default case both snap as a pager. Only the V2 free-scroll layout gets
     * FreeScrollSnapDelegate, and its adapter delegate and content data are Lazy so they are
     * resolved only on that branch. The branch order matches provideItemsLayoutProvider, which
     * keeps each snap behaviour paired with its layout.
     */
    @Provides
    fun provideSnapDelegate(
        verticalFeedCriterion: VerticalFeedCriterion,
        adapterItemDelegate: Lazy<AdapterItemDelegate>,
        galleryContentData: Lazy<GalleryContentData>,
        verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion
    ): SnapDelegate {
        return when {
            verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled -> PagerSnapDelegate()
            verticalFeedCriterion.isVerticalFeedV2Enabled ->
                FreeScrollSnapDelegate(
                    adapterItemDelegate.get(),
                    galleryContentData.get()
                )
            else -> PagerSnapDelegate()
        }
    }

    /**
     * Passes appCacheConfig.offscreenPageLimit together with the criterion. The method is
     * unscoped, so a new condition object is built for each injection.
     */
    @Provides
    fun provideGalleryPositionAttachCondition(
        appCacheConfig: AppCacheConfig,
        verticalFeedCriterion: VerticalFeedCriterion
    ) =
        NewGalleryPositionAttachCondition(appCacheConfig.offscreenPageLimit, verticalFeedCriterion)

    @Provides
    @GalleryScope
    fun provideClientSoundStateProvider(
        criterion: MlSoundStateCriterion,
        feedSoundStateCriterion: Lazy<FeedSoundStateCriterion>
    ): ClientSoundStateProvider {
        // Sound state is provided by the real implementation only when the ML flag is on. The feed
        // sound criterion is Lazy, so it is never built when the flag is off.
        return if (criterion.isMlSoundStateSendingEnabled) {
            ClientSoundStateProviderImpl(feedSoundStateCriterion.get())
        } else {
            FakeClientSoundStateProvider()
        }
    }

    @Provides
    @GalleryScope
    fun provideClientConnectionProvider(
        criterion: MlClientConnectionCriterion,
        connectivityMonitorLazy: Lazy<ConnectivityMonitor>
    ): ClientConnectionProvider {
        // The ConnectivityMonitor is Lazy and is resolved only when the ML client connection flag
        // is enabled; otherwise the Fake provider is used.
        return if (criterion.isMlClientConnectionEnabled) {
            ImplClientConnectionProvider(connectivityMonitorLazy.get())
        } else {
            FakeClientConnectionProvider()
        }
    }

    @Provides
    @GalleryScope
    fun provideIntervalCalculator(
        verticalFeedCriterion: VerticalFeedCriterion,
        itemsRangeProvider: Lazy<GalleryVisibleItemsRangeProvider>,
        verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion
    ): IntervalCalculator {
        // Barrel uses DefaultIntervalCalculator, just like the horizontal feed. Only V2 without
        // barrel uses VerticalIntervalCalculator, which is the only branch that resolves
        // GalleryVisibleItemsRangeProvider.
        return when {
            verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled -> DefaultIntervalCalculator()
            verticalFeedCriterion.isVerticalFeedV2Enabled -> VerticalIntervalCalculator(itemsRangeProvider.get())
            else -> DefaultIntervalCalculator()
        }
    }

    @Provides
    @GalleryScope
    fun provideGalleryLottieAnimator(galleryLottieAnimatorPresenter: GalleryLottieAnimationPresenter): GalleryLottieAnimator {
        return galleryLottieAnimatorPresenter
    }

    @Provides
    @GalleryScope
    fun provideGalleryItemBottomPanelPresenter(
        verticalFeedCriterion: VerticalFeedCriterion,
        galleryBottomPanelPresenterLazy: Lazy<RealGalleryBottomPanelPresenter>,
        verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion
    ): GalleryBottomPanelPresenter {
        // Provides the real gallery-level bottom panel only for the horizontal feed, meaning V2
        // off and barrel off. The V2 case is handled per item by the provider below.
        return if (verticalFeedCriterion.isVerticalFeedV2Enabled || verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled) {
            FakeBottomPanelPresenter()
        } else {
            galleryBottomPanelPresenterLazy.get()
        }
    }

    @Provides
    fun provideGarlaVelItemBottomPanelPresenter(
        verticalFeedCriterion: VerticalFeedCriterion,
        itemBottomPanelPresenterLazy: Lazy<RealGarlaVelItemBottomPanelPresenter>,
        verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion
    ): GarlaVelItemBottomPanelPresenter {
        // Provides the real item panel only when barrel is off, V2 is on and the fragment is not
        // NewBanMonoGalleryFragment. Traced together with the gallery-level provider: barrel on
        // gives Fake for both; V2 on in an ordinary gallery gives a Fake gallery panel and a real
        // item panel; V2 off gives a real gallery panel and a Fake item panel; V2 on in a ban mono
        // gallery gives Fake for both.
        return when {
            verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled -> FakeBottomPanelPresenter()
            galleryFragment is NewBanMonoGalleryFragment || !verticalFeedCriterion.isVerticalFeedV2Enabled -> FakeBottomPanelPresenter()
            else -> itemBottomPanelPresenterLazy.get()
        }
    }

    @Provides
    @GalleryScope
    fun provideGalleryItemDecorator(
        verticalFeedCriterion: VerticalFeedCriterion,
        verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion
    ): GalleryItemDecorator {
        // Only the V2 feed without barrel gets RealGalleryItemDecorator; barrel and horizontal
        // feeds both get the Fake decorator.
        return when {
            verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled -> FakeGalleryItemDecorator()
            verticalFeedCriterion.isVerticalFeedV2Enabled -> RealGalleryItemDecorator()
            else -> FakeGalleryItemDecorator()
        }
    }

    /**
     * Returns FakeIntroViewController if the intro manager reports no intro is needed, if the
     * fragment is a NewMonoGalleryFragment (the is check also matches subclasses), or if barrel is
     * on. Otherwise the current config's isStaticSmileToSwap picks between the static and animated
     * sets. Because of the scope, that config is read once per component.
     */
    @Provides
    @GalleryScope
    fun provideIntroViewController(
        introManager: IntroManager,
        verticalFeedCriterion: VerticalFeedCriterion,
        nonVerticalFeedCriterion: NonVerticalFeedCriterion,
        swipeIntroViewControllerLazy: Lazy<SwipeIntroViewController>,
        staticSwipeIntroViewControllerLazy: Lazy<StaticSwipeIntroViewController>,
        verticalSwipeIntroViewControllerLazy: Lazy<VerticalSwipeIntroViewController>,
        staticVerticalSwipeIntroViewControllerLazy: Lazy<StaticVerticalSwipeIntroViewController>,
        verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion
    ): IntroViewController =
        if (introManager.needShowIntro() && galleryFragment !is NewMonoGalleryFragment && !verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled) {
            if (ConfigProvider.getCurrentConfig().isStaticSmileToSwap) {
                chooseStaticIntroViewController(
                    nonVerticalFeedCriterion,
                    staticSwipeIntroViewControllerLazy,
                    verticalFeedCriterion,
                    staticVerticalSwipeIntroViewControllerLazy
                )
            } else {
                chooseAnimatedIntroViewController(
                    nonVerticalFeedCriterion,
                    swipeIntroViewControllerLazy,
                    verticalFeedCriterion,
                    verticalSwipeIntroViewControllerLazy
                )
            }
        } else FakeIntroViewController()

    /**
     * Uses the same ViewModelProvider pattern as the sharing view model.
     * BottomPanelViewModelInitializer is invoked only when the fragment's store lacks a
     * BottomPanelViewModel, so the interactions passed here are used only on that first creation.
     */
    @Provides
    @GalleryScope
    fun provideBottomPanelViewModel(
        putSmileInteractions: PutSmileInteractions,
        deleteSmileInteractions: DeleteSmileInteractions,
        putUnsmileInteractions: PutUnsmileInteractions,
        deleteUnsmileInteractions: DeleteUnsmileInteractions,
        trackingValueProvider: TrackingValueProvider,
        profileUpdateHelper: ProfileUpdateHelper
    ): BottomPanelViewModel =
        ViewModelProvider(
            galleryFragment,
            ViewModelHelper.ProviderBaseFactory(
                BottomPanelViewModelInitializer(
                    putSmileInteractions, deleteSmileInteractions, putUnsmileInteractions,
                    deleteUnsmileInteractions, trackingValueProvider, profileUpdateHelper
                )
            )
        ).get(BottomPanelViewModel::class.java)

    @Provides
    fun provideItemTouchPresenter(
        verticalFeedCriterion: VerticalFeedCriterion,
        horizontalFeedItemTouchPresenter: Lazy<HorizontalFeedItemTouchPresenter>,
        verticalFeedItemTouchPresenter: Lazy<VerticalFeedItemTouchPresenter>,
        verticalFeedBarrelCriterion: Lazy<VerticalFeedBarrelCriterion>
    ): ItemTouchPresenter {
        // The barrel criterion is Lazy and, because || short-circuits, is resolved only when V2 is
        // off. If either flag is on, the vertical touch presenter is returned; if both are off,
        // the horizontal one is returned.
        return if (verticalFeedCriterion.isVerticalFeedV2Enabled || verticalFeedBarrelCriterion.get().isVerticalBarrelFeedEnabled) {
            verticalFeedItemTouchPresenter.get()
        } else {
            horizontalFeedItemTouchPresenter.get()
        }
    }

    @Provides
    @GalleryScope
    fun provideContentViewedPositionController(
        appExperimentsHelper: GarlaVelAppExperimentsHelper,
        real: Lazy<NewRealContentViewedPositionController>
    ): ContentViewedPositionController {
        // Decided by the ranking session time experiment rather than by feed layout. The real
        // controller is Lazy, so it is created only when the experiment is enabled.
        return if (appExperimentsHelper.rankingSessionTimeExperiment.rankingSessionTimeEnabled) {
            real.get()
        } else {
            FakeContentViewedPositionController()
        }
    }

    @Provides
    @GalleryScope
    fun provideFeedThresholdProvider(
        verticalFeedCriterion: VerticalFeedCriterion,
        verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion
    ): PaginationSettings {
        // Either vertical flavour (V2 or barrel) uses VerticalPaginationSettings; only the
        // horizontal feed uses HorizontalPaginationSettings.
        return if (verticalFeedCriterion.isVerticalFeedV2Enabled || verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled) {
            VerticalPaginationSettings()
        } else {
            HorizontalPaginationSettings()
        }
    }

    /**
     * Binds NewGalleryTrackingValueProvider as the TrackingValueProvider that both view model
     * initializers in this module receive.
     */
    @Provides
    fun provideTrackingValueProvider(provider: NewGalleryTrackingValueProvider): TrackingValueProvider {
        return provider
    }

    @Provides
    fun provideLongContentCutPresenter(
        longContentCutCriterion: LongContentCutCriterion,
        galleryAnalyticsEventsManager: GalleryAnalyticsEventsManager,
        verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion
    ): LongContentCutPresenter =
        when {
            // Barrel always gets the Fake cut presenter, even when the long content cut flag is
            // on. Without barrel, that flag decides, and the real presenter receives the analytics
            // events manager. The method is unscoped, so a new presenter is built on each
            // injection.
            verticalFeedBarrelCriterion.isVerticalBarrelFeedEnabled -> FakeLongContentCutPresenterImpl()
            longContentCutCriterion.isLongContentCutEnabled -> LongContentCutPresenterImpl(
                galleryAnalyticsEventsManager
            )
            else -> FakeLongContentCutPresenterImpl()
        }

    @Provides
    fun provideContentViewedTimeController(
        appExperimentsHelper: GarlaVelAppExperimentsHelper,
        controllerLazy: Lazy<RealContentViewedTimeManager>
    ): ContentViewedTimeManager {
        // Decided by the content viewed time experiment. The real manager is Lazy, so it is built
        // only when that experiment is enabled, and because the method is unscoped the check runs
        // on each injection.
        return if (appExperimentsHelper.contentViewedTimeEvent.isContentViewedTimeEventEnabled()) {
            controllerLazy.get()
        } else {
            FakeContentViewedTimeManager
        }
    }

    private fun chooseStaticIntroViewController(
        nonVerticalFeedCriterion: NonVerticalFeedCriterion,
        staticSwipeIntroViewControllerLazy: Lazy<StaticSwipeIntroViewController>,
        verticalFeedCriterion: VerticalFeedCriterion,
        staticVerticalSwipeIntroViewControllerLazy: Lazy<StaticVerticalSwipeIntroViewController>
    ): IntroViewController {
        // nonVertical is checked before vertical, so with both flags on the horizontal static
        // controller is returned. The vertical static one is returned only when nonVertical is off
        // and isVerticalFeedEnabled (not the V2 flag) is on.
        return when {
            nonVerticalFeedCriterion.isNonVerticalFeedEnabled -> staticSwipeIntroViewControllerLazy.get()
            verticalFeedCriterion.isVerticalFeedEnabled -> staticVerticalSwipeIntroViewControllerLazy.get()
            else -> staticSwipeIntroViewControllerLazy.get()
        }
    }

    private fun chooseAnimatedIntroViewController(
        nonVerticalFeedCriterion: NonVerticalFeedCriterion,
        swipeIntroViewControllerLazy: Lazy<SwipeIntroViewController>,
        verticalFeedCriterion: VerticalFeedCriterion,
        verticalSwipeIntroViewControllerLazy: Lazy<VerticalSwipeIntroViewController>
    ): IntroViewController {
        // Follows the same order as the static chooser but returns the animated controllers. Only
        // the selected Lazy is resolved, so the other controller is never constructed.
        return when {
            nonVerticalFeedCriterion.isNonVerticalFeedEnabled -> swipeIntroViewControllerLazy.get()
            verticalFeedCriterion.isVerticalFeedEnabled -> verticalSwipeIntroViewControllerLazy.get()
            else -> swipeIntroViewControllerLazy.get()
        }
    }
}
