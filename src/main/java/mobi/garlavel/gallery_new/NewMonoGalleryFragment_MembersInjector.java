/*
 * Fills the injectable fields of a NewMonoGalleryFragment from Dagger providers. The constructor,
 * or the static create factory that forwards to it, stores one Provider per dependency in a final
 * field, and nothing is resolved at that point. When injectMembers runs, it walks those providers
 * in a fixed order. It first hands values to the static setters of
 * ToolbarFragment_MembersInjector, then MenuFragment_MembersInjector, then
 * NewGalleryFragment_MembersInjector, and last to the setters of this class, which write six
 * fields declared on NewMonoGalleryFragment itself. Most dependencies are resolved at once with
 * get(), but one is passed on as its raw Provider and one is wrapped in a Lazy, so neither of
 * those two objects is created during injection.
 */
package mobi.garlavel.gallery_new;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.analytics.flyer.repository.AppsFlyerConversionAttrsRepository;
import mobi.garlavel.app.ads.HideAdBannerCriterion;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.bans.user.BanPopupController;
import mobi.garlavel.challenges.ChallengesCriterion;
import mobi.garlavel.comments.CommentsEventsManager;
import mobi.garlavel.comments.controllers.CommentShowController;
import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacer;
import mobi.garlavel.common.mobi.garlavel.cache.params.AppCacheConfig;
import mobi.garlavel.common.mobi.garlavel.challenges.ChallengeInfoController;
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingViewController;
import mobi.garlavel.common.mobi.garlavel.gallery_new.CoinViewController;
import mobi.garlavel.common.mobi.garlavel.gallery_new.RestartGalleryController;
import mobi.garlavel.common.viewmodel.LastActionViewModel;
import mobi.garlavel.extraElements.ExtraElementItemsManagerInterface;
import mobi.garlavel.gallery.BannerAdProvider;
import mobi.garlavel.gallery.GalleryItemStateController;
import mobi.garlavel.gallery.GalleryPageTransformer;
import mobi.garlavel.gallery.ab.ProfileNavbarCriterion;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.gallery.analytics.ContentViewedPositionController;
import mobi.garlavel.gallery.broadcastreceiver.CaptchaBroadcastReceiver;
import mobi.garlavel.gallery.cache.MenuCacheRepository;
import mobi.garlavel.gallery.collective.ab.HideCollectiveCriterion;
import mobi.garlavel.gallery.content.ContentFilter;
import mobi.garlavel.gallery.content.GalleryContentData;
import mobi.garlavel.gallery.content.GalleryContentProvider;
import mobi.garlavel.gallery.content.GalleryItemsData;
import mobi.garlavel.gallery.content.GalleryItemsProvider;
import mobi.garlavel.gallery.items.ContentRestoreChecker;
import mobi.garlavel.gallery.items.base.PagerComponentsHolder;
import mobi.garlavel.gallery.limiter.PagerLimiter;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.gallery.recommended.RootMenuItemProvider;
import mobi.garlavel.gallery.scroll.PageTransformNotifier;
import mobi.garlavel.gallery.state.GalleryStateOrmRepository;
import mobi.garlavel.gallery.tutorials.base.GalleryTutorialOverlayController;
import mobi.garlavel.gallery.tutorials.intro.IntroManager;
import mobi.garlavel.gallery.tutorials.intro.IntroViewController;
import mobi.garlavel.gallery.unreadprogress.IUnreadsManager;
import mobi.garlavel.gallery.unreadprogress.backend.IContentIdsSendingManager;
import mobi.garlavel.gallery.ux.GalleryUXStateController;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.gallery_new.adapter.NewGalleryAdapterItemsDelegate;
import mobi.garlavel.gallery_new.blocked.NewGalleryBlockedUserController;
import mobi.garlavel.gallery_new.bottom.GalleryBottomPanelPresenter;
import mobi.garlavel.gallery_new.criterions.ShowSmilesByDefaultCriterion;
import mobi.garlavel.gallery_new.error.GalleryErrorController;
import mobi.garlavel.gallery_new.frozen.NewFrozenController;
import mobi.garlavel.gallery_new.items.controllers.exo.presenter.single.NewSinglePlayerHolder;
import mobi.garlavel.gallery_new.items.recycleview.GalleryItemDecorator;
import mobi.garlavel.gallery_new.items.recycleview.GalleryRecyclerViewHapticManager;
import mobi.garlavel.gallery_new.items.recycleview.GalleryVisibleItemsRangeProvider;
import mobi.garlavel.gallery_new.lottie.GalleryLottieAnimationPresenter;
import mobi.garlavel.gallery_new.pagination.GalleryPaginationManager;
import mobi.garlavel.gallery_new.poll_popup.PollPopupShowManager;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;
import mobi.garlavel.gallery_new.slidingpanels.CommentsFragmentController;
import mobi.garlavel.gallery_new.slidingpanels.CommentsSlidePanelPresenter;
import mobi.garlavel.gallery_new.slidingpanels.TopFragmentsController;
import mobi.garlavel.gallery_new.slidingpanels.TopSlidePanelPresenter;
import mobi.garlavel.gallery_new.state.GalleryUIStateProvider;
import mobi.garlavel.gallery_new.state.NewGalleryStateSaveIdProvider;
import mobi.garlavel.gallery_new.ux.NewGalleryUXStateSlidingPanelHelper;
import mobi.garlavel.interstitial.AdOnStartManager;
import mobi.garlavel.interstitial.action.criterions.InterstitialActionCriterion;
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialInActionAdController;
import mobi.garlavel.interstitial.onbutton.InterstitialOnButtonCriterion;
import mobi.garlavel.interstitial.onbutton.main.InterstitialOnButtonManager;
import mobi.garlavel.interstitial.onbutton.main.OnButtonInsertRemoveItemStateController;
import mobi.garlavel.main.FragmentAppearedProvider;
import mobi.garlavel.main.MenuFragment_MembersInjector;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController;
import mobi.garlavel.messenger2.notifications.inapp.InAppInviteNotificationsController;
import mobi.garlavel.onboarding.ask_review.OnboardingAskReviewManager;
import mobi.garlavel.orm.dao.FrequencyStateDao;
import mobi.garlavel.popup.PopupQueuePresenter;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.share.ShareController;
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel;
import mobi.garlavel.social.share.view.content.ContentSharePopupViewController;
import mobi.garlavel.social.share.view.nativead.NativeAdSharePopupViewController;
import mobi.garlavel.studio.StudioAnalyticsManager;
import mobi.garlavel.studio.publish.PublicationManager;
import mobi.garlavel.util.DoubleBackPressedController;

/**
 * Holds only providers, never resolved objects, so one injector can serve any number of fragment
 * instances. Every field is final and set once in the constructor. injectMembers writes only into
 * the fragment it is given and keeps no state of its own between calls.
 */
