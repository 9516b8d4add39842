/*
 * Fills the injectable fields of a NewMenuGalleryFragment from a fixed set of providers. The
 * providers are passed once, through the constructor or the static create method, and kept in
 * final fields. Each call to injectMembers asks most of these providers for an instance and passes
 * the result to a static setter. The setters run in a set order: first the ToolbarFragment
 * injector's, then the MenuFragment injector's, then the NewGalleryFragment injector's, and last
 * this class's own two. Two dependencies are passed on unresolved, one as the bare provider and
 * one wrapped in a memoising Lazy, so the fragment decides when those objects are built. The
 * injector keeps no per-fragment state, so one instance can fill any number of fragments.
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
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate;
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
 * The annotations on the class are metadata for the dependency-injection framework and add no
 * runtime behaviour. Every field below is final and is assigned only in the constructor, so the
 * set of providers cannot change after construction. Whether the objects those providers return
 * are shared or newly made on each call depends on their bindings, which this class does not
 * decide.
 */
@DaggerGenerated
@QualifierMetadata
public final class NewMenuGalleryFragment_MembersInjector implements MembersInjector<NewMenuGalleryFragment> {
  /**
   * Supplies the toolbar controller. injectMembers resolves it first, through the ToolbarFragment
   * injector, before any menu-level or gallery-level provider is asked for an instance.
   */
  private final Provider<ToolbarController> toolbarControllerProvider;

  /**
   * Requests the concrete FragmentViewStatesHolderImpl type rather than an interface, so the graph
   * must bind that exact class for this injector to be built.
   */
  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  /**
   * First of the eight providers routed to the MenuFragment injector. Their order here matches the
   * order in which injectMembers resolves them, from the navigation proxy down to the profile
   * navbar criterion.
   */
  private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

  private final Provider<PopupQueuePresenter> popupQueuePresenterProvider;

  /**
   * Supplies a boxed Integer, not a service object. injectMembers passes the value from get()
   * straight to the MenuFragment injector's toolbar layout setter, with no default and no range
   * check.
   */
  private final Provider<Integer> toolbarLayoutProvider;

  /**
   * Named after its dependency type, FragmentAppearedProvider, so it lacks the extra Provider
   * suffix its neighbours carry. It is still a javax.inject Provider of that type and is resolved
   * with get() like the others.
   */
  private final Provider<FragmentAppearedProvider> fragmentAppearedProvider;

  private final Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider;

  /**
   * One of two DoubleBackPressedController providers in this class. This one feeds the
   * MenuFragment injector, while galleryDoubleBackPressedControllerProvider feeds the
   * NewGalleryFragment injector, so the two fragment fields can end up holding different objects.
   */
  private final Provider<DoubleBackPressedController> doubleBackPressedControllerProvider;

  /**
   * One of two VerticalFeedBarrelCriterion providers. This one goes to the MenuFragment injector;
   * galleryVerticalFeedBarrelCriterionProvider goes to the NewGalleryFragment injector's
   * injectVerticalFeedBarrelCriterion2.
   */
  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  private final Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider;

  /**
   * First provider consumed by the NewGalleryFragment injector, which receives most of the
   * dependencies this class holds. Every field from here through restartGalleryControllerProvider
   * is routed there.
   */
  private final Provider<GalleryContentData> contentDataProvider;

  /**
   * The name differs from its target: injectMembers passes this value to injectUnreadsManager. A
   * search by setter name will therefore not find this field.
   */
  private final Provider<IUnreadsManager> unreadCountersManagerProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  private final Provider<IContentIdsSendingManager> contentIdsManagerProvider;

  private final Provider<NewSinglePlayerHolder> singlePlayerHolderProvider;

  /**
   * Routed to injectAdapterItemsDelegate. The gallery prefix in the field name has no counterpart
   * in the setter name.
   */
  private final Provider<NewGalleryAdapterItemsDelegate> galleryAdapterItemsDelegateProvider;

  /**
   * Keeps the full generic type ContentFilter<GarlaVel>. The framework keys bindings by the full
   * parameterised type, so a binding for a differently parameterised ContentFilter would not
   * satisfy this field.
   */
  private final Provider<ContentFilter<GarlaVel>> contentFilterProvider;

  /**
   * Supplies a GalleryContentProvider. The doubled Provider in the name comes from wrapping a type
   * whose own name already ends in Provider.
   */
  private final Provider<GalleryContentProvider> contentProviderProvider;

  private final Provider<GalleryItemsProvider> itemsProviderProvider;

  private final Provider<GalleryItemsData> itemsDataProvider;

  private final Provider<KeyboardController> keyboardControllerProvider;

  private final Provider<ShareController> shareControllerProvider;

  /**
   * NewOverlayController lives in this same package, so it needs no import; the same holds for the
   * other New-prefixed gallery types below that have no import line.
   */
  private final Provider<NewOverlayController> overlayControllerProvider;

  /**
   * Supplies the AndroidX ViewModelProvider.Factory, which builds ViewModel instances. Only the
   * factory is injected through it; LastActionViewModel and SharingActionsViewModel reach the
   * fragment through their own providers further down.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<NewGalleryContentLoadDispatcher> contentLoadDispatcherProvider;

  private final Provider<MenuCacheRepository> menuCacheRepositoryProvider;

  /**
   * Routed to injectSnackViewer, whose name drops the gallery prefix.
   */
  private final Provider<NewGallerySnackViewer> gallerySnackViewerProvider;

