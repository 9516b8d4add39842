/*
 * Injects dependencies into a NewCommentsGalleryFragment by taking one value from each stored
 * javax.inject Provider and passing it to a static setter. The constructor and the static create
 * factory take the same providers in the same order and only store them, so no provider is asked
 * for a value until injectMembers runs. injectMembers then calls setters in four blocks: those of
 * ToolbarFragment_MembersInjector, then MenuFragment_MembersInjector, then
 * NewGalleryFragment_MembersInjector, and finally this class's own injectCommentsGalleryLoader,
 * which writes the commentsGalleryLoader field. Two entries break the get-then-set pattern: the
 * sliding panel helper provider is handed over unresolved, and the coin view controller provider
 * is wrapped in a lazy holder.
 */
package mobi.garlavel.gallery_new.comments;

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
import mobi.garlavel.comments.gallery.CommentsGalleryLoader;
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
import mobi.garlavel.gallery_new.NewExtendedSlidingPanelListener;
import mobi.garlavel.gallery_new.NewGalleryContentLoadDispatcher;
import mobi.garlavel.gallery_new.NewGalleryFragment_MembersInjector;
import mobi.garlavel.gallery_new.NewGallerySnackViewer;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.gallery_new.NewOverlayController;
import mobi.garlavel.gallery_new.NewTutorialsHelper;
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
import mobi.garlavel.util.DoubleBackPressedController;

/**
 * Metadata annotations from Dagger's internal package, which the methods below never read. The
 * class implements MembersInjector for NewCommentsGalleryFragment, whose single contract is
 * injectMembers(instance). A caller therefore needs only the interface type that create returns,
 * not this concrete class.
 */