@QualifierMetadata
@DaggerGenerated
public final class NewMonoGalleryFragment_MembersInjector implements MembersInjector<NewMonoGalleryFragment> {
    /**
     * The providers are listed in the same order as the constructor parameters, the create
     * parameters and the calls in injectMembers. Adding or removing a dependency means editing all
     * four places at matching positions. create passes its arguments by position, and two pairs of
     * parameters share a type (DoubleBackPressedController and VerticalFeedBarrelCriterion), so a
     * misplaced argument would still compile and would quietly route a dependency to the wrong
     * setter.
     */
    private final Provider<ToolbarController> toolbarController;
    /**
     * Typed on the concrete FragmentViewStatesHolderImpl rather than an interface, so the binding
     * behind it must supply exactly that class. injectMembers resolves it right after
     * toolbarController and passes it to
     * ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder.
     */
    private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder;
    private final Provider<NavigationControllerProxy> navigationControllerProxy;
    private final Provider<PopupQueuePresenter> popupQueuePresenter;
    /**
     * Supplies a boxed Integer, which injectMembers unboxes with intValue() before handing it to
     * MenuFragment_MembersInjector.injectToolbarLayout. This provider must therefore never return
     * null. If it does, injection stops with a NullPointerException at that step, and every field
     * after it keeps whatever value it held before.
     */
    private final Provider<Integer> toolbarLayout;
    /**
     * A provider of a FragmentAppearedProvider object; injectMembers calls get() on it, so the
     * fragment receives the resolved object and never this Provider wrapper.
     */
    private final Provider<FragmentAppearedProvider> fragmentAppearedProvider;
    private final Provider<MenuBadgeToolbarController> menuBadgeToolbarController;
    /**
     * First of two DoubleBackPressedController providers. This one feeds
     * MenuFragment_MembersInjector.injectDoubleBackPressedController, while
     * doubleBackPressedController feeds the NewGalleryFragment setter of the same name. Each is
     * read with its own get(), so whether both fragment fields end up holding one shared object
     * depends only on how the two providers were bound.
     */
    private final Provider<DoubleBackPressedController> menuDoubleBackPressedController;
    /**
     * Paired with verticalFeedBarrelCriterion further down. This provider goes to the MenuFragment
     * setter, and the other goes to
     * NewGalleryFragment_MembersInjector.injectVerticalFeedBarrelCriterion2. Because the types
     * match, mixing the two up in the constructor call compiles without complaint.
     */
    private final Provider<VerticalFeedBarrelCriterion> menuVerticalFeedBarrelCriterion;
    private final Provider<ProfileNavbarCriterion> profileNavbarCriterion;
    /**
     * From here through restartGalleryController, each provider is routed to a
     * NewGalleryFragment_MembersInjector setter. Several setter names differ from the field names:
     * unreadCountersManager goes to injectUnreadsManager, and galleryStateSaveIdProvider goes to
     * injectSaveIdProvider. Trace a dependency by its position in injectMembers rather than by
     * matching names.
     */
    private final Provider<GalleryContentData> contentData;
    private final Provider<IUnreadsManager> unreadCountersManager;
    private final Provider<AuthSessionManager> authSessionManager;
    private final Provider<IContentIdsSendingManager> contentIdsManager;
    private final Provider<NewSinglePlayerHolder> singlePlayerHolder;
    private final Provider<NewGalleryAdapterItemsDelegate> galleryAdapterItemsDelegate;
    /**
     * Parameterised with GarlaVel. The type argument is part of the binding key, so the component
     * must provide exactly ContentFilter<GarlaVel>, not a raw or differently typed ContentFilter.
     */
    private final Provider<ContentFilter<GarlaVel>> contentFilter;
    private final Provider<GalleryContentProvider> contentProvider;
    private final Provider<GalleryItemsProvider> itemsProvider;
    private final Provider<GalleryItemsData> itemsData;
    private final Provider<KeyboardController> keyboardController;
    private final Provider<ShareController> shareController;
    private final Provider<NewOverlayController> overlayController;
    /**
     * The ViewModelProvider.Factory given to the fragment. Injection only stores the factory; any
     * view model the fragment builds from it is created later, outside injectMembers.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactory;
    private final Provider<NewGalleryContentLoadDispatcher> galleryContentLoadDispatcher;
    private final Provider<MenuCacheRepository> menuCacheRepository;
    private final Provider<NewGallerySnackViewer> gallerySnackViewer;
    private final Provider<RootNavigationController> rootNavigationController;
    private final Provider<PagerLimiter> galleryPagerLimiter;
    private final Provider<ExtraElementItemsManagerInterface> extraElementItemsGalleryManager;
    private final Provider<InterstitialOnButtonManager> interstitialOnButtonManager;
    private final Provider<OnboardingAskReviewManager> onboardingAskReviewManager;
    private final Provider<PollPopupShowManager> pollPopupShowManager;
    private final Provider<GalleryStateOrmRepository> stateOrmRepository;
    private final Provider<NewGalleryStateSaveIdProvider> galleryStateSaveIdProvider;
    private final Provider<NewFrozenController> frozenController;
    private final Provider<NewGalleryViewItemEventListener> galleryViewItemEventListener;
    private final Provider<ContentRestoreChecker> contentRestoreChecker;
    private final Provider<GalleryPageTransformer> pageTransformer;
    private final Provider<NewPagerScrollNotifier> pagerScrollNotifier;
    private final Provider<PageTransformNotifier> pageTransformNotifier;
    private final Provider<TopFragmentsController> topFragmentsController;
    private final Provider<GalleryItemStateController> galleryItemStateController;
    private final Provider<PagerComponentsHolder> pagerComponentsHolder;
    private final Provider<CommentsEventsManager> commentsEventsManager;
    private final Provider<BannerAdProvider> bannerAdProvider;
    private final Provider<NewTutorialsHelper> tutorialsHelper;
    private final Provider<InAppInviteNotificationsController> inAppInviteNotificationsController;
    private final Provider<GalleryUXStateController> galleryUXStateController;
    /**
     * One of the two providers that injectMembers does not resolve with get(). The fragment
     * receives this Provider object itself, so no NewGalleryUXStateSlidingPanelHelper is built
     * during injection. Each later get() the fragment makes asks the binding again, which may
     * return a new instance unless that binding is scoped.
     */
    private final Provider<NewGalleryUXStateSlidingPanelHelper> galleryUXStateSlidingPanelHelper;
    private final Provider<FrequencyStateDao> frequencyStateDao;
    private final Provider<NewGalleryBlockedUserController> galleryBlockedUserController;
    private final Provider<GalleryTutorialOverlayController> galleryTutorialOverlayController;
    private final Provider<GalleryLottieAnimationPresenter> galleryLottieAnimationPresenter;
    private final Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListener;
    /**
     * Resolved with a plain get() during injection, independently of viewModelFactory; the
     * fragment receives whatever object this binding returns.
     */
    private final Provider<LastActionViewModel> lastActionViewModel;
    private final Provider<CaptchaBroadcastReceiver> captchaBroadcastReceiver;
    private final Provider<ContentViewedPositionController> contentViewedPositionController;
    private final Provider<AdOnStartManager> adOnStartManager;
    private final Provider<IntroViewController> introViewController;
    private final Provider<IntroManager> introManager;
    private final Provider<AppsFlyerConversionAttrsRepository> appsFlyerConversionAttrsRepository;
    private final Provider<VerticalFeedCriterion> verticalFeedCriterion;
    private final Provider<GalleryBottomPanelPresenter> galleryBottomPanelPresenter;
    private final Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterion;
    private final Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterion;
    private final Provider<GalleryErrorController> galleryErrorController;
    private final Provider<GalleryUIStateProvider> galleryUIStateProvider;
    /**
     * Like lastActionViewModel, this view model comes straight from its provider during injection
     * rather than through the injected factory.
     */
    private final Provider<SharingActionsViewModel> sharingActionsViewModel;
    private final Provider<ContentSharePopupViewController> contentSharePopupViewController;
    private final Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewController;
    private final Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenter;
    private final Provider<TopSlidePanelPresenter> topSlidePanelPresenter;
    private final Provider<CommentsFragmentController> commentsFragmentController;
    private final Provider<GalleryItemDecorator> galleryItemDecorator;
    private final Provider<GalleryRecyclerViewHapticManager> galleryRecyclerViewHapticManager;
    private final Provider<GalleryPaginationManager> galleryPaginationManager;
    /**
     * Second DoubleBackPressedController provider, routed to
     * NewGalleryFragment_MembersInjector.injectDoubleBackPressedController. See
     * menuDoubleBackPressedController for its MenuFragment counterpart.
     */
    private final Provider<DoubleBackPressedController> doubleBackPressedController;
    private final Provider<AppCacheConfig> appCacheConfig;
    private final Provider<InterstitialActionCriterion> interstitialActionCriterion;
    private final Provider<GalleryVisibleItemsRangeProvider> galleryVisibleItemsRangeProvider;
    private final Provider<InterstitialInActionAdController> interstitialInActionAdController;
    private final Provider<BanPopupController> banPopupController;
    /**
     * Generic binding keyed on NativeAdsPlacer<GalleryAdapterItem>. injectMembers resolves it and
     * hands the result to injectNativeAdsPlacer, so a placer for any other item type would not
     * satisfy it.
     */
    private final Provider<NativeAdsPlacer<GalleryAdapterItem>> galleryAdapterItemNativeAdsPlacer;
    /**
     * Counterpart of menuVerticalFeedBarrelCriterion. It is read separately and passed to
     * injectVerticalFeedBarrelCriterion2, not to the MenuFragment setter.
     */
    private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterion;
    private final Provider<OnButtonInsertRemoveItemStateController> onButtonInsertRemoveItemStateController;
    private final Provider<HideAdBannerCriterion> hideAdBannerCriterion;
    /**
     * Never read with get() in this class. injectMembers wraps it with DoubleCheck.lazy, so the
     * CoinViewController is created on the fragment's first Lazy.get(), and that same object is
     * returned by every later get() on that Lazy.
     */
    private final Provider<CoinViewController> coinViewController;
    private final Provider<ChallengesCriterion> challengesCriterion;
    private final Provider<ChallengeInfoController> challengeInfoController;
    private final Provider<ContentUploadingViewController> contentUploadingViewController;
    private final Provider<RestartGalleryController> restartGalleryController;
    /**
     * The last six providers serve fields declared on NewMonoGalleryFragment itself. The static
     * setters at the end of this class write them, rather than the setters of another injector.
     */
    private final Provider<PublicationManager> publicationManager;
    private final Provider<StudioAnalyticsManager> studioAnalyticsManager;
    private final Provider<CommentShowController> commentShowController;
    private final Provider<RootMenuItemProvider> rootMenuItemProvider;
    private final Provider<RecommendedFeedCriterion> recommendedFeedCriterion;
    /**
     * Last field. hideCollectiveCriterion is also the last constructor and create parameter and
     * the last value written by injectMembers, which keeps the four lists aligned.
     */
    private final Provider<HideCollectiveCriterion> hideCollectiveCriterion;

