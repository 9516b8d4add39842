/*
 * Fills the dependency fields of a NewCollectiveFragment through Dagger's MembersInjector
 * contract. The constructor, or the static create factory that forwards to it, stores 97
 * javax.inject Provider handles without resolving any of them. Later, injectMembers pulls one
 * value from each provider and writes it into the fragment. It does this through the static
 * helpers of ToolbarFragment_MembersInjector, MenuFragment_MembersInjector,
 * NewGalleryFragment_MembersInjector and NewMenuGalleryFragment_MembersInjector, and finally
 * through the three helpers declared here. Two providers break the pull-a-value pattern: the
 * sliding-panel helper is handed over as the Provider itself, and the coin view controller is
 * handed over inside a lazily resolving wrapper.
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
import mobi.garlavel.app.controllers.CollectiveCounterProvider;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.bans.user.BanPopupController;
import mobi.garlavel.challenges.ChallengesCriterion;
import mobi.garlavel.comments.CommentsEventsManager;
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
import mobi.garlavel.gallery.content.ContentFilter;
import mobi.garlavel.gallery.content.GalleryContentData;
import mobi.garlavel.gallery.content.GalleryContentProvider;
import mobi.garlavel.gallery.content.GalleryItemsData;
import mobi.garlavel.gallery.content.GalleryItemsProvider;
import mobi.garlavel.gallery.items.ContentRestoreChecker;
import mobi.garlavel.gallery.items.base.PagerComponentsHolder;
import mobi.garlavel.gallery.limiter.PagerLimiter;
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
import mobi.garlavel.gallery_new.collective.NewCollectiveTutorialNotificationManager;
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
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ab.badge.MenuBadgeToolbarController;
import mobi.garlavel.main.toolbar.ab.tabs.IFeaturedCollectiveTabsToolbarController;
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
import mobi.garlavel.util.DoubleBackPressedController;

/**
 * An instance is bound to one fixed set of providers and can inject any number of fragments. Each
 * call writes the same 97 fields afresh and keeps nothing about the fragment afterwards. Whether
 * two injected fragments end up sharing a dependency object depends on how each provider's binding
 * is scoped, which this class does not decide.
 */
