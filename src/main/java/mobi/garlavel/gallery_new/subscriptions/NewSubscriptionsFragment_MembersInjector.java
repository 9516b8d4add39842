/*
 * Fills the injected fields of a NewSubscriptionsFragment, as an implementation of Dagger's
 * MembersInjector. The constructor, or the static create method that forwards to it, takes one
 * javax.inject.Provider per injected field and stores each in a final field without resolving it.
 * injectMembers then asks the providers for their values in a fixed order and hands each value to
 * a static setter. Fields served by ToolbarFragment_MembersInjector come first, then
 * MenuFragment_MembersInjector, NewGalleryFragment_MembersInjector and
 * NewMenuGalleryFragment_MembersInjector, and this class's own four setters run last. Two
 * dependencies are not resolved during injection: the sliding-panel helper goes over as the raw
 * Provider, and the coin view controller is wrapped in DoubleCheck.lazy.
 */
package mobi.garlavel.gallery_new.subscriptions;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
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
import mobi.garlavel.gallery.unreadprogress.ui.counter.IUnreadContentCounterViewController;
import mobi.garlavel.gallery.unreadprogress.ui.progress.IUnreadProgressBarViewController;
import mobi.garlavel.gallery.ux.GalleryUXStateController;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.gallery_new.NewExtendedSlidingPanelListener;
import mobi.garlavel.gallery_new.NewGalleryContentLoadDispatcher;
import mobi.garlavel.gallery_new.NewGalleryFragment_MembersInjector;
import mobi.garlavel.gallery_new.NewGallerySnackViewer;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.gallery_new.NewMenuGalleryFragment_MembersInjector;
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

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NewSubscriptionsFragment_MembersInjector implements MembersInjector<NewSubscriptionsFragment> {
  /**
   * Every provider field below is final and is set once in the constructor. None is resolved until
   * injectMembers runs, so building the injector creates none of the fragment's dependencies. The
   * field order follows the parameter order of the constructor and of create, which keeps the
   * three lists easy to compare.
   */
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

  private final Provider<PopupQueuePresenter> popupQueuePresenterProvider;

  /**
   * Typed as a boxed Integer provider; the value is resolved at injection time and passed to
   * MenuFragment_MembersInjector.injectToolbarLayout, whose parameter type decides whether
   * unboxing happens there.
   */
  private final Provider<Integer> toolbarLayoutProvider;

  private final Provider<FragmentAppearedProvider> fragmentAppearedProviderProvider;

  private final Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider;

  /**
   * First of two DoubleBackPressedController providers. This one goes to
   * MenuFragment_MembersInjector, while galleryDoubleBackPressedControllerProvider goes to
   * NewGalleryFragment_MembersInjector. Because both have the same type, swapping them in a call
   * to the constructor or to create would still compile and would quietly cross the two bindings.
   */
  private final Provider<DoubleBackPressedController> doubleBackPressedControllerProvider;

  /**
   * First of two VerticalFeedBarrelCriterion providers. This one feeds
   * MenuFragment_MembersInjector.injectVerticalFeedBarrelCriterion, and
   * galleryVerticalFeedBarrelCriterionProvider feeds injectVerticalFeedBarrelCriterion2. They are
   * the same type, so their positions in the argument lists are the only thing keeping them apart.
   */
  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  private final Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider;

  /**
   * Start of the largest group, the providers whose values go through
   * NewGalleryFragment_MembersInjector. In injectMembers they are resolved in the order they are
   * declared here.
   */
  private final Provider<GalleryContentData> contentDataProvider;

  /**
   * The value goes to NewGalleryFragment_MembersInjector.injectUnreadsManager. The provider name
   * and the setter name differ, so trace this dependency by the setter call rather than by
   * matching names.
   */
  private final Provider<IUnreadsManager> unreadCountersManagerProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<IContentIdsSendingManager> contentIdsManagerProvider;

  private final Provider<NewSinglePlayerHolder> singlePlayerHolderProvider;

  private final Provider<NewGalleryAdapterItemsDelegate> galleryAdapterItemsDelegateProvider;

  /**
   * The generic argument is part of what the provider hands out: a ContentFilter parameterised
   * with GarlaVel. A filter bound for another element type is a different dependency and cannot be
   * supplied here.
   */
  private final Provider<ContentFilter<GarlaVel>> contentFilterProvider;

  private final Provider<GalleryContentProvider> contentProviderProvider;

  private final Provider<GalleryItemsProvider> itemsProviderProvider;

  private final Provider<GalleryItemsData> itemsDataProvider;

  private final Provider<KeyboardController> keyboardControllerProvider;

  private final Provider<ShareController> shareControllerProvider;

  private final Provider<NewOverlayController> overlayControllerProvider;

  /**
   * Supplies an AndroidX ViewModelProvider.Factory, which the fragment receives as a single object
   * at injection time. LastActionViewModel and SharingActionsViewModel come from their own
   * providers below, not through this factory.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NewGalleryContentLoadDispatcher> galleryContentLoadDispatcherProvider;

  private final Provider<MenuCacheRepository> menuCacheRepositoryProvider;

  private final Provider<NewGallerySnackViewer> gallerySnackViewerProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  private final Provider<PagerLimiter> pagerLimiterProvider;

  private final Provider<ExtraElementItemsManagerInterface> extraElementItemsManagerProvider;

  private final Provider<InterstitialOnButtonManager> interstitialOnButtonManagerProvider;

  private final Provider<OnboardingAskReviewManager> onboardingAskReviewManagerProvider;

  private final Provider<PollPopupShowManager> pollPopupShowManagerProvider;

  private final Provider<GalleryStateOrmRepository> stateOrmRepositoryProvider;

  private final Provider<NewGalleryStateSaveIdProvider> galleryStateSaveIdProviderProvider;

  private final Provider<NewFrozenController> frozenControllerProvider;

  private final Provider<NewGalleryViewItemEventListener> galleryViewItemEventListenerProvider;

  private final Provider<ContentRestoreChecker> contentRestoreCheckerProvider;

  private final Provider<GalleryPageTransformer> pageTransformerProvider;

  private final Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider;

  private final Provider<PageTransformNotifier> pageTransformNotifierProvider;

  private final Provider<TopFragmentsController> topFragmentsControllerProvider;

  private final Provider<GalleryItemStateController> galleryItemStateControllerProvider;

  private final Provider<PagerComponentsHolder> pagerComponentsHolderProvider;

  private final Provider<CommentsEventsManager> commentsEventsManagerProvider;

  private final Provider<BannerAdProvider> bannerAdProviderProvider;

  private final Provider<NewTutorialsHelper> tutorialsHelperProvider;

  private final Provider<InAppInviteNotificationsController> inAppInviteNotificationsControllerProvider;

  private final Provider<GalleryUXStateController> galleryUXStateControllerProvider;

  /**
   * Unlike almost every other field, this provider is never resolved here. injectMembers passes
   * the Provider object itself, so the helper is only built when the fragment later calls get on
   * it.
   */
  private final Provider<NewGalleryUXStateSlidingPanelHelper> galleryUXStateSlidingPanelHelperProvider;

  private final Provider<FrequencyStateDao> frequencyStateDaoProvider;

  private final Provider<NewGalleryBlockedUserController> galleryBlockedUserControllerProvider;

  private final Provider<GalleryTutorialOverlayController> galleryTutorialOverlayControllerProvider;

  private final Provider<GalleryLottieAnimationPresenter> galleryLottieAnimationPresenterProvider;

  private final Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListenerProvider;

  /**
   * Supplies a LastActionViewModel instance directly. Whether repeated injections share that
   * object depends on how the binding is scoped, not on anything in this class.
   */
  private final Provider<LastActionViewModel> lastActionViewModelProvider;

  private final Provider<CaptchaBroadcastReceiver> captchaBroadcastReceiverProvider;

  private final Provider<ContentViewedPositionController> contentViewedPositionControllerProvider;

  private final Provider<AdOnStartManager> adOnStartManagerProvider;

  private final Provider<IntroViewController> introViewControllerProvider;

  private final Provider<IntroManager> introManagerProvider;

  private final Provider<AppsFlyerConversionAttrsRepository> appsFlyerConversionAttrsRepositoryProvider;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  private final Provider<GalleryBottomPanelPresenter> galleryBottomPanelPresenterProvider;

  private final Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterionProvider;

  private final Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterionProvider;

  private final Provider<GalleryErrorController> galleryErrorControllerProvider;

  private final Provider<GalleryUIStateProvider> galleryUIStateProviderProvider;

  private final Provider<SharingActionsViewModel> sharingActionsViewModelProvider;

  private final Provider<ContentSharePopupViewController> contentSharePopupViewControllerProvider;

  private final Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewControllerProvider;

  private final Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenterProvider;

  private final Provider<TopSlidePanelPresenter> topSlidePanelPresenterProvider;

  private final Provider<CommentsFragmentController> commentsFragmentControllerProvider;

  private final Provider<GalleryItemDecorator> galleryItemDecoratorProvider;

  private final Provider<GalleryRecyclerViewHapticManager> galleryRecyclerViewHapticManagerProvider;

  private final Provider<GalleryPaginationManager> galleryPaginationManagerProvider;

  /**
   * Second DoubleBackPressedController provider, routed to
   * NewGalleryFragment_MembersInjector.injectDoubleBackPressedController. It is a separate field
   * from doubleBackPressedControllerProvider, so the two setters can receive different objects.
   */
  private final Provider<DoubleBackPressedController> galleryDoubleBackPressedControllerProvider;

  private final Provider<AppCacheConfig> appCacheConfigProvider;

  private final Provider<InterstitialActionCriterion> interstitialActionCriterionProvider;

  private final Provider<GalleryVisibleItemsRangeProvider> galleryVisibleItemsRangeProviderProvider;

  private final Provider<InterstitialInActionAdController> interstitialInActionAdControllerProvider;

  private final Provider<BanPopupController> banPopupControllerProvider;

  /**
   * The generic argument GalleryAdapterItem is part of the dependency, so a placer bound for
   * another item type cannot stand in for it.
   */
  private final Provider<NativeAdsPlacer<GalleryAdapterItem>> galleryAdapterItemNativeAdsPlacerProvider;

  /**
   * Second VerticalFeedBarrelCriterion provider. Its value is set through
   * injectVerticalFeedBarrelCriterion2, not through the MenuFragment setter that takes
   * verticalFeedBarrelCriterionProvider.
   */
  private final Provider<VerticalFeedBarrelCriterion> galleryVerticalFeedBarrelCriterionProvider;

  private final Provider<OnButtonInsertRemoveItemStateController> onButtonInsertRemoveItemStateControllerProvider;

  private final Provider<HideAdBannerCriterion> hideAdBannerCriterionProvider;

  /**
   * Never resolved directly. injectMembers wraps it with DoubleCheck.lazy, so the controller is
   * requested from this provider only when the fragment first reads the Lazy.
   */
  private final Provider<CoinViewController> coinViewControllerProvider;

  private final Provider<ChallengesCriterion> challengesCriterionProvider;

  private final Provider<ChallengeInfoController> challengeInfoControllerProvider;

  private final Provider<ContentUploadingViewController> contentUploadingViewControllerProvider;

  private final Provider<RestartGalleryController> restartGalleryControllerProvider;

  /**
   * Start of the two providers whose values go through NewMenuGalleryFragment_MembersInjector.
   */
  private final Provider<NotificationCounterManagerDelegate> notificationCounterManagerDelegateProvider;

  /**
   * A BanPopupController provider separate from banPopupControllerProvider. This one goes to
   * injectMBanPopupController, the other to
   * NewGalleryFragment_MembersInjector.injectBanPopupController, and the same-type argument-order
   * caveat applies.
   */
  private final Provider<BanPopupController> menuBanPopupControllerProvider;

  private final Provider<Boolean> unreadSubscriptionCriterionProvider;

  /**
   * Start of the providers for the fields this class assigns itself through its static inject
   * methods further down.
   */
  private final Provider<IUnreadContentCounterViewController> unreadCounterViewControllerProvider;

  private final Provider<IUnreadProgressBarViewController> unreadProgressBarViewControllerProvider;

  /**
   * Last provider. It is also the last argument of the constructor and of create, and the last
   * value resolved in injectMembers.
   */
  private final Provider<IFeaturedCollectiveTabsToolbarController> featuredCollectiveTabsToolbarControllerProvider;

  /**
   * Stores the providers and does nothing else: it calls no get, runs no checks and creates no
   * dependency. A null provider is accepted here and only fails when injectMembers dereferences
   * it. The parameter order must match create and the field assignments exactly, because several
   * parameters share a type.
   */
  public NewSubscriptionsFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<PopupQueuePresenter> popupQueuePresenterProvider,
      Provider<Integer> toolbarLayoutProvider,
      Provider<FragmentAppearedProvider> fragmentAppearedProviderProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider,
      Provider<DoubleBackPressedController> doubleBackPressedControllerProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider,
      Provider<GalleryContentData> contentDataProvider,
      Provider<IUnreadsManager> unreadCountersManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<IContentIdsSendingManager> contentIdsManagerProvider,
      Provider<NewSinglePlayerHolder> singlePlayerHolderProvider,
      Provider<NewGalleryAdapterItemsDelegate> galleryAdapterItemsDelegateProvider,
      Provider<ContentFilter<GarlaVel>> contentFilterProvider,
      Provider<GalleryContentProvider> contentProviderProvider,
      Provider<GalleryItemsProvider> itemsProviderProvider,
      Provider<GalleryItemsData> itemsDataProvider,
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<ShareController> shareControllerProvider,
      Provider<NewOverlayController> overlayControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NewGalleryContentLoadDispatcher> galleryContentLoadDispatcherProvider,
      Provider<MenuCacheRepository> menuCacheRepositoryProvider,
      Provider<NewGallerySnackViewer> gallerySnackViewerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<PagerLimiter> pagerLimiterProvider,
      Provider<ExtraElementItemsManagerInterface> extraElementItemsManagerProvider,
      Provider<InterstitialOnButtonManager> interstitialOnButtonManagerProvider,
      Provider<OnboardingAskReviewManager> onboardingAskReviewManagerProvider,
      Provider<PollPopupShowManager> pollPopupShowManagerProvider,
      Provider<GalleryStateOrmRepository> stateOrmRepositoryProvider,
      Provider<NewGalleryStateSaveIdProvider> galleryStateSaveIdProviderProvider,
      Provider<NewFrozenController> frozenControllerProvider,
      Provider<NewGalleryViewItemEventListener> galleryViewItemEventListenerProvider,
      Provider<ContentRestoreChecker> contentRestoreCheckerProvider,
      Provider<GalleryPageTransformer> pageTransformerProvider,
      Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider,
      Provider<PageTransformNotifier> pageTransformNotifierProvider,
      Provider<TopFragmentsController> topFragmentsControllerProvider,
      Provider<GalleryItemStateController> galleryItemStateControllerProvider,
      Provider<PagerComponentsHolder> pagerComponentsHolderProvider,
      Provider<CommentsEventsManager> commentsEventsManagerProvider,
      Provider<BannerAdProvider> bannerAdProviderProvider,
      Provider<NewTutorialsHelper> tutorialsHelperProvider,
      Provider<InAppInviteNotificationsController> inAppInviteNotificationsControllerProvider,
      Provider<GalleryUXStateController> galleryUXStateControllerProvider,
      Provider<NewGalleryUXStateSlidingPanelHelper> galleryUXStateSlidingPanelHelperProvider,
      Provider<FrequencyStateDao> frequencyStateDaoProvider,
      Provider<NewGalleryBlockedUserController> galleryBlockedUserControllerProvider,
      Provider<GalleryTutorialOverlayController> galleryTutorialOverlayControllerProvider,
      Provider<GalleryLottieAnimationPresenter> galleryLottieAnimationPresenterProvider,
      Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListenerProvider,
      Provider<LastActionViewModel> lastActionViewModelProvider,
      Provider<CaptchaBroadcastReceiver> captchaBroadcastReceiverProvider,
      Provider<ContentViewedPositionController> contentViewedPositionControllerProvider,
      Provider<AdOnStartManager> adOnStartManagerProvider,
      Provider<IntroViewController> introViewControllerProvider,
      Provider<IntroManager> introManagerProvider,
      Provider<AppsFlyerConversionAttrsRepository> appsFlyerConversionAttrsRepositoryProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<GalleryBottomPanelPresenter> galleryBottomPanelPresenterProvider,
      Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterionProvider,
      Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterionProvider,
      Provider<GalleryErrorController> galleryErrorControllerProvider,
      Provider<GalleryUIStateProvider> galleryUIStateProviderProvider,
      Provider<SharingActionsViewModel> sharingActionsViewModelProvider,
      Provider<ContentSharePopupViewController> contentSharePopupViewControllerProvider,
      Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewControllerProvider,
      Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenterProvider,
      Provider<TopSlidePanelPresenter> topSlidePanelPresenterProvider,
      Provider<CommentsFragmentController> commentsFragmentControllerProvider,
      Provider<GalleryItemDecorator> galleryItemDecoratorProvider,
      Provider<GalleryRecyclerViewHapticManager> galleryRecyclerViewHapticManagerProvider,
      Provider<GalleryPaginationManager> galleryPaginationManagerProvider,
      Provider<DoubleBackPressedController> galleryDoubleBackPressedControllerProvider,
      Provider<AppCacheConfig> appCacheConfigProvider,
      Provider<InterstitialActionCriterion> interstitialActionCriterionProvider,
      Provider<GalleryVisibleItemsRangeProvider> galleryVisibleItemsRangeProviderProvider,
      Provider<InterstitialInActionAdController> interstitialInActionAdControllerProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<NativeAdsPlacer<GalleryAdapterItem>> galleryAdapterItemNativeAdsPlacerProvider,
      Provider<VerticalFeedBarrelCriterion> galleryVerticalFeedBarrelCriterionProvider,
      Provider<OnButtonInsertRemoveItemStateController> onButtonInsertRemoveItemStateControllerProvider,
      Provider<HideAdBannerCriterion> hideAdBannerCriterionProvider,
      Provider<CoinViewController> coinViewControllerProvider,
      Provider<ChallengesCriterion> challengesCriterionProvider,
      Provider<ChallengeInfoController> challengeInfoControllerProvider,
      Provider<ContentUploadingViewController> contentUploadingViewControllerProvider,
      Provider<RestartGalleryController> restartGalleryControllerProvider,
      Provider<NotificationCounterManagerDelegate> notificationCounterManagerDelegateProvider,
      Provider<BanPopupController> menuBanPopupControllerProvider,
      Provider<Boolean> unreadSubscriptionCriterionProvider,
      Provider<IUnreadContentCounterViewController> unreadCounterViewControllerProvider,
      Provider<IUnreadProgressBarViewController> unreadProgressBarViewControllerProvider,
      Provider<IFeaturedCollectiveTabsToolbarController> featuredCollectiveTabsToolbarControllerProvider) {
    // Plain field assignment; the provider is kept as-is, so each later injection calls get on it
    // again.
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.navigationControllerProxyProvider = navigationControllerProxyProvider;
    this.popupQueuePresenterProvider = popupQueuePresenterProvider;
    this.toolbarLayoutProvider = toolbarLayoutProvider;
    this.fragmentAppearedProviderProvider = fragmentAppearedProviderProvider;
    this.menuBadgeToolbarControllerProvider = menuBadgeToolbarControllerProvider;
    // This assignment and the one for galleryDoubleBackPressedControllerProvider both take a
    // DoubleBackPressedController provider. Only their parameter positions separate the menu and
    // gallery bindings.
    this.doubleBackPressedControllerProvider = doubleBackPressedControllerProvider;
    // Pairs with the assignment to galleryVerticalFeedBarrelCriterionProvider, which takes the
    // same type from a later parameter.
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
    this.profileNavbarCriterionProvider = profileNavbarCriterionProvider;
    this.contentDataProvider = contentDataProvider;
    this.unreadCountersManagerProvider = unreadCountersManagerProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
    this.contentIdsManagerProvider = contentIdsManagerProvider;
    this.singlePlayerHolderProvider = singlePlayerHolderProvider;
    this.galleryAdapterItemsDelegateProvider = galleryAdapterItemsDelegateProvider;
    this.contentFilterProvider = contentFilterProvider;
    this.contentProviderProvider = contentProviderProvider;
    this.itemsProviderProvider = itemsProviderProvider;
    this.itemsDataProvider = itemsDataProvider;
    this.keyboardControllerProvider = keyboardControllerProvider;
    this.shareControllerProvider = shareControllerProvider;
    this.overlayControllerProvider = overlayControllerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.galleryContentLoadDispatcherProvider = galleryContentLoadDispatcherProvider;
    this.menuCacheRepositoryProvider = menuCacheRepositoryProvider;
    this.gallerySnackViewerProvider = gallerySnackViewerProvider;
    this.rootNavigationControllerProvider = rootNavigationControllerProvider;
    this.pagerLimiterProvider = pagerLimiterProvider;
    this.extraElementItemsManagerProvider = extraElementItemsManagerProvider;
    this.interstitialOnButtonManagerProvider = interstitialOnButtonManagerProvider;
    this.onboardingAskReviewManagerProvider = onboardingAskReviewManagerProvider;
    this.pollPopupShowManagerProvider = pollPopupShowManagerProvider;
    this.stateOrmRepositoryProvider = stateOrmRepositoryProvider;
    this.galleryStateSaveIdProviderProvider = galleryStateSaveIdProviderProvider;
    this.frozenControllerProvider = frozenControllerProvider;
    this.galleryViewItemEventListenerProvider = galleryViewItemEventListenerProvider;
    this.contentRestoreCheckerProvider = contentRestoreCheckerProvider;
    this.pageTransformerProvider = pageTransformerProvider;
    this.pagerScrollNotifierProvider = pagerScrollNotifierProvider;
    this.pageTransformNotifierProvider = pageTransformNotifierProvider;
    this.topFragmentsControllerProvider = topFragmentsControllerProvider;
    this.galleryItemStateControllerProvider = galleryItemStateControllerProvider;
    this.pagerComponentsHolderProvider = pagerComponentsHolderProvider;
    this.commentsEventsManagerProvider = commentsEventsManagerProvider;
    this.bannerAdProviderProvider = bannerAdProviderProvider;
    this.tutorialsHelperProvider = tutorialsHelperProvider;
    this.inAppInviteNotificationsControllerProvider = inAppInviteNotificationsControllerProvider;
    this.galleryUXStateControllerProvider = galleryUXStateControllerProvider;
    // Stored like the rest, but injectMembers forwards it unresolved, so this is the only
    // reference to the helper's provider that the fragment receives.
    this.galleryUXStateSlidingPanelHelperProvider = galleryUXStateSlidingPanelHelperProvider;
    this.frequencyStateDaoProvider = frequencyStateDaoProvider;
    this.galleryBlockedUserControllerProvider = galleryBlockedUserControllerProvider;
    this.galleryTutorialOverlayControllerProvider = galleryTutorialOverlayControllerProvider;
    this.galleryLottieAnimationPresenterProvider = galleryLottieAnimationPresenterProvider;
    this.extendedSlidingPanelListenerProvider = extendedSlidingPanelListenerProvider;
    this.lastActionViewModelProvider = lastActionViewModelProvider;
    this.captchaBroadcastReceiverProvider = captchaBroadcastReceiverProvider;
    this.contentViewedPositionControllerProvider = contentViewedPositionControllerProvider;
    this.adOnStartManagerProvider = adOnStartManagerProvider;
    this.introViewControllerProvider = introViewControllerProvider;
    this.introManagerProvider = introManagerProvider;
    this.appsFlyerConversionAttrsRepositoryProvider = appsFlyerConversionAttrsRepositoryProvider;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    this.galleryBottomPanelPresenterProvider = galleryBottomPanelPresenterProvider;
    this.showSmilesByDefaultCriterionProvider = showSmilesByDefaultCriterionProvider;
    this.interstitialOnButtonCriterionProvider = interstitialOnButtonCriterionProvider;
    this.galleryErrorControllerProvider = galleryErrorControllerProvider;
    this.galleryUIStateProviderProvider = galleryUIStateProviderProvider;
    this.sharingActionsViewModelProvider = sharingActionsViewModelProvider;
    this.contentSharePopupViewControllerProvider = contentSharePopupViewControllerProvider;
    this.nativeAdSharePopupViewControllerProvider = nativeAdSharePopupViewControllerProvider;
    this.commentsSlidePanelPresenterProvider = commentsSlidePanelPresenterProvider;
    this.topSlidePanelPresenterProvider = topSlidePanelPresenterProvider;
    this.commentsFragmentControllerProvider = commentsFragmentControllerProvider;
    this.galleryItemDecoratorProvider = galleryItemDecoratorProvider;
    this.galleryRecyclerViewHapticManagerProvider = galleryRecyclerViewHapticManagerProvider;
    this.galleryPaginationManagerProvider = galleryPaginationManagerProvider;
    this.galleryDoubleBackPressedControllerProvider = galleryDoubleBackPressedControllerProvider;
    this.appCacheConfigProvider = appCacheConfigProvider;
    this.interstitialActionCriterionProvider = interstitialActionCriterionProvider;
    this.galleryVisibleItemsRangeProviderProvider = galleryVisibleItemsRangeProviderProvider;
    this.interstitialInActionAdControllerProvider = interstitialInActionAdControllerProvider;
    // The gallery-side BanPopupController provider. menuBanPopupControllerProvider is assigned
    // from a later parameter of the same type.
    this.banPopupControllerProvider = banPopupControllerProvider;
    this.galleryAdapterItemNativeAdsPlacerProvider = galleryAdapterItemNativeAdsPlacerProvider;
    this.galleryVerticalFeedBarrelCriterionProvider = galleryVerticalFeedBarrelCriterionProvider;
    this.onButtonInsertRemoveItemStateControllerProvider = onButtonInsertRemoveItemStateControllerProvider;
    this.hideAdBannerCriterionProvider = hideAdBannerCriterionProvider;
    // The coin view controller provider stored here is later wrapped in a Lazy rather than
    // resolved.
    this.coinViewControllerProvider = coinViewControllerProvider;
    this.challengesCriterionProvider = challengesCriterionProvider;
    this.challengeInfoControllerProvider = challengeInfoControllerProvider;
    this.contentUploadingViewControllerProvider = contentUploadingViewControllerProvider;
    this.restartGalleryControllerProvider = restartGalleryControllerProvider;
    this.notificationCounterManagerDelegateProvider = notificationCounterManagerDelegateProvider;
    this.menuBanPopupControllerProvider = menuBanPopupControllerProvider;
    // Holds the qualified Boolean provider. The qualifier is applied where the binding is chosen,
    // so nothing here checks it.
    this.unreadSubscriptionCriterionProvider = unreadSubscriptionCriterionProvider;
    this.unreadCounterViewControllerProvider = unreadCounterViewControllerProvider;
    this.unreadProgressBarViewControllerProvider = unreadProgressBarViewControllerProvider;
    // Last assignment. After the constructor returns, every field holds exactly what the caller
    // passed, with no copies or wrappers.
    this.featuredCollectiveTabsToolbarControllerProvider = featuredCollectiveTabsToolbarControllerProvider;
  }

  /**
   * Static factory that forwards every argument unchanged to the constructor and returns the
   * result as a MembersInjector of NewSubscriptionsFragment. Callers that take this route see only
   * the interface, so injectMembers is their only entry point.
   */
  public static MembersInjector<NewSubscriptionsFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<PopupQueuePresenter> popupQueuePresenterProvider,
      Provider<Integer> toolbarLayoutProvider,
      Provider<FragmentAppearedProvider> fragmentAppearedProviderProvider,
      Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider,
      Provider<DoubleBackPressedController> doubleBackPressedControllerProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider,
      Provider<GalleryContentData> contentDataProvider,
      Provider<IUnreadsManager> unreadCountersManagerProvider,
      Provider<AuthSessionManager> authSessionManagerProvider,
      Provider<IContentIdsSendingManager> contentIdsManagerProvider,
      Provider<NewSinglePlayerHolder> singlePlayerHolderProvider,
      Provider<NewGalleryAdapterItemsDelegate> galleryAdapterItemsDelegateProvider,
      Provider<ContentFilter<GarlaVel>> contentFilterProvider,
      Provider<GalleryContentProvider> contentProviderProvider,
      Provider<GalleryItemsProvider> itemsProviderProvider,
      Provider<GalleryItemsData> itemsDataProvider,
      Provider<KeyboardController> keyboardControllerProvider,
      Provider<ShareController> shareControllerProvider,
      Provider<NewOverlayController> overlayControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<NewGalleryContentLoadDispatcher> galleryContentLoadDispatcherProvider,
      Provider<MenuCacheRepository> menuCacheRepositoryProvider,
      Provider<NewGallerySnackViewer> gallerySnackViewerProvider,
      Provider<RootNavigationController> rootNavigationControllerProvider,
      Provider<PagerLimiter> pagerLimiterProvider,
      Provider<ExtraElementItemsManagerInterface> extraElementItemsManagerProvider,
      Provider<InterstitialOnButtonManager> interstitialOnButtonManagerProvider,
      Provider<OnboardingAskReviewManager> onboardingAskReviewManagerProvider,
      Provider<PollPopupShowManager> pollPopupShowManagerProvider,
      Provider<GalleryStateOrmRepository> stateOrmRepositoryProvider,
      Provider<NewGalleryStateSaveIdProvider> galleryStateSaveIdProviderProvider,
      Provider<NewFrozenController> frozenControllerProvider,
      Provider<NewGalleryViewItemEventListener> galleryViewItemEventListenerProvider,
      Provider<ContentRestoreChecker> contentRestoreCheckerProvider,
      Provider<GalleryPageTransformer> pageTransformerProvider,
      Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider,
      Provider<PageTransformNotifier> pageTransformNotifierProvider,
      Provider<TopFragmentsController> topFragmentsControllerProvider,
      Provider<GalleryItemStateController> galleryItemStateControllerProvider,
      Provider<PagerComponentsHolder> pagerComponentsHolderProvider,
      Provider<CommentsEventsManager> commentsEventsManagerProvider,
      Provider<BannerAdProvider> bannerAdProviderProvider,
      Provider<NewTutorialsHelper> tutorialsHelperProvider,
      Provider<InAppInviteNotificationsController> inAppInviteNotificationsControllerProvider,
      Provider<GalleryUXStateController> galleryUXStateControllerProvider,
      Provider<NewGalleryUXStateSlidingPanelHelper> galleryUXStateSlidingPanelHelperProvider,
      Provider<FrequencyStateDao> frequencyStateDaoProvider,
      Provider<NewGalleryBlockedUserController> galleryBlockedUserControllerProvider,
      Provider<GalleryTutorialOverlayController> galleryTutorialOverlayControllerProvider,
      Provider<GalleryLottieAnimationPresenter> galleryLottieAnimationPresenterProvider,
      Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListenerProvider,
      Provider<LastActionViewModel> lastActionViewModelProvider,
      Provider<CaptchaBroadcastReceiver> captchaBroadcastReceiverProvider,
      Provider<ContentViewedPositionController> contentViewedPositionControllerProvider,
      Provider<AdOnStartManager> adOnStartManagerProvider,
      Provider<IntroViewController> introViewControllerProvider,
      Provider<IntroManager> introManagerProvider,
      Provider<AppsFlyerConversionAttrsRepository> appsFlyerConversionAttrsRepositoryProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<GalleryBottomPanelPresenter> galleryBottomPanelPresenterProvider,
      Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterionProvider,
      Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterionProvider,
      Provider<GalleryErrorController> galleryErrorControllerProvider,
      Provider<GalleryUIStateProvider> galleryUIStateProviderProvider,
      Provider<SharingActionsViewModel> sharingActionsViewModelProvider,
      Provider<ContentSharePopupViewController> contentSharePopupViewControllerProvider,
      Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewControllerProvider,
      Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenterProvider,
      Provider<TopSlidePanelPresenter> topSlidePanelPresenterProvider,
      Provider<CommentsFragmentController> commentsFragmentControllerProvider,
      Provider<GalleryItemDecorator> galleryItemDecoratorProvider,
      Provider<GalleryRecyclerViewHapticManager> galleryRecyclerViewHapticManagerProvider,
      Provider<GalleryPaginationManager> galleryPaginationManagerProvider,
      Provider<DoubleBackPressedController> galleryDoubleBackPressedControllerProvider,
      Provider<AppCacheConfig> appCacheConfigProvider,
      Provider<InterstitialActionCriterion> interstitialActionCriterionProvider,
      Provider<GalleryVisibleItemsRangeProvider> galleryVisibleItemsRangeProviderProvider,
      Provider<InterstitialInActionAdController> interstitialInActionAdControllerProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<NativeAdsPlacer<GalleryAdapterItem>> galleryAdapterItemNativeAdsPlacerProvider,
      Provider<VerticalFeedBarrelCriterion> galleryVerticalFeedBarrelCriterionProvider,
      Provider<OnButtonInsertRemoveItemStateController> onButtonInsertRemoveItemStateControllerProvider,
      Provider<HideAdBannerCriterion> hideAdBannerCriterionProvider,
      Provider<CoinViewController> coinViewControllerProvider,
      Provider<ChallengesCriterion> challengesCriterionProvider,
      Provider<ChallengeInfoController> challengeInfoControllerProvider,
      Provider<ContentUploadingViewController> contentUploadingViewControllerProvider,
      Provider<RestartGalleryController> restartGalleryControllerProvider,
      Provider<NotificationCounterManagerDelegate> notificationCounterManagerDelegateProvider,
      Provider<BanPopupController> menuBanPopupControllerProvider,
      Provider<Boolean> unreadSubscriptionCriterionProvider,
      Provider<IUnreadContentCounterViewController> unreadCounterViewControllerProvider,
      Provider<IUnreadProgressBarViewController> unreadProgressBarViewControllerProvider,
      Provider<IFeaturedCollectiveTabsToolbarController> featuredCollectiveTabsToolbarControllerProvider) {
    // Arguments are forwarded positionally in the declared order. Reordering any pair of
    // same-typed providers, such as the two DoubleBackPressedController or BanPopupController
    // ones, would compile and silently swap bindings.
    return new NewSubscriptionsFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, navigationControllerProxyProvider, popupQueuePresenterProvider, toolbarLayoutProvider, fragmentAppearedProviderProvider, menuBadgeToolbarControllerProvider, doubleBackPressedControllerProvider, verticalFeedBarrelCriterionProvider, profileNavbarCriterionProvider, contentDataProvider, unreadCountersManagerProvider, authSessionManagerProvider, contentIdsManagerProvider, singlePlayerHolderProvider, galleryAdapterItemsDelegateProvider, contentFilterProvider, contentProviderProvider, itemsProviderProvider, itemsDataProvider, keyboardControllerProvider, shareControllerProvider, overlayControllerProvider, viewModelFactoryProvider, galleryContentLoadDispatcherProvider, menuCacheRepositoryProvider, gallerySnackViewerProvider, rootNavigationControllerProvider, pagerLimiterProvider, extraElementItemsManagerProvider, interstitialOnButtonManagerProvider, onboardingAskReviewManagerProvider, pollPopupShowManagerProvider, stateOrmRepositoryProvider, galleryStateSaveIdProviderProvider, frozenControllerProvider, galleryViewItemEventListenerProvider, contentRestoreCheckerProvider, pageTransformerProvider, pagerScrollNotifierProvider, pageTransformNotifierProvider, topFragmentsControllerProvider, galleryItemStateControllerProvider, pagerComponentsHolderProvider, commentsEventsManagerProvider, bannerAdProviderProvider, tutorialsHelperProvider, inAppInviteNotificationsControllerProvider, galleryUXStateControllerProvider, galleryUXStateSlidingPanelHelperProvider, frequencyStateDaoProvider, galleryBlockedUserControllerProvider, galleryTutorialOverlayControllerProvider, galleryLottieAnimationPresenterProvider, extendedSlidingPanelListenerProvider, lastActionViewModelProvider, captchaBroadcastReceiverProvider, contentViewedPositionControllerProvider, adOnStartManagerProvider, introViewControllerProvider, introManagerProvider, appsFlyerConversionAttrsRepositoryProvider, verticalFeedCriterionProvider, galleryBottomPanelPresenterProvider, showSmilesByDefaultCriterionProvider, interstitialOnButtonCriterionProvider, galleryErrorControllerProvider, galleryUIStateProviderProvider, sharingActionsViewModelProvider, contentSharePopupViewControllerProvider, nativeAdSharePopupViewControllerProvider, commentsSlidePanelPresenterProvider, topSlidePanelPresenterProvider, commentsFragmentControllerProvider, galleryItemDecoratorProvider, galleryRecyclerViewHapticManagerProvider, galleryPaginationManagerProvider, galleryDoubleBackPressedControllerProvider, appCacheConfigProvider, interstitialActionCriterionProvider, galleryVisibleItemsRangeProviderProvider, interstitialInActionAdControllerProvider, banPopupControllerProvider, galleryAdapterItemNativeAdsPlacerProvider, galleryVerticalFeedBarrelCriterionProvider, onButtonInsertRemoveItemStateControllerProvider, hideAdBannerCriterionProvider, coinViewControllerProvider, challengesCriterionProvider, challengeInfoControllerProvider, contentUploadingViewControllerProvider, restartGalleryControllerProvider, notificationCounterManagerDelegateProvider, menuBanPopupControllerProvider, unreadSubscriptionCriterionProvider, unreadCounterViewControllerProvider, unreadProgressBarViewControllerProvider, featuredCollectiveTabsToolbarControllerProvider);
  }

  /**
   * Resolves each provider in sequence and assigns the result to the instance through static
   * setters. Every call runs in this order, so any construction side effect of a dependency
   * happens in this order too. If a get call throws, injection stops there: fields set by earlier
   * calls keep their values and later ones stay at their defaults. Calling this again on the same
   * instance asks every provider again, and the binding scopes decide whether the objects are the
   * same.
   */
  @Override
  public void injectMembers(NewSubscriptionsFragment instance) {
    // The first two setters belong to ToolbarFragment_MembersInjector and receive the toolbar
    // controller and the fragment view-state holder.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    // MenuFragment_MembersInjector setters follow. Each one takes the same instance, resolved from
    // the matching menu-side provider.
    MenuFragment_MembersInjector.injectNavigationControllerProxy(instance, navigationControllerProxyProvider.get());
    MenuFragment_MembersInjector.injectPopupQueuePresenter(instance, popupQueuePresenterProvider.get());
    // The Integer from toolbarLayoutProvider is passed as returned; any unboxing happens in the
    // MenuFragment setter, which decides what a null would do.
    MenuFragment_MembersInjector.injectToolbarLayout(instance, toolbarLayoutProvider.get());
    MenuFragment_MembersInjector.injectFragmentAppearedProvider(instance, fragmentAppearedProviderProvider.get());
    MenuFragment_MembersInjector.injectMenuBadgeToolbarController(instance, menuBadgeToolbarControllerProvider.get());
    // Uses the menu-side DoubleBackPressedController provider. The gallery-side one is used later
    // with NewGalleryFragment_MembersInjector.
    MenuFragment_MembersInjector.injectDoubleBackPressedController(instance, doubleBackPressedControllerProvider.get());
    // Menu-side VerticalFeedBarrelCriterion. The gallery-side value goes to
    // injectVerticalFeedBarrelCriterion2 later.
    MenuFragment_MembersInjector.injectVerticalFeedBarrelCriterion(instance, verticalFeedBarrelCriterionProvider.get());
    MenuFragment_MembersInjector.injectProfileNavbarCriterion(instance, profileNavbarCriterionProvider.get());
    // The NewGalleryFragment_MembersInjector block starts here and runs until the restart gallery
    // controller. Each line resolves one provider and hands the result to the setter for one
    // field.
    NewGalleryFragment_MembersInjector.injectContentData(instance, contentDataProvider.get());
    // The unreadCountersManagerProvider value lands in the field served by injectUnreadsManager;
    // the names differ but the call pairs them.
    NewGalleryFragment_MembersInjector.injectUnreadsManager(instance, unreadCountersManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectAuthSessionManager(instance, authSessionManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectContentIdsManager(instance, contentIdsManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectSinglePlayerHolder(instance, singlePlayerHolderProvider.get());
    NewGalleryFragment_MembersInjector.injectAdapterItemsDelegate(instance, galleryAdapterItemsDelegateProvider.get());
    // The GarlaVel-typed content filter is passed as resolved; the fragment receives the object,
    // not its provider.
    NewGalleryFragment_MembersInjector.injectContentFilter(instance, contentFilterProvider.get());
    NewGalleryFragment_MembersInjector.injectContentProvider(instance, contentProviderProvider.get());
    NewGalleryFragment_MembersInjector.injectItemsProvider(instance, itemsProviderProvider.get());
    NewGalleryFragment_MembersInjector.injectItemsData(instance, itemsDataProvider.get());
    NewGalleryFragment_MembersInjector.injectKeyboardController(instance, keyboardControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectShareController(instance, shareControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectOverlayController(instance, overlayControllerProvider.get());
    // The view model factory is resolved once per injection and passed along as a single object.
    NewGalleryFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    NewGalleryFragment_MembersInjector.injectContentLoadDispatcher(instance, galleryContentLoadDispatcherProvider.get());
    NewGalleryFragment_MembersInjector.injectMenuCacheRepository(instance, menuCacheRepositoryProvider.get());
    NewGalleryFragment_MembersInjector.injectSnackViewer(instance, gallerySnackViewerProvider.get());
    NewGalleryFragment_MembersInjector.injectRootNavigationController(instance, rootNavigationControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectPagerLimiter(instance, pagerLimiterProvider.get());
    NewGalleryFragment_MembersInjector.injectExtraElementItemsManager(instance, extraElementItemsManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectInterstitialOnButtonManager(instance, interstitialOnButtonManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectOnboardingAskReviewManager(instance, onboardingAskReviewManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectPollPopupShowManager(instance, pollPopupShowManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectStateOrmRepository(instance, stateOrmRepositoryProvider.get());
    // The object handed over is the NewGalleryStateSaveIdProvider returned by get, not a javax
    // Provider, even though the setter name ends in Provider.
    NewGalleryFragment_MembersInjector.injectSaveIdProvider(instance, galleryStateSaveIdProviderProvider.get());
    NewGalleryFragment_MembersInjector.injectFrozenController(instance, frozenControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectViewItemEventListener(instance, galleryViewItemEventListenerProvider.get());
    NewGalleryFragment_MembersInjector.injectContentRestoreChecker(instance, contentRestoreCheckerProvider.get());
    NewGalleryFragment_MembersInjector.injectPageTransformer(instance, pageTransformerProvider.get());
    NewGalleryFragment_MembersInjector.injectPagerScrollNotifier(instance, pagerScrollNotifierProvider.get());
    NewGalleryFragment_MembersInjector.injectPageTransformNotifier(instance, pageTransformNotifierProvider.get());
    NewGalleryFragment_MembersInjector.injectTopFragmentsController(instance, topFragmentsControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectItemStateController(instance, galleryItemStateControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectPagerComponentsHolder(instance, pagerComponentsHolderProvider.get());
    NewGalleryFragment_MembersInjector.injectCommentsEventsManager(instance, commentsEventsManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectBannerAdProvider(instance, bannerAdProviderProvider.get());
    NewGalleryFragment_MembersInjector.injectTutorialsHelper(instance, tutorialsHelperProvider.get());
    NewGalleryFragment_MembersInjector.injectInAppInviteController(instance, inAppInviteNotificationsControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectUxStateController(instance, galleryUXStateControllerProvider.get());
    // The provider is passed without calling get, so the fragment controls when, and how often,
    // the sliding-panel helper is obtained. Adding get here would build the helper during
    // injection and hand over one fixed object instead.
    NewGalleryFragment_MembersInjector.injectUxStateSlidingPanelHelperProvider(instance, galleryUXStateSlidingPanelHelperProvider);
    NewGalleryFragment_MembersInjector.injectFrequencyStateDao(instance, frequencyStateDaoProvider.get());
    NewGalleryFragment_MembersInjector.injectBlockedUserController(instance, galleryBlockedUserControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectTutorialOverlayController(instance, galleryTutorialOverlayControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectLottieAnimationPresenter(instance, galleryLottieAnimationPresenterProvider.get());
    NewGalleryFragment_MembersInjector.injectExtendedSlidingPanelListener(instance, extendedSlidingPanelListenerProvider.get());
    // The LastActionViewModel is injected directly from its binding rather than through the
    // factory passed a few lines earlier.
    NewGalleryFragment_MembersInjector.injectLastActionViewModel(instance, lastActionViewModelProvider.get());
    NewGalleryFragment_MembersInjector.injectCaptchaBroadcastReceiver(instance, captchaBroadcastReceiverProvider.get());
    NewGalleryFragment_MembersInjector.injectContentViewedPositionController(instance, contentViewedPositionControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectAdOnStartManager(instance, adOnStartManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectIntroViewController(instance, introViewControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectIntroManager(instance, introManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectAppsFlyerRepository(instance, appsFlyerConversionAttrsRepositoryProvider.get());
    NewGalleryFragment_MembersInjector.injectVerticalFeedCriterion(instance, verticalFeedCriterionProvider.get());
    NewGalleryFragment_MembersInjector.injectBottomPanelPresenter(instance, galleryBottomPanelPresenterProvider.get());
    NewGalleryFragment_MembersInjector.injectShowSmilesCriterion(instance, showSmilesByDefaultCriterionProvider.get());
    NewGalleryFragment_MembersInjector.injectInterstitialOnButtonCriterion(instance, interstitialOnButtonCriterionProvider.get());
    NewGalleryFragment_MembersInjector.injectErrorController(instance, galleryErrorControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectUiStateProvider(instance, galleryUIStateProviderProvider.get());
    NewGalleryFragment_MembersInjector.injectSharingActionsViewModel(instance, sharingActionsViewModelProvider.get());
    NewGalleryFragment_MembersInjector.injectContentSharePopupController(instance, contentSharePopupViewControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectNativeAdSharePopupController(instance, nativeAdSharePopupViewControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectCommentsSlidePanelPresenter(instance, commentsSlidePanelPresenterProvider.get());
    NewGalleryFragment_MembersInjector.injectTopSlidePanelPresenter(instance, topSlidePanelPresenterProvider.get());
    NewGalleryFragment_MembersInjector.injectCommentsFragmentController(instance, commentsFragmentControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectItemDecorator(instance, galleryItemDecoratorProvider.get());
    NewGalleryFragment_MembersInjector.injectHapticManager(instance, galleryRecyclerViewHapticManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectPaginationManager(instance, galleryPaginationManagerProvider.get());
    // Gallery-side DoubleBackPressedController, taken from
    // galleryDoubleBackPressedControllerProvider and not from the provider used for the menu
    // setter.
    NewGalleryFragment_MembersInjector.injectDoubleBackPressedController(instance, galleryDoubleBackPressedControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectAppCacheConfig(instance, appCacheConfigProvider.get());
    NewGalleryFragment_MembersInjector.injectInterstitialActionCriterion(instance, interstitialActionCriterionProvider.get());
    NewGalleryFragment_MembersInjector.injectVisibleItemsRangeProvider(instance, galleryVisibleItemsRangeProviderProvider.get());
    NewGalleryFragment_MembersInjector.injectInterstitialInActionAdController(instance, interstitialInActionAdControllerProvider.get());
    // Gallery-side BanPopupController. The menu-side value goes to
    // NewMenuGalleryFragment_MembersInjector.injectMBanPopupController.
    NewGalleryFragment_MembersInjector.injectBanPopupController(instance, banPopupControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectNativeAdsPlacer(instance, galleryAdapterItemNativeAdsPlacerProvider.get());
    // The second VerticalFeedBarrelCriterion value gets its own setter, so both fields can be
    // filled independently.
    NewGalleryFragment_MembersInjector.injectVerticalFeedBarrelCriterion2(instance, galleryVerticalFeedBarrelCriterionProvider.get());
    NewGalleryFragment_MembersInjector.injectOnButtonInsertRemoveController(instance, onButtonInsertRemoveItemStateControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectHideAdBannerCriterion(instance, hideAdBannerCriterionProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls coinViewControllerProvider on its first get,
    // caches the result and returns the same object on later calls, with thread-safe
    // double-checked locking. A fresh Lazy is made on each injectMembers call, so that caching
    // applies per injection.
    NewGalleryFragment_MembersInjector.injectCoinViewController(instance, DoubleCheck.lazy(coinViewControllerProvider));
    NewGalleryFragment_MembersInjector.injectChallengesCriterion(instance, challengesCriterionProvider.get());
    NewGalleryFragment_MembersInjector.injectChallengeInfoController(instance, challengeInfoControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectContentUploadingViewController(instance, contentUploadingViewControllerProvider.get());
    // Last NewGalleryFragment_MembersInjector setter. Only the NewMenuGalleryFragment setters and
    // this class's own setters remain.
    NewGalleryFragment_MembersInjector.injectRestartGalleryController(instance, restartGalleryControllerProvider.get());
    // NewMenuGalleryFragment_MembersInjector supplies the notification counter delegate and the
    // menu-side ban popup controller.
    NewMenuGalleryFragment_MembersInjector.injectMCounterManagerDelegate(instance, notificationCounterManagerDelegateProvider.get());
    // Resolved from menuBanPopupControllerProvider, separately from the banPopupControllerProvider
    // value already set above.
    NewMenuGalleryFragment_MembersInjector.injectMBanPopupController(instance, menuBanPopupControllerProvider.get());
    // This class's own setters run last. The Boolean from the provider is auto-unboxed to the
    // setter's boolean parameter; for example, Boolean.TRUE arrives as true, while null throws
    // NullPointerException here, after all earlier fields are already set.
    injectMUnreadSubscriptionCriterion(instance, unreadSubscriptionCriterionProvider.get());
    // Assigns mUnreadCounterViewController through the static setter below, using the resolved
    // object as-is.
    injectMUnreadCounterViewController(instance, unreadCounterViewControllerProvider.get());
    injectMUnreadProgressBarViewController(instance, unreadProgressBarViewControllerProvider.get());
    // Final step: once this returns, every field handled by this injector has been assigned once
    // for this call.
    injectMFeaturedCollectiveTabsToolbarController(instance, featuredCollectiveTabsToolbarControllerProvider.get());
  }

  @Named("unreadSubscriptionsCriterion")
  @InjectedFieldSignature("mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment.mUnreadSubscriptionCriterion")
  public static void injectMUnreadSubscriptionCriterion(NewSubscriptionsFragment instance,
      boolean mUnreadSubscriptionCriterion) {
    // Direct assignment with no validation. Any boolean value is accepted, and a later call simply
    // overwrites it.
    instance.mUnreadSubscriptionCriterion = mUnreadSubscriptionCriterion;
  }

  /**
   * Static so other code can set this field without building the whole injector; the signature
   * string names the exact field the method writes.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment.mUnreadCounterViewController")
  public static void injectMUnreadCounterViewController(NewSubscriptionsFragment instance,
      IUnreadContentCounterViewController mUnreadCounterViewController) {
    // Direct field write. A null argument is stored as null, because no check is made here.
    instance.mUnreadCounterViewController = mUnreadCounterViewController;
  }

  /**
   * Setter for the unread progress bar view controller, following the same pattern as the other
   * static setters.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment.mUnreadProgressBarViewController")
  public static void injectMUnreadProgressBarViewController(NewSubscriptionsFragment instance,
      IUnreadProgressBarViewController mUnreadProgressBarViewController) {
    // Overwrites any earlier value with the argument unchanged, including null.
    instance.mUnreadProgressBarViewController = mUnreadProgressBarViewController;
  }

  /**
   * Setter for the featured collective tabs toolbar controller. injectMembers calls it last.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.subscriptions.NewSubscriptionsFragment.mFeaturedCollectiveTabsToolbarController")
  public static void injectMFeaturedCollectiveTabsToolbarController(NewSubscriptionsFragment instance,
      IFeaturedCollectiveTabsToolbarController mFeaturedCollectiveTabsToolbarController) {
    // Plain field write that ends injection. No value is checked or copied before it is stored.
    instance.mFeaturedCollectiveTabsToolbarController = mFeaturedCollectiveTabsToolbarController;
  }
}