    /**
     * Stores each provider as given, with no null checks and no calls to get(). A null provider is
     * noticed only when injectMembers reaches it; for providers read with get(), that call throws
     * a NullPointerException. Parameter positions must match create and the field list, because
     * create forwards its arguments in order.
     */
    public NewMonoGalleryFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider, Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider, Provider<NavigationControllerProxy> navigationControllerProxyProvider, Provider<PopupQueuePresenter> popupQueuePresenterProvider, Provider<Integer> toolbarLayoutProvider, Provider<FragmentAppearedProvider> fragmentAppearedProviderProvider, Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider, Provider<DoubleBackPressedController> menuDoubleBackPressedControllerProvider, Provider<VerticalFeedBarrelCriterion> menuVerticalFeedBarrelCriterionProvider, Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider, Provider<GalleryContentData> contentDataProvider, Provider<IUnreadsManager> unreadCountersManagerProvider, Provider<AuthSessionManager> authSessionManagerProvider, Provider<IContentIdsSendingManager> contentIdsManagerProvider, Provider<NewSinglePlayerHolder> singlePlayerHolderProvider, Provider<NewGalleryAdapterItemsDelegate> galleryAdapterItemsDelegateProvider, Provider<ContentFilter<GarlaVel>> contentFilterProvider, Provider<GalleryContentProvider> contentProviderProvider, Provider<GalleryItemsProvider> itemsProviderProvider, Provider<GalleryItemsData> itemsDataProvider, Provider<KeyboardController> keyboardControllerProvider, Provider<ShareController> shareControllerProvider, Provider<NewOverlayController> overlayControllerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<NewGalleryContentLoadDispatcher> galleryContentLoadDispatcherProvider, Provider<MenuCacheRepository> menuCacheRepositoryProvider, Provider<NewGallerySnackViewer> gallerySnackViewerProvider, Provider<RootNavigationController> rootNavigationControllerProvider, Provider<PagerLimiter> galleryPagerLimiterProvider, Provider<ExtraElementItemsManagerInterface> extraElementItemsGalleryManagerProvider, Provider<InterstitialOnButtonManager> interstitialOnButtonManagerProvider, Provider<OnboardingAskReviewManager> onboardingAskReviewManagerProvider, Provider<PollPopupShowManager> pollPopupShowManagerProvider, Provider<GalleryStateOrmRepository> stateOrmRepositoryProvider, Provider<NewGalleryStateSaveIdProvider> galleryStateSaveIdProviderProvider, Provider<NewFrozenController> frozenControllerProvider, Provider<NewGalleryViewItemEventListener> galleryViewItemEventListenerProvider, Provider<ContentRestoreChecker> contentRestoreCheckerProvider, Provider<GalleryPageTransformer> pageTransformerProvider, Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider, Provider<PageTransformNotifier> pageTransformNotifierProvider, Provider<TopFragmentsController> topFragmentsControllerProvider, Provider<GalleryItemStateController> galleryItemStateControllerProvider, Provider<PagerComponentsHolder> pagerComponentsHolderProvider, Provider<CommentsEventsManager> commentsEventsManagerProvider, Provider<BannerAdProvider> bannerAdProviderProvider, Provider<NewTutorialsHelper> tutorialsHelperProvider, Provider<InAppInviteNotificationsController> inAppInviteNotificationsControllerProvider, Provider<GalleryUXStateController> galleryUXStateControllerProvider, Provider<NewGalleryUXStateSlidingPanelHelper> galleryUXStateSlidingPanelHelperProvider, Provider<FrequencyStateDao> frequencyStateDaoProvider, Provider<NewGalleryBlockedUserController> galleryBlockedUserControllerProvider, Provider<GalleryTutorialOverlayController> galleryTutorialOverlayControllerProvider, Provider<GalleryLottieAnimationPresenter> galleryLottieAnimationPresenterProvider, Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListenerProvider, Provider<LastActionViewModel> lastActionViewModelProvider, Provider<CaptchaBroadcastReceiver> captchaBroadcastReceiverProvider, Provider<ContentViewedPositionController> contentViewedPositionControllerProvider, Provider<AdOnStartManager> adOnStartManagerProvider, Provider<IntroViewController> introViewControllerProvider, Provider<IntroManager> introManagerProvider, Provider<AppsFlyerConversionAttrsRepository> appsFlyerConversionAttrsRepositoryProvider, Provider<VerticalFeedCriterion> verticalFeedCriterionProvider, Provider<GalleryBottomPanelPresenter> galleryBottomPanelPresenterProvider, Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterionProvider, Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterionProvider, Provider<GalleryErrorController> galleryErrorControllerProvider, Provider<GalleryUIStateProvider> galleryUIStateProviderProvider, Provider<SharingActionsViewModel> sharingActionsViewModelProvider, Provider<ContentSharePopupViewController> contentSharePopupViewControllerProvider, Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewControllerProvider, Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenterProvider, Provider<TopSlidePanelPresenter> topSlidePanelPresenterProvider, Provider<CommentsFragmentController> commentsFragmentControllerProvider, Provider<GalleryItemDecorator> galleryItemDecoratorProvider, Provider<GalleryRecyclerViewHapticManager> galleryRecyclerViewHapticManagerProvider, Provider<GalleryPaginationManager> galleryPaginationManagerProvider, Provider<DoubleBackPressedController> doubleBackPressedControllerProvider, Provider<AppCacheConfig> appCacheConfigProvider, Provider<InterstitialActionCriterion> interstitialActionCriterionProvider, Provider<GalleryVisibleItemsRangeProvider> galleryVisibleItemsRangeProviderProvider, Provider<InterstitialInActionAdController> interstitialInActionAdControllerProvider, Provider<BanPopupController> banPopupControllerProvider, Provider<NativeAdsPlacer<GalleryAdapterItem>> galleryAdapterItemNativeAdsPlacerProvider, Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider, Provider<OnButtonInsertRemoveItemStateController> onButtonInsertRemoveItemStateControllerProvider, Provider<HideAdBannerCriterion> hideAdBannerCriterionProvider, Provider<CoinViewController> coinViewControllerProvider, Provider<ChallengesCriterion> challengesCriterionProvider, Provider<ChallengeInfoController> challengeInfoControllerProvider, Provider<ContentUploadingViewController> contentUploadingViewControllerProvider, Provider<RestartGalleryController> restartGalleryControllerProvider, Provider<PublicationManager> publicationManagerProvider, Provider<StudioAnalyticsManager> studioAnalyticsManagerProvider, Provider<CommentShowController> commentShowControllerProvider, Provider<RootMenuItemProvider> rootMenuItemProviderProvider, Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider, Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider) {
        // The assignments follow parameter order one to one, and each line copies a Provider
        // reference rather than a resolved dependency.
        this.toolbarController = toolbarControllerProvider;
        this.fragmentViewStatesHolder = fragmentViewStatesHolderProvider;
        this.navigationControllerProxy = navigationControllerProxyProvider;
        this.popupQueuePresenter = popupQueuePresenterProvider;
        this.toolbarLayout = toolbarLayoutProvider;
        this.fragmentAppearedProvider = fragmentAppearedProviderProvider;
        this.menuBadgeToolbarController = menuBadgeToolbarControllerProvider;
        // Kept apart from doubleBackPressedController even though both share a type. Swapping
        // these two assignments would still compile, but each provider would then reach the other
        // injector's setter.
        this.menuDoubleBackPressedController = menuDoubleBackPressedControllerProvider;
        this.menuVerticalFeedBarrelCriterion = menuVerticalFeedBarrelCriterionProvider;
        this.profileNavbarCriterion = profileNavbarCriterionProvider;
        this.contentData = contentDataProvider;
        this.unreadCountersManager = unreadCountersManagerProvider;
        this.authSessionManager = authSessionManagerProvider;
        this.contentIdsManager = contentIdsManagerProvider;
        this.singlePlayerHolder = singlePlayerHolderProvider;
        this.galleryAdapterItemsDelegate = galleryAdapterItemsDelegateProvider;
        this.contentFilter = contentFilterProvider;
        this.contentProvider = contentProviderProvider;
        this.itemsProvider = itemsProviderProvider;
        this.itemsData = itemsDataProvider;
        this.keyboardController = keyboardControllerProvider;
        this.shareController = shareControllerProvider;
        this.overlayController = overlayControllerProvider;
        this.viewModelFactory = viewModelFactoryProvider;
        this.galleryContentLoadDispatcher = galleryContentLoadDispatcherProvider;
        this.menuCacheRepository = menuCacheRepositoryProvider;
        this.gallerySnackViewer = gallerySnackViewerProvider;
        this.rootNavigationController = rootNavigationControllerProvider;
        this.galleryPagerLimiter = galleryPagerLimiterProvider;
        this.extraElementItemsGalleryManager = extraElementItemsGalleryManagerProvider;
        this.interstitialOnButtonManager = interstitialOnButtonManagerProvider;
        this.onboardingAskReviewManager = onboardingAskReviewManagerProvider;
        this.pollPopupShowManager = pollPopupShowManagerProvider;
        this.stateOrmRepository = stateOrmRepositoryProvider;
        this.galleryStateSaveIdProvider = galleryStateSaveIdProviderProvider;
        this.frozenController = frozenControllerProvider;
        this.galleryViewItemEventListener = galleryViewItemEventListenerProvider;
        this.contentRestoreChecker = contentRestoreCheckerProvider;
        this.pageTransformer = pageTransformerProvider;
        this.pagerScrollNotifier = pagerScrollNotifierProvider;
        this.pageTransformNotifier = pageTransformNotifierProvider;
        this.topFragmentsController = topFragmentsControllerProvider;
        this.galleryItemStateController = galleryItemStateControllerProvider;
        this.pagerComponentsHolder = pagerComponentsHolderProvider;
        this.commentsEventsManager = commentsEventsManagerProvider;
        this.bannerAdProvider = bannerAdProviderProvider;
        this.tutorialsHelper = tutorialsHelperProvider;
        this.inAppInviteNotificationsController = inAppInviteNotificationsControllerProvider;
        this.galleryUXStateController = galleryUXStateControllerProvider;
        // Stored like every other provider, but this is the one injectMembers later passes on
        // without resolving it.
        this.galleryUXStateSlidingPanelHelper = galleryUXStateSlidingPanelHelperProvider;
        this.frequencyStateDao = frequencyStateDaoProvider;
        this.galleryBlockedUserController = galleryBlockedUserControllerProvider;
        this.galleryTutorialOverlayController = galleryTutorialOverlayControllerProvider;
        this.galleryLottieAnimationPresenter = galleryLottieAnimationPresenterProvider;
        this.extendedSlidingPanelListener = extendedSlidingPanelListenerProvider;
        this.lastActionViewModel = lastActionViewModelProvider;
        this.captchaBroadcastReceiver = captchaBroadcastReceiverProvider;
        this.contentViewedPositionController = contentViewedPositionControllerProvider;
        this.adOnStartManager = adOnStartManagerProvider;
        this.introViewController = introViewControllerProvider;
        this.introManager = introManagerProvider;
        this.appsFlyerConversionAttrsRepository = appsFlyerConversionAttrsRepositoryProvider;
        this.verticalFeedCriterion = verticalFeedCriterionProvider;
        this.galleryBottomPanelPresenter = galleryBottomPanelPresenterProvider;
        this.showSmilesByDefaultCriterion = showSmilesByDefaultCriterionProvider;
        this.interstitialOnButtonCriterion = interstitialOnButtonCriterionProvider;
        this.galleryErrorController = galleryErrorControllerProvider;
        this.galleryUIStateProvider = galleryUIStateProviderProvider;
        this.sharingActionsViewModel = sharingActionsViewModelProvider;
        this.contentSharePopupViewController = contentSharePopupViewControllerProvider;
        this.nativeAdSharePopupViewController = nativeAdSharePopupViewControllerProvider;
        this.commentsSlidePanelPresenter = commentsSlidePanelPresenterProvider;
        this.topSlidePanelPresenter = topSlidePanelPresenterProvider;
        this.commentsFragmentController = commentsFragmentControllerProvider;
        this.galleryItemDecorator = galleryItemDecoratorProvider;
        this.galleryRecyclerViewHapticManager = galleryRecyclerViewHapticManagerProvider;
        this.galleryPaginationManager = galleryPaginationManagerProvider;
        this.doubleBackPressedController = doubleBackPressedControllerProvider;
        this.appCacheConfig = appCacheConfigProvider;
        this.interstitialActionCriterion = interstitialActionCriterionProvider;
        this.galleryVisibleItemsRangeProvider = galleryVisibleItemsRangeProviderProvider;
        this.interstitialInActionAdController = interstitialInActionAdControllerProvider;
        this.banPopupController = banPopupControllerProvider;
        this.galleryAdapterItemNativeAdsPlacer = galleryAdapterItemNativeAdsPlacerProvider;
        this.verticalFeedBarrelCriterion = verticalFeedBarrelCriterionProvider;
        this.onButtonInsertRemoveItemStateController = onButtonInsertRemoveItemStateControllerProvider;
        this.hideAdBannerCriterion = hideAdBannerCriterionProvider;
        // Stored unresolved; each injectMembers call builds a Lazy around it with
        // DoubleCheck.lazy.
        this.coinViewController = coinViewControllerProvider;
        this.challengesCriterion = challengesCriterionProvider;
        this.challengeInfoController = challengeInfoControllerProvider;
        this.contentUploadingViewController = contentUploadingViewControllerProvider;
        this.restartGalleryController = restartGalleryControllerProvider;
        // From here on, the providers belong to fields of NewMonoGalleryFragment itself, which
        // this class's own static setters write.
        this.publicationManager = publicationManagerProvider;
        this.studioAnalyticsManager = studioAnalyticsManagerProvider;
        this.commentShowController = commentShowControllerProvider;
        this.rootMenuItemProvider = rootMenuItemProviderProvider;
        this.recommendedFeedCriterion = recommendedFeedCriterionProvider;
        // Last assignment; after it the injector is fully configured, and its fields never change
        // again.
        this.hideCollectiveCriterion = hideCollectiveCriterionProvider;
    }

    /**
     * Resolves the providers one by one and writes the results into instance, in field-list order:
     * ToolbarFragment setters, then MenuFragment, then NewGalleryFragment, then this class's own.
     * Of the 98 providers, 96 are resolved with get() at once; galleryUXStateSlidingPanelHelper is
     * passed as a Provider and coinViewController as a Lazy. The calls run in sequence with no
     * rollback, so if one get() throws, fields before it stay set and fields after it keep their
     * previous values. Calling this again on the same fragment overwrites every field with freshly
     * obtained values.
     */
    @Override
    public void injectMembers(NewMonoGalleryFragment instance) {
        // Each get() here runs that dependency's binding on the calling thread, so any
        // construction work or scope lookup happens inside injectMembers. A binding that throws
        // stops the method at that point.
        ToolbarFragment_MembersInjector.injectToolbarController(instance, this.toolbarController.get());
        ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, this.fragmentViewStatesHolder.get());
        // The MenuFragment block receives menuDoubleBackPressedController and
        // menuVerticalFeedBarrelCriterion, not the same-typed providers used later for
        // NewGalleryFragment.
        MenuFragment_MembersInjector.injectNavigationControllerProxy(instance, this.navigationControllerProxy.get());
        MenuFragment_MembersInjector.injectPopupQueuePresenter(instance, this.popupQueuePresenter.get());
        // The provided Integer is unboxed with intValue() before the call. A null value throws
        // here, before any NewGalleryFragment field or this class's own fields are written.
        MenuFragment_MembersInjector.injectToolbarLayout(instance, this.toolbarLayout.get().intValue());
        MenuFragment_MembersInjector.injectFragmentAppearedProvider(instance, this.fragmentAppearedProvider.get());
        MenuFragment_MembersInjector.injectMenuBadgeToolbarController(instance, this.menuBadgeToolbarController.get());
        // Fed from menuDoubleBackPressedController; the NewGalleryFragment block sets its own
        // DoubleBackPressedController field later, from a separate provider.
        MenuFragment_MembersInjector.injectDoubleBackPressedController(instance, this.menuDoubleBackPressedController.get());
        // Fed from menuVerticalFeedBarrelCriterion, not from verticalFeedBarrelCriterion, which
        // goes to injectVerticalFeedBarrelCriterion2 further down.
        MenuFragment_MembersInjector.injectVerticalFeedBarrelCriterion(instance, this.menuVerticalFeedBarrelCriterion.get());
        MenuFragment_MembersInjector.injectProfileNavbarCriterion(instance, this.profileNavbarCriterion.get());
        // Start of the NewGalleryFragment block. Its setters live in
        // NewGalleryFragment_MembersInjector and are called here as static methods, with this
        // fragment as their target.
        NewGalleryFragment_MembersInjector.injectContentData(instance, this.contentData.get());
        // The field unreadCountersManager feeds the setter injectUnreadsManager. The names differ,
        // and only the pairing on this line connects them.
        NewGalleryFragment_MembersInjector.injectUnreadsManager(instance, this.unreadCountersManager.get());
        NewGalleryFragment_MembersInjector.injectAuthSessionManager(instance, this.authSessionManager.get());
        NewGalleryFragment_MembersInjector.injectContentIdsManager(instance, this.contentIdsManager.get());
        NewGalleryFragment_MembersInjector.injectSinglePlayerHolder(instance, this.singlePlayerHolder.get());
        NewGalleryFragment_MembersInjector.injectAdapterItemsDelegate(instance, this.galleryAdapterItemsDelegate.get());
        NewGalleryFragment_MembersInjector.injectContentFilter(instance, this.contentFilter.get());
        NewGalleryFragment_MembersInjector.injectContentProvider(instance, this.contentProvider.get());
        NewGalleryFragment_MembersInjector.injectItemsProvider(instance, this.itemsProvider.get());
        NewGalleryFragment_MembersInjector.injectItemsData(instance, this.itemsData.get());
        NewGalleryFragment_MembersInjector.injectKeyboardController(instance, this.keyboardController.get());
        NewGalleryFragment_MembersInjector.injectShareController(instance, this.shareController.get());
        NewGalleryFragment_MembersInjector.injectOverlayController(instance, this.overlayController.get());
        // Only the factory is handed over here; no view model is created during injection.
        NewGalleryFragment_MembersInjector.injectViewModelFactory(instance, this.viewModelFactory.get());
        NewGalleryFragment_MembersInjector.injectContentLoadDispatcher(instance, this.galleryContentLoadDispatcher.get());
        NewGalleryFragment_MembersInjector.injectMenuCacheRepository(instance, this.menuCacheRepository.get());
        NewGalleryFragment_MembersInjector.injectSnackViewer(instance, this.gallerySnackViewer.get());
        NewGalleryFragment_MembersInjector.injectRootNavigationController(instance, this.rootNavigationController.get());
        NewGalleryFragment_MembersInjector.injectPagerLimiter(instance, this.galleryPagerLimiter.get());
        NewGalleryFragment_MembersInjector.injectExtraElementItemsManager(instance, this.extraElementItemsGalleryManager.get());
        NewGalleryFragment_MembersInjector.injectInterstitialOnButtonManager(instance, this.interstitialOnButtonManager.get());
        NewGalleryFragment_MembersInjector.injectOnboardingAskReviewManager(instance, this.onboardingAskReviewManager.get());
        NewGalleryFragment_MembersInjector.injectPollPopupShowManager(instance, this.pollPopupShowManager.get());
        NewGalleryFragment_MembersInjector.injectStateOrmRepository(instance, this.stateOrmRepository.get());
        // The provider named galleryStateSaveIdProvider is resolved here, and the resulting object
        // goes to injectSaveIdProvider.
        NewGalleryFragment_MembersInjector.injectSaveIdProvider(instance, this.galleryStateSaveIdProvider.get());
        NewGalleryFragment_MembersInjector.injectFrozenController(instance, this.frozenController.get());
        NewGalleryFragment_MembersInjector.injectViewItemEventListener(instance, this.galleryViewItemEventListener.get());
        NewGalleryFragment_MembersInjector.injectContentRestoreChecker(instance, this.contentRestoreChecker.get());
        NewGalleryFragment_MembersInjector.injectPageTransformer(instance, this.pageTransformer.get());
        NewGalleryFragment_MembersInjector.injectPagerScrollNotifier(instance, this.pagerScrollNotifier.get());
        NewGalleryFragment_MembersInjector.injectPageTransformNotifier(instance, this.pageTransformNotifier.get());
        NewGalleryFragment_MembersInjector.injectTopFragmentsController(instance, this.topFragmentsController.get());
        // Several setters in this block drop the gallery prefix of their field's name. For
        // example, galleryItemStateController goes to injectItemStateController and
        // galleryErrorController goes to injectErrorController. The pairing is by line, not by
        // name.
        NewGalleryFragment_MembersInjector.injectItemStateController(instance, this.galleryItemStateController.get());
        NewGalleryFragment_MembersInjector.injectPagerComponentsHolder(instance, this.pagerComponentsHolder.get());
        NewGalleryFragment_MembersInjector.injectCommentsEventsManager(instance, this.commentsEventsManager.get());
        NewGalleryFragment_MembersInjector.injectBannerAdProvider(instance, this.bannerAdProvider.get());
        NewGalleryFragment_MembersInjector.injectTutorialsHelper(instance, this.tutorialsHelper.get());
        NewGalleryFragment_MembersInjector.injectInAppInviteController(instance, this.inAppInviteNotificationsController.get());
        NewGalleryFragment_MembersInjector.injectUxStateController(instance, this.galleryUXStateController.get());
        // Passes the Provider itself, without get(), so no sliding-panel helper exists when
        // injection ends. The fragment has to call get() on it later, and each such call goes back
        // to the binding.
        NewGalleryFragment_MembersInjector.injectUxStateSlidingPanelHelperProvider(instance, this.galleryUXStateSlidingPanelHelper);
        NewGalleryFragment_MembersInjector.injectFrequencyStateDao(instance, this.frequencyStateDao.get());
        NewGalleryFragment_MembersInjector.injectBlockedUserController(instance, this.galleryBlockedUserController.get());
        NewGalleryFragment_MembersInjector.injectTutorialOverlayController(instance, this.galleryTutorialOverlayController.get());
        NewGalleryFragment_MembersInjector.injectLottieAnimationPresenter(instance, this.galleryLottieAnimationPresenter.get());
        NewGalleryFragment_MembersInjector.injectExtendedSlidingPanelListener(instance, this.extendedSlidingPanelListener.get());
        // This view model comes straight from its provider with get(), independently of the
        // factory injected above.
        NewGalleryFragment_MembersInjector.injectLastActionViewModel(instance, this.lastActionViewModel.get());
        NewGalleryFragment_MembersInjector.injectCaptchaBroadcastReceiver(instance, this.captchaBroadcastReceiver.get());
        NewGalleryFragment_MembersInjector.injectContentViewedPositionController(instance, this.contentViewedPositionController.get());
        NewGalleryFragment_MembersInjector.injectAdOnStartManager(instance, this.adOnStartManager.get());
        NewGalleryFragment_MembersInjector.injectIntroViewController(instance, this.introViewController.get());
        NewGalleryFragment_MembersInjector.injectIntroManager(instance, this.introManager.get());
        // The field appsFlyerConversionAttrsRepository feeds injectAppsFlyerRepository; the
        // shorter setter name still refers to this same dependency.
        NewGalleryFragment_MembersInjector.injectAppsFlyerRepository(instance, this.appsFlyerConversionAttrsRepository.get());
        NewGalleryFragment_MembersInjector.injectVerticalFeedCriterion(instance, this.verticalFeedCriterion.get());
        NewGalleryFragment_MembersInjector.injectBottomPanelPresenter(instance, this.galleryBottomPanelPresenter.get());
        NewGalleryFragment_MembersInjector.injectShowSmilesCriterion(instance, this.showSmilesByDefaultCriterion.get());
        NewGalleryFragment_MembersInjector.injectInterstitialOnButtonCriterion(instance, this.interstitialOnButtonCriterion.get());
        NewGalleryFragment_MembersInjector.injectErrorController(instance, this.galleryErrorController.get());
        NewGalleryFragment_MembersInjector.injectUiStateProvider(instance, this.galleryUIStateProvider.get());
        NewGalleryFragment_MembersInjector.injectSharingActionsViewModel(instance, this.sharingActionsViewModel.get());
        NewGalleryFragment_MembersInjector.injectContentSharePopupController(instance, this.contentSharePopupViewController.get());
        NewGalleryFragment_MembersInjector.injectNativeAdSharePopupController(instance, this.nativeAdSharePopupViewController.get());
        NewGalleryFragment_MembersInjector.injectCommentsSlidePanelPresenter(instance, this.commentsSlidePanelPresenter.get());
        NewGalleryFragment_MembersInjector.injectTopSlidePanelPresenter(instance, this.topSlidePanelPresenter.get());
        NewGalleryFragment_MembersInjector.injectCommentsFragmentController(instance, this.commentsFragmentController.get());
        NewGalleryFragment_MembersInjector.injectItemDecorator(instance, this.galleryItemDecorator.get());
        NewGalleryFragment_MembersInjector.injectHapticManager(instance, this.galleryRecyclerViewHapticManager.get());
        NewGalleryFragment_MembersInjector.injectPaginationManager(instance, this.galleryPaginationManager.get());
        // Uses doubleBackPressedController, the second provider of this type. The MenuFragment
        // block above got its value through menuDoubleBackPressedController.
        NewGalleryFragment_MembersInjector.injectDoubleBackPressedController(instance, this.doubleBackPressedController.get());
        NewGalleryFragment_MembersInjector.injectAppCacheConfig(instance, this.appCacheConfig.get());
        NewGalleryFragment_MembersInjector.injectInterstitialActionCriterion(instance, this.interstitialActionCriterion.get());
        NewGalleryFragment_MembersInjector.injectVisibleItemsRangeProvider(instance, this.galleryVisibleItemsRangeProvider.get());
        NewGalleryFragment_MembersInjector.injectInterstitialInActionAdController(instance, this.interstitialInActionAdController.get());
        NewGalleryFragment_MembersInjector.injectBanPopupController(instance, this.banPopupController.get());
        NewGalleryFragment_MembersInjector.injectNativeAdsPlacer(instance, this.galleryAdapterItemNativeAdsPlacer.get());
        // Fed from verticalFeedBarrelCriterion, not from menuVerticalFeedBarrelCriterion, which
        // was used in the MenuFragment block.
        NewGalleryFragment_MembersInjector.injectVerticalFeedBarrelCriterion2(instance, this.verticalFeedBarrelCriterion.get());
        NewGalleryFragment_MembersInjector.injectOnButtonInsertRemoveController(instance, this.onButtonInsertRemoveItemStateController.get());
        NewGalleryFragment_MembersInjector.injectHideAdBannerCriterion(instance, this.hideAdBannerCriterion.get());
        // DoubleCheck.lazy wraps the provider in a Lazy that calls get() at most once, on first
        // use, and then returns the cached object. The CoinViewController is therefore not built
        // during injection. Whether two fragments share one instance depends on the binding's
        // scope, not on this class.
        NewGalleryFragment_MembersInjector.injectCoinViewController(instance, DoubleCheck.lazy(this.coinViewController));
        NewGalleryFragment_MembersInjector.injectChallengesCriterion(instance, this.challengesCriterion.get());
        NewGalleryFragment_MembersInjector.injectChallengeInfoController(instance, this.challengeInfoController.get());
        NewGalleryFragment_MembersInjector.injectContentUploadingViewController(instance, this.contentUploadingViewController.get());
        // Last call of the NewGalleryFragment block; from here on, the fields written belong to
        // NewMonoGalleryFragment itself.
        NewGalleryFragment_MembersInjector.injectRestartGalleryController(instance, this.restartGalleryController.get());
        // The final block writes NewMonoGalleryFragment's own fields through this class's static
        // setters, called without a class qualifier. Their call order differs from the order in
        // which they are declared below.
        injectPublicationManager(instance, this.publicationManager.get());
        injectStudioAnalyticsManager(instance, this.studioAnalyticsManager.get());
        injectCommentShowController(instance, this.commentShowController.get());
        injectRootMenuItemProvider(instance, this.rootMenuItemProvider.get());
        injectRecommendedFeedCriterion(instance, this.recommendedFeedCriterion.get());
        // Final step of injection. Once it returns, every injectable field of the fragment has
        // been written, including the provider-held and lazy ones.
        injectHideCollectiveCriterion(instance, this.hideCollectiveCriterion.get());
    }

    /**
     * Static factory with the same parameter list and order as the constructor. It forwards every
     * argument by position and returns the injector typed as
     * MembersInjector<NewMonoGalleryFragment>, so callers see only injectMembers.
     */
    public static MembersInjector<NewMonoGalleryFragment> create(Provider<ToolbarController> toolbarControllerProvider, Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider, Provider<NavigationControllerProxy> navigationControllerProxyProvider, Provider<PopupQueuePresenter> popupQueuePresenterProvider, Provider<Integer> toolbarLayoutProvider, Provider<FragmentAppearedProvider> fragmentAppearedProviderProvider, Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider, Provider<DoubleBackPressedController> menuDoubleBackPressedControllerProvider, Provider<VerticalFeedBarrelCriterion> menuVerticalFeedBarrelCriterionProvider, Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider, Provider<GalleryContentData> contentDataProvider, Provider<IUnreadsManager> unreadCountersManagerProvider, Provider<AuthSessionManager> authSessionManagerProvider, Provider<IContentIdsSendingManager> contentIdsManagerProvider, Provider<NewSinglePlayerHolder> singlePlayerHolderProvider, Provider<NewGalleryAdapterItemsDelegate> galleryAdapterItemsDelegateProvider, Provider<ContentFilter<GarlaVel>> contentFilterProvider, Provider<GalleryContentProvider> contentProviderProvider, Provider<GalleryItemsProvider> itemsProviderProvider, Provider<GalleryItemsData> itemsDataProvider, Provider<KeyboardController> keyboardControllerProvider, Provider<ShareController> shareControllerProvider, Provider<NewOverlayController> overlayControllerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<NewGalleryContentLoadDispatcher> galleryContentLoadDispatcherProvider, Provider<MenuCacheRepository> menuCacheRepositoryProvider, Provider<NewGallerySnackViewer> gallerySnackViewerProvider, Provider<RootNavigationController> rootNavigationControllerProvider, Provider<PagerLimiter> galleryPagerLimiterProvider, Provider<ExtraElementItemsManagerInterface> extraElementItemsGalleryManagerProvider, Provider<InterstitialOnButtonManager> interstitialOnButtonManagerProvider, Provider<OnboardingAskReviewManager> onboardingAskReviewManagerProvider, Provider<PollPopupShowManager> pollPopupShowManagerProvider, Provider<GalleryStateOrmRepository> stateOrmRepositoryProvider, Provider<NewGalleryStateSaveIdProvider> galleryStateSaveIdProviderProvider, Provider<NewFrozenController> frozenControllerProvider, Provider<NewGalleryViewItemEventListener> galleryViewItemEventListenerProvider, Provider<ContentRestoreChecker> contentRestoreCheckerProvider, Provider<GalleryPageTransformer> pageTransformerProvider, Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider, Provider<PageTransformNotifier> pageTransformNotifierProvider, Provider<TopFragmentsController> topFragmentsControllerProvider, Provider<GalleryItemStateController> galleryItemStateControllerProvider, Provider<PagerComponentsHolder> pagerComponentsHolderProvider, Provider<CommentsEventsManager> commentsEventsManagerProvider, Provider<BannerAdProvider> bannerAdProviderProvider, Provider<NewTutorialsHelper> tutorialsHelperProvider, Provider<InAppInviteNotificationsController> inAppInviteNotificationsControllerProvider, Provider<GalleryUXStateController> galleryUXStateControllerProvider, Provider<NewGalleryUXStateSlidingPanelHelper> galleryUXStateSlidingPanelHelperProvider, Provider<FrequencyStateDao> frequencyStateDaoProvider, Provider<NewGalleryBlockedUserController> galleryBlockedUserControllerProvider, Provider<GalleryTutorialOverlayController> galleryTutorialOverlayControllerProvider, Provider<GalleryLottieAnimationPresenter> galleryLottieAnimationPresenterProvider, Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListenerProvider, Provider<LastActionViewModel> lastActionViewModelProvider, Provider<CaptchaBroadcastReceiver> captchaBroadcastReceiverProvider, Provider<ContentViewedPositionController> contentViewedPositionControllerProvider, Provider<AdOnStartManager> adOnStartManagerProvider, Provider<IntroViewController> introViewControllerProvider, Provider<IntroManager> introManagerProvider, Provider<AppsFlyerConversionAttrsRepository> appsFlyerConversionAttrsRepositoryProvider, Provider<VerticalFeedCriterion> verticalFeedCriterionProvider, Provider<GalleryBottomPanelPresenter> galleryBottomPanelPresenterProvider, Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterionProvider, Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterionProvider, Provider<GalleryErrorController> galleryErrorControllerProvider, Provider<GalleryUIStateProvider> galleryUIStateProviderProvider, Provider<SharingActionsViewModel> sharingActionsViewModelProvider, Provider<ContentSharePopupViewController> contentSharePopupViewControllerProvider, Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewControllerProvider, Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenterProvider, Provider<TopSlidePanelPresenter> topSlidePanelPresenterProvider, Provider<CommentsFragmentController> commentsFragmentControllerProvider, Provider<GalleryItemDecorator> galleryItemDecoratorProvider, Provider<GalleryRecyclerViewHapticManager> galleryRecyclerViewHapticManagerProvider, Provider<GalleryPaginationManager> galleryPaginationManagerProvider, Provider<DoubleBackPressedController> doubleBackPressedControllerProvider, Provider<AppCacheConfig> appCacheConfigProvider, Provider<InterstitialActionCriterion> interstitialActionCriterionProvider, Provider<GalleryVisibleItemsRangeProvider> galleryVisibleItemsRangeProviderProvider, Provider<InterstitialInActionAdController> interstitialInActionAdControllerProvider, Provider<BanPopupController> banPopupControllerProvider, Provider<NativeAdsPlacer<GalleryAdapterItem>> galleryAdapterItemNativeAdsPlacerProvider, Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider, Provider<OnButtonInsertRemoveItemStateController> onButtonInsertRemoveItemStateControllerProvider, Provider<HideAdBannerCriterion> hideAdBannerCriterionProvider, Provider<CoinViewController> coinViewControllerProvider, Provider<ChallengesCriterion> challengesCriterionProvider, Provider<ChallengeInfoController> challengeInfoControllerProvider, Provider<ContentUploadingViewController> contentUploadingViewControllerProvider, Provider<RestartGalleryController> restartGalleryControllerProvider, Provider<PublicationManager> publicationManagerProvider, Provider<StudioAnalyticsManager> studioAnalyticsManagerProvider, Provider<CommentShowController> commentShowControllerProvider, Provider<RootMenuItemProvider> rootMenuItemProviderProvider, Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider, Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider) {
        // Arguments are passed in declaration order. Because two pairs share a type, reordering
        // them here would compile and would misroute dependencies between the MenuFragment and
        // NewGalleryFragment setters.
        return new NewMonoGalleryFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, navigationControllerProxyProvider, popupQueuePresenterProvider, toolbarLayoutProvider, fragmentAppearedProviderProvider, menuBadgeToolbarControllerProvider, menuDoubleBackPressedControllerProvider, menuVerticalFeedBarrelCriterionProvider, profileNavbarCriterionProvider, contentDataProvider, unreadCountersManagerProvider, authSessionManagerProvider, contentIdsManagerProvider, singlePlayerHolderProvider, galleryAdapterItemsDelegateProvider, contentFilterProvider, contentProviderProvider, itemsProviderProvider, itemsDataProvider, keyboardControllerProvider, shareControllerProvider, overlayControllerProvider, viewModelFactoryProvider, galleryContentLoadDispatcherProvider, menuCacheRepositoryProvider, gallerySnackViewerProvider, rootNavigationControllerProvider, galleryPagerLimiterProvider, extraElementItemsGalleryManagerProvider, interstitialOnButtonManagerProvider, onboardingAskReviewManagerProvider, pollPopupShowManagerProvider, stateOrmRepositoryProvider, galleryStateSaveIdProviderProvider, frozenControllerProvider, galleryViewItemEventListenerProvider, contentRestoreCheckerProvider, pageTransformerProvider, pagerScrollNotifierProvider, pageTransformNotifierProvider, topFragmentsControllerProvider, galleryItemStateControllerProvider, pagerComponentsHolderProvider, commentsEventsManagerProvider, bannerAdProviderProvider, tutorialsHelperProvider, inAppInviteNotificationsControllerProvider, galleryUXStateControllerProvider, galleryUXStateSlidingPanelHelperProvider, frequencyStateDaoProvider, galleryBlockedUserControllerProvider, galleryTutorialOverlayControllerProvider, galleryLottieAnimationPresenterProvider, extendedSlidingPanelListenerProvider, lastActionViewModelProvider, captchaBroadcastReceiverProvider, contentViewedPositionControllerProvider, adOnStartManagerProvider, introViewControllerProvider, introManagerProvider, appsFlyerConversionAttrsRepositoryProvider, verticalFeedCriterionProvider, galleryBottomPanelPresenterProvider, showSmilesByDefaultCriterionProvider, interstitialOnButtonCriterionProvider, galleryErrorControllerProvider, galleryUIStateProviderProvider, sharingActionsViewModelProvider, contentSharePopupViewControllerProvider, nativeAdSharePopupViewControllerProvider, commentsSlidePanelPresenterProvider, topSlidePanelPresenterProvider, commentsFragmentControllerProvider, galleryItemDecoratorProvider, galleryRecyclerViewHapticManagerProvider, galleryPaginationManagerProvider, doubleBackPressedControllerProvider, appCacheConfigProvider, interstitialActionCriterionProvider, galleryVisibleItemsRangeProviderProvider, interstitialInActionAdControllerProvider, banPopupControllerProvider, galleryAdapterItemNativeAdsPlacerProvider, verticalFeedBarrelCriterionProvider, onButtonInsertRemoveItemStateControllerProvider, hideAdBannerCriterionProvider, coinViewControllerProvider, challengesCriterionProvider, challengeInfoControllerProvider, contentUploadingViewControllerProvider, restartGalleryControllerProvider, publicationManagerProvider, studioAnalyticsManagerProvider, commentShowControllerProvider, rootMenuItemProviderProvider, recommendedFeedCriterionProvider, hideCollectiveCriterionProvider);
    }

    /**
     * Writes the field directly, so commentShowController on NewMonoGalleryFragment must be
     * non-final and visible from this package. The value is stored as given, null included, with
     * no check. The annotation names the exact field written. Being public and static, this setter
     * lets another injector set the field on its own target, the same way this class uses the
     * setters of the ToolbarFragment, MenuFragment and NewGalleryFragment injectors.
     */
    @InjectedFieldSignature("mobi.garlavel.gallery_new.NewMonoGalleryFragment.commentShowController")
    public static void injectCommentShowController(NewMonoGalleryFragment instance, CommentShowController commentShowController) {
        instance.commentShowController = commentShowController;
    }

    /**
     * Called last in injectMembers. Like the other setters here, it overwrites whatever value the
     * field already held.
     */
    @InjectedFieldSignature("mobi.garlavel.gallery_new.NewMonoGalleryFragment.hideCollectiveCriterion")
    public static void injectHideCollectiveCriterion(NewMonoGalleryFragment instance, HideCollectiveCriterion hideCollectiveCriterion) {
        instance.hideCollectiveCriterion = hideCollectiveCriterion;
    }

    /**
     * Called first among this class's own setters, right after the NewGalleryFragment block has
     * finished.
     */
    @InjectedFieldSignature("mobi.garlavel.gallery_new.NewMonoGalleryFragment.publicationManager")
    public static void injectPublicationManager(NewMonoGalleryFragment instance, PublicationManager publicationManager) {
        instance.publicationManager = publicationManager;
    }

    /**
     * Second of the own setters in call order. It is a plain field write, so nothing on the
     * fragment runs when this value arrives.
     */
    @InjectedFieldSignature("mobi.garlavel.gallery_new.NewMonoGalleryFragment.studioAnalyticsManager")
    public static void injectStudioAnalyticsManager(NewMonoGalleryFragment instance, StudioAnalyticsManager studioAnalyticsManager) {
        instance.studioAnalyticsManager = studioAnalyticsManager;
    }

    /**
     * Fifth own setter in call order, though it is declared after studioAnalyticsManager here. The
     * declaration order of these setters does not follow their call order.
     */
    @InjectedFieldSignature("mobi.garlavel.gallery_new.NewMonoGalleryFragment.recommendedFeedCriterion")
    public static void injectRecommendedFeedCriterion(NewMonoGalleryFragment instance, RecommendedFeedCriterion recommendedFeedCriterion) {
        instance.recommendedFeedCriterion = recommendedFeedCriterion;
    }

    /**
     * Fourth own setter in call order. It stores the resolved object, not a provider, so the
     * fragment sees the single instance obtained during injection.
     */
    @InjectedFieldSignature("mobi.garlavel.gallery_new.NewMonoGalleryFragment.rootMenuItemProvider")
    public static void injectRootMenuItemProvider(NewMonoGalleryFragment instance, RootMenuItemProvider rootMenuItemProvider) {
        instance.rootMenuItemProvider = rootMenuItemProvider;
    }
}