@QualifierMetadata
@DaggerGenerated
public final class NewCommentsGalleryFragment_MembersInjector implements MembersInjector<NewCommentsGalleryFragment> {
    //TOOLBAR_FRAGMENT
    private final Provider<ToolbarController> toolbarController;
    /**
     * Typed to the concrete FragmentViewStatesHolderImpl rather than to an interface, so the graph
     * must supply a binding for exactly that class. Its value goes to
     * ToolbarFragment_MembersInjector together with toolbarController, in the first block of
     * injectMembers.
     */
    private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder;
    //MENU_FRAGMENT
    private final Provider<NavigationControllerProxy> navigationControllerProxy;
    /**
     * Like navigationControllerProxy above it, this field and every field down to
     * profileNavbarCriterion feed a MenuFragment_MembersInjector setter. Nothing in this class
     * reads these values itself; it only forwards them.
     */
    private final Provider<PopupQueuePresenter> popupQueuePresenter;
    /**
     * A boxed Integer provider. injectMembers passes toolbarLayout.get() unchanged to
     * MenuFragment_MembersInjector.injectToolbarLayout, not to the toolbar block, so the receiving
     * setter alone decides how the number is used. For example, a binding that yields 7 reaches
     * that setter as 7.
     */
    private final Provider<Integer> toolbarLayout;
    private final Provider<FragmentAppearedProvider> fragmentAppearedProvider;
    private final Provider<MenuBadgeToolbarController> menuBadgeToolbarController;
    /**
     * Same type as galleryDoubleBackPressedController further down, but a separate provider. This
     * one goes to MenuFragment_MembersInjector.injectDoubleBackPressedController, and the other
     * goes to the NewGalleryFragment_MembersInjector setter of the same name. Because both are
     * Provider<DoubleBackPressedController>, swapping their positions in the constructor or in
     * create still compiles and silently crosses the two setters.
     */
    private final Provider<DoubleBackPressedController> doubleBackPressedController;
    /**
     * Shares its type with galleryVerticalFeedBarrelCriterion. This provider feeds
     * MenuFragment_MembersInjector.injectVerticalFeedBarrelCriterion, while the later one feeds
     * NewGalleryFragment_MembersInjector.injectVerticalFeedBarrelCriterion2. As with the two
     * double-back providers, only argument position tells them apart, and the compiler cannot
     * catch a swap.
     */
    private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterion;
    /**
     * Last provider of the menu block; the next field starts the
     * NewGalleryFragment_MembersInjector group.
     */
    private final Provider<ProfileNavbarCriterion> profileNavbarCriterion;
    //NEW_GALLERY_FRAGMENT
    private final Provider<GalleryContentData> contentData;
    /**
     * Typed as the IUnreadsManager interface, so whichever implementation the graph binds to that
     * interface arrives here. injectMembers hands it to injectUnreadsManager, a setter whose name
     * drops the word counters.
     */
    private final Provider<IUnreadsManager> unreadCountersManager;
    private final Provider<AuthSessionManager> authSessionManager;
    private final Provider<IContentIdsSendingManager> contentIdsManager;
    private final Provider<NewSinglePlayerHolder> singlePlayerHolder;
    /**
     * Delivered through injectAdapterItemsDelegate, which drops the gallery prefix used in this
     * field's name.
     */
    private final Provider<NewGalleryAdapterItemsDelegate> galleryAdapterItemsDelegate;
    /**
     * Dagger keys bindings on the full generic type. Only a binding for ContentFilter<GarlaVel>
     * satisfies this provider, not one for a raw ContentFilter or a ContentFilter with another
     * type argument.
     */
    private final Provider<ContentFilter<GarlaVel>> contentFilter;
    private final Provider<GalleryContentProvider> contentProvider;
    private final Provider<GalleryItemsProvider> itemsProvider;
    private final Provider<GalleryItemsData> itemsData;
    private final Provider<KeyboardController> keyboardController;
    private final Provider<ShareController> shareController;
    private final Provider<NewOverlayController> overlayController;
    /**
     * The androidx ViewModelProvider.Factory, which ViewModelProvider uses to build ViewModel
     * instances. This class only passes it on through injectViewModelFactory and creates no
     * ViewModel itself.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactory;
    /**
     * Passed to injectContentLoadDispatcher, whose name drops the gallery prefix.
     */
    private final Provider<NewGalleryContentLoadDispatcher> galleryContentLoadDispatcher;
    private final Provider<MenuCacheRepository> menuCacheRepository;
    /**
     * Reaches the fragment through injectSnackViewer.
     */
    private final Provider<NewGallerySnackViewer> gallerySnackViewer;
    private final Provider<RootNavigationController> rootNavigationController;
    /**
     * Field name and setter name differ here: the value goes to injectPagerLimiter.
     */
    private final Provider<PagerLimiter> galleryPagerLimiter;
    /**
     * Delivered by injectExtraElementItemsManager, whose name drops the gallery part of the field
     * name.
     */
    private final Provider<ExtraElementItemsManagerInterface> extraElementItemsGalleryManager;
    private final Provider<InterstitialOnButtonManager> interstitialOnButtonManager;
    private final Provider<OnboardingAskReviewManager> onboardingAskReviewManager;
    private final Provider<PollPopupShowManager> pollPopupShowManager;
    private final Provider<GalleryStateOrmRepository> stateOrmRepository;
    /**
     * Goes to injectSaveIdProvider, right after stateOrmRepository goes to
     * injectStateOrmRepository, so both values are set next to each other in the gallery block.
     */
    private final Provider<NewGalleryStateSaveIdProvider> galleryStateSaveIdProvider;
    private final Provider<NewFrozenController> frozenController;
    /**
     * Handed on through injectViewItemEventListener.
     */
    private final Provider<NewGalleryViewItemEventListener> galleryViewItemEventListener;
    private final Provider<ContentRestoreChecker> contentRestoreChecker;
    private final Provider<GalleryPageTransformer> pageTransformer;
    private final Provider<NewPagerScrollNotifier> pagerScrollNotifier;
    private final Provider<PageTransformNotifier> pageTransformNotifier;
    private final Provider<TopFragmentsController> topFragmentsController;
    /**
     * Handed on through injectItemStateController.
     */
    private final Provider<GalleryItemStateController> galleryItemStateController;
    private final Provider<PagerComponentsHolder> pagerComponentsHolder;
    private final Provider<CommentsEventsManager> commentsEventsManager;
    private final Provider<BannerAdProvider> bannerAdProvider;
    private final Provider<NewTutorialsHelper> tutorialsHelper;
    /**
     * Set through injectInAppInviteController, a shorter name than this field's.
     */
    private final Provider<InAppInviteNotificationsController> inAppInviteNotificationsController;
    /**
     * Set through injectUxStateController.
     */
    private final Provider<GalleryUXStateController> galleryUXStateController;
    /**
     * Unlike its neighbours, injectMembers never calls get() on this provider. The Provider object
     * itself is passed to injectUxStateSlidingPanelHelperProvider, so the fragment obtains a
     * helper only when it calls get(), and it may call get() more than once. Whether repeated
     * calls return the same helper depends on the binding that backs this provider, which this
     * class does not decide.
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
    /**
     * Delivered through injectAppsFlyerRepository, whose name drops the conversion-attributes
     * wording of the field.
     */
    private final Provider<AppsFlyerConversionAttrsRepository> appsFlyerConversionAttrsRepository;
    private final Provider<VerticalFeedCriterion> verticalFeedCriterion;
    private final Provider<GalleryBottomPanelPresenter> galleryBottomPanelPresenter;
    /**
     * Goes to injectShowSmilesCriterion.
     */
    private final Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterion;
    private final Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterion;
    private final Provider<GalleryErrorController> galleryErrorController;
    private final Provider<GalleryUIStateProvider> galleryUIStateProvider;
    private final Provider<SharingActionsViewModel> sharingActionsViewModel;
    /**
     * Goes to injectContentSharePopupController; the native ad counterpart on the next field goes
     * to injectNativeAdSharePopupController.
     */
    private final Provider<ContentSharePopupViewController> contentSharePopupViewController;
    private final Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewController;
    private final Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenter;
    private final Provider<TopSlidePanelPresenter> topSlidePanelPresenter;
    private final Provider<CommentsFragmentController> commentsFragmentController;
    private final Provider<GalleryItemDecorator> galleryItemDecorator;
    /**
     * Passed to injectHapticManager, which drops the recycler view wording.
     */
    private final Provider<GalleryRecyclerViewHapticManager> recyclerViewHapticManager;
    private final Provider<GalleryPaginationManager> paginationManager;
    /**
     * Gallery-level twin of doubleBackPressedController. It is a separate Provider, so the two
     * setters that receive these values can get different instances, depending on how each binding
     * is scoped.
     */
    private final Provider<DoubleBackPressedController> galleryDoubleBackPressedController;
    private final Provider<AppCacheConfig> appCacheConfig;
    private final Provider<InterstitialActionCriterion> interstitialActionCriterion;
    private final Provider<GalleryVisibleItemsRangeProvider> visibleItemsRangeProvider;
    private final Provider<InterstitialInActionAdController> interstitialInActionAdController;
    private final Provider<BanPopupController> banPopupController;
    /**
     * Keyed on the parameterized type NativeAdsPlacer<GalleryAdapterItem>, so a placer bound for
     * another item type cannot satisfy it. The value reaches injectNativeAdsPlacer.
     */
    private final Provider<NativeAdsPlacer<GalleryAdapterItem>> galleryAdapterItemNativeAdsPlacer;
    /**
     * Gallery-level twin of verticalFeedBarrelCriterion. Its value goes to
     * injectVerticalFeedBarrelCriterion2, which is the only way to tell the two apart in
     * injectMembers.
     */
    private final Provider<VerticalFeedBarrelCriterion> galleryVerticalFeedBarrelCriterion;
    /**
     * Goes to injectOnButtonInsertRemoveController.
     */
    private final Provider<OnButtonInsertRemoveItemStateController> onButtonInsertRemoveItemStateController;
    private final Provider<HideAdBannerCriterion> hideAdBannerCriterion;
    /**
     * Never resolved during injection. injectMembers wraps it with DoubleCheck.lazy, so no
     * CoinViewController is requested until the fragment first calls get() on the resulting Lazy.
     */
    private final Provider<CoinViewController> coinViewController;
    private final Provider<ChallengesCriterion> challengesCriterion;
    private final Provider<ChallengeInfoController> challengeInfoController;
    private final Provider<ContentUploadingViewController> contentUploadingViewController;
    /**
     * Last provider of the gallery block; after it, only this class's own commentsGalleryLoader
     * remains.
     */
    private final Provider<RestartGalleryController> restartGalleryController;
    //NEW_COMMENTS_GALLERY_FRAGMENT
    private final Provider<CommentsGalleryLoader> commentsGalleryLoader;