@QualifierMetadata
@DaggerGenerated
public final class NewCollectiveFragment_MembersInjector implements MembersInjector<NewCollectiveFragment> {
    /**
     * Providers are kept instead of their values, so creating the injector builds nothing; each
     * one is consulted during injectMembers. This field and the next one feed the toolbar-level
     * fields set through ToolbarFragment_MembersInjector.
     */
    private final Provider<ToolbarController> toolbarController;
    private final Provider<FragmentViewStatesHolderImpl> viewStatesHolder;
    /**
     * This provider and the seven after it feed the menu-level fields written through
     * MenuFragment_MembersInjector, in the same order as they are declared here.
     */
    private final Provider<NavigationControllerProxy> navigationControllerProxy;
    private final Provider<PopupQueuePresenter> popupQueuePresenter;
    /**
     * Supplies a boxed integer that injectMembers unboxes with intValue before handing it on. This
     * provider must therefore never yield null, or injection throws NullPointerException partway
     * through.
     */
    private final Provider<Integer> toolbarLayout;
    private final Provider<FragmentAppearedProvider> fragmentAppearedProvider;
    private final Provider<MenuBadgeToolbarController> menuBadgeToolbarController;
    /**
     * Has the same type as galleryDoubleBackPressedController further down. The two are told apart
     * only by constructor position (provider8 versus provider78), and they land in different
     * fragment fields: this one through the menu-level setter, the other through the gallery-level
     * one.
     */
    private final Provider<DoubleBackPressedController> menuDoubleBackPressedController;
    /**
     * Shares its type with galleryVerticalFeedBarrelCriterion. This one, from provider9, goes to
     * the menu-level injectVerticalFeedBarrelCriterion; the other, from provider85, goes to
     * injectVerticalFeedBarrelCriterion2.
     */
    private final Provider<VerticalFeedBarrelCriterion> menuVerticalFeedBarrelCriterion;
    private final Provider<ProfileNavbarCriterion> profileNavbarCriterion;
    /**
     * Starts the largest block: from here through restartGalleryController, every provider feeds a
     * setter on NewGalleryFragment_MembersInjector, called in this declaration order.
     */
    private final Provider<GalleryContentData> contentData;
    private final Provider<IUnreadsManager> unreadCountersManager;
    private final Provider<AuthSessionManager> authSessionManager;
    private final Provider<IContentIdsSendingManager> contentIdsManager;
    private final Provider<NewSinglePlayerHolder> singlePlayerHolder;
    private final Provider<NewGalleryAdapterItemsDelegate> galleryAdapterItemsDelegate;
    /**
     * The GarlaVel type argument fixes which content type the filter handles, so only a provider
     * of exactly ContentFilter<GarlaVel> fits this constructor slot.
     */
    private final Provider<ContentFilter<GarlaVel>> contentFilter;
    private final Provider<GalleryContentProvider> contentProvider;
    private final Provider<GalleryItemsProvider> itemsProvider;
    private final Provider<GalleryItemsData> itemsData;
    private final Provider<KeyboardController> keyboardController;
    private final Provider<ShareController> shareController;
    private final Provider<NewOverlayController> overlayController;
    /**
     * Only the factory is injected here. LastActionViewModel and SharingActionsViewModel, by
     * contrast, arrive as ready instances through their own providers.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactory;
    private final Provider<NewGalleryContentLoadDispatcher> galleryContentLoadDispatcher;
    private final Provider<MenuCacheRepository> menuCacheRepository;
    private final Provider<NewGallerySnackViewer> gallerySnackViewer;

    /**
     * Goes to the gallery-level injectRootNavigationController, whereas the navigation proxy above
     * goes to the menu-level setter.
     */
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
     * The only provider that injectMembers never asks for a value. The Provider object itself is
     * stored in the fragment, so each later get on it is resolved at that moment under whatever
     * scope its binding has.
     */
    private final Provider<NewGalleryUXStateSlidingPanelHelper> galleryUXStateSlidingPanelHelper;
    private final Provider<FrequencyStateDao> frequencyStateDao;
    private final Provider<NewGalleryBlockedUserController> galleryBlockedUserController;
    private final Provider<GalleryTutorialOverlayController> galleryTutorialOverlayController;
    private final Provider<GalleryLottieAnimationPresenter> galleryLottieAnimationPresenter;
    private final Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListener;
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
     * This second DoubleBackPressedController is written by
     * NewGalleryFragment_MembersInjector.injectDoubleBackPressedController.
     * menuDoubleBackPressedController goes to the menu-level setter of the same name.
     */
    private final Provider<DoubleBackPressedController> galleryDoubleBackPressedController;
    private final Provider<AppCacheConfig> appCacheConfig;
    private final Provider<InterstitialActionCriterion> interstitialActionCriterion;
    private final Provider<GalleryVisibleItemsRangeProvider> galleryVisibleItemsRangeProvider;
    private final Provider<InterstitialInActionAdController> interstitialInActionAdController;
    /**
     * Shares the BanPopupController type with menuGalleryBanPopupController. provider83 feeds the
     * gallery-level injectBanPopupController, and provider94 feeds the
     * NewMenuGalleryFragment-level injectMBanPopupController.
     */
    private final Provider<BanPopupController> galleryBanPopupController;
    /**
     * The GalleryAdapterItem type argument ties the placer to the gallery adapter's item type;
     * only a placer with that exact parameterization fits this slot.
     */
    private final Provider<NativeAdsPlacer<GalleryAdapterItem>> galleryAdapterItemNativeAdsPlacer;
    private final Provider<VerticalFeedBarrelCriterion> galleryVerticalFeedBarrelCriterion;
    private final Provider<OnButtonInsertRemoveItemStateController> onButtonInsertRemoveItemStateController;
    private final Provider<HideAdBannerCriterion> hideAdBannerCriterion;
    /**
     * injectMembers wraps this provider with DoubleCheck.lazy, so no CoinViewController is
     * requested from it during injection. The first get on the resulting Lazy makes that request,
     * and later gets return the cached instance.
     */
    private final Provider<CoinViewController> coinViewController;
    private final Provider<ChallengesCriterion> challengesCriterion;
    private final Provider<ChallengeInfoController> challengeInfoController;
    private final Provider<ContentUploadingViewController> contentUploadingViewController;
    private final Provider<RestartGalleryController> restartGalleryController;
    /**
     * This provider and menuGalleryBanPopupController feed the two fields written through
     * NewMenuGalleryFragment_MembersInjector.
     */
    private final Provider<NotificationCounterManagerDelegate> counterManagerDelegate;
    private final Provider<BanPopupController> menuGalleryBanPopupController;
    /**
     * The last three providers belong to NewCollectiveFragment itself and are written through the
     * static helpers declared in this class.
     */
    private final Provider<CollectiveCounterProvider> collectiveCounterProvider;
    /**
     * Declared with an interface type, so whatever implementation is bound to that interface is
     * what the fragment receives.
     */
    private final Provider<IFeaturedCollectiveTabsToolbarController> featuredCollectiveTabsToolbarController;
    private final Provider<NewCollectiveTutorialNotificationManager> collectiveTutorialNotificationManager;