  private final Provider<RootNavigationController> rootNavigationControllerProvider;

  private final Provider<PagerLimiter> pagerLimiterProvider;

  private final Provider<ExtraElementItemsManagerInterface> extraElementItemsManagerProvider;

  private final Provider<InterstitialOnButtonManager> interstitialOnButtonManagerProvider;

  private final Provider<OnboardingAskReviewManager> onboardingAskReviewManagerProvider;

  private final Provider<PollPopupShowManager> pollPopupShowManagerProvider;

  private final Provider<GalleryStateOrmRepository> stateOrmRepositoryProvider;

  /**
   * Routed to injectSaveIdProvider. The doubled Provider in the field name again comes from a
   * dependency type ending in Provider.
   */
  private final Provider<NewGalleryStateSaveIdProvider> galleryStateSaveIdProviderProvider;

  private final Provider<NewFrozenController> frozenControllerProvider;

  private final Provider<NewGalleryViewItemEventListener> viewItemEventListenerProvider;

  private final Provider<ContentRestoreChecker> contentRestoreCheckerProvider;

  private final Provider<GalleryPageTransformer> pageTransformerProvider;

  private final Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider;

  private final Provider<PageTransformNotifier> pageTransformNotifierProvider;

  private final Provider<TopFragmentsController> topFragmentsControllerProvider;

  /**
   * Routed to injectItemStateController, not to a setter carrying the gallery prefix.
   */
  private final Provider<GalleryItemStateController> galleryItemStateControllerProvider;

  private final Provider<PagerComponentsHolder> pagerComponentsHolderProvider;

  private final Provider<CommentsEventsManager> commentsEventsManagerProvider;

  private final Provider<BannerAdProvider> bannerAdProviderProvider;

  private final Provider<NewTutorialsHelper> tutorialsHelperProvider;

  /**
   * Routed to injectInAppInviteController, whose name is shorter than this field's.
   */
  private final Provider<InAppInviteNotificationsController> inAppInviteNotificationsControllerProvider;

  private final Provider<GalleryUXStateController> uxStateControllerProvider;

  /**
   * The only provider that injectMembers passes on as is, without calling get() and without
   * wrapping it. The fragment receives the Provider object itself and can resolve the helper
   * later, possibly more than once.
   */
  private final Provider<NewGalleryUXStateSlidingPanelHelper> uxStateSlidingPanelHelperProvider;

  private final Provider<FrequencyStateDao> frequencyStateDaoProvider;

  private final Provider<NewGalleryBlockedUserController> blockedUserControllerProvider;

  private final Provider<GalleryTutorialOverlayController> tutorialOverlayControllerProvider;

  private final Provider<GalleryLottieAnimationPresenter> lottieAnimationPresenterProvider;

  private final Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListenerProvider;

  /**
   * Supplies a LastActionViewModel directly rather than through the injected factory. Each call to
   * injectMembers resolves it with get(), so its lifetime is set by this provider's binding.
   */
  private final Provider<LastActionViewModel> lastActionViewModelProvider;

  private final Provider<CaptchaBroadcastReceiver> captchaBroadcastReceiverProvider;

  private final Provider<ContentViewedPositionController> contentViewedPositionControllerProvider;

  private final Provider<AdOnStartManager> adOnStartManagerProvider;

  private final Provider<IntroViewController> introViewControllerProvider;

  private final Provider<IntroManager> introManagerProvider;

  /**
   * Routed to the NewGalleryFragment injector's conversion-attributes repository setter, whose
   * name is shorter than this field's.
   */
  private final Provider<AppsFlyerConversionAttrsRepository> appsFlyerConversionAttrsRepositoryProvider;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  private final Provider<GalleryBottomPanelPresenter> bottomPanelPresenterProvider;

  /**
   * Routed to injectShowSmilesCriterion, which drops the ByDefault part of the name.
   */
  private final Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterionProvider;

  private final Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterionProvider;

  private final Provider<GalleryErrorController> errorControllerProvider;

  private final Provider<GalleryUIStateProvider> uiStateProviderProvider;

  /**
   * Like the last-action view model above, this view model comes straight from its provider rather
   * than from the view model factory.
   */
  private final Provider<SharingActionsViewModel> sharingActionsViewModelProvider;

  /**
   * Routed to injectContentSharePopupController, whose name drops View.
   */
  private final Provider<ContentSharePopupViewController> contentSharePopupViewControllerProvider;

  /**
   * Routed to injectNativeAdSharePopupController. It pairs with the content share popup controller
   * above; the two are separate dependencies with separate setters.
   */
  private final Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewControllerProvider;

  private final Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenterProvider;

  private final Provider<TopSlidePanelPresenter> topSlidePanelPresenterProvider;

  private final Provider<CommentsFragmentController> commentsFragmentControllerProvider;

  private final Provider<GalleryItemDecorator> itemDecoratorProvider;

  private final Provider<GalleryRecyclerViewHapticManager> hapticManagerProvider;

  private final Provider<GalleryPaginationManager> paginationManagerProvider;