    /**
     * Stores each provider without calling it and without checking it for null. A null provider
     * fails only when injectMembers dereferences it with get(). The sliding panel helper provider
     * is never dereferenced here, because it is forwarded as is. Parameters are matched by
     * position, and the order shared with create is the contract the caller relies on.
     */
    public NewCommentsGalleryFragment_MembersInjector(
            Provider<ToolbarController> toolbarController,
            Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder,
            Provider<NavigationControllerProxy> navigationControllerProxy,
            Provider<PopupQueuePresenter> popupQueuePresenter,
            Provider<Integer> toolbarLayout,
            Provider<FragmentAppearedProvider> fragmentAppearedProvider,
            Provider<MenuBadgeToolbarController> menuBadgeToolbarController,
            Provider<DoubleBackPressedController> doubleBackPressedController,
            Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterion,
            Provider<ProfileNavbarCriterion> profileNavbarCriterion,
            Provider<GalleryContentData> contentData,
            Provider<IUnreadsManager> unreadCountersManager,
            Provider<AuthSessionManager> authSessionManager,
            Provider<IContentIdsSendingManager> contentIdsManager,
            Provider<NewSinglePlayerHolder> singlePlayerHolder,
            Provider<NewGalleryAdapterItemsDelegate> galleryAdapterItemsDelegate,
            Provider<ContentFilter<GarlaVel>> contentFilter,
            Provider<GalleryContentProvider> contentProvider,
            Provider<GalleryItemsProvider> itemsProvider,
            Provider<GalleryItemsData> itemsData,
            Provider<KeyboardController> keyboardController,
            Provider<ShareController> shareController,
            Provider<NewOverlayController> overlayController,
            Provider<ViewModelProvider.Factory> viewModelFactory,
            Provider<NewGalleryContentLoadDispatcher> galleryContentLoadDispatcher,
            Provider<MenuCacheRepository> menuCacheRepository,
            Provider<NewGallerySnackViewer> gallerySnackViewer,
            Provider<RootNavigationController> rootNavigationController,
            Provider<PagerLimiter> galleryPagerLimiter,
            Provider<ExtraElementItemsManagerInterface> extraElementItemsGalleryManager,
            Provider<InterstitialOnButtonManager> interstitialOnButtonManager,
            Provider<OnboardingAskReviewManager> onboardingAskReviewManager,
            Provider<PollPopupShowManager> pollPopupShowManager,
            Provider<GalleryStateOrmRepository> stateOrmRepository,
            Provider<NewGalleryStateSaveIdProvider> galleryStateSaveIdProvider,
            Provider<NewFrozenController> frozenController,
            Provider<NewGalleryViewItemEventListener> galleryViewItemEventListener,
            Provider<ContentRestoreChecker> contentRestoreChecker,
            Provider<GalleryPageTransformer> pageTransformer,
            Provider<NewPagerScrollNotifier> pagerScrollNotifier,
            Provider<PageTransformNotifier> pageTransformNotifier,
            Provider<TopFragmentsController> topFragmentsController,
            Provider<GalleryItemStateController> galleryItemStateController,
            Provider<PagerComponentsHolder> pagerComponentsHolder,
            Provider<CommentsEventsManager> commentsEventsManager,
            Provider<BannerAdProvider> bannerAdProvider,
            Provider<NewTutorialsHelper> tutorialsHelper,
            Provider<InAppInviteNotificationsController> inAppInviteNotificationsController,
            Provider<GalleryUXStateController> galleryUXStateController,
            Provider<NewGalleryUXStateSlidingPanelHelper> galleryUXStateSlidingPanelHelper,
            Provider<FrequencyStateDao> frequencyStateDao,
            Provider<NewGalleryBlockedUserController> galleryBlockedUserController,
            Provider<GalleryTutorialOverlayController> galleryTutorialOverlayController,
            Provider<GalleryLottieAnimationPresenter> galleryLottieAnimationPresenter,
            Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListener,
            Provider<LastActionViewModel> lastActionViewModel,
            Provider<CaptchaBroadcastReceiver> captchaBroadcastReceiver,
            Provider<ContentViewedPositionController> contentViewedPositionController,
            Provider<AdOnStartManager> adOnStartManager,
            Provider<IntroViewController> introViewController,
            Provider<IntroManager> introManager,
            Provider<AppsFlyerConversionAttrsRepository> appsFlyerConversionAttrsRepository,
            Provider<VerticalFeedCriterion> verticalFeedCriterion,
            Provider<GalleryBottomPanelPresenter> galleryBottomPanelPresenter,
            Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterion,
            Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterion,
            Provider<GalleryErrorController> galleryErrorController,
            Provider<GalleryUIStateProvider> galleryUIStateProvider,
            Provider<SharingActionsViewModel> sharingActionsViewModel,
            Provider<ContentSharePopupViewController> contentSharePopupViewController,
            Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewController,
            Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenter,
            Provider<TopSlidePanelPresenter> topSlidePanelPresenter,
            Provider<CommentsFragmentController> commentsFragmentController,
            Provider<GalleryItemDecorator> galleryItemDecorator,
            Provider<GalleryRecyclerViewHapticManager> recyclerViewHapticManager,
            Provider<GalleryPaginationManager> paginationManager,
            Provider<DoubleBackPressedController> galleryDoubleBackPressedController,
            Provider<AppCacheConfig> appCacheConfig,
            Provider<InterstitialActionCriterion> interstitialActionCriterion,
            Provider<GalleryVisibleItemsRangeProvider> visibleItemsRangeProvider,
            Provider<InterstitialInActionAdController> interstitialInActionAdController,
            Provider<BanPopupController> banPopupController,
            Provider<NativeAdsPlacer<GalleryAdapterItem>> galleryAdapterItemNativeAdsPlacer,
            Provider<VerticalFeedBarrelCriterion> galleryVerticalFeedBarrelCriterion,
            Provider<OnButtonInsertRemoveItemStateController> onButtonInsertRemoveItemStateController,
            Provider<HideAdBannerCriterion> hideAdBannerCriterion,
            Provider<CoinViewController> coinViewController,
            Provider<ChallengesCriterion> challengesCriterion,
            Provider<ChallengeInfoController> challengeInfoController,
            Provider<ContentUploadingViewController> contentUploadingViewController,
            Provider<RestartGalleryController> restartGalleryController,
            Provider<CommentsGalleryLoader> commentsGalleryLoader
    ) {
        // Each line copies one parameter into the same-named field. Only references are assigned,
        // so the provider objects the caller passed in are the very ones queried later in
        // injectMembers.
        this.toolbarController = toolbarController;
        this.fragmentViewStatesHolder = fragmentViewStatesHolder;
        this.navigationControllerProxy = navigationControllerProxy;
        this.popupQueuePresenter = popupQueuePresenter;
        this.toolbarLayout = toolbarLayout;
        this.fragmentAppearedProvider = fragmentAppearedProvider;
        this.menuBadgeToolbarController = menuBadgeToolbarController;
        this.doubleBackPressedController = doubleBackPressedController;
        this.verticalFeedBarrelCriterion = verticalFeedBarrelCriterion;
        this.profileNavbarCriterion = profileNavbarCriterion;
        this.contentData = contentData;
        this.unreadCountersManager = unreadCountersManager;
        this.authSessionManager = authSessionManager;
        this.contentIdsManager = contentIdsManager;
        this.singlePlayerHolder = singlePlayerHolder;
        this.galleryAdapterItemsDelegate = galleryAdapterItemsDelegate;
        this.contentFilter = contentFilter;
        this.contentProvider = contentProvider;
        this.itemsProvider = itemsProvider;
        this.itemsData = itemsData;
        this.keyboardController = keyboardController;
        this.shareController = shareController;
        this.overlayController = overlayController;
        this.viewModelFactory = viewModelFactory;
        this.galleryContentLoadDispatcher = galleryContentLoadDispatcher;
        this.menuCacheRepository = menuCacheRepository;
        this.gallerySnackViewer = gallerySnackViewer;
        this.rootNavigationController = rootNavigationController;
        this.galleryPagerLimiter = galleryPagerLimiter;
        this.extraElementItemsGalleryManager = extraElementItemsGalleryManager;
        this.interstitialOnButtonManager = interstitialOnButtonManager;
        this.onboardingAskReviewManager = onboardingAskReviewManager;
        this.pollPopupShowManager = pollPopupShowManager;
        this.stateOrmRepository = stateOrmRepository;
        this.galleryStateSaveIdProvider = galleryStateSaveIdProvider;
        this.frozenController = frozenController;
        this.galleryViewItemEventListener = galleryViewItemEventListener;
        this.contentRestoreChecker = contentRestoreChecker;
        this.pageTransformer = pageTransformer;
        this.pagerScrollNotifier = pagerScrollNotifier;
        this.pageTransformNotifier = pageTransformNotifier;
        this.topFragmentsController = topFragmentsController;
        this.galleryItemStateController = galleryItemStateController;
        this.pagerComponentsHolder = pagerComponentsHolder;
        this.commentsEventsManager = commentsEventsManager;
        this.bannerAdProvider = bannerAdProvider;
        this.tutorialsHelper = tutorialsHelper;
        this.inAppInviteNotificationsController = inAppInviteNotificationsController;
        this.galleryUXStateController = galleryUXStateController;
        this.galleryUXStateSlidingPanelHelper = galleryUXStateSlidingPanelHelper;
        this.frequencyStateDao = frequencyStateDao;
        this.galleryBlockedUserController = galleryBlockedUserController;
        this.galleryTutorialOverlayController = galleryTutorialOverlayController;
        this.galleryLottieAnimationPresenter = galleryLottieAnimationPresenter;
        this.extendedSlidingPanelListener = extendedSlidingPanelListener;
        this.lastActionViewModel = lastActionViewModel;
        this.captchaBroadcastReceiver = captchaBroadcastReceiver;
        this.contentViewedPositionController = contentViewedPositionController;
        this.adOnStartManager = adOnStartManager;
        this.introViewController = introViewController;
        this.introManager = introManager;
        this.appsFlyerConversionAttrsRepository = appsFlyerConversionAttrsRepository;
        this.verticalFeedCriterion = verticalFeedCriterion;
        this.galleryBottomPanelPresenter = galleryBottomPanelPresenter;
        this.showSmilesByDefaultCriterion = showSmilesByDefaultCriterion;
        this.interstitialOnButtonCriterion = interstitialOnButtonCriterion;
        this.galleryErrorController = galleryErrorController;
        this.galleryUIStateProvider = galleryUIStateProvider;
        this.sharingActionsViewModel = sharingActionsViewModel;
        this.contentSharePopupViewController = contentSharePopupViewController;
        this.nativeAdSharePopupViewController = nativeAdSharePopupViewController;
        this.commentsSlidePanelPresenter = commentsSlidePanelPresenter;
        this.topSlidePanelPresenter = topSlidePanelPresenter;
        this.commentsFragmentController = commentsFragmentController;
        this.galleryItemDecorator = galleryItemDecorator;
        this.recyclerViewHapticManager = recyclerViewHapticManager;
        this.paginationManager = paginationManager;
        this.galleryDoubleBackPressedController = galleryDoubleBackPressedController;
        this.appCacheConfig = appCacheConfig;
        this.interstitialActionCriterion = interstitialActionCriterion;
        this.visibleItemsRangeProvider = visibleItemsRangeProvider;
        this.interstitialInActionAdController = interstitialInActionAdController;
        this.banPopupController = banPopupController;
        this.galleryAdapterItemNativeAdsPlacer = galleryAdapterItemNativeAdsPlacer;
        this.galleryVerticalFeedBarrelCriterion = galleryVerticalFeedBarrelCriterion;
        this.onButtonInsertRemoveItemStateController = onButtonInsertRemoveItemStateController;
        this.hideAdBannerCriterion = hideAdBannerCriterion;
        this.coinViewController = coinViewController;
        this.challengesCriterion = challengesCriterion;
        this.challengeInfoController = challengeInfoController;
        this.contentUploadingViewController = contentUploadingViewController;
        this.restartGalleryController = restartGalleryController;
        // The only field whose value this class writes into the fragment itself, through
        // injectCommentsGalleryLoader rather than another injector's setter.
        this.commentsGalleryLoader = commentsGalleryLoader;
    }