    /**
     * Stores the providers in the order received, and Java matches arguments by position only.
     * Providers of the same type (8 and 78, 9 and 85, 83 and 94) could therefore be swapped by a
     * caller without a compile error, and would then be injected into the other's field. No null
     * check is made here; a null provider fails only when injectMembers dereferences it.
     */
    public NewCollectiveFragment_MembersInjector(Provider<ToolbarController> provider, Provider<FragmentViewStatesHolderImpl> provider2, Provider<NavigationControllerProxy> provider3, Provider<PopupQueuePresenter> provider4, Provider<Integer> provider5, Provider<FragmentAppearedProvider> provider6, Provider<MenuBadgeToolbarController> provider7, Provider<DoubleBackPressedController> provider8, Provider<VerticalFeedBarrelCriterion> provider9, Provider<ProfileNavbarCriterion> provider10, Provider<GalleryContentData> provider11, Provider<IUnreadsManager> provider12, Provider<AuthSessionManager> provider13, Provider<IContentIdsSendingManager> provider14, Provider<NewSinglePlayerHolder> provider15, Provider<NewGalleryAdapterItemsDelegate> provider16, Provider<ContentFilter<GarlaVel>> provider17, Provider<GalleryContentProvider> provider18, Provider<GalleryItemsProvider> provider19, Provider<GalleryItemsData> provider20, Provider<KeyboardController> provider21, Provider<ShareController> provider22, Provider<NewOverlayController> provider23, Provider<ViewModelProvider.Factory> provider24, Provider<NewGalleryContentLoadDispatcher> provider25, Provider<MenuCacheRepository> provider26, Provider<NewGallerySnackViewer> provider27, Provider<RootNavigationController> provider28, Provider<PagerLimiter> provider29, Provider<ExtraElementItemsManagerInterface> provider30, Provider<InterstitialOnButtonManager> provider31, Provider<OnboardingAskReviewManager> provider32, Provider<PollPopupShowManager> provider33, Provider<GalleryStateOrmRepository> provider34, Provider<NewGalleryStateSaveIdProvider> provider35, Provider<NewFrozenController> provider36, Provider<NewGalleryViewItemEventListener> provider37, Provider<ContentRestoreChecker> provider38, Provider<GalleryPageTransformer> provider39, Provider<NewPagerScrollNotifier> provider40, Provider<PageTransformNotifier> provider41, Provider<TopFragmentsController> provider42, Provider<GalleryItemStateController> provider43, Provider<PagerComponentsHolder> provider44, Provider<CommentsEventsManager> provider45, Provider<BannerAdProvider> provider46, Provider<NewTutorialsHelper> provider47, Provider<InAppInviteNotificationsController> provider48, Provider<GalleryUXStateController> provider49, Provider<NewGalleryUXStateSlidingPanelHelper> provider50, Provider<FrequencyStateDao> provider51, Provider<NewGalleryBlockedUserController> provider52, Provider<GalleryTutorialOverlayController> provider53, Provider<GalleryLottieAnimationPresenter> provider54, Provider<NewExtendedSlidingPanelListener> provider55, Provider<LastActionViewModel> provider56, Provider<CaptchaBroadcastReceiver> provider57, Provider<ContentViewedPositionController> provider58, Provider<AdOnStartManager> provider59, Provider<IntroViewController> provider60, Provider<IntroManager> provider61, Provider<AppsFlyerConversionAttrsRepository> provider62, Provider<VerticalFeedCriterion> provider63, Provider<GalleryBottomPanelPresenter> provider64, Provider<ShowSmilesByDefaultCriterion> provider65, Provider<InterstitialOnButtonCriterion> provider66, Provider<GalleryErrorController> provider67, Provider<GalleryUIStateProvider> provider68, Provider<SharingActionsViewModel> provider69, Provider<ContentSharePopupViewController> provider70, Provider<NativeAdSharePopupViewController> provider71, Provider<CommentsSlidePanelPresenter> provider72, Provider<TopSlidePanelPresenter> provider73, Provider<CommentsFragmentController> provider74, Provider<GalleryItemDecorator> provider75, Provider<GalleryRecyclerViewHapticManager> provider76, Provider<GalleryPaginationManager> provider77, Provider<DoubleBackPressedController> provider78, Provider<AppCacheConfig> provider79, Provider<InterstitialActionCriterion> provider80, Provider<GalleryVisibleItemsRangeProvider> provider81, Provider<InterstitialInActionAdController> provider82, Provider<BanPopupController> provider83, Provider<NativeAdsPlacer<GalleryAdapterItem>> provider84, Provider<VerticalFeedBarrelCriterion> provider85, Provider<OnButtonInsertRemoveItemStateController> provider86, Provider<HideAdBannerCriterion> provider87, Provider<CoinViewController> provider88, Provider<ChallengesCriterion> provider89, Provider<ChallengeInfoController> provider90, Provider<ContentUploadingViewController> provider91, Provider<RestartGalleryController> provider92, Provider<NotificationCounterManagerDelegate> provider93, Provider<BanPopupController> provider94, Provider<CollectiveCounterProvider> provider95, Provider<IFeaturedCollectiveTabsToolbarController> provider96, Provider<NewCollectiveTutorialNotificationManager> provider97) {
        // Plain assignments with no calls on the providers, so constructing the injector cannot
        // trigger creation of any dependency.
        this.toolbarController = provider;
        this.viewStatesHolder = provider2;
        this.navigationControllerProxy = provider3;
        this.popupQueuePresenter = provider4;
        // provider5 is the boxed layout value; it stays boxed until injectMembers unboxes it.
        this.toolbarLayout = provider5;
        this.fragmentAppearedProvider = provider6;
        this.menuBadgeToolbarController = provider7;
        this.menuDoubleBackPressedController = provider8;
        this.menuVerticalFeedBarrelCriterion = provider9;
        this.profileNavbarCriterion = provider10;
        this.contentData = provider11;
        this.unreadCountersManager = provider12;
        this.authSessionManager = provider13;
        this.contentIdsManager = provider14;
        this.singlePlayerHolder = provider15;
        this.galleryAdapterItemsDelegate = provider16;
        this.contentFilter = provider17;
        this.contentProvider = provider18;
        this.itemsProvider = provider19;
        this.itemsData = provider20;
        this.keyboardController = provider21;
        this.shareController = provider22;
        this.overlayController = provider23;
        this.viewModelFactory = provider24;
        this.galleryContentLoadDispatcher = provider25;
        this.menuCacheRepository = provider26;
        this.gallerySnackViewer = provider27;
        this.rootNavigationController = provider28;
        this.galleryPagerLimiter = provider29;
        this.extraElementItemsGalleryManager = provider30;
        this.interstitialOnButtonManager = provider31;
        this.onboardingAskReviewManager = provider32;
        this.pollPopupShowManager = provider33;
        this.stateOrmRepository = provider34;
        this.galleryStateSaveIdProvider = provider35;
        this.frozenController = provider36;
        this.galleryViewItemEventListener = provider37;
        this.contentRestoreChecker = provider38;
        this.pageTransformer = provider39;
        this.pagerScrollNotifier = provider40;
        this.pageTransformNotifier = provider41;
        this.topFragmentsController = provider42;
        this.galleryItemStateController = provider43;
        this.pagerComponentsHolder = provider44;
        this.commentsEventsManager = provider45;
        this.bannerAdProvider = provider46;
        this.tutorialsHelper = provider47;
        this.inAppInviteNotificationsController = provider48;
        this.galleryUXStateController = provider49;
        // Stored like the rest, although injectMembers forwards this provider unresolved instead
        // of calling get on it.
        this.galleryUXStateSlidingPanelHelper = provider50;
        this.frequencyStateDao = provider51;
        this.galleryBlockedUserController = provider52;
        this.galleryTutorialOverlayController = provider53;
        this.galleryLottieAnimationPresenter = provider54;
        this.extendedSlidingPanelListener = provider55;
        this.lastActionViewModel = provider56;
        this.captchaBroadcastReceiver = provider57;
        this.contentViewedPositionController = provider58;
        this.adOnStartManager = provider59;
        this.introViewController = provider60;
        this.introManager = provider61;
        this.appsFlyerConversionAttrsRepository = provider62;
        this.verticalFeedCriterion = provider63;
        this.galleryBottomPanelPresenter = provider64;
        this.showSmilesByDefaultCriterion = provider65;
        this.interstitialOnButtonCriterion = provider66;
        this.galleryErrorController = provider67;
        this.galleryUIStateProvider = provider68;
        this.sharingActionsViewModel = provider69;
        this.contentSharePopupViewController = provider70;
        this.nativeAdSharePopupViewController = provider71;
        this.commentsSlidePanelPresenter = provider72;
        this.topSlidePanelPresenter = provider73;
        this.commentsFragmentController = provider74;
        this.galleryItemDecorator = provider75;
        this.galleryRecyclerViewHapticManager = provider76;
        this.galleryPaginationManager = provider77;
        // provider78 is the gallery-level back-press controller; keeping it apart from provider8
        // is what lets the two layers hold separate instances when their bindings differ.
        this.galleryDoubleBackPressedController = provider78;
        this.appCacheConfig = provider79;
        this.interstitialActionCriterion = provider80;
        this.galleryVisibleItemsRangeProvider = provider81;
        this.interstitialInActionAdController = provider82;
        this.galleryBanPopupController = provider83;
        this.galleryAdapterItemNativeAdsPlacer = provider84;
        this.galleryVerticalFeedBarrelCriterion = provider85;
        this.onButtonInsertRemoveItemStateController = provider86;
        this.hideAdBannerCriterion = provider87;
        // Stored unresolved. injectMembers wraps it in a new DoubleCheck.lazy on every call, so
        // caching is per injection, not per injector.
        this.coinViewController = provider88;
        this.challengesCriterion = provider89;
        this.challengeInfoController = provider90;
        this.contentUploadingViewController = provider91;
        this.restartGalleryController = provider92;
        this.counterManagerDelegate = provider93;
        this.menuGalleryBanPopupController = provider94;
        this.collectiveCounterProvider = provider95;
        this.featuredCollectiveTabsToolbarController = provider96;
        // Last assignment; the constructor does no further setup, so the injector is ready as soon
        // as it returns.
        this.collectiveTutorialNotificationManager = provider97;
    }