  /**
   * Second DoubleBackPressedController provider. It feeds NewGalleryFragment's
   * injectDoubleBackPressedController, which has the same name as the MenuFragment setter fed by
   * doubleBackPressedControllerProvider; only the owning injector class tells the two calls apart.
   */
  private final Provider<DoubleBackPressedController> galleryDoubleBackPressedControllerProvider;

  private final Provider<AppCacheConfig> appCacheConfigProvider;

  private final Provider<InterstitialActionCriterion> interstitialActionCriterionProvider;

  private final Provider<GalleryVisibleItemsRangeProvider> visibleItemsRangeProviderProvider;

  private final Provider<InterstitialInActionAdController> interstitialInActionAdControllerProvider;

  /**
   * First BanPopupController provider, sent to the NewGalleryFragment injector.
   * menuBanPopupControllerProvider is a separate source for this class's own mBanPopupController
   * field.
   */
  private final Provider<BanPopupController> banPopupControllerProvider;

  /**
   * Keeps the full generic type NativeAdsPlacer<GalleryAdapterItem>. The binding must match that
   * parameterisation, and the placer received by the fragment is typed to the gallery's adapter
   * items.
   */
  private final Provider<NativeAdsPlacer<GalleryAdapterItem>> nativeAdsPlacerProvider;

  /**
   * Second VerticalFeedBarrelCriterion provider, used only for the gallery-level field set through
   * injectVerticalFeedBarrelCriterion2.
   */
  private final Provider<VerticalFeedBarrelCriterion> galleryVerticalFeedBarrelCriterionProvider;

  /**
   * Routed to injectOnButtonInsertRemoveController, whose name drops ItemState.
   */
  private final Provider<OnButtonInsertRemoveItemStateController> onButtonInsertRemoveItemStateControllerProvider;

  private final Provider<HideAdBannerCriterion> hideAdBannerCriterionProvider;

  /**
   * Resolved lazily. injectMembers wraps this provider with DoubleCheck.lazy instead of calling
   * get(), so no CoinViewController is created during injection.
   */
  private final Provider<CoinViewController> coinViewControllerProvider;

  private final Provider<ChallengesCriterion> challengesCriterionProvider;

  private final Provider<ChallengeInfoController> challengeInfoControllerProvider;

  private final Provider<ContentUploadingViewController> contentUploadingViewControllerProvider;

  private final Provider<RestartGalleryController> restartGalleryControllerProvider;

  /**
   * One of the two providers whose values go into fields declared on NewMenuGalleryFragment
   * itself. This class's own injectMCounterManagerDelegate writes it.
   */
  private final Provider<NotificationCounterManagerDelegate> counterManagerDelegateProvider;

  /**
   * Source for the fragment's own mBanPopupController field, resolved last in injectMembers. It is
   * kept apart from banPopupControllerProvider, which fills a different field even though the type
   * is the same.
   */
  private final Provider<BanPopupController> menuBanPopupControllerProvider;