    /**
     * Static factory that returns the MembersInjector interface type, so callers never name the
     * concrete class. It does nothing beyond the constructor: no provider is called and none is
     * validated here.
     */
    public static MembersInjector<NewCommentsGalleryFragment> create(
            Provider<ToolbarController> toolbarController,
            Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder,
            Provider<NavigationControllerProxy> navigationControllerProxy,
            Provider<PopupQueuePresenter> popupQueuePresenter,
            Provider<Integer> toolbarLayout,
            Provider<FragmentAppearedProvider> fragmentAppearedProvider,
            Provider<MenuBadgeToolbarController> menuBadgeToolbarController,
            Provider<DoubleBackPressedController> doubleBackPressedController,
            Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterion,
            Provider<ProfileNavbarCriterion> profileNavbarCriterion,
            Provider<GalleryContentData> contentData,
            Provider<IUnreadsManager> unreadCountersManager,
            Provider<AuthSessionManager> authSessionManager,
            Provider<IContentIdsSendingManager> contentIdsManager,
            Provider<NewSinglePlayerHolder> singlePlayerHolder,
            Provider<NewGalleryAdapterItemsDelegate> galleryAdapterItemsDelegate,
            Provider<ContentFilter<GarlaVel>> contentFilter,
            Provider<GalleryContentProvider> contentProvider,
            Provider<GalleryItemsProvider> itemsProvider,
            Provider<GalleryItemsData> itemsData,
            Provider<KeyboardController> keyboardController,
            Provider<ShareController> shareController,
            Provider<NewOverlayController> overlayController,
            Provider<ViewModelProvider.Factory> viewModelFactory,
            Provider<NewGalleryContentLoadDispatcher> galleryContentLoadDispatcher,
            Provider<MenuCacheRepository> menuCacheRepository,
            Provider<NewGallerySnackViewer> gallerySnackViewer,
            Provider<RootNavigationController> rootNavigationController,
            Provider<PagerLimiter> galleryPagerLimiter,
            Provider<ExtraElementItemsManagerInterface> extraElementItemsGalleryManager,
            Provider<InterstitialOnButtonManager> interstitialOnButtonManager,
            Provider<OnboardingAskReviewManager> onboardingAskReviewManager,
            Provider<PollPopupShowManager> pollPopupShowManager,
            Provider<GalleryStateOrmRepository> stateOrmRepository,
            Provider<NewGalleryStateSaveIdProvider> galleryStateSaveIdProvider,
            Provider<NewFrozenController> frozenController,
            Provider<NewGalleryViewItemEventListener> galleryViewItemEventListener,
            Provider<ContentRestoreChecker> contentRestoreChecker,
            Provider<GalleryPageTransformer> pageTransformer,
            Provider<NewPagerScrollNotifier> pagerScrollNotifier,
            Provider<PageTransformNotifier> pageTransformNotifier,
            Provider<TopFragmentsController> topFragmentsController,
            Provider<GalleryItemStateController> galleryItemStateController,
            Provider<PagerComponentsHolder> pagerComponentsHolder,
            Provider<CommentsEventsManager> commentsEventsManager,
            Provider<BannerAdProvider> bannerAdProvider,
            Provider<NewTutorialsHelper> tutorialsHelper,
            Provider<InAppInviteNotificationsController> inAppInviteNotificationsController,
            Provider<GalleryUXStateController> galleryUXStateController,
            Provider<NewGalleryUXStateSlidingPanelHelper> galleryUXStateSlidingPanelHelper,
            Provider<FrequencyStateDao> frequencyStateDao,
            Provider<NewGalleryBlockedUserController> galleryBlockedUserController,
            Provider<GalleryTutorialOverlayController> galleryTutorialOverlayController,
            Provider<GalleryLottieAnimationPresenter> galleryLottieAnimationPresenter,
            Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListener,
            Provider<LastActionViewModel> lastActionViewModel,
            Provider<CaptchaBroadcastReceiver> captchaBroadcastReceiver,
            Provider<ContentViewedPositionController> contentViewedPositionController,
            Provider<AdOnStartManager> adOnStartManager,
            Provider<IntroViewController> introViewController,
            Provider<IntroManager> introManager,
            Provider<AppsFlyerConversionAttrsRepository> appsFlyerConversionAttrsRepository,
            Provider<VerticalFeedCriterion> verticalFeedCriterion,
            Provider<GalleryBottomPanelPresenter> galleryBottomPanelPresenter,
            Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterion,
            Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterion,
            Provider<GalleryErrorController> galleryErrorController,
            Provider<GalleryUIStateProvider> galleryUIStateProvider,
            Provider<SharingActionsViewModel> sharingActionsViewModel,
            Provider<ContentSharePopupViewController> contentSharePopupViewController,
            Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewController,
            Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenter,
            Provider<TopSlidePanelPresenter> topSlidePanelPresenter,
            Provider<CommentsFragmentController> commentsFragmentController,
            Provider<GalleryItemDecorator> galleryItemDecorator,
            Provider<GalleryRecyclerViewHapticManager> recyclerViewHapticManager,
            Provider<GalleryPaginationManager> paginationManager,
            Provider<DoubleBackPressedController> galleryDoubleBackPressedController,
            Provider<AppCacheConfig> appCacheConfig,
            Provider<InterstitialActionCriterion> interstitialActionCriterion,
            Provider<GalleryVisibleItemsRangeProvider> visibleItemsRangeProvider,
            Provider<InterstitialInActionAdController> interstitialInActionAdController,
            Provider<BanPopupController> banPopupController,
            Provider<NativeAdsPlacer<GalleryAdapterItem>> galleryAdapterItemNativeAdsPlacer,
            Provider<VerticalFeedBarrelCriterion> galleryVerticalFeedBarrelCriterion,
            Provider<OnButtonInsertRemoveItemStateController> onButtonInsertRemoveItemStateController,
            Provider<HideAdBannerCriterion> hideAdBannerCriterion,
            Provider<CoinViewController> coinViewController,
            Provider<ChallengesCriterion> challengesCriterion,
            Provider<ChallengeInfoController> challengeInfoController,
            Provider<ContentUploadingViewController> contentUploadingViewController,
            Provider<RestartGalleryController> restartGalleryController,
            Provider<CommentsGalleryLoader> commentsGalleryLoader
    ) {
        // Arguments are forwarded in exactly the order the constructor declares them. Keep the two
        // lists aligned when adding or removing a provider. The same-typed pairs (two
        // DoubleBackPressedController and two VerticalFeedBarrelCriterion providers) would still
        // compile if shifted by mistake, but their values would then reach the wrong setters.
        return new NewCommentsGalleryFragment_MembersInjector(
                toolbarController,
                fragmentViewStatesHolder,
                navigationControllerProxy,
                popupQueuePresenter,
                toolbarLayout,
                fragmentAppearedProvider,
                menuBadgeToolbarController,
                doubleBackPressedController,
                verticalFeedBarrelCriterion,
                profileNavbarCriterion,
                contentData,
                unreadCountersManager,
                authSessionManager,
                contentIdsManager,
                singlePlayerHolder,
                galleryAdapterItemsDelegate,
                contentFilter,
                contentProvider,
                itemsProvider,
                itemsData,
                keyboardController,
                shareController,
                overlayController,
                viewModelFactory,
                galleryContentLoadDispatcher,
                menuCacheRepository,
                gallerySnackViewer,
                rootNavigationController,
                galleryPagerLimiter,
                extraElementItemsGalleryManager,
                interstitialOnButtonManager,
                onboardingAskReviewManager,
                pollPopupShowManager,
                stateOrmRepository,
                galleryStateSaveIdProvider,
                frozenController,
                galleryViewItemEventListener,
                contentRestoreChecker,
                pageTransformer,
                pagerScrollNotifier,
                pageTransformNotifier,
                topFragmentsController,
                galleryItemStateController,
                pagerComponentsHolder,
                commentsEventsManager,
                bannerAdProvider,
                tutorialsHelper,
                inAppInviteNotificationsController,
                galleryUXStateController,
                galleryUXStateSlidingPanelHelper,
                frequencyStateDao,
                galleryBlockedUserController,
                galleryTutorialOverlayController,
                galleryLottieAnimationPresenter,
                extendedSlidingPanelListener,
                lastActionViewModel,
                captchaBroadcastReceiver,
                contentViewedPositionController,
                adOnStartManager,
                introViewController,
                introManager,
                appsFlyerConversionAttrsRepository,
                verticalFeedCriterion,
                galleryBottomPanelPresenter,
                showSmilesByDefaultCriterion,
                interstitialOnButtonCriterion,
                galleryErrorController,
                galleryUIStateProvider,
                sharingActionsViewModel,
                contentSharePopupViewController,
                nativeAdSharePopupViewController,
                commentsSlidePanelPresenter,
                topSlidePanelPresenter,
                commentsFragmentController,
                galleryItemDecorator,
                recyclerViewHapticManager,
                paginationManager,
                galleryDoubleBackPressedController,
                appCacheConfig,
                interstitialActionCriterion,
                visibleItemsRangeProvider,
                interstitialInActionAdController,
                banPopupController,
                galleryAdapterItemNativeAdsPlacer,
                galleryVerticalFeedBarrelCriterion,
                onButtonInsertRemoveItemStateController,
                hideAdBannerCriterion,
                coinViewController,
                challengesCriterion,
                challengeInfoController,
                contentUploadingViewController,
                restartGalleryController,
                commentsGalleryLoader
        );
    }