    /**
     * Static factory taking the same 97 parameters in the same order. It returns the injector
     * typed only as MembersInjector<NewCollectiveFragment>, so callers depend on that interface
     * alone. Arguments pass through unchanged, with no null checks and with the same positional
     * matching for same-typed providers.
     */
    public static MembersInjector<NewCollectiveFragment> create(Provider<ToolbarController> provider, Provider<FragmentViewStatesHolderImpl> provider2, Provider<NavigationControllerProxy> provider3, Provider<PopupQueuePresenter> provider4, Provider<Integer> provider5, Provider<FragmentAppearedProvider> provider6, Provider<MenuBadgeToolbarController> provider7, Provider<DoubleBackPressedController> provider8, Provider<VerticalFeedBarrelCriterion> provider9, Provider<ProfileNavbarCriterion> provider10, Provider<GalleryContentData> provider11, Provider<IUnreadsManager> provider12, Provider<AuthSessionManager> provider13, Provider<IContentIdsSendingManager> provider14, Provider<NewSinglePlayerHolder> provider15, Provider<NewGalleryAdapterItemsDelegate> provider16, Provider<ContentFilter<GarlaVel>> provider17, Provider<GalleryContentProvider> provider18, Provider<GalleryItemsProvider> provider19, Provider<GalleryItemsData> provider20, Provider<KeyboardController> provider21, Provider<ShareController> provider22, Provider<NewOverlayController> provider23, Provider<ViewModelProvider.Factory> provider24, Provider<NewGalleryContentLoadDispatcher> provider25, Provider<MenuCacheRepository> provider26, Provider<NewGallerySnackViewer> provider27, Provider<RootNavigationController> provider28, Provider<PagerLimiter> provider29, Provider<ExtraElementItemsManagerInterface> provider30, Provider<InterstitialOnButtonManager> provider31, Provider<OnboardingAskReviewManager> provider32, Provider<PollPopupShowManager> provider33, Provider<GalleryStateOrmRepository> provider34, Provider<NewGalleryStateSaveIdProvider> provider35, Provider<NewFrozenController> provider36, Provider<NewGalleryViewItemEventListener> provider37, Provider<ContentRestoreChecker> provider38, Provider<GalleryPageTransformer> provider39, Provider<NewPagerScrollNotifier> provider40, Provider<PageTransformNotifier> provider41, Provider<TopFragmentsController> provider42, Provider<GalleryItemStateController> provider43, Provider<PagerComponentsHolder> provider44, Provider<CommentsEventsManager> provider45, Provider<BannerAdProvider> provider46, Provider<NewTutorialsHelper> provider47, Provider<InAppInviteNotificationsController> provider48, Provider<GalleryUXStateController> provider49, Provider<NewGalleryUXStateSlidingPanelHelper> provider50, Provider<FrequencyStateDao> provider51, Provider<NewGalleryBlockedUserController> provider52, Provider<GalleryTutorialOverlayController> provider53, Provider<GalleryLottieAnimationPresenter> provider54, Provider<NewExtendedSlidingPanelListener> provider55, Provider<LastActionViewModel> provider56, Provider<CaptchaBroadcastReceiver> provider57, Provider<ContentViewedPositionController> provider58, Provider<AdOnStartManager> provider59, Provider<IntroViewController> provider60, Provider<IntroManager> provider61, Provider<AppsFlyerConversionAttrsRepository> provider62, Provider<VerticalFeedCriterion> provider63, Provider<GalleryBottomPanelPresenter> provider64, Provider<ShowSmilesByDefaultCriterion> provider65, Provider<InterstitialOnButtonCriterion> provider66, Provider<GalleryErrorController> provider67, Provider<GalleryUIStateProvider> provider68, Provider<SharingActionsViewModel> provider69, Provider<ContentSharePopupViewController> provider70, Provider<NativeAdSharePopupViewController> provider71, Provider<CommentsSlidePanelPresenter> provider72, Provider<TopSlidePanelPresenter> provider73, Provider<CommentsFragmentController> provider74, Provider<GalleryItemDecorator> provider75, Provider<GalleryRecyclerViewHapticManager> provider76, Provider<GalleryPaginationManager> provider77, Provider<DoubleBackPressedController> provider78, Provider<AppCacheConfig> provider79, Provider<InterstitialActionCriterion> provider80, Provider<GalleryVisibleItemsRangeProvider> provider81, Provider<InterstitialInActionAdController> provider82, Provider<BanPopupController> provider83, Provider<NativeAdsPlacer<GalleryAdapterItem>> provider84, Provider<VerticalFeedBarrelCriterion> provider85, Provider<OnButtonInsertRemoveItemStateController> provider86, Provider<HideAdBannerCriterion> provider87, Provider<CoinViewController> provider88, Provider<ChallengesCriterion> provider89, Provider<ChallengeInfoController> provider90, Provider<ContentUploadingViewController> provider91, Provider<RestartGalleryController> provider92, Provider<NotificationCounterManagerDelegate> provider93, Provider<BanPopupController> provider94, Provider<CollectiveCounterProvider> provider95, Provider<IFeaturedCollectiveTabsToolbarController> provider96, Provider<NewCollectiveTutorialNotificationManager> provider97) {
        // Passes provider through provider97 straight across; reordering any of them here would
        // compile and silently rewire fields.
        return new NewCollectiveFragment_MembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25, provider26, provider27, provider28, provider29, provider30, provider31, provider32, provider33, provider34, provider35, provider36, provider37, provider38, provider39, provider40, provider41, provider42, provider43, provider44, provider45, provider46, provider47, provider48, provider49, provider50, provider51, provider52, provider53, provider54, provider55, provider56, provider57, provider58, provider59, provider60, provider61, provider62, provider63, provider64, provider65, provider66, provider67, provider68, provider69, provider70, provider71, provider72, provider73, provider74, provider75, provider76, provider77, provider78, provider79, provider80, provider81, provider82, provider83, provider84, provider85, provider86, provider87, provider88, provider89, provider90, provider91, provider92, provider93, provider94, provider95, provider96, provider97);
    }

    /**
     * The annotation records the fully qualified fragment field that this method assigns. The
     * method is static and needs no injector instance, so it can set this one field directly
     * without any providers.
     */
    @InjectedFieldSignature("mobi.garlavel.gallery_new.NewCollectiveFragment.mCollectiveCounterProvider")
    public static void injectMCollectiveCounterProvider(NewCollectiveFragment newCollectiveFragment, CollectiveCounterProvider collectiveCounterProvider) {
        // This direct field write from another class compiles only because the field is not
        // private and this class shares the mobi.garlavel.gallery_new package. Making the field
        // private would break this line.
        newCollectiveFragment.mCollectiveCounterProvider = collectiveCounterProvider;
    }

    /**
     * Follows the same pattern as the counter-provider helper: one field, one assignment and no
     * null check, so passing null simply stores null.
     */
    @InjectedFieldSignature("mobi.garlavel.gallery_new.NewCollectiveFragment.mCollectiveTutorialNotificationManager")
    public static void injectMCollectiveTutorialNotificationManager(NewCollectiveFragment newCollectiveFragment, NewCollectiveTutorialNotificationManager newCollectiveTutorialNotificationManager) {
        // Overwrites any value already in the field; the previous manager is not notified or
        // released here.
        newCollectiveFragment.mCollectiveTutorialNotificationManager = newCollectiveTutorialNotificationManager;
    }

    /**
     * Stores the interface-typed toolbar-tabs controller; the fragment field holds whatever
     * implementation the caller passes.
     */
    @InjectedFieldSignature("mobi.garlavel.gallery_new.NewCollectiveFragment.mFeaturedCollectiveTabsToolbarController")
    public static void injectMFeaturedCollectiveTabsToolbarController(NewCollectiveFragment newCollectiveFragment, IFeaturedCollectiveTabsToolbarController iFeaturedCollectiveTabsToolbarController) {
        newCollectiveFragment.mFeaturedCollectiveTabsToolbarController = iFeaturedCollectiveTabsToolbarController;
    }

    /**
     * Writes every dependency into the given fragment in one pass. The toolbar layer comes first,
     * then the menu, gallery and menu-gallery layers, and last the three fields declared on
     * NewCollectiveFragment. If any get throws, fields assigned before it keep their new values
     * and later ones keep their old values, leaving the fragment partly injected. Calling this
     * again on the same fragment overwrites every field.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(NewCollectiveFragment newCollectiveFragment) {
        // These two calls fill the toolbar-layer fields through ToolbarFragment_MembersInjector,
        // passing this fragment together with the freshly resolved values.
        ToolbarFragment_MembersInjector.injectToolbarController(newCollectiveFragment, this.toolbarController.get());
        ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(newCollectiveFragment, this.viewStatesHolder.get());
        // The next eight calls fill the menu-layer fields through MenuFragment_MembersInjector,
        // each with the value just obtained from its provider.
        MenuFragment_MembersInjector.injectNavigationControllerProxy(newCollectiveFragment, this.navigationControllerProxy.get());
        MenuFragment_MembersInjector.injectPopupQueuePresenter(newCollectiveFragment, this.popupQueuePresenter.get());
        // The value is unboxed with intValue before the call. A null from the provider throws
        // NullPointerException here, after the four fields above have already been assigned.
        MenuFragment_MembersInjector.injectToolbarLayout(newCollectiveFragment, this.toolbarLayout.get().intValue());
        MenuFragment_MembersInjector.injectFragmentAppearedProvider(newCollectiveFragment, this.fragmentAppearedProvider.get());
        MenuFragment_MembersInjector.injectMenuBadgeToolbarController(newCollectiveFragment, this.menuBadgeToolbarController.get());
        // menuDoubleBackPressedController, from provider8, goes here; the gallery-level instance
        // of the same type is written further down by a different helper.
        MenuFragment_MembersInjector.injectDoubleBackPressedController(newCollectiveFragment, this.menuDoubleBackPressedController.get());
        // The menu-level barrel criterion comes from provider9; its gallery-level twin goes
        // through injectVerticalFeedBarrelCriterion2.
        MenuFragment_MembersInjector.injectVerticalFeedBarrelCriterion(newCollectiveFragment, this.menuVerticalFeedBarrelCriterion.get());
        MenuFragment_MembersInjector.injectProfileNavbarCriterion(newCollectiveFragment, this.profileNavbarCriterion.get());
        // From here to restartGalleryController, every call targets
        // NewGalleryFragment_MembersInjector, in the same order as the fields are declared in this
        // class.
        NewGalleryFragment_MembersInjector.injectContentData(newCollectiveFragment, this.contentData.get());
        // The unreadCountersManager provider feeds injectUnreadsManager. Field names here do not
        // always match setter names, so follow these calls rather than the names when tracing
        // where a value lands.
        NewGalleryFragment_MembersInjector.injectUnreadsManager(newCollectiveFragment, this.unreadCountersManager.get());
        NewGalleryFragment_MembersInjector.injectAuthSessionManager(newCollectiveFragment, this.authSessionManager.get());
        NewGalleryFragment_MembersInjector.injectContentIdsManager(newCollectiveFragment, this.contentIdsManager.get());
        NewGalleryFragment_MembersInjector.injectSinglePlayerHolder(newCollectiveFragment, this.singlePlayerHolder.get());
        NewGalleryFragment_MembersInjector.injectAdapterItemsDelegate(newCollectiveFragment, this.galleryAdapterItemsDelegate.get());
        NewGalleryFragment_MembersInjector.injectContentFilter(newCollectiveFragment, this.contentFilter.get());
        NewGalleryFragment_MembersInjector.injectContentProvider(newCollectiveFragment, this.contentProvider.get());
        NewGalleryFragment_MembersInjector.injectItemsProvider(newCollectiveFragment, this.itemsProvider.get());
        NewGalleryFragment_MembersInjector.injectItemsData(newCollectiveFragment, this.itemsData.get());
        NewGalleryFragment_MembersInjector.injectKeyboardController(newCollectiveFragment, this.keyboardController.get());
        NewGalleryFragment_MembersInjector.injectShareController(newCollectiveFragment, this.shareController.get());
        NewGalleryFragment_MembersInjector.injectOverlayController(newCollectiveFragment, this.overlayController.get());
        // The factory instance is stored here, not any view model built from it.
        NewGalleryFragment_MembersInjector.injectViewModelFactory(newCollectiveFragment, this.viewModelFactory.get());
        NewGalleryFragment_MembersInjector.injectContentLoadDispatcher(newCollectiveFragment, this.galleryContentLoadDispatcher.get());
        NewGalleryFragment_MembersInjector.injectMenuCacheRepository(newCollectiveFragment, this.menuCacheRepository.get());
        NewGalleryFragment_MembersInjector.injectSnackViewer(newCollectiveFragment, this.gallerySnackViewer.get());
        NewGalleryFragment_MembersInjector.injectRootNavigationController(newCollectiveFragment, this.rootNavigationController.get());
        NewGalleryFragment_MembersInjector.injectPagerLimiter(newCollectiveFragment, this.galleryPagerLimiter.get());
        NewGalleryFragment_MembersInjector.injectExtraElementItemsManager(newCollectiveFragment, this.extraElementItemsGalleryManager.get());
        NewGalleryFragment_MembersInjector.injectInterstitialOnButtonManager(newCollectiveFragment, this.interstitialOnButtonManager.get());
        NewGalleryFragment_MembersInjector.injectOnboardingAskReviewManager(newCollectiveFragment, this.onboardingAskReviewManager.get());
        NewGalleryFragment_MembersInjector.injectPollPopupShowManager(newCollectiveFragment, this.pollPopupShowManager.get());
        NewGalleryFragment_MembersInjector.injectStateOrmRepository(newCollectiveFragment, this.stateOrmRepository.get());
        NewGalleryFragment_MembersInjector.injectSaveIdProvider(newCollectiveFragment, this.galleryStateSaveIdProvider.get());
        NewGalleryFragment_MembersInjector.injectFrozenController(newCollectiveFragment, this.frozenController.get());
        NewGalleryFragment_MembersInjector.injectViewItemEventListener(newCollectiveFragment, this.galleryViewItemEventListener.get());
        NewGalleryFragment_MembersInjector.injectContentRestoreChecker(newCollectiveFragment, this.contentRestoreChecker.get());
        NewGalleryFragment_MembersInjector.injectPageTransformer(newCollectiveFragment, this.pageTransformer.get());
        NewGalleryFragment_MembersInjector.injectPagerScrollNotifier(newCollectiveFragment, this.pagerScrollNotifier.get());
        NewGalleryFragment_MembersInjector.injectPageTransformNotifier(newCollectiveFragment, this.pageTransformNotifier.get());
        NewGalleryFragment_MembersInjector.injectTopFragmentsController(newCollectiveFragment, this.topFragmentsController.get());
        NewGalleryFragment_MembersInjector.injectItemStateController(newCollectiveFragment, this.galleryItemStateController.get());
        NewGalleryFragment_MembersInjector.injectPagerComponentsHolder(newCollectiveFragment, this.pagerComponentsHolder.get());
        NewGalleryFragment_MembersInjector.injectCommentsEventsManager(newCollectiveFragment, this.commentsEventsManager.get());
        NewGalleryFragment_MembersInjector.injectBannerAdProvider(newCollectiveFragment, this.bannerAdProvider.get());
        NewGalleryFragment_MembersInjector.injectTutorialsHelper(newCollectiveFragment, this.tutorialsHelper.get());
        NewGalleryFragment_MembersInjector.injectInAppInviteController(newCollectiveFragment, this.inAppInviteNotificationsController.get());
        NewGalleryFragment_MembersInjector.injectUxStateController(newCollectiveFragment, this.galleryUXStateController.get());
        // The one call in this block that passes a Provider instead of a value. No
        // NewGalleryUXStateSlidingPanelHelper is created during injection, and every later get on
        // the stored provider is resolved at that time.
        NewGalleryFragment_MembersInjector.injectUxStateSlidingPanelHelperProvider(newCollectiveFragment, this.galleryUXStateSlidingPanelHelper);
        NewGalleryFragment_MembersInjector.injectFrequencyStateDao(newCollectiveFragment, this.frequencyStateDao.get());
        NewGalleryFragment_MembersInjector.injectBlockedUserController(newCollectiveFragment, this.galleryBlockedUserController.get());
        NewGalleryFragment_MembersInjector.injectTutorialOverlayController(newCollectiveFragment, this.galleryTutorialOverlayController.get());
        NewGalleryFragment_MembersInjector.injectLottieAnimationPresenter(newCollectiveFragment, this.galleryLottieAnimationPresenter.get());
        NewGalleryFragment_MembersInjector.injectExtendedSlidingPanelListener(newCollectiveFragment, this.extendedSlidingPanelListener.get());
        // LastActionViewModel arrives as a finished instance from its own provider, not through
        // the injected factory.
        NewGalleryFragment_MembersInjector.injectLastActionViewModel(newCollectiveFragment, this.lastActionViewModel.get());
        NewGalleryFragment_MembersInjector.injectCaptchaBroadcastReceiver(newCollectiveFragment, this.captchaBroadcastReceiver.get());
        NewGalleryFragment_MembersInjector.injectContentViewedPositionController(newCollectiveFragment, this.contentViewedPositionController.get());
        NewGalleryFragment_MembersInjector.injectAdOnStartManager(newCollectiveFragment, this.adOnStartManager.get());
        NewGalleryFragment_MembersInjector.injectIntroViewController(newCollectiveFragment, this.introViewController.get());
        NewGalleryFragment_MembersInjector.injectIntroManager(newCollectiveFragment, this.introManager.get());
        NewGalleryFragment_MembersInjector.injectAppsFlyerRepository(newCollectiveFragment, this.appsFlyerConversionAttrsRepository.get());
        NewGalleryFragment_MembersInjector.injectVerticalFeedCriterion(newCollectiveFragment, this.verticalFeedCriterion.get());
        NewGalleryFragment_MembersInjector.injectBottomPanelPresenter(newCollectiveFragment, this.galleryBottomPanelPresenter.get());
        NewGalleryFragment_MembersInjector.injectShowSmilesCriterion(newCollectiveFragment, this.showSmilesByDefaultCriterion.get());
        NewGalleryFragment_MembersInjector.injectInterstitialOnButtonCriterion(newCollectiveFragment, this.interstitialOnButtonCriterion.get());
        NewGalleryFragment_MembersInjector.injectErrorController(newCollectiveFragment, this.galleryErrorController.get());
        NewGalleryFragment_MembersInjector.injectUiStateProvider(newCollectiveFragment, this.galleryUIStateProvider.get());
        NewGalleryFragment_MembersInjector.injectSharingActionsViewModel(newCollectiveFragment, this.sharingActionsViewModel.get());
        NewGalleryFragment_MembersInjector.injectContentSharePopupController(newCollectiveFragment, this.contentSharePopupViewController.get());
        NewGalleryFragment_MembersInjector.injectNativeAdSharePopupController(newCollectiveFragment, this.nativeAdSharePopupViewController.get());
        NewGalleryFragment_MembersInjector.injectCommentsSlidePanelPresenter(newCollectiveFragment, this.commentsSlidePanelPresenter.get());
        NewGalleryFragment_MembersInjector.injectTopSlidePanelPresenter(newCollectiveFragment, this.topSlidePanelPresenter.get());
        NewGalleryFragment_MembersInjector.injectCommentsFragmentController(newCollectiveFragment, this.commentsFragmentController.get());
        NewGalleryFragment_MembersInjector.injectItemDecorator(newCollectiveFragment, this.galleryItemDecorator.get());
        NewGalleryFragment_MembersInjector.injectHapticManager(newCollectiveFragment, this.galleryRecyclerViewHapticManager.get());
        NewGalleryFragment_MembersInjector.injectPaginationManager(newCollectiveFragment, this.galleryPaginationManager.get());
        // galleryDoubleBackPressedController, from provider78, lands here. It is written
        // independently of the menu-level controller set by MenuFragment_MembersInjector, even
        // though both have the same type.
        NewGalleryFragment_MembersInjector.injectDoubleBackPressedController(newCollectiveFragment, this.galleryDoubleBackPressedController.get());
        NewGalleryFragment_MembersInjector.injectAppCacheConfig(newCollectiveFragment, this.appCacheConfig.get());
        NewGalleryFragment_MembersInjector.injectInterstitialActionCriterion(newCollectiveFragment, this.interstitialActionCriterion.get());
        NewGalleryFragment_MembersInjector.injectVisibleItemsRangeProvider(newCollectiveFragment, this.galleryVisibleItemsRangeProvider.get());
        NewGalleryFragment_MembersInjector.injectInterstitialInActionAdController(newCollectiveFragment, this.interstitialInActionAdController.get());
        // The gallery-level ban popup controller comes from provider83; the menu-gallery one, from
        // provider94, is set separately below.
        NewGalleryFragment_MembersInjector.injectBanPopupController(newCollectiveFragment, this.galleryBanPopupController.get());
        NewGalleryFragment_MembersInjector.injectNativeAdsPlacer(newCollectiveFragment, this.galleryAdapterItemNativeAdsPlacer.get());
        // The 2 suffix separates this gallery-level setter from the menu-level
        // injectVerticalFeedBarrelCriterion called earlier. Both receive a
        // VerticalFeedBarrelCriterion, from provider85 and provider9 respectively.
        NewGalleryFragment_MembersInjector.injectVerticalFeedBarrelCriterion2(newCollectiveFragment, this.galleryVerticalFeedBarrelCriterion.get());
        NewGalleryFragment_MembersInjector.injectOnButtonInsertRemoveController(newCollectiveFragment, this.onButtonInsertRemoveItemStateController.get());
        NewGalleryFragment_MembersInjector.injectHideAdBannerCriterion(newCollectiveFragment, this.hideAdBannerCriterion.get());
        // DoubleCheck.lazy wraps the provider in a dagger.Lazy that calls get on first use and
        // caches the result. It uses locking, so concurrent first calls still yield one instance.
        // A new wrapper is built on each injectMembers call, so two injected fragments each get
        // their own cache.
        NewGalleryFragment_MembersInjector.injectCoinViewController(newCollectiveFragment, DoubleCheck.lazy(this.coinViewController));
        NewGalleryFragment_MembersInjector.injectChallengesCriterion(newCollectiveFragment, this.challengesCriterion.get());
        NewGalleryFragment_MembersInjector.injectChallengeInfoController(newCollectiveFragment, this.challengeInfoController.get());
        NewGalleryFragment_MembersInjector.injectContentUploadingViewController(newCollectiveFragment, this.contentUploadingViewController.get());
        // This is the last gallery-level field; after it the NewMenuGalleryFragment layer is
        // filled.
        NewGalleryFragment_MembersInjector.injectRestartGalleryController(newCollectiveFragment, this.restartGalleryController.get());
        // The menu-gallery layer takes two values through NewMenuGalleryFragment_MembersInjector,
        // whose helper names keep the m prefix of the fields they write.
        NewMenuGalleryFragment_MembersInjector.injectMCounterManagerDelegate(newCollectiveFragment, this.counterManagerDelegate.get());
        // menuGalleryBanPopupController, from provider94, is distinct from the gallery-level ban
        // popup controller assigned above.
        NewMenuGalleryFragment_MembersInjector.injectMBanPopupController(newCollectiveFragment, this.menuGalleryBanPopupController.get());
        // The fragment's own fields are written last, by this class's static helpers. If an
        // earlier get throws, none of these three is updated.
        injectMCollectiveCounterProvider(newCollectiveFragment, this.collectiveCounterProvider.get());
        // Runs before the tutorial notification manager, unlike the declaration order of the
        // helpers above, because the calls follow provider order 95, 96, 97.
        injectMFeaturedCollectiveTabsToolbarController(newCollectiveFragment, this.featuredCollectiveTabsToolbarController.get());
        // This is the final write: injectMembers makes one inject call per provider, so once it
        // returns, all 97 provider-backed fields on the fragment have been set.
        injectMCollectiveTutorialNotificationManager(newCollectiveFragment, this.collectiveTutorialNotificationManager.get());
    }
}