  /**
   * Stores the providers without resolving any of them, so building the injector creates no
   * dependency objects. A broken binding shows up only when injectMembers calls get(). No argument
   * is checked for null: a null provider is stored as is and fails only when injectMembers
   * dereferences it.
   */
  public NewMenuGalleryFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<PopupQueuePresenter> popupQueuePresenterProvider,
      Provider<Integer> toolbarLayoutProvider, Provider<FragmentAppearedProvider> fragmentAppearedProvider,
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
      Provider<NewGalleryContentLoadDispatcher> contentLoadDispatcherProvider,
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
      Provider<NewGalleryViewItemEventListener> viewItemEventListenerProvider,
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
      Provider<GalleryUXStateController> uxStateControllerProvider,
      Provider<NewGalleryUXStateSlidingPanelHelper> uxStateSlidingPanelHelperProvider,
      Provider<FrequencyStateDao> frequencyStateDaoProvider,
      Provider<NewGalleryBlockedUserController> blockedUserControllerProvider,
      Provider<GalleryTutorialOverlayController> tutorialOverlayControllerProvider,
      Provider<GalleryLottieAnimationPresenter> lottieAnimationPresenterProvider,
      Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListenerProvider,
      Provider<LastActionViewModel> lastActionViewModelProvider,
      Provider<CaptchaBroadcastReceiver> captchaBroadcastReceiverProvider,
      Provider<ContentViewedPositionController> contentViewedPositionControllerProvider,
      Provider<AdOnStartManager> adOnStartManagerProvider,
      Provider<IntroViewController> introViewControllerProvider,
      Provider<IntroManager> introManagerProvider,
      Provider<AppsFlyerConversionAttrsRepository> appsFlyerConversionAttrsRepositoryProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<GalleryBottomPanelPresenter> bottomPanelPresenterProvider,
      Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterionProvider,
      Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterionProvider,
      Provider<GalleryErrorController> errorControllerProvider,
      Provider<GalleryUIStateProvider> uiStateProviderProvider,
      Provider<SharingActionsViewModel> sharingActionsViewModelProvider,
      Provider<ContentSharePopupViewController> contentSharePopupViewControllerProvider,
      Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewControllerProvider,
      Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenterProvider,
      Provider<TopSlidePanelPresenter> topSlidePanelPresenterProvider,
      Provider<CommentsFragmentController> commentsFragmentControllerProvider,
      Provider<GalleryItemDecorator> itemDecoratorProvider,
      Provider<GalleryRecyclerViewHapticManager> hapticManagerProvider,
      Provider<GalleryPaginationManager> paginationManagerProvider,
      Provider<DoubleBackPressedController> galleryDoubleBackPressedControllerProvider,
      Provider<AppCacheConfig> appCacheConfigProvider,
      Provider<InterstitialActionCriterion> interstitialActionCriterionProvider,
      Provider<GalleryVisibleItemsRangeProvider> visibleItemsRangeProviderProvider,
      Provider<InterstitialInActionAdController> interstitialInActionAdControllerProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<NativeAdsPlacer<GalleryAdapterItem>> nativeAdsPlacerProvider,
      Provider<VerticalFeedBarrelCriterion> galleryVerticalFeedBarrelCriterionProvider,
      Provider<OnButtonInsertRemoveItemStateController> onButtonInsertRemoveItemStateControllerProvider,
      Provider<HideAdBannerCriterion> hideAdBannerCriterionProvider,
      Provider<CoinViewController> coinViewControllerProvider,
      Provider<ChallengesCriterion> challengesCriterionProvider,
      Provider<ChallengeInfoController> challengeInfoControllerProvider,
      Provider<ContentUploadingViewController> contentUploadingViewControllerProvider,
      Provider<RestartGalleryController> restartGalleryControllerProvider,
      Provider<NotificationCounterManagerDelegate> counterManagerDelegateProvider,
      Provider<BanPopupController> menuBanPopupControllerProvider) {
    // Plain field copies in parameter order. The assignments have no side effects, so their order
    // does not change behaviour; only the names tie each parameter to its field.
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.navigationControllerProxyProvider = navigationControllerProxyProvider;
    this.popupQueuePresenterProvider = popupQueuePresenterProvider;
    this.toolbarLayoutProvider = toolbarLayoutProvider;
    this.fragmentAppearedProvider = fragmentAppearedProvider;
    this.menuBadgeToolbarControllerProvider = menuBadgeToolbarControllerProvider;
    // This DoubleBackPressedController provider has the same type as the one stored below as
    // galleryDoubleBackPressedControllerProvider. The parameter names are the only thing that
    // keeps the two apart.
    this.doubleBackPressedControllerProvider = doubleBackPressedControllerProvider;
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
    this.contentLoadDispatcherProvider = contentLoadDispatcherProvider;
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
    this.viewItemEventListenerProvider = viewItemEventListenerProvider;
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
    this.uxStateControllerProvider = uxStateControllerProvider;
    this.uxStateSlidingPanelHelperProvider = uxStateSlidingPanelHelperProvider;
    this.frequencyStateDaoProvider = frequencyStateDaoProvider;
    this.blockedUserControllerProvider = blockedUserControllerProvider;
    this.tutorialOverlayControllerProvider = tutorialOverlayControllerProvider;
    this.lottieAnimationPresenterProvider = lottieAnimationPresenterProvider;
    this.extendedSlidingPanelListenerProvider = extendedSlidingPanelListenerProvider;
    this.lastActionViewModelProvider = lastActionViewModelProvider;
    this.captchaBroadcastReceiverProvider = captchaBroadcastReceiverProvider;
    this.contentViewedPositionControllerProvider = contentViewedPositionControllerProvider;
    this.adOnStartManagerProvider = adOnStartManagerProvider;
    this.introViewControllerProvider = introViewControllerProvider;
    this.introManagerProvider = introManagerProvider;
    this.appsFlyerConversionAttrsRepositoryProvider = appsFlyerConversionAttrsRepositoryProvider;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    this.bottomPanelPresenterProvider = bottomPanelPresenterProvider;
    this.showSmilesByDefaultCriterionProvider = showSmilesByDefaultCriterionProvider;
    this.interstitialOnButtonCriterionProvider = interstitialOnButtonCriterionProvider;
    this.errorControllerProvider = errorControllerProvider;
    this.uiStateProviderProvider = uiStateProviderProvider;
    this.sharingActionsViewModelProvider = sharingActionsViewModelProvider;
    this.contentSharePopupViewControllerProvider = contentSharePopupViewControllerProvider;
    this.nativeAdSharePopupViewControllerProvider = nativeAdSharePopupViewControllerProvider;
    this.commentsSlidePanelPresenterProvider = commentsSlidePanelPresenterProvider;
    this.topSlidePanelPresenterProvider = topSlidePanelPresenterProvider;
    this.commentsFragmentControllerProvider = commentsFragmentControllerProvider;
    this.itemDecoratorProvider = itemDecoratorProvider;
    this.hapticManagerProvider = hapticManagerProvider;
    this.paginationManagerProvider = paginationManagerProvider;
    this.galleryDoubleBackPressedControllerProvider = galleryDoubleBackPressedControllerProvider;
    this.appCacheConfigProvider = appCacheConfigProvider;
    this.interstitialActionCriterionProvider = interstitialActionCriterionProvider;
    this.visibleItemsRangeProviderProvider = visibleItemsRangeProviderProvider;
    this.interstitialInActionAdControllerProvider = interstitialInActionAdControllerProvider;
    // Shares its type with menuBanPopupControllerProvider, assigned at the end of the constructor.
    // Swapping the two parameters would compile and would exchange which fragment field gets which
    // popup controller.
    this.banPopupControllerProvider = banPopupControllerProvider;
    this.nativeAdsPlacerProvider = nativeAdsPlacerProvider;
    this.galleryVerticalFeedBarrelCriterionProvider = galleryVerticalFeedBarrelCriterionProvider;
    this.onButtonInsertRemoveItemStateControllerProvider = onButtonInsertRemoveItemStateControllerProvider;
    this.hideAdBannerCriterionProvider = hideAdBannerCriterionProvider;
    this.coinViewControllerProvider = coinViewControllerProvider;
    this.challengesCriterionProvider = challengesCriterionProvider;
    this.challengeInfoControllerProvider = challengeInfoControllerProvider;
    this.contentUploadingViewControllerProvider = contentUploadingViewControllerProvider;
    this.restartGalleryControllerProvider = restartGalleryControllerProvider;
    this.counterManagerDelegateProvider = counterManagerDelegateProvider;
    // The last assignment; after it every final field is set, and the injector is complete with no
    // further setup call required.
    this.menuBanPopupControllerProvider = menuBanPopupControllerProvider;
  }

  /**
   * Static factory that passes its arguments unchanged to the constructor and returns the injector
   * typed as MembersInjector<NewMenuGalleryFragment>. The argument order must match the
   * constructor's exactly. For the three dependency types that appear twice
   * (DoubleBackPressedController, VerticalFeedBarrelCriterion and BanPopupController), a swap of
   * same-typed arguments still compiles and quietly exchanges the providers' targets.
   */
  public static MembersInjector<NewMenuGalleryFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<PopupQueuePresenter> popupQueuePresenterProvider,
      Provider<Integer> toolbarLayoutProvider, Provider<FragmentAppearedProvider> fragmentAppearedProvider,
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
      Provider<NewGalleryContentLoadDispatcher> contentLoadDispatcherProvider,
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
      Provider<NewGalleryViewItemEventListener> viewItemEventListenerProvider,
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
      Provider<GalleryUXStateController> uxStateControllerProvider,
      Provider<NewGalleryUXStateSlidingPanelHelper> uxStateSlidingPanelHelperProvider,
      Provider<FrequencyStateDao> frequencyStateDaoProvider,
      Provider<NewGalleryBlockedUserController> blockedUserControllerProvider,
      Provider<GalleryTutorialOverlayController> tutorialOverlayControllerProvider,
      Provider<GalleryLottieAnimationPresenter> lottieAnimationPresenterProvider,
      Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListenerProvider,
      Provider<LastActionViewModel> lastActionViewModelProvider,
      Provider<CaptchaBroadcastReceiver> captchaBroadcastReceiverProvider,
      Provider<ContentViewedPositionController> contentViewedPositionControllerProvider,
      Provider<AdOnStartManager> adOnStartManagerProvider,
      Provider<IntroViewController> introViewControllerProvider,
      Provider<IntroManager> introManagerProvider,
      Provider<AppsFlyerConversionAttrsRepository> appsFlyerConversionAttrsRepositoryProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<GalleryBottomPanelPresenter> bottomPanelPresenterProvider,
      Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterionProvider,
      Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterionProvider,
      Provider<GalleryErrorController> errorControllerProvider,
      Provider<GalleryUIStateProvider> uiStateProviderProvider,
      Provider<SharingActionsViewModel> sharingActionsViewModelProvider,
      Provider<ContentSharePopupViewController> contentSharePopupViewControllerProvider,
      Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewControllerProvider,
      Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenterProvider,
      Provider<TopSlidePanelPresenter> topSlidePanelPresenterProvider,
      Provider<CommentsFragmentController> commentsFragmentControllerProvider,
      Provider<GalleryItemDecorator> itemDecoratorProvider,
      Provider<GalleryRecyclerViewHapticManager> hapticManagerProvider,
      Provider<GalleryPaginationManager> paginationManagerProvider,
      Provider<DoubleBackPressedController> galleryDoubleBackPressedControllerProvider,
      Provider<AppCacheConfig> appCacheConfigProvider,
      Provider<InterstitialActionCriterion> interstitialActionCriterionProvider,
      Provider<GalleryVisibleItemsRangeProvider> visibleItemsRangeProviderProvider,
      Provider<InterstitialInActionAdController> interstitialInActionAdControllerProvider,
      Provider<BanPopupController> banPopupControllerProvider,
      Provider<NativeAdsPlacer<GalleryAdapterItem>> nativeAdsPlacerProvider,
      Provider<VerticalFeedBarrelCriterion> galleryVerticalFeedBarrelCriterionProvider,
      Provider<OnButtonInsertRemoveItemStateController> onButtonInsertRemoveItemStateControllerProvider,
      Provider<HideAdBannerCriterion> hideAdBannerCriterionProvider,
      Provider<CoinViewController> coinViewControllerProvider,
      Provider<ChallengesCriterion> challengesCriterionProvider,
      Provider<ChallengeInfoController> challengeInfoControllerProvider,
      Provider<ContentUploadingViewController> contentUploadingViewControllerProvider,
      Provider<RestartGalleryController> restartGalleryControllerProvider,
      Provider<NotificationCounterManagerDelegate> counterManagerDelegateProvider,
      Provider<BanPopupController> menuBanPopupControllerProvider) {
    // Passes all ninety-four providers in declaration order. For example, the eighth argument,
    // doubleBackPressedControllerProvider, and the seventy-eighth,
    // galleryDoubleBackPressedControllerProvider, have the same type. Exchanging them compiles and
    // reverses which fragment field each one fills.
    return new NewMenuGalleryFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, navigationControllerProxyProvider, popupQueuePresenterProvider, toolbarLayoutProvider, fragmentAppearedProvider, menuBadgeToolbarControllerProvider, doubleBackPressedControllerProvider, verticalFeedBarrelCriterionProvider, profileNavbarCriterionProvider, contentDataProvider, unreadCountersManagerProvider, authSessionManagerProvider, contentIdsManagerProvider, singlePlayerHolderProvider, galleryAdapterItemsDelegateProvider, contentFilterProvider, contentProviderProvider, itemsProviderProvider, itemsDataProvider, keyboardControllerProvider, shareControllerProvider, overlayControllerProvider, viewModelFactoryProvider, contentLoadDispatcherProvider, menuCacheRepositoryProvider, gallerySnackViewerProvider, rootNavigationControllerProvider, pagerLimiterProvider, extraElementItemsManagerProvider, interstitialOnButtonManagerProvider, onboardingAskReviewManagerProvider, pollPopupShowManagerProvider, stateOrmRepositoryProvider, galleryStateSaveIdProviderProvider, frozenControllerProvider, viewItemEventListenerProvider, contentRestoreCheckerProvider, pageTransformerProvider, pagerScrollNotifierProvider, pageTransformNotifierProvider, topFragmentsControllerProvider, galleryItemStateControllerProvider, pagerComponentsHolderProvider, commentsEventsManagerProvider, bannerAdProviderProvider, tutorialsHelperProvider, inAppInviteNotificationsControllerProvider, uxStateControllerProvider, uxStateSlidingPanelHelperProvider, frequencyStateDaoProvider, blockedUserControllerProvider, tutorialOverlayControllerProvider, lottieAnimationPresenterProvider, extendedSlidingPanelListenerProvider, lastActionViewModelProvider, captchaBroadcastReceiverProvider, contentViewedPositionControllerProvider, adOnStartManagerProvider, introViewControllerProvider, introManagerProvider, appsFlyerConversionAttrsRepositoryProvider, verticalFeedCriterionProvider, bottomPanelPresenterProvider, showSmilesByDefaultCriterionProvider, interstitialOnButtonCriterionProvider, errorControllerProvider, uiStateProviderProvider, sharingActionsViewModelProvider, contentSharePopupViewControllerProvider, nativeAdSharePopupViewControllerProvider, commentsSlidePanelPresenterProvider, topSlidePanelPresenterProvider, commentsFragmentControllerProvider, itemDecoratorProvider, hapticManagerProvider, paginationManagerProvider, galleryDoubleBackPressedControllerProvider, appCacheConfigProvider, interstitialActionCriterionProvider, visibleItemsRangeProviderProvider, interstitialInActionAdControllerProvider, banPopupControllerProvider, nativeAdsPlacerProvider, galleryVerticalFeedBarrelCriterionProvider, onButtonInsertRemoveItemStateControllerProvider, hideAdBannerCriterionProvider, coinViewControllerProvider, challengesCriterionProvider, challengeInfoControllerProvider, contentUploadingViewControllerProvider, restartGalleryControllerProvider, counterManagerDelegateProvider, menuBanPopupControllerProvider);
  }

  /**
   * Writes dependencies into the given fragment in a fixed order: two ToolbarFragment fields,
   * eight MenuFragment fields, eighty-two NewGalleryFragment fields, then this class's own two.
   * All get() calls happen here, so objects are built in this order, once per call. If a get()
   * throws, the method stops and every field after that point stays unassigned. A second call on
   * the same fragment overwrites each field with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(NewMenuGalleryFragment instance) {
    // The toolbar-level dependencies come first, so their providers are resolved before any menu
    // or gallery provider is asked for an instance.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    // The MenuFragment injector's static setters take this fragment directly. These eight calls
    // fill the menu-level fields, including the first of the two DoubleBackPressedController
    // values and the first of the two VerticalFeedBarrelCriterion values.
    MenuFragment_MembersInjector.injectNavigationControllerProxy(instance, navigationControllerProxyProvider.get());
    MenuFragment_MembersInjector.injectPopupQueuePresenter(instance, popupQueuePresenterProvider.get());
    // The value is whatever Integer the bound provider returns. Nothing here substitutes a default
    // or checks its range before it reaches the setter.
    MenuFragment_MembersInjector.injectToolbarLayout(instance, toolbarLayoutProvider.get());
    MenuFragment_MembersInjector.injectFragmentAppearedProvider(instance, fragmentAppearedProvider.get());
    MenuFragment_MembersInjector.injectMenuBadgeToolbarController(instance, menuBadgeToolbarControllerProvider.get());
    // Uses doubleBackPressedControllerProvider; the gallery-level setter with the same name is
    // called much later with the other provider.
    MenuFragment_MembersInjector.injectDoubleBackPressedController(instance, doubleBackPressedControllerProvider.get());
    MenuFragment_MembersInjector.injectVerticalFeedBarrelCriterion(instance, verticalFeedBarrelCriterionProvider.get());
    MenuFragment_MembersInjector.injectProfileNavbarCriterion(instance, profileNavbarCriterionProvider.get());
    // From here through the restart gallery controller, every dependency goes through
    // NewGalleryFragment_MembersInjector. That class is in this same package, so it needs no
    // import.
    NewGalleryFragment_MembersInjector.injectContentData(instance, contentDataProvider.get());
    NewGalleryFragment_MembersInjector.injectUnreadsManager(instance, unreadCountersManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectAuthSessionManager(instance, authSessionManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectContentIdsManager(instance, contentIdsManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectSinglePlayerHolder(instance, singlePlayerHolderProvider.get());
    NewGalleryFragment_MembersInjector.injectAdapterItemsDelegate(instance, galleryAdapterItemsDelegateProvider.get());
    NewGalleryFragment_MembersInjector.injectContentFilter(instance, contentFilterProvider.get());
    NewGalleryFragment_MembersInjector.injectContentProvider(instance, contentProviderProvider.get());
    NewGalleryFragment_MembersInjector.injectItemsProvider(instance, itemsProviderProvider.get());
    NewGalleryFragment_MembersInjector.injectItemsData(instance, itemsDataProvider.get());
    NewGalleryFragment_MembersInjector.injectKeyboardController(instance, keyboardControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectShareController(instance, shareControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectOverlayController(instance, overlayControllerProvider.get());
    // The factory is handed over as an object. No view model is created here, and the fragment
    // decides which models to build with it and when.
    NewGalleryFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    NewGalleryFragment_MembersInjector.injectContentLoadDispatcher(instance, contentLoadDispatcherProvider.get());
    NewGalleryFragment_MembersInjector.injectMenuCacheRepository(instance, menuCacheRepositoryProvider.get());
    NewGalleryFragment_MembersInjector.injectSnackViewer(instance, gallerySnackViewerProvider.get());
    NewGalleryFragment_MembersInjector.injectRootNavigationController(instance, rootNavigationControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectPagerLimiter(instance, pagerLimiterProvider.get());
    NewGalleryFragment_MembersInjector.injectExtraElementItemsManager(instance, extraElementItemsManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectInterstitialOnButtonManager(instance, interstitialOnButtonManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectOnboardingAskReviewManager(instance, onboardingAskReviewManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectPollPopupShowManager(instance, pollPopupShowManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectStateOrmRepository(instance, stateOrmRepositoryProvider.get());
    NewGalleryFragment_MembersInjector.injectSaveIdProvider(instance, galleryStateSaveIdProviderProvider.get());
    NewGalleryFragment_MembersInjector.injectFrozenController(instance, frozenControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectViewItemEventListener(instance, viewItemEventListenerProvider.get());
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
    NewGalleryFragment_MembersInjector.injectUxStateController(instance, uxStateControllerProvider.get());
    // Passes the Provider itself instead of calling get(), so no helper is created during
    // injection. The setter name, ending in Provider, matches a fragment field that holds a
    // provider. Each later get() by the fragment may give a new or the same object, depending on
    // the binding.
    NewGalleryFragment_MembersInjector.injectUxStateSlidingPanelHelperProvider(instance, uxStateSlidingPanelHelperProvider);
    NewGalleryFragment_MembersInjector.injectFrequencyStateDao(instance, frequencyStateDaoProvider.get());
    NewGalleryFragment_MembersInjector.injectBlockedUserController(instance, blockedUserControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectTutorialOverlayController(instance, tutorialOverlayControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectLottieAnimationPresenter(instance, lottieAnimationPresenterProvider.get());
    NewGalleryFragment_MembersInjector.injectExtendedSlidingPanelListener(instance, extendedSlidingPanelListenerProvider.get());
    // Gets the LastActionViewModel straight from its provider, not from the factory injected
    // above, so this object's lifetime follows that provider's binding.
    NewGalleryFragment_MembersInjector.injectLastActionViewModel(instance, lastActionViewModelProvider.get());
    NewGalleryFragment_MembersInjector.injectCaptchaBroadcastReceiver(instance, captchaBroadcastReceiverProvider.get());
    NewGalleryFragment_MembersInjector.injectContentViewedPositionController(instance, contentViewedPositionControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectAdOnStartManager(instance, adOnStartManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectIntroViewController(instance, introViewControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectIntroManager(instance, introManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectAppsFlyerRepository(instance, appsFlyerConversionAttrsRepositoryProvider.get());
    NewGalleryFragment_MembersInjector.injectVerticalFeedCriterion(instance, verticalFeedCriterionProvider.get());
    NewGalleryFragment_MembersInjector.injectBottomPanelPresenter(instance, bottomPanelPresenterProvider.get());
    NewGalleryFragment_MembersInjector.injectShowSmilesCriterion(instance, showSmilesByDefaultCriterionProvider.get());
    NewGalleryFragment_MembersInjector.injectInterstitialOnButtonCriterion(instance, interstitialOnButtonCriterionProvider.get());
    NewGalleryFragment_MembersInjector.injectErrorController(instance, errorControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectUiStateProvider(instance, uiStateProviderProvider.get());
    // Like the last-action view model, the sharing actions view model is resolved with get() here
    // rather than built by the injected factory.
    NewGalleryFragment_MembersInjector.injectSharingActionsViewModel(instance, sharingActionsViewModelProvider.get());
    NewGalleryFragment_MembersInjector.injectContentSharePopupController(instance, contentSharePopupViewControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectNativeAdSharePopupController(instance, nativeAdSharePopupViewControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectCommentsSlidePanelPresenter(instance, commentsSlidePanelPresenterProvider.get());
    NewGalleryFragment_MembersInjector.injectTopSlidePanelPresenter(instance, topSlidePanelPresenterProvider.get());
    NewGalleryFragment_MembersInjector.injectCommentsFragmentController(instance, commentsFragmentControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectItemDecorator(instance, itemDecoratorProvider.get());
    NewGalleryFragment_MembersInjector.injectHapticManager(instance, hapticManagerProvider.get());
    NewGalleryFragment_MembersInjector.injectPaginationManager(instance, paginationManagerProvider.get());
    // Uses the gallery-specific DoubleBackPressedController provider. The MenuFragment setter with
    // the same name was already called with doubleBackPressedControllerProvider near the top of
    // this method.
    NewGalleryFragment_MembersInjector.injectDoubleBackPressedController(instance, galleryDoubleBackPressedControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectAppCacheConfig(instance, appCacheConfigProvider.get());
    NewGalleryFragment_MembersInjector.injectInterstitialActionCriterion(instance, interstitialActionCriterionProvider.get());
    NewGalleryFragment_MembersInjector.injectVisibleItemsRangeProvider(instance, visibleItemsRangeProviderProvider.get());
    NewGalleryFragment_MembersInjector.injectInterstitialInActionAdController(instance, interstitialInActionAdControllerProvider.get());
    // Gallery-level ban popup controller from banPopupControllerProvider. The fragment's own
    // mBanPopupController is filled at the very end from the other provider.
    NewGalleryFragment_MembersInjector.injectBanPopupController(instance, banPopupControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectNativeAdsPlacer(instance, nativeAdsPlacerProvider.get());
    // Fills the gallery-level VerticalFeedBarrelCriterion field from
    // galleryVerticalFeedBarrelCriterionProvider. This is separate from the menu-level value set
    // earlier from verticalFeedBarrelCriterionProvider.
    NewGalleryFragment_MembersInjector.injectVerticalFeedBarrelCriterion2(instance, galleryVerticalFeedBarrelCriterionProvider.get());
    NewGalleryFragment_MembersInjector.injectOnButtonInsertRemoveController(instance, onButtonInsertRemoveItemStateControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectHideAdBannerCriterion(instance, hideAdBannerCriterionProvider.get());
    // DoubleCheck.lazy turns the provider into a Lazy that calls it at most once, on the first
    // get(), and returns that same instance after that. The CoinViewController is built only when
    // the fragment first asks for it, and not at all if it never does.
    NewGalleryFragment_MembersInjector.injectCoinViewController(instance, DoubleCheck.lazy(coinViewControllerProvider));
    NewGalleryFragment_MembersInjector.injectChallengesCriterion(instance, challengesCriterionProvider.get());
    NewGalleryFragment_MembersInjector.injectChallengeInfoController(instance, challengeInfoControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectContentUploadingViewController(instance, contentUploadingViewControllerProvider.get());
    NewGalleryFragment_MembersInjector.injectRestartGalleryController(instance, restartGalleryControllerProvider.get());
    // The last two dependencies use this class's own static setters because their fields are
    // declared on NewMenuGalleryFragment. They run after every other field has been set.
    injectMCounterManagerDelegate(instance, counterManagerDelegateProvider.get());
    // menuBanPopupControllerProvider, not banPopupControllerProvider, fills this field. The other
    // provider was used above for the gallery-level field of the same type.
    injectMBanPopupController(instance, menuBanPopupControllerProvider.get());
  }

  /**
   * Static setter for the fragment's own mBanPopupController field. It is public and static, so it
   * can be called without an injector instance, in the same way this class calls the other
   * injectors' setters. It assigns with no null check, so passing null clears the field. The
   * annotation records the fully qualified name of the field it writes.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewMenuGalleryFragment.mBanPopupController")
  public static void injectMBanPopupController(NewMenuGalleryFragment instance,
      BanPopupController mBanPopupController) {
    // A direct field write, so mBanPopupController must stay visible from this package. Making it
    // private would stop this line from compiling.
    instance.mBanPopupController = mBanPopupController;
  }

  /**
   * Static setter for the fragment's own mCounterManagerDelegate field. injectMembers calls it
   * just before the ban popup setter, and it assigns the delegate as given, including null,
   * without any check.
   */
  @InjectedFieldSignature("mobi.garlavel.gallery_new.NewMenuGalleryFragment.mCounterManagerDelegate")
  public static void injectMCounterManagerDelegate(NewMenuGalleryFragment instance,
      NotificationCounterManagerDelegate mCounterManagerDelegate) {
    // A direct field write like the one above, so mCounterManagerDelegate must also stay
    // non-private for this injector to compile.
    instance.mCounterManagerDelegate = mCounterManagerDelegate;
  }
}