    /**
     * Resolves the providers one at a time in the order written and passes each result to its
     * setter. If any get() throws, the exception propagates and injection stops: setters already
     * called keep their values, and later ones are never reached. A second call on the same
     * instance requests a value from every provider again and calls every setter again.
     */
    @Override
    public void injectMembers(NewCommentsGalleryFragment instance) {
        // Toolbar setters run first, then the menu, gallery and own blocks. No call here reads the
        // result of another, so within this method the order only decides which fields are already
        // set when a provider fails partway. The instance is passed to the static setters of the
        // three other injectors, so NewCommentsGalleryFragment must be assignable to the parameter
        // type each of them declares.
        ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarController.get());
        ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolder.get());
        // Start of the MenuFragment_MembersInjector block, which is fed by the fields from
        // navigationControllerProxy through profileNavbarCriterion.
        MenuFragment_MembersInjector.injectNavigationControllerProxy(instance, navigationControllerProxy.get());
        MenuFragment_MembersInjector.injectPopupQueuePresenter(instance, popupQueuePresenter.get());
        // The Integer from toolbarLayout is passed straight through, so any unboxing or null
        // handling belongs to the receiving setter.
        MenuFragment_MembersInjector.injectToolbarLayout(instance, toolbarLayout.get());
        MenuFragment_MembersInjector.injectFragmentAppearedProvider(instance, fragmentAppearedProvider.get());
        MenuFragment_MembersInjector.injectMenuBadgeToolbarController(instance, menuBadgeToolbarController.get());
        // Receives the menu-level double-back provider's value. The gallery-level one is set
        // separately in the next block by a setter with the same name on
        // NewGalleryFragment_MembersInjector.
        MenuFragment_MembersInjector.injectDoubleBackPressedController(instance, doubleBackPressedController.get());
        // Uses the first VerticalFeedBarrelCriterion provider. The second one is resolved
        // independently later, for injectVerticalFeedBarrelCriterion2.
        MenuFragment_MembersInjector.injectVerticalFeedBarrelCriterion(instance, verticalFeedBarrelCriterion.get());
        MenuFragment_MembersInjector.injectProfileNavbarCriterion(instance, profileNavbarCriterion.get());
        // Start of the NewGalleryFragment_MembersInjector block. From here on, each call takes its
        // value from the gallery group of fields, in the same order those fields are declared.
        NewGalleryFragment_MembersInjector.injectContentData(instance, contentData.get());
        // The value from unreadCountersManager goes to injectUnreadsManager; field and setter
        // names differ.
        NewGalleryFragment_MembersInjector.injectUnreadsManager(instance, unreadCountersManager.get());
        NewGalleryFragment_MembersInjector.injectAuthSessionManager(instance, authSessionManager.get());
        NewGalleryFragment_MembersInjector.injectContentIdsManager(instance, contentIdsManager.get());
        NewGalleryFragment_MembersInjector.injectSinglePlayerHolder(instance, singlePlayerHolder.get());
        NewGalleryFragment_MembersInjector.injectAdapterItemsDelegate(instance, galleryAdapterItemsDelegate.get());
        NewGalleryFragment_MembersInjector.injectContentFilter(instance, contentFilter.get());
        NewGalleryFragment_MembersInjector.injectContentProvider(instance, contentProvider.get());
        NewGalleryFragment_MembersInjector.injectItemsProvider(instance, itemsProvider.get());
        NewGalleryFragment_MembersInjector.injectItemsData(instance, itemsData.get());
        NewGalleryFragment_MembersInjector.injectKeyboardController(instance, keyboardController.get());
        NewGalleryFragment_MembersInjector.injectShareController(instance, shareController.get());
        NewGalleryFragment_MembersInjector.injectOverlayController(instance, overlayController.get());
        // The factory is resolved like any other dependency. Any ViewModel the fragment builds
        // with it is created later, outside this method.
        NewGalleryFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        NewGalleryFragment_MembersInjector.injectContentLoadDispatcher(instance, galleryContentLoadDispatcher.get());
        NewGalleryFragment_MembersInjector.injectMenuCacheRepository(instance, menuCacheRepository.get());
        NewGalleryFragment_MembersInjector.injectSnackViewer(instance, gallerySnackViewer.get());
        NewGalleryFragment_MembersInjector.injectRootNavigationController(instance, rootNavigationController.get());
        NewGalleryFragment_MembersInjector.injectPagerLimiter(instance, galleryPagerLimiter.get());
        NewGalleryFragment_MembersInjector.injectExtraElementItemsManager(instance, extraElementItemsGalleryManager.get());
        NewGalleryFragment_MembersInjector.injectInterstitialOnButtonManager(instance, interstitialOnButtonManager.get());
        NewGalleryFragment_MembersInjector.injectOnboardingAskReviewManager(instance, onboardingAskReviewManager.get());
        NewGalleryFragment_MembersInjector.injectPollPopupShowManager(instance, pollPopupShowManager.get());
        NewGalleryFragment_MembersInjector.injectStateOrmRepository(instance, stateOrmRepository.get());
        NewGalleryFragment_MembersInjector.injectSaveIdProvider(instance, galleryStateSaveIdProvider.get());
        NewGalleryFragment_MembersInjector.injectFrozenController(instance, frozenController.get());
        NewGalleryFragment_MembersInjector.injectViewItemEventListener(instance, galleryViewItemEventListener.get());
        NewGalleryFragment_MembersInjector.injectContentRestoreChecker(instance, contentRestoreChecker.get());
        NewGalleryFragment_MembersInjector.injectPageTransformer(instance, pageTransformer.get());
        NewGalleryFragment_MembersInjector.injectPagerScrollNotifier(instance, pagerScrollNotifier.get());
        NewGalleryFragment_MembersInjector.injectPageTransformNotifier(instance, pageTransformNotifier.get());
        NewGalleryFragment_MembersInjector.injectTopFragmentsController(instance, topFragmentsController.get());
        NewGalleryFragment_MembersInjector.injectItemStateController(instance, galleryItemStateController.get());
        NewGalleryFragment_MembersInjector.injectPagerComponentsHolder(instance, pagerComponentsHolder.get());
        NewGalleryFragment_MembersInjector.injectCommentsEventsManager(instance, commentsEventsManager.get());
        NewGalleryFragment_MembersInjector.injectBannerAdProvider(instance, bannerAdProvider.get());
        NewGalleryFragment_MembersInjector.injectTutorialsHelper(instance, tutorialsHelper.get());
        NewGalleryFragment_MembersInjector.injectInAppInviteController(instance, inAppInviteNotificationsController.get());
        NewGalleryFragment_MembersInjector.injectUxStateController(instance, galleryUXStateController.get());
        // The one call that passes a Provider rather than a value:
        // galleryUXStateSlidingPanelHelper is forwarded without get(). No helper is created at
        // this point, and a failing binding for it surfaces only when the fragment later asks the
        // provider.
        NewGalleryFragment_MembersInjector.injectUxStateSlidingPanelHelperProvider(instance, galleryUXStateSlidingPanelHelper);
        NewGalleryFragment_MembersInjector.injectFrequencyStateDao(instance, frequencyStateDao.get());
        NewGalleryFragment_MembersInjector.injectBlockedUserController(instance, galleryBlockedUserController.get());
        NewGalleryFragment_MembersInjector.injectTutorialOverlayController(instance, galleryTutorialOverlayController.get());
        NewGalleryFragment_MembersInjector.injectLottieAnimationPresenter(instance, galleryLottieAnimationPresenter.get());
        NewGalleryFragment_MembersInjector.injectExtendedSlidingPanelListener(instance, extendedSlidingPanelListener.get());
        NewGalleryFragment_MembersInjector.injectLastActionViewModel(instance, lastActionViewModel.get());
        NewGalleryFragment_MembersInjector.injectCaptchaBroadcastReceiver(instance, captchaBroadcastReceiver.get());
        NewGalleryFragment_MembersInjector.injectContentViewedPositionController(instance, contentViewedPositionController.get());
        NewGalleryFragment_MembersInjector.injectAdOnStartManager(instance, adOnStartManager.get());
        NewGalleryFragment_MembersInjector.injectIntroViewController(instance, introViewController.get());
        NewGalleryFragment_MembersInjector.injectIntroManager(instance, introManager.get());
        // Takes the value from appsFlyerConversionAttrsRepository; the setter drops the
        // conversion-attributes wording.
        NewGalleryFragment_MembersInjector.injectAppsFlyerRepository(instance, appsFlyerConversionAttrsRepository.get());
        NewGalleryFragment_MembersInjector.injectVerticalFeedCriterion(instance, verticalFeedCriterion.get());
        NewGalleryFragment_MembersInjector.injectBottomPanelPresenter(instance, galleryBottomPanelPresenter.get());
        NewGalleryFragment_MembersInjector.injectShowSmilesCriterion(instance, showSmilesByDefaultCriterion.get());
        NewGalleryFragment_MembersInjector.injectInterstitialOnButtonCriterion(instance, interstitialOnButtonCriterion.get());
        NewGalleryFragment_MembersInjector.injectErrorController(instance, galleryErrorController.get());
        NewGalleryFragment_MembersInjector.injectUiStateProvider(instance, galleryUIStateProvider.get());
        NewGalleryFragment_MembersInjector.injectSharingActionsViewModel(instance, sharingActionsViewModel.get());
        NewGalleryFragment_MembersInjector.injectContentSharePopupController(instance, contentSharePopupViewController.get());
        NewGalleryFragment_MembersInjector.injectNativeAdSharePopupController(instance, nativeAdSharePopupViewController.get());
        NewGalleryFragment_MembersInjector.injectCommentsSlidePanelPresenter(instance, commentsSlidePanelPresenter.get());
        NewGalleryFragment_MembersInjector.injectTopSlidePanelPresenter(instance, topSlidePanelPresenter.get());
        NewGalleryFragment_MembersInjector.injectCommentsFragmentController(instance, commentsFragmentController.get());
        NewGalleryFragment_MembersInjector.injectItemDecorator(instance, galleryItemDecorator.get());
        NewGalleryFragment_MembersInjector.injectHapticManager(instance, recyclerViewHapticManager.get());
        NewGalleryFragment_MembersInjector.injectPaginationManager(instance, paginationManager.get());
        // Same setter name as the menu-level call above, but on
        // NewGalleryFragment_MembersInjector, and fed by galleryDoubleBackPressedController rather
        // than doubleBackPressedController.
        NewGalleryFragment_MembersInjector.injectDoubleBackPressedController(instance, galleryDoubleBackPressedController.get());
        NewGalleryFragment_MembersInjector.injectAppCacheConfig(instance, appCacheConfig.get());
        NewGalleryFragment_MembersInjector.injectInterstitialActionCriterion(instance, interstitialActionCriterion.get());
        NewGalleryFragment_MembersInjector.injectVisibleItemsRangeProvider(instance, visibleItemsRangeProvider.get());
        NewGalleryFragment_MembersInjector.injectInterstitialInActionAdController(instance, interstitialInActionAdController.get());
        NewGalleryFragment_MembersInjector.injectBanPopupController(instance, banPopupController.get());
        NewGalleryFragment_MembersInjector.injectNativeAdsPlacer(instance, galleryAdapterItemNativeAdsPlacer.get());
        // The numbered setter is fed by galleryVerticalFeedBarrelCriterion. The unnumbered
        // menu-level setter already received verticalFeedBarrelCriterion in the menu block.
        NewGalleryFragment_MembersInjector.injectVerticalFeedBarrelCriterion2(instance, galleryVerticalFeedBarrelCriterion.get());
        NewGalleryFragment_MembersInjector.injectOnButtonInsertRemoveController(instance, onButtonInsertRemoveItemStateController.get());
        NewGalleryFragment_MembersInjector.injectHideAdBannerCriterion(instance, hideAdBannerCriterion.get());
        // DoubleCheck.lazy wraps the provider in a Dagger Lazy that asks the provider on the first
        // get() and caches that result. For example, if the fragment calls get() three times,
        // coinViewController is queried once and the same CoinViewController comes back every
        // time. The cache belongs to this Lazy object, so each injectMembers call creates a fresh
        // one.
        NewGalleryFragment_MembersInjector.injectCoinViewController(instance, DoubleCheck.lazy(coinViewController));
        NewGalleryFragment_MembersInjector.injectChallengesCriterion(instance, challengesCriterion.get());
        NewGalleryFragment_MembersInjector.injectChallengeInfoController(instance, challengeInfoController.get());
        NewGalleryFragment_MembersInjector.injectContentUploadingViewController(instance, contentUploadingViewController.get());
        NewGalleryFragment_MembersInjector.injectRestartGalleryController(instance, restartGalleryController.get());
        // Runs last, after every other setter, and uses this class's own static setter instead of
        // another injector's.
        injectCommentsGalleryLoader(instance, commentsGalleryLoader.get());
    }

    /**
     * The annotation names the target field by its fully qualified name. Being public and static,
     * this setter can be called without an injector instance, the same way injectMembers calls the
     * other three injectors' setters.
     */
    @InjectedFieldSignature("mobi.garlavel.gallery_new.comments.NewCommentsGalleryFragment.commentsGalleryLoader")
    public static void injectCommentsGalleryLoader(
            NewCommentsGalleryFragment instance, CommentsGalleryLoader commentsGalleryLoader) {
        // A direct field write, so the commentsGalleryLoader field must be visible from this
        // class; both classes share the package, so package-private access is enough. A null
        // instance throws NullPointerException here, and a null loader is stored as is, since
        // nothing checks it.
        instance.commentsGalleryLoader = commentsGalleryLoader;
    }
}
