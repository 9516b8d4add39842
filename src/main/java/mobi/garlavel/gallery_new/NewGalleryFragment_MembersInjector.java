/*
 * Fills the dependency fields of a NewGalleryFragment from javax.inject.Provider objects,
 * following Dagger's MembersInjector contract. The constructor, reached through create, only
 * stores the providers, so nothing is resolved until injectMembers runs. injectMembers first
 * writes the fields handled by ToolbarFragment_MembersInjector and MenuFragment_MembersInjector,
 * then the fragment's own fields. It sets each own field through a public static inject method
 * that does one plain assignment. Every provider is resolved with get() at injection time except
 * two: the sliding panel helper is handed over as a Provider, and the coin view controller is
 * wrapped in a Lazy by DoubleCheck.lazy. The providers are final and shared by every injectMembers
 * call on one injector, so whether fragments share instances is decided by the bindings behind
 * them, not here.
 */
package mobi.garlavel.gallery_new;

import androidx.lifecycle.ViewModelProvider;

import dagger.Lazy;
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
 * Unchecked and raw generic warnings are silenced for the whole class. The injector is typed to
 * NewGalleryFragment, so injectMembers accepts that class or a subclass, but it only fills the
 * fields named in this file.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewGalleryFragment_MembersInjector implements MembersInjector<NewGalleryFragment> {
  // Resolved first in injectMembers and passed to
  // ToolbarFragment_MembersInjector.injectToolbarController. The target field is written by that
  // injector, not by a static method of this class.
  private final Provider<ToolbarController> toolbarController;

  // Declared with the concrete FragmentViewStatesHolderImpl type, so the binding behind it must
  // supply that class and not just an interface. ToolbarFragment_MembersInjector writes the
  // result.
  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder;

  // This provider and the next seven feed MenuFragment_MembersInjector. They are resolved in the
  // order declared here, right after the two toolbar providers.
  private final Provider<NavigationControllerProxy> navigationControllerProxy;

  private final Provider<PopupQueuePresenter> popupQueuePresenter;

  // A boxed Integer rather than an object with dependencies of its own. It goes to
  // MenuFragment_MembersInjector.injectToolbarLayout, and this class passes on whatever get()
  // returns without checking it.
  private final Provider<Integer> toolbarLayout;

  private final Provider<FragmentAppearedProvider> fragmentAppearedProvider;

  private final Provider<MenuBadgeToolbarController> menuBadgeToolbarController;

  // Same type as doubleBackPressedController further down, but a separate provider. This one goes
  // to MenuFragment_MembersInjector.injectDoubleBackPressedController and the other to this
  // class's method of the same name. Whether the two targets get one shared instance or two
  // depends on the bindings.
  private final Provider<DoubleBackPressedController> menuDoubleBackPressedController;

  // Paired like the back-pressed controllers. This provider goes to
  // MenuFragment_MembersInjector.injectVerticalFeedBarrelCriterion, while
  // verticalFeedBarrelCriterion feeds the fragment's own verticalFeedBarrelCriterion2 field.
  private final Provider<VerticalFeedBarrelCriterion> menuVerticalFeedBarrelCriterion;

  // Last of the menu-level providers. Every provider after it is written into NewGalleryFragment's
  // own fields by the static methods of this class.
  private final Provider<ProfileNavbarCriterion> profileNavbarCriterion;

  // Feeds the contentData field, the first of the fragment's own fields to be set during
  // injection.
  private final Provider<GalleryContentData> contentData;

  // Written to the fragment field unreadsManager, not to a field named after this provider, so
  // search for that name when tracing its use.
  private final Provider<IUnreadsManager> unreadCountersManager;

  private final Provider<AuthSessionManager> authSessionManager;

  // Typed by the IContentIdsSendingManager interface, so the concrete class is chosen by the
  // binding. It lands in the fragment field contentIdsManager.
  private final Provider<IContentIdsSendingManager> contentIdsManager;

  // Resolved with get() like most providers here, so the fragment holds the player holder instance
  // directly from injection onward.
  private final Provider<NewSinglePlayerHolder> singlePlayerHolder;

  // Lands in the fragment field adapterItemsDelegate; the provider name carries an extra gallery
  // prefix.
  private final Provider<NewGalleryAdapterItemsDelegate> galleryAdapterItemsDelegate;

  private final Provider<ContentFilter<GarlaVel>> contentFilter;

  // Fills contentProvider. It is resolved after contentFilter and before itemsProvider and
  // itemsData in injectMembers.
  private final Provider<GalleryContentProvider> contentProvider;

  private final Provider<GalleryItemsProvider> itemsProvider;

  // Fills itemsData, the last of the three content-related fields resolved in a row.
  private final Provider<GalleryItemsData> itemsData;

  private final Provider<KeyboardController> keyboardController;

  private final Provider<ShareController> shareController;

  private final Provider<NewOverlayController> overlayController;

  // An AndroidX ViewModelProvider.Factory stored in viewModelFactory. lastActionViewModel and
  // sharingActionsViewModel do not go through it; they are injected directly as instances from
  // their own providers.
  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  // NewGalleryContentLoadDispatcher is used without an import, so it resolves in this injector's
  // own package. The value lands in contentLoadDispatcher.
  private final Provider<NewGalleryContentLoadDispatcher> galleryContentLoadDispatcher;

  private final Provider<MenuCacheRepository> menuCacheRepository;

  // Lands in snackViewer; like other unimported New types, it comes from this package.
  private final Provider<NewGallerySnackViewer> gallerySnackViewer;

  private final Provider<RootNavigationController> rootNavigationController;

  // Lands in pagerLimiter, not a field with the gallery prefix used here.
  private final Provider<PagerLimiter> galleryPagerLimiter;

  // Typed by ExtraElementItemsManagerInterface and written to extraElementItemsManager; the word
  // Gallery in the provider name is not part of the field name.
  private final Provider<ExtraElementItemsManagerInterface> extraElementItemsGalleryManager;

  private final Provider<InterstitialOnButtonManager> interstitialOnButtonManager;

  private final Provider<OnboardingAskReviewManager> onboardingAskReviewManager;

  private final Provider<PollPopupShowManager> pollPopupShowManager;

  // Fills stateOrmRepository. It is resolved just before the save id provider, which goes to a
  // differently named field.
  private final Provider<GalleryStateOrmRepository> stateOrmRepository;

  // Lands in the fragment field saveIdProvider.
  private final Provider<NewGalleryStateSaveIdProvider> galleryStateSaveIdProvider;

  private final Provider<NewFrozenController> frozenController;

  // Lands in viewItemEventListener.
  private final Provider<NewGalleryViewItemEventListener> galleryViewItemEventListener;

  private final Provider<ContentRestoreChecker> contentRestoreChecker;

  private final Provider<GalleryPageTransformer> pageTransformer;

  private final Provider<NewPagerScrollNotifier> pagerScrollNotifier;

  private final Provider<PageTransformNotifier> pageTransformNotifier;

  private final Provider<TopFragmentsController> topFragmentsController;

  // Lands in itemStateController.
  private final Provider<GalleryItemStateController> galleryItemStateController;

  private final Provider<PagerComponentsHolder> pagerComponentsHolder;

  private final Provider<CommentsEventsManager> commentsEventsManager;

  private final Provider<BannerAdProvider> bannerAdProvider;

  private final Provider<NewTutorialsHelper> tutorialsHelper;

  // Lands in inAppInviteController, a shorter name than this provider.
  private final Provider<InAppInviteNotificationsController> inAppInviteNotificationsController;

  // Lands in uxStateController.
  private final Provider<GalleryUXStateController> galleryUXStateController;

  // Unlike most fields, this provider itself is handed to the fragment; get() is never called on
  // it here. The fragment decides when, and how often, to obtain a helper.
  private final Provider<NewGalleryUXStateSlidingPanelHelper> galleryUXStateSlidingPanelHelperProvider;

  private final Provider<FrequencyStateDao> frequencyStateDao;

  // Lands in blockedUserController.
  private final Provider<NewGalleryBlockedUserController> galleryBlockedUserController;

  // Lands in tutorialOverlayController.
  private final Provider<GalleryTutorialOverlayController> galleryTutorialOverlayController;

  // Lands in lottieAnimationPresenter.
  private final Provider<GalleryLottieAnimationPresenter> galleryLottieAnimationPresenter;

  private final Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListener;

  // Resolved straight from its binding and stored as an instance, not looked up through
  // viewModelFactory by this class.
  private final Provider<LastActionViewModel> lastActionViewModel;

  private final Provider<CaptchaBroadcastReceiver> captchaBroadcastReceiver;

  private final Provider<ContentViewedPositionController> contentViewedPositionController;

  private final Provider<AdOnStartManager> adOnStartManager;

  private final Provider<IntroViewController> introViewController;

  private final Provider<IntroManager> introManager;

  // Lands in the fragment field appsFlyerRepository, a shorter name than this provider.
  private final Provider<AppsFlyerConversionAttrsRepository> appsFlyerConversionAttrsRepository;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterion;

  // Lands in bottomPanelPresenter.
  private final Provider<GalleryBottomPanelPresenter> galleryBottomPanelPresenter;

  // Lands in showSmilesCriterion, dropping ByDefault from the name.
  private final Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterion;

  private final Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterion;

  // Lands in errorController.
  private final Provider<GalleryErrorController> galleryErrorController;

  // Lands in uiStateProvider. Note that the field holds the resolved value, not a
  // javax.inject.Provider, despite its name.
  private final Provider<GalleryUIStateProvider> galleryUIStateProvider;

  // Like lastActionViewModel, injected as a ready instance from its binding rather than created
  // through viewModelFactory here.
  private final Provider<SharingActionsViewModel> sharingActionsViewModel;

  // Lands in contentSharePopupController; the word View is dropped in the field name.
  private final Provider<ContentSharePopupViewController> contentSharePopupViewController;

  // Lands in nativeAdSharePopupController; the word View is dropped in the field name.
  private final Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewController;

  private final Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenter;

  private final Provider<TopSlidePanelPresenter> topSlidePanelPresenter;

  private final Provider<CommentsFragmentController> commentsFragmentController;

  // Lands in itemDecorator.
  private final Provider<GalleryItemDecorator> galleryItemDecorator;

  // Lands in hapticManager.
  private final Provider<GalleryRecyclerViewHapticManager> galleryRecyclerViewHapticManager;

  // Lands in paginationManager.
  private final Provider<GalleryPaginationManager> galleryPaginationManager;

  // Counterpart of menuDoubleBackPressedController. This one is written by this class's
  // injectDoubleBackPressedController into the fragment's own doubleBackPressedController field.
  private final Provider<DoubleBackPressedController> doubleBackPressedController;

  private final Provider<AppCacheConfig> appCacheConfig;

  private final Provider<InterstitialActionCriterion> interstitialActionCriterion;

  // Lands in visibleItemsRangeProvider. Again, the field holds the resolved object, not a
  // Provider.
  private final Provider<GalleryVisibleItemsRangeProvider> galleryVisibleItemsRangeProvider;

  private final Provider<InterstitialInActionAdController> interstitialInActionAdController;

  private final Provider<BanPopupController> banPopupController;

  // Generic over GalleryAdapterItem and written to the fragment field nativeAdsPlacer, whose type
  // carries the same argument.
  private final Provider<NativeAdsPlacer<GalleryAdapterItem>> galleryAdapterItemNativeAdsPlacer;

  // Feeds the fragment field verticalFeedBarrelCriterion2. The menu-level criterion of the same
  // type comes from menuVerticalFeedBarrelCriterion.
  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterion;

  // Lands in onButtonInsertRemoveController.
  private final Provider<OnButtonInsertRemoveItemStateController> onButtonInsertRemoveItemStateController;

  private final Provider<HideAdBannerCriterion> hideAdBannerCriterion;

  // Never resolved directly. injectMembers wraps it with DoubleCheck.lazy, so the controller is
  // built only when the fragment first asks the Lazy for it.
  private final Provider<CoinViewController> coinViewController;

  private final Provider<ChallengesCriterion> challengesCriterion;

  private final Provider<ChallengeInfoController> challengeInfoController;

  private final Provider<ContentUploadingViewController> contentUploadingViewController;

  // The last provider resolved in injectMembers; its value goes to restartGalleryController.
  private final Provider<RestartGalleryController> restartGalleryController;

  // Stores each provider without calling get(), so building the injector creates no dependencies.
  // Parameters are positional and several share a type, such as two
  // Provider<DoubleBackPressedController> and two Provider<VerticalFeedBarrelCriterion>. Swapping
  // those compiles but sends values to the wrong fields. A null provider is stored as is and fails
  // only with a NullPointerException when injectMembers calls get() on it.
  public NewGalleryFragment_MembersInjector(Provider<ToolbarController> toolbarController,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder,
      Provider<NavigationControllerProxy> navigationControllerProxy,
      Provider<PopupQueuePresenter> popupQueuePresenter, Provider<Integer> toolbarLayout,
      Provider<FragmentAppearedProvider> fragmentAppearedProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarController,
      Provider<DoubleBackPressedController> menuDoubleBackPressedController,
      Provider<VerticalFeedBarrelCriterion> menuVerticalFeedBarrelCriterion,
      Provider<ProfileNavbarCriterion> profileNavbarCriterion,
      Provider<GalleryContentData> contentData, Provider<IUnreadsManager> unreadCountersManager,
      Provider<AuthSessionManager> authSessionManager,
      Provider<IContentIdsSendingManager> contentIdsManager,
      Provider<NewSinglePlayerHolder> singlePlayerHolder,
      Provider<NewGalleryAdapterItemsDelegate> galleryAdapterItemsDelegate,
      Provider<ContentFilter<GarlaVel>> contentFilter,
      Provider<GalleryContentProvider> contentProvider,
      Provider<GalleryItemsProvider> itemsProvider, Provider<GalleryItemsData> itemsData,
      Provider<KeyboardController> keyboardController, Provider<ShareController> shareController,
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
      Provider<BannerAdProvider> bannerAdProvider, Provider<NewTutorialsHelper> tutorialsHelper,
      Provider<InAppInviteNotificationsController> inAppInviteNotificationsController,
      Provider<GalleryUXStateController> galleryUXStateController,
      Provider<NewGalleryUXStateSlidingPanelHelper> galleryUXStateSlidingPanelHelperProvider,
      Provider<FrequencyStateDao> frequencyStateDao,
      Provider<NewGalleryBlockedUserController> galleryBlockedUserController,
      Provider<GalleryTutorialOverlayController> galleryTutorialOverlayController,
      Provider<GalleryLottieAnimationPresenter> galleryLottieAnimationPresenter,
      Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListener,
      Provider<LastActionViewModel> lastActionViewModel,
      Provider<CaptchaBroadcastReceiver> captchaBroadcastReceiver,
      Provider<ContentViewedPositionController> contentViewedPositionController,
      Provider<AdOnStartManager> adOnStartManager,
      Provider<IntroViewController> introViewController, Provider<IntroManager> introManager,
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
      Provider<GalleryRecyclerViewHapticManager> galleryRecyclerViewHapticManager,
      Provider<GalleryPaginationManager> galleryPaginationManager,
      Provider<DoubleBackPressedController> doubleBackPressedController,
      Provider<AppCacheConfig> appCacheConfig,
      Provider<InterstitialActionCriterion> interstitialActionCriterion,
      Provider<GalleryVisibleItemsRangeProvider> galleryVisibleItemsRangeProvider,
      Provider<InterstitialInActionAdController> interstitialInActionAdController,
      Provider<BanPopupController> banPopupController,
      Provider<NativeAdsPlacer<GalleryAdapterItem>> galleryAdapterItemNativeAdsPlacer,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterion,
      Provider<OnButtonInsertRemoveItemStateController> onButtonInsertRemoveItemStateController,
      Provider<HideAdBannerCriterion> hideAdBannerCriterion,
      Provider<CoinViewController> coinViewController,
      Provider<ChallengesCriterion> challengesCriterion,
      Provider<ChallengeInfoController> challengeInfoController,
      Provider<ContentUploadingViewController> contentUploadingViewController,
      Provider<RestartGalleryController> restartGalleryController) {
    // Only assignments follow. The fields are final, so one injector keeps these providers for its
    // whole life, and every injectMembers call reads from the same set.
    this.toolbarController = toolbarController;
    this.fragmentViewStatesHolder = fragmentViewStatesHolder;
    this.navigationControllerProxy = navigationControllerProxy;
    this.popupQueuePresenter = popupQueuePresenter;
    this.toolbarLayout = toolbarLayout;
    this.fragmentAppearedProvider = fragmentAppearedProvider;
    this.menuBadgeToolbarController = menuBadgeToolbarController;
    // The menu-targeted back-pressed provider is kept apart from doubleBackPressedController,
    // assigned near the end, because the two feed different injection methods.
    this.menuDoubleBackPressedController = menuDoubleBackPressedController;
    // Kept apart from verticalFeedBarrelCriterion, assigned below, for the same reason: each feeds
    // a different target field.
    this.menuVerticalFeedBarrelCriterion = menuVerticalFeedBarrelCriterion;
    this.profileNavbarCriterion = profileNavbarCriterion;
    // The fragment-level providers start here and keep the order used later in injectMembers.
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
    // Stored like the others, but this is one of only two providers on which injectMembers does
    // not call get().
    this.galleryUXStateSlidingPanelHelperProvider = galleryUXStateSlidingPanelHelperProvider;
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
    this.galleryRecyclerViewHapticManager = galleryRecyclerViewHapticManager;
    this.galleryPaginationManager = galleryPaginationManager;
    this.doubleBackPressedController = doubleBackPressedController;
    this.appCacheConfig = appCacheConfig;
    this.interstitialActionCriterion = interstitialActionCriterion;
    this.galleryVisibleItemsRangeProvider = galleryVisibleItemsRangeProvider;
    this.interstitialInActionAdController = interstitialInActionAdController;
    this.banPopupController = banPopupController;
    this.galleryAdapterItemNativeAdsPlacer = galleryAdapterItemNativeAdsPlacer;
    // This second VerticalFeedBarrelCriterion provider ends up in the fragment field
    // verticalFeedBarrelCriterion2.
    this.verticalFeedBarrelCriterion = verticalFeedBarrelCriterion;
    this.onButtonInsertRemoveItemStateController = onButtonInsertRemoveItemStateController;
    this.hideAdBannerCriterion = hideAdBannerCriterion;
    // Held as a plain Provider here; the Lazy wrapper is created per injection in injectMembers,
    // not once in the constructor.
    this.coinViewController = coinViewController;
    this.challengesCriterion = challengesCriterion;
    this.challengeInfoController = challengeInfoController;
    this.contentUploadingViewController = contentUploadingViewController;
    // Final assignment. After it, the injector holds every provider it needs, and no other state
    // exists in this class.
    this.restartGalleryController = restartGalleryController;
  }

  // Static factory typed as the MembersInjector interface. It forwards every parameter unchanged
  // and in the same order to the constructor, adding no checks, wrapping or caching.
  public static MembersInjector<NewGalleryFragment> create(
      Provider<ToolbarController> toolbarController,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolder,
      Provider<NavigationControllerProxy> navigationControllerProxy,
      Provider<PopupQueuePresenter> popupQueuePresenter, Provider<Integer> toolbarLayout,
      Provider<FragmentAppearedProvider> fragmentAppearedProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarController,
      Provider<DoubleBackPressedController> menuDoubleBackPressedController,
      Provider<VerticalFeedBarrelCriterion> menuVerticalFeedBarrelCriterion,
      Provider<ProfileNavbarCriterion> profileNavbarCriterion,
      Provider<GalleryContentData> contentData, Provider<IUnreadsManager> unreadCountersManager,
      Provider<AuthSessionManager> authSessionManager,
      Provider<IContentIdsSendingManager> contentIdsManager,
      Provider<NewSinglePlayerHolder> singlePlayerHolder,
      Provider<NewGalleryAdapterItemsDelegate> galleryAdapterItemsDelegate,
      Provider<ContentFilter<GarlaVel>> contentFilter,
      Provider<GalleryContentProvider> contentProvider,
      Provider<GalleryItemsProvider> itemsProvider, Provider<GalleryItemsData> itemsData,
      Provider<KeyboardController> keyboardController, Provider<ShareController> shareController,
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
      Provider<BannerAdProvider> bannerAdProvider, Provider<NewTutorialsHelper> tutorialsHelper,
      Provider<InAppInviteNotificationsController> inAppInviteNotificationsController,
      Provider<GalleryUXStateController> galleryUXStateController,
      Provider<NewGalleryUXStateSlidingPanelHelper> galleryUXStateSlidingPanelHelperProvider,
      Provider<FrequencyStateDao> frequencyStateDao,
      Provider<NewGalleryBlockedUserController> galleryBlockedUserController,
      Provider<GalleryTutorialOverlayController> galleryTutorialOverlayController,
      Provider<GalleryLottieAnimationPresenter> galleryLottieAnimationPresenter,
      Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListener,
      Provider<LastActionViewModel> lastActionViewModel,
      Provider<CaptchaBroadcastReceiver> captchaBroadcastReceiver,
      Provider<ContentViewedPositionController> contentViewedPositionController,
      Provider<AdOnStartManager> adOnStartManager,
      Provider<IntroViewController> introViewController, Provider<IntroManager> introManager,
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
      Provider<GalleryRecyclerViewHapticManager> galleryRecyclerViewHapticManager,
      Provider<GalleryPaginationManager> galleryPaginationManager,
      Provider<DoubleBackPressedController> doubleBackPressedController,
      Provider<AppCacheConfig> appCacheConfig,
      Provider<InterstitialActionCriterion> interstitialActionCriterion,
      Provider<GalleryVisibleItemsRangeProvider> galleryVisibleItemsRangeProvider,
      Provider<InterstitialInActionAdController> interstitialInActionAdController,
      Provider<BanPopupController> banPopupController,
      Provider<NativeAdsPlacer<GalleryAdapterItem>> galleryAdapterItemNativeAdsPlacer,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterion,
      Provider<OnButtonInsertRemoveItemStateController> onButtonInsertRemoveItemStateController,
      Provider<HideAdBannerCriterion> hideAdBannerCriterion,
      Provider<CoinViewController> coinViewController,
      Provider<ChallengesCriterion> challengesCriterion,
      Provider<ChallengeInfoController> challengeInfoController,
      Provider<ContentUploadingViewController> contentUploadingViewController,
      Provider<RestartGalleryController> restartGalleryController) {
    // The argument list mirrors the parameter list one to one. A reorder among the same-typed
    // pairs would not be caught by the compiler and would cross-wire the targets.
    return new NewGalleryFragment_MembersInjector(toolbarController, fragmentViewStatesHolder, navigationControllerProxy, popupQueuePresenter, toolbarLayout, fragmentAppearedProvider, menuBadgeToolbarController, menuDoubleBackPressedController, menuVerticalFeedBarrelCriterion, profileNavbarCriterion, contentData, unreadCountersManager, authSessionManager, contentIdsManager, singlePlayerHolder, galleryAdapterItemsDelegate, contentFilter, contentProvider, itemsProvider, itemsData, keyboardController, shareController, overlayController, viewModelFactory, galleryContentLoadDispatcher, menuCacheRepository, gallerySnackViewer, rootNavigationController, galleryPagerLimiter, extraElementItemsGalleryManager, interstitialOnButtonManager, onboardingAskReviewManager, pollPopupShowManager, stateOrmRepository, galleryStateSaveIdProvider, frozenController, galleryViewItemEventListener, contentRestoreChecker, pageTransformer, pagerScrollNotifier, pageTransformNotifier, topFragmentsController, galleryItemStateController, pagerComponentsHolder, commentsEventsManager, bannerAdProvider, tutorialsHelper, inAppInviteNotificationsController, galleryUXStateController, galleryUXStateSlidingPanelHelperProvider, frequencyStateDao, galleryBlockedUserController, galleryTutorialOverlayController, galleryLottieAnimationPresenter, extendedSlidingPanelListener, lastActionViewModel, captchaBroadcastReceiver, contentViewedPositionController, adOnStartManager, introViewController, introManager, appsFlyerConversionAttrsRepository, verticalFeedCriterion, galleryBottomPanelPresenter, showSmilesByDefaultCriterion, interstitialOnButtonCriterion, galleryErrorController, galleryUIStateProvider, sharingActionsViewModel, contentSharePopupViewController, nativeAdSharePopupViewController, commentsSlidePanelPresenter, topSlidePanelPresenter, commentsFragmentController, galleryItemDecorator, galleryRecyclerViewHapticManager, galleryPaginationManager, doubleBackPressedController, appCacheConfig, interstitialActionCriterion, galleryVisibleItemsRangeProvider, interstitialInActionAdController, banPopupController, galleryAdapterItemNativeAdsPlacer, verticalFeedBarrelCriterion, onButtonInsertRemoveItemStateController, hideAdBannerCriterion, coinViewController, challengesCriterion, challengeInfoController, contentUploadingViewController, restartGalleryController);
  }

  // Writes fields in a fixed order: the two toolbar fields, the eight menu fields, then the
  // fragment's own fields. Each call overwrites what a field held, so injecting one fragment twice
  // replaces every value with freshly resolved ones and a new Lazy.
  @Override
  public void injectMembers(NewGalleryFragment instance) {
    // If any get() throws, injection stops there and later fields stay unset. For example, a
    // failure while resolving contentData leaves the toolbar and menu fields already written but
    // every fragment-level field untouched.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarController.get());
    ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolder.get());
    // The menu-level fields go through MenuFragment_MembersInjector's static methods, so this
    // injector doesn't repeat that class's assignments.
    MenuFragment_MembersInjector.injectNavigationControllerProxy(instance, navigationControllerProxy.get());
    MenuFragment_MembersInjector.injectPopupQueuePresenter(instance, popupQueuePresenter.get());
    MenuFragment_MembersInjector.injectToolbarLayout(instance, toolbarLayout.get());
    MenuFragment_MembersInjector.injectFragmentAppearedProvider(instance, fragmentAppearedProvider.get());
    MenuFragment_MembersInjector.injectMenuBadgeToolbarController(instance, menuBadgeToolbarController.get());
    MenuFragment_MembersInjector.injectDoubleBackPressedController(instance, menuDoubleBackPressedController.get());
    MenuFragment_MembersInjector.injectVerticalFeedBarrelCriterion(instance, menuVerticalFeedBarrelCriterion.get());
    MenuFragment_MembersInjector.injectProfileNavbarCriterion(instance, profileNavbarCriterion.get());
    // From here on, every write goes through a static method of this class, each doing a single
    // field assignment.
    injectContentData(instance, contentData.get());
    // Writes unreadsManager from the unreadCountersManager provider.
    injectUnreadsManager(instance, unreadCountersManager.get());
    injectAuthSessionManager(instance, authSessionManager.get());
    injectContentIdsManager(instance, contentIdsManager.get());
    injectSinglePlayerHolder(instance, singlePlayerHolder.get());
    // Writes adapterItemsDelegate from galleryAdapterItemsDelegate.
    injectAdapterItemsDelegate(instance, galleryAdapterItemsDelegate.get());
    // The content filter is typed ContentFilter<GarlaVel>. The generic argument has to match the
    // field's type exactly.
    injectContentFilter(instance, contentFilter.get());
    // The content provider, items provider and items data are resolved in this order. If their
    // bindings construct shared scoped objects, the first get() here is where that creation
    // happens.
    injectContentProvider(instance, contentProvider.get());
    injectItemsProvider(instance, itemsProvider.get());
    injectItemsData(instance, itemsData.get());
    injectKeyboardController(instance, keyboardController.get());
    injectShareController(instance, shareController.get());
    injectOverlayController(instance, overlayController.get());
    // The factory is set before the two view models below, but those two do not pass through it;
    // they come straight from their own providers.
    injectViewModelFactory(instance, viewModelFactory.get());
    // Writes contentLoadDispatcher from galleryContentLoadDispatcher.
    injectContentLoadDispatcher(instance, galleryContentLoadDispatcher.get());
    injectMenuCacheRepository(instance, menuCacheRepository.get());
    injectSnackViewer(instance, gallerySnackViewer.get());
    injectRootNavigationController(instance, rootNavigationController.get());
    // Writes pagerLimiter from galleryPagerLimiter.
    injectPagerLimiter(instance, galleryPagerLimiter.get());
    injectExtraElementItemsManager(instance, extraElementItemsGalleryManager.get());
    injectInterstitialOnButtonManager(instance, interstitialOnButtonManager.get());
    injectOnboardingAskReviewManager(instance, onboardingAskReviewManager.get());
    injectPollPopupShowManager(instance, pollPopupShowManager.get());
    injectStateOrmRepository(instance, stateOrmRepository.get());
    // Writes saveIdProvider from galleryStateSaveIdProvider.
    injectSaveIdProvider(instance, galleryStateSaveIdProvider.get());
    injectFrozenController(instance, frozenController.get());
    injectViewItemEventListener(instance, galleryViewItemEventListener.get());
    injectContentRestoreChecker(instance, contentRestoreChecker.get());
    injectPageTransformer(instance, pageTransformer.get());
    injectPagerScrollNotifier(instance, pagerScrollNotifier.get());
    injectPageTransformNotifier(instance, pageTransformNotifier.get());
    injectTopFragmentsController(instance, topFragmentsController.get());
    // Writes itemStateController from galleryItemStateController.
    injectItemStateController(instance, galleryItemStateController.get());
    injectPagerComponentsHolder(instance, pagerComponentsHolder.get());
    injectCommentsEventsManager(instance, commentsEventsManager.get());
    injectBannerAdProvider(instance, bannerAdProvider.get());
    injectTutorialsHelper(instance, tutorialsHelper.get());
    // Writes inAppInviteController from inAppInviteNotificationsController.
    injectInAppInviteController(instance, inAppInviteNotificationsController.get());
    injectUxStateController(instance, galleryUXStateController.get());
    // Passes the provider itself, so each call the fragment makes to
    // uxStateSlidingPanelHelperProvider.get() goes back to the binding. With an unscoped binding,
    // two calls yield two separate helpers; with a scoped one, both return the same instance.
    injectUxStateSlidingPanelHelperProvider(instance, galleryUXStateSlidingPanelHelperProvider);
    injectFrequencyStateDao(instance, frequencyStateDao.get());
    injectBlockedUserController(instance, galleryBlockedUserController.get());
    injectTutorialOverlayController(instance, galleryTutorialOverlayController.get());
    injectLottieAnimationPresenter(instance, galleryLottieAnimationPresenter.get());
    // The listener is resolved after the tutorial overlay and lottie presenter, keeping the same
    // order as the field list.
    injectExtendedSlidingPanelListener(instance, extendedSlidingPanelListener.get());
    injectLastActionViewModel(instance, lastActionViewModel.get());
    injectCaptchaBroadcastReceiver(instance, captchaBroadcastReceiver.get());
    injectContentViewedPositionController(instance, contentViewedPositionController.get());
    injectAdOnStartManager(instance, adOnStartManager.get());
    injectIntroViewController(instance, introViewController.get());
    injectIntroManager(instance, introManager.get());
    // Writes appsFlyerRepository from appsFlyerConversionAttrsRepository.
    injectAppsFlyerRepository(instance, appsFlyerConversionAttrsRepository.get());
    injectVerticalFeedCriterion(instance, verticalFeedCriterion.get());
    injectBottomPanelPresenter(instance, galleryBottomPanelPresenter.get());
    injectShowSmilesCriterion(instance, showSmilesByDefaultCriterion.get());
    injectInterstitialOnButtonCriterion(instance, interstitialOnButtonCriterion.get());
    // Writes errorController from galleryErrorController.
    injectErrorController(instance, galleryErrorController.get());
    injectUiStateProvider(instance, galleryUIStateProvider.get());
    injectSharingActionsViewModel(instance, sharingActionsViewModel.get());
    injectContentSharePopupController(instance, contentSharePopupViewController.get());
    injectNativeAdSharePopupController(instance, nativeAdSharePopupViewController.get());
    injectCommentsSlidePanelPresenter(instance, commentsSlidePanelPresenter.get());
    injectTopSlidePanelPresenter(instance, topSlidePanelPresenter.get());
    injectCommentsFragmentController(instance, commentsFragmentController.get());
    injectItemDecorator(instance, galleryItemDecorator.get());
    injectHapticManager(instance, galleryRecyclerViewHapticManager.get());
    injectPaginationManager(instance, galleryPaginationManager.get());
    // This class's own injectDoubleBackPressedController, not the MenuFragment_MembersInjector
    // method of the same name called earlier. The two are told apart only by the qualifying class
    // name.
    injectDoubleBackPressedController(instance, doubleBackPressedController.get());
    injectAppCacheConfig(instance, appCacheConfig.get());
    injectInterstitialActionCriterion(instance, interstitialActionCriterion.get());
    injectVisibleItemsRangeProvider(instance, galleryVisibleItemsRangeProvider.get());
    injectInterstitialInActionAdController(instance, interstitialInActionAdController.get());
    injectBanPopupController(instance, banPopupController.get());
    // Writes nativeAdsPlacer from galleryAdapterItemNativeAdsPlacer, keeping the
    // GalleryAdapterItem type argument.
    injectNativeAdsPlacer(instance, galleryAdapterItemNativeAdsPlacer.get());
    // Writes verticalFeedBarrelCriterion2 from the second VerticalFeedBarrelCriterion provider,
    // not the menu-level one.
    injectVerticalFeedBarrelCriterion2(instance, verticalFeedBarrelCriterion.get());
    injectOnButtonInsertRemoveController(instance, onButtonInsertRemoveItemStateController.get());
    injectHideAdBannerCriterion(instance, hideAdBannerCriterion.get());
    // DoubleCheck.lazy returns a Lazy that calls the provider only on its first get() and caches
    // the result. If the fragment calls coinViewController.get() three times, the provider runs
    // once. Each injection builds a new Lazy, so the cache belongs to that one fragment.
    injectCoinViewController(instance, DoubleCheck.lazy(coinViewController));
    injectChallengesCriterion(instance, challengesCriterion.get());
    injectChallengeInfoController(instance, challengeInfoController.get());
    injectContentUploadingViewController(instance, contentUploadingViewController.get());
    // Last write. Only after this returns are all the fragment's injected fields set.
    injectRestartGalleryController(instance, restartGalleryController.get());
  }

  // The static inject methods below each assign their argument straight to a fragment field, so
  // those fields cannot be private. The methods are public and static so any injector can reuse
  // them, as injectMembers does here with the toolbar and menu injectors. The annotation names the
  // target field in full.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.appsFlyerRepository")
  public static void injectAppsFlyerRepository(NewGalleryFragment instance,
      AppsFlyerConversionAttrsRepository appsFlyerRepository) {
    // No null check: a null argument is stored as given and only fails when the fragment
    // dereferences appsFlyerRepository.
    instance.appsFlyerRepository = appsFlyerRepository;
  }

  // Set near the end of injectMembers, after challengesCriterion and before
  // contentUploadingViewController.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.challengeInfoController")
  public static void injectChallengeInfoController(NewGalleryFragment instance,
      ChallengeInfoController challengeInfoController) {
    instance.challengeInfoController = challengeInfoController;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.challengesCriterion")
  public static void injectChallengesCriterion(NewGalleryFragment instance,
      ChallengesCriterion challengesCriterion) {
    instance.challengesCriterion = challengesCriterion;
  }

  // Takes a Lazy, not the controller, because the fragment field is typed
  // Lazy<CoinViewController>. A direct caller must supply a Lazy too, and the controller is built
  // on its first get().
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.coinViewController")
  public static void injectCoinViewController(NewGalleryFragment instance,
      Lazy<CoinViewController> coinViewController) {
    // The field keeps the Lazy wrapper itself, so code in the fragment must call get() on it to
    // reach the controller.
    instance.coinViewController = coinViewController;
  }

  // Fed from contentUploadingViewController, the second-to-last provider resolved.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.contentUploadingViewController")
  public static void injectContentUploadingViewController(NewGalleryFragment instance,
      ContentUploadingViewController contentUploadingViewController) {
    instance.contentUploadingViewController = contentUploadingViewController;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.hideAdBannerCriterion")
  public static void injectHideAdBannerCriterion(NewGalleryFragment instance,
      HideAdBannerCriterion hideAdBannerCriterion) {
    instance.hideAdBannerCriterion = hideAdBannerCriterion;
  }

  // Called in the middle of injectMembers, between contentViewedPositionController and
  // introViewController.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.adOnStartManager")
  public static void injectAdOnStartManager(NewGalleryFragment instance,
      AdOnStartManager adOnStartManager) {
    instance.adOnStartManager = adOnStartManager;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.appCacheConfig")
  public static void injectAppCacheConfig(NewGalleryFragment instance, AppCacheConfig appCacheConfig) {
    instance.appCacheConfig = appCacheConfig;
  }

  // Parameter and fragment field share the name authSessionManager, so no renaming happens here.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.authSessionManager")
  public static void injectAuthSessionManager(NewGalleryFragment instance,
      AuthSessionManager authSessionManager) {
    instance.authSessionManager = authSessionManager;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.banPopupController")
  public static void injectBanPopupController(NewGalleryFragment instance,
      BanPopupController banPopupController) {
    instance.banPopupController = banPopupController;
  }

  // Assigns bannerAdProvider. Despite the name, the field holds a resolved BannerAdProvider
  // object, not a Provider.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.bannerAdProvider")
  public static void injectBannerAdProvider(NewGalleryFragment instance,
      BannerAdProvider bannerAdProvider) {
    instance.bannerAdProvider = bannerAdProvider;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.captchaBroadcastReceiver")
  public static void injectCaptchaBroadcastReceiver(NewGalleryFragment instance,
      CaptchaBroadcastReceiver captchaBroadcastReceiver) {
    instance.captchaBroadcastReceiver = captchaBroadcastReceiver;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.commentsEventsManager")
  public static void injectCommentsEventsManager(NewGalleryFragment instance,
      CommentsEventsManager commentsEventsManager) {
    instance.commentsEventsManager = commentsEventsManager;
  }

  // Assigns commentsFragmentController, resolved just after commentsSlidePanelPresenter and
  // topSlidePanelPresenter.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.commentsFragmentController")
  public static void injectCommentsFragmentController(NewGalleryFragment instance,
      CommentsFragmentController commentsFragmentController) {
    instance.commentsFragmentController = commentsFragmentController;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.commentsSlidePanelPresenter")
  public static void injectCommentsSlidePanelPresenter(NewGalleryFragment instance,
      CommentsSlidePanelPresenter commentsSlidePanelPresenter) {
    instance.commentsSlidePanelPresenter = commentsSlidePanelPresenter;
  }

  // The first own-field setter called by injectMembers, right after the menu block.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.contentData")
  public static void injectContentData(NewGalleryFragment instance, GalleryContentData contentData) {
    instance.contentData = contentData;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.contentFilter")
  public static void injectContentFilter(NewGalleryFragment instance,
      ContentFilter<GarlaVel> contentFilter) {
    instance.contentFilter = contentFilter;
  }

  // Accepts any IContentIdsSendingManager implementation; the concrete class comes from the
  // binding.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.contentIdsManager")
  public static void injectContentIdsManager(NewGalleryFragment instance,
      IContentIdsSendingManager contentIdsManager) {
    instance.contentIdsManager = contentIdsManager;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.contentProvider")
  public static void injectContentProvider(NewGalleryFragment instance,
      GalleryContentProvider contentProvider) {
    instance.contentProvider = contentProvider;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.contentRestoreChecker")
  public static void injectContentRestoreChecker(NewGalleryFragment instance,
      ContentRestoreChecker contentRestoreChecker) {
    instance.contentRestoreChecker = contentRestoreChecker;
  }

  // The annotation names contentSharePopupController, while the parameter keeps the longer
  // provider-style name.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.contentSharePopupController")
  public static void injectContentSharePopupController(NewGalleryFragment instance,
      ContentSharePopupViewController contentSharePopupViewController) {
    // Parameter contentSharePopupViewController goes into the field contentSharePopupController.
    instance.contentSharePopupController = contentSharePopupViewController;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.contentViewedPositionController")
  public static void injectContentViewedPositionController(NewGalleryFragment instance,
      ContentViewedPositionController contentViewedPositionController) {
    instance.contentViewedPositionController = contentViewedPositionController;
  }

  // Shares its name with a method of MenuFragment_MembersInjector. This one writes the fragment's
  // own doubleBackPressedController field from the non-menu provider.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.doubleBackPressedController")
  public static void injectDoubleBackPressedController(NewGalleryFragment instance,
      DoubleBackPressedController doubleBackPressedController) {
    instance.doubleBackPressedController = doubleBackPressedController;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.extendedSlidingPanelListener")
  public static void injectExtendedSlidingPanelListener(NewGalleryFragment instance,
      NewExtendedSlidingPanelListener extendedSlidingPanelListener) {
    instance.extendedSlidingPanelListener = extendedSlidingPanelListener;
  }

  // The field extraElementItemsManager is typed by the interface, so any implementation bound to
  // ExtraElementItemsManagerInterface fits.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.extraElementItemsManager")
  public static void injectExtraElementItemsManager(NewGalleryFragment instance,
      ExtraElementItemsManagerInterface extraElementItemsManager) {
    instance.extraElementItemsManager = extraElementItemsManager;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.frequencyStateDao")
  public static void injectFrequencyStateDao(NewGalleryFragment instance,
      FrequencyStateDao frequencyStateDao) {
    instance.frequencyStateDao = frequencyStateDao;
  }

  // Assigns frozenController, resolved between the save id provider and the view item event
  // listener.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.frozenController")
  public static void injectFrozenController(NewGalleryFragment instance,
      NewFrozenController frozenController) {
    instance.frozenController = frozenController;
  }

  // The parameter's type argument, GalleryAdapterItem, must match the field's NativeAdsPlacer type
  // exactly.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.nativeAdsPlacer")
  public static void injectNativeAdsPlacer(NewGalleryFragment instance,
      NativeAdsPlacer<GalleryAdapterItem> nativeAdsPlacer) {
    instance.nativeAdsPlacer = nativeAdsPlacer;
  }

  // Assigns adapterItemsDelegate; the injectMembers caller supplies it from the
  // galleryAdapterItemsDelegate provider.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.adapterItemsDelegate")
  public static void injectAdapterItemsDelegate(NewGalleryFragment instance,
      NewGalleryAdapterItemsDelegate adapterItemsDelegate) {
    instance.adapterItemsDelegate = adapterItemsDelegate;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.blockedUserController")
  public static void injectBlockedUserController(NewGalleryFragment instance,
      NewGalleryBlockedUserController blockedUserController) {
    instance.blockedUserController = blockedUserController;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.bottomPanelPresenter")
  public static void injectBottomPanelPresenter(NewGalleryFragment instance,
      GalleryBottomPanelPresenter bottomPanelPresenter) {
    instance.bottomPanelPresenter = bottomPanelPresenter;
  }

  // Assigns contentLoadDispatcher, a type from this package that needs no import.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.contentLoadDispatcher")
  public static void injectContentLoadDispatcher(NewGalleryFragment instance,
      NewGalleryContentLoadDispatcher contentLoadDispatcher) {
    instance.contentLoadDispatcher = contentLoadDispatcher;
  }

  // The parameter keeps the galleryErrorController name, but the field written is errorController.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.errorController")
  public static void injectErrorController(NewGalleryFragment instance,
      GalleryErrorController galleryErrorController) {
    instance.errorController = galleryErrorController;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.itemDecorator")
  public static void injectItemDecorator(NewGalleryFragment instance,
      GalleryItemDecorator itemDecorator) {
    instance.itemDecorator = itemDecorator;
  }

  // The parameter keeps the galleryItemStateController name, but the field written is
  // itemStateController.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.itemStateController")
  public static void injectItemStateController(NewGalleryFragment instance,
      GalleryItemStateController galleryItemStateController) {
    instance.itemStateController = galleryItemStateController;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.lottieAnimationPresenter")
  public static void injectLottieAnimationPresenter(NewGalleryFragment instance,
      GalleryLottieAnimationPresenter lottieAnimationPresenter) {
    instance.lottieAnimationPresenter = lottieAnimationPresenter;
  }

  // Writes pagerLimiter; the PagerLimiter type comes from the older gallery limiter package.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.pagerLimiter")
  public static void injectPagerLimiter(NewGalleryFragment instance,
      PagerLimiter pagerLimiter) {
    instance.pagerLimiter = pagerLimiter;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.paginationManager")
  public static void injectPaginationManager(NewGalleryFragment instance,
      GalleryPaginationManager paginationManager) {
    instance.paginationManager = paginationManager;
  }

  // Writes hapticManager, the field holding the GalleryRecyclerViewHapticManager.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.hapticManager")
  public static void injectHapticManager(NewGalleryFragment instance,
      GalleryRecyclerViewHapticManager hapticManager) {
    instance.hapticManager = hapticManager;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.snackViewer")
  public static void injectSnackViewer(NewGalleryFragment instance,
      NewGallerySnackViewer snackViewer) {
    instance.snackViewer = snackViewer;
  }

  // Writes saveIdProvider. The field holds a NewGalleryStateSaveIdProvider object itself, not a
  // javax.inject.Provider.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.saveIdProvider")
  public static void injectSaveIdProvider(NewGalleryFragment instance,
      NewGalleryStateSaveIdProvider saveIdProvider) {
    instance.saveIdProvider = saveIdProvider;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.tutorialOverlayController")
  public static void injectTutorialOverlayController(NewGalleryFragment instance,
      GalleryTutorialOverlayController tutorialOverlayController) {
    instance.tutorialOverlayController = tutorialOverlayController;
  }

  // Writes uiStateProvider with the resolved GalleryUIStateProvider.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.uiStateProvider")
  public static void injectUiStateProvider(NewGalleryFragment instance,
      GalleryUIStateProvider uiStateProvider) {
    instance.uiStateProvider = uiStateProvider;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.uxStateController")
  public static void injectUxStateController(NewGalleryFragment instance,
      GalleryUXStateController uxStateController) {
    instance.uxStateController = uxStateController;
  }

  // The only setter here that takes a javax.inject.Provider. The fragment gets the provider, not a
  // helper, and resolves it when it needs one.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.uxStateSlidingPanelHelperProvider")
  public static void injectUxStateSlidingPanelHelperProvider(NewGalleryFragment instance,
      Provider<NewGalleryUXStateSlidingPanelHelper> uxStateSlidingPanelHelperProvider) {
    // Stores the provider unchanged, so the fragment's later get() calls reach the same binding
    // used by this injector.
    instance.uxStateSlidingPanelHelperProvider = uxStateSlidingPanelHelperProvider;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.viewItemEventListener")
  public static void injectViewItemEventListener(NewGalleryFragment instance,
      NewGalleryViewItemEventListener viewItemEventListener) {
    instance.viewItemEventListener = viewItemEventListener;
  }

  // Writes visibleItemsRangeProvider with a resolved GalleryVisibleItemsRangeProvider.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.visibleItemsRangeProvider")
  public static void injectVisibleItemsRangeProvider(NewGalleryFragment instance,
      GalleryVisibleItemsRangeProvider visibleItemsRangeProvider) {
    instance.visibleItemsRangeProvider = visibleItemsRangeProvider;
  }

  // Writes inAppInviteController from an InAppInviteNotificationsController.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.inAppInviteController")
  public static void injectInAppInviteController(NewGalleryFragment instance,
      InAppInviteNotificationsController inAppInviteController) {
    instance.inAppInviteController = inAppInviteController;
  }

  // The two interstitial criteria and the in-action controller each get their own setter.
  // injectMembers resolves them at different points, not one after another.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.interstitialActionCriterion")
  public static void injectInterstitialActionCriterion(NewGalleryFragment instance,
      InterstitialActionCriterion interstitialActionCriterion) {
    instance.interstitialActionCriterion = interstitialActionCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.interstitialInActionAdController")
  public static void injectInterstitialInActionAdController(NewGalleryFragment instance,
      InterstitialInActionAdController interstitialInActionAdController) {
    instance.interstitialInActionAdController = interstitialInActionAdController;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.interstitialOnButtonCriterion")
  public static void injectInterstitialOnButtonCriterion(NewGalleryFragment instance,
      InterstitialOnButtonCriterion interstitialOnButtonCriterion) {
    instance.interstitialOnButtonCriterion = interstitialOnButtonCriterion;
  }

  // Fed from interstitialOnButtonManager, which is resolved early among the fragment fields, well
  // before interstitialOnButtonCriterion.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.interstitialOnButtonManager")
  public static void injectInterstitialOnButtonManager(NewGalleryFragment instance,
      InterstitialOnButtonManager interstitialOnButtonManager) {
    instance.interstitialOnButtonManager = interstitialOnButtonManager;
  }

  // introViewController is set just before this in injectMembers; both are plain assignments, so
  // neither sees the other during injection.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.introManager")
  public static void injectIntroManager(NewGalleryFragment instance, IntroManager introManager) {
    instance.introManager = introManager;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.introViewController")
  public static void injectIntroViewController(NewGalleryFragment instance,
      IntroViewController introViewController) {
    instance.introViewController = introViewController;
  }

  // Writes itemsData, the last of the three content fields resolved together.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.itemsData")
  public static void injectItemsData(NewGalleryFragment instance, GalleryItemsData itemsData) {
    instance.itemsData = itemsData;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.itemsProvider")
  public static void injectItemsProvider(NewGalleryFragment instance,
      GalleryItemsProvider itemsProvider) {
    instance.itemsProvider = itemsProvider;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.keyboardController")
  public static void injectKeyboardController(NewGalleryFragment instance,
      KeyboardController keyboardController) {
    instance.keyboardController = keyboardController;
  }

  // The view model assigned here is whatever the LastActionViewModel binding returns; this class
  // does not create it through a ViewModelProvider.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.lastActionViewModel")
  public static void injectLastActionViewModel(NewGalleryFragment instance,
      LastActionViewModel lastActionViewModel) {
    instance.lastActionViewModel = lastActionViewModel;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.menuCacheRepository")
  public static void injectMenuCacheRepository(NewGalleryFragment instance,
      MenuCacheRepository menuCacheRepository) {
    instance.menuCacheRepository = menuCacheRepository;
  }

  // Writes nativeAdSharePopupController; the parameter already uses the shorter field-style name.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.nativeAdSharePopupController")
  public static void injectNativeAdSharePopupController(NewGalleryFragment instance,
      NativeAdSharePopupViewController nativeAdSharePopupController) {
    instance.nativeAdSharePopupController = nativeAdSharePopupController;
  }

  // Writes onButtonInsertRemoveController from an OnButtonInsertRemoveItemStateController.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.onButtonInsertRemoveController")
  public static void injectOnButtonInsertRemoveController(NewGalleryFragment instance,
      OnButtonInsertRemoveItemStateController onButtonInsertRemoveController) {
    instance.onButtonInsertRemoveController = onButtonInsertRemoveController;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.onboardingAskReviewManager")
  public static void injectOnboardingAskReviewManager(NewGalleryFragment instance,
      OnboardingAskReviewManager onboardingAskReviewManager) {
    instance.onboardingAskReviewManager = onboardingAskReviewManager;
  }

  // NewOverlayController is used without an import, so it belongs to this injector's package.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.overlayController")
  public static void injectOverlayController(NewGalleryFragment instance,
      NewOverlayController overlayController) {
    instance.overlayController = overlayController;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.pageTransformNotifier")
  public static void injectPageTransformNotifier(NewGalleryFragment instance,
      PageTransformNotifier pageTransformNotifier) {
    instance.pageTransformNotifier = pageTransformNotifier;
  }

  // Writes pageTransformer, resolved just before pagerScrollNotifier and pageTransformNotifier.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.pageTransformer")
  public static void injectPageTransformer(NewGalleryFragment instance,
      GalleryPageTransformer pageTransformer) {
    instance.pageTransformer = pageTransformer;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.pagerComponentsHolder")
  public static void injectPagerComponentsHolder(NewGalleryFragment instance,
      PagerComponentsHolder pagerComponentsHolder) {
    instance.pagerComponentsHolder = pagerComponentsHolder;
  }

  // Writes pagerScrollNotifier, a NewPagerScrollNotifier from the new gallery scroll package.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.pagerScrollNotifier")
  public static void injectPagerScrollNotifier(NewGalleryFragment instance,
      NewPagerScrollNotifier pagerScrollNotifier) {
    instance.pagerScrollNotifier = pagerScrollNotifier;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.pollPopupShowManager")
  public static void injectPollPopupShowManager(NewGalleryFragment instance,
      PollPopupShowManager pollPopupShowManager) {
    instance.pollPopupShowManager = pollPopupShowManager;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.rootNavigationController")
  public static void injectRootNavigationController(NewGalleryFragment instance,
      RootNavigationController rootNavigationController) {
    instance.rootNavigationController = rootNavigationController;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.shareController")
  public static void injectShareController(NewGalleryFragment instance,
      ShareController shareController) {
    instance.shareController = shareController;
  }

  // Like lastActionViewModel, the instance comes from its binding rather than from
  // viewModelFactory.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.sharingActionsViewModel")
  public static void injectSharingActionsViewModel(NewGalleryFragment instance,
      SharingActionsViewModel sharingActionsViewModel) {
    instance.sharingActionsViewModel = sharingActionsViewModel;
  }

  // The parameter and field drop ByDefault from the ShowSmilesByDefaultCriterion type name.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.showSmilesCriterion")
  public static void injectShowSmilesCriterion(NewGalleryFragment instance,
      ShowSmilesByDefaultCriterion showSmilesCriterion) {
    instance.showSmilesCriterion = showSmilesCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.singlePlayerHolder")
  public static void injectSinglePlayerHolder(NewGalleryFragment instance,
      NewSinglePlayerHolder singlePlayerHolder) {
    instance.singlePlayerHolder = singlePlayerHolder;
  }

  // Writes stateOrmRepository from the GalleryStateOrmRepository binding.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.stateOrmRepository")
  public static void injectStateOrmRepository(NewGalleryFragment instance,
      GalleryStateOrmRepository stateOrmRepository) {
    instance.stateOrmRepository = stateOrmRepository;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.topFragmentsController")
  public static void injectTopFragmentsController(NewGalleryFragment instance,
      TopFragmentsController topFragmentsController) {
    instance.topFragmentsController = topFragmentsController;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.topSlidePanelPresenter")
  public static void injectTopSlidePanelPresenter(NewGalleryFragment instance,
      TopSlidePanelPresenter topSlidePanelPresenter) {
    instance.topSlidePanelPresenter = topSlidePanelPresenter;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.tutorialsHelper")
  public static void injectTutorialsHelper(NewGalleryFragment instance,
      NewTutorialsHelper tutorialsHelper) {
    instance.tutorialsHelper = tutorialsHelper;
  }

  // The parameter matches the field name unreadsManager, while the provider that feeds it is
  // unreadCountersManager.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.unreadsManager")
  public static void injectUnreadsManager(NewGalleryFragment instance,
      IUnreadsManager unreadsManager) {
    instance.unreadsManager = unreadsManager;
  }

  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.verticalFeedCriterion")
  public static void injectVerticalFeedCriterion(NewGalleryFragment instance,
      VerticalFeedCriterion verticalFeedCriterion) {
    instance.verticalFeedCriterion = verticalFeedCriterion;
  }

  // Writes the AndroidX ViewModelProvider.Factory the fragment uses for view models not injected
  // directly.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.viewModelFactory")
  public static void injectViewModelFactory(NewGalleryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Fed from the final provider in injectMembers, so this is the last field set on a full
  // injection.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.restartGalleryController")
  public static void injectRestartGalleryController(NewGalleryFragment instance,
      RestartGalleryController restartGalleryController) {
    instance.restartGalleryController = restartGalleryController;
  }

  // Writes the second VerticalFeedBarrelCriterion field. The parameter name lacks the 2 suffix,
  // but the field written is verticalFeedBarrelCriterion2.
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewGalleryFragment.verticalFeedBarrelCriterion2")
  public static void injectVerticalFeedBarrelCriterion2(NewGalleryFragment instance,
      VerticalFeedBarrelCriterion verticalFeedBarrelCriterion) {
    // The value comes from the non-menu provider verticalFeedBarrelCriterion; the menu-level
    // criterion is set separately by MenuFragment_MembersInjector.
    instance.verticalFeedBarrelCriterion2 = verticalFeedBarrelCriterion;
  }
}
