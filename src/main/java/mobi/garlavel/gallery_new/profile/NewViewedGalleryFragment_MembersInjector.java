/*
 * Fills the dependency fields of a NewViewedGalleryFragment from javax.inject providers, following
 * Dagger's MembersInjector contract. The constructor, or the static create factory, only stores
 * the providers, and nothing is resolved until injectMembers runs. injectMembers pulls a value
 * from the providers in a fixed order and hands each one to a static setter: first those of
 * ToolbarFragment_MembersInjector, then MenuFragment_MembersInjector, then
 * NewGalleryFragment_MembersInjector, and last this class's own injectViewModel. Two dependencies
 * are not resolved during injection: the sliding-panel helper is handed over as its provider, and
 * the coin view controller as a DoubleCheck-backed Lazy. The injector keeps no per-fragment state,
 * so one instance can inject any number of fragments, and it calls get() again for each one.
 */
package mobi.garlavel.gallery_new.profile;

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
import mobi.garlavel.profile.views.model.ViewsViewModel;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.share.ShareController;
import mobi.garlavel.social.share.actions.viewmodel.SharingActionsViewModel;
import mobi.garlavel.social.share.view.content.ContentSharePopupViewController;
import mobi.garlavel.social.share.view.nativead.NativeAdSharePopupViewController;
import mobi.garlavel.util.DoubleBackPressedController;

/**
 * Every field is a final Provider set once by the constructor, so an injector instance never
 * changes after it is built. The instance holds no reference to any fragment between calls.
 * Whether two injected fragments share an object depends only on how each provider's get()
 * behaves: a scoped binding may return the same instance every time, and an unscoped one may build
 * a new one per call. Field order matches constructor order and injection order, which keeps the
 * three lists easy to compare by eye when a dependency is added or removed.
 */
@QualifierMetadata
@DaggerGenerated
public final class NewViewedGalleryFragment_MembersInjector implements MembersInjector<NewViewedGalleryFragment> {
    /**
     * This field and the next feed the two ToolbarFragment_MembersInjector setters, which
     * injectMembers calls before anything else. Their values therefore land in the fragment before
     * any menu or gallery field is set. That ordering matters only if some provider's get() throws
     * partway through, which leaves the earlier fields set and the later ones untouched.
     */
    private final Provider<ToolbarController> toolbarControllerProvider;
    private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;
    private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;
    /**
     * The fields from here through profileNavbarCriterionProvider go to
     * MenuFragment_MembersInjector setters, in the same order they are declared.
     */
    private final Provider<PopupQueuePresenter> popupQueuePresenterProvider;
    /**
     * Holds a boxed Integer, but the matching setter takes a primitive. injectMembers therefore
     * unboxes the value with intValue(). If the provider returns Integer.valueOf(n), the fragment
     * receives n. If it returns null, unboxing throws NullPointerException, and every field after
     * the toolbar pair stays unset.
     */
    private final Provider<Integer> toolbarLayoutProvider;
    private final Provider<FragmentAppearedProvider> fragmentAppearedProviderProvider;
    private final Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider;
    /**
     * This is one of two DoubleBackPressedController providers in this class. This one goes to
     * MenuFragment_MembersInjector.injectDoubleBackPressedController, and
     * galleryDoubleBackPressedControllerProvider goes to the NewGalleryFragment_MembersInjector
     * setter of the same name. Both have the same Java type, so the compiler cannot catch them
     * being swapped in the constructor or create argument lists. Only their position keeps them
     * apart.
     */
    private final Provider<DoubleBackPressedController> menuDoubleBackPressedControllerProvider;
    /**
     * Has the same type as verticalFeedBarrelCriterionProvider further down. This one feeds the
     * menu setter injectVerticalFeedBarrelCriterion, and the other feeds the gallery setter
     * injectVerticalFeedBarrelCriterion2. Swapping the two constructor arguments would still
     * compile, but each setter would then receive the other provider's value.
     */
    private final Provider<VerticalFeedBarrelCriterion> menuVerticalFeedBarrelCriterionProvider;
    private final Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider;
    /**
     * From here down to restartGalleryControllerProvider, every field feeds a
     * NewGalleryFragment_MembersInjector setter. The field names do not always match the setter
     * names, so pair them by their position in injectMembers rather than by their names.
     */
    private final Provider<GalleryContentData> contentDataProvider;
    /**
     * Passed to NewGalleryFragment_MembersInjector.injectUnreadsManager. The field name and the
     * setter name differ, so a search for one name will not turn up the other.
     */
    private final Provider<IUnreadsManager> unreadCountersManagerProvider;
    private final Provider<AuthSessionManager> authSessionManagerProvider;
    /**
     * Passed to injectContentIdsManager, and declared with the IContentIdsSendingManager interface
     * type. The fragment therefore receives whichever implementation the binding supplies.
     */
    private final Provider<IContentIdsSendingManager> contentIdsManagerProvider;
    private final Provider<NewSinglePlayerHolder> singlePlayerHolderProvider;
    private final Provider<NewGalleryAdapterItemsDelegate> galleryAdapterItemsDelegateProvider;
    /**
     * Holds a ContentFilter parameterised with GarlaVel. The type argument must match the one
     * injectContentFilter declares, or the call in injectMembers will not compile.
     */
    private final Provider<ContentFilter<GarlaVel>> contentFilterProvider;
    /**
     * Passed to injectContentProvider. The doubled word in the field name comes from the
     * dependency's own type, GalleryContentProvider, and is kept as it stands.
     */
    private final Provider<GalleryContentProvider> contentProviderProvider;
    private final Provider<GalleryItemsProvider> itemsProviderProvider;
    private final Provider<GalleryItemsData> itemsDataProvider;
    private final Provider<KeyboardController> keyboardControllerProvider;
    private final Provider<ShareController> shareControllerProvider;
    private final Provider<NewOverlayController> overlayControllerProvider;
    /**
     * Holds an androidx ViewModelProvider.Factory that injectMembers passes to the fragment as-is.
     * The LastActionViewModel, SharingActionsViewModel and ViewsViewModel fields below are filled
     * from their own providers, not through this factory, so within this class the factory is not
     * involved in creating those three.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    /**
     * Passed to injectContentLoadDispatcher. The field name starts with a gallery prefix that the
     * setter name leaves out.
     */
    private final Provider<NewGalleryContentLoadDispatcher> galleryContentLoadDispatcherProvider;
    private final Provider<MenuCacheRepository> menuCacheRepositoryProvider;
    private final Provider<NewGallerySnackViewer> gallerySnackViewerProvider;
    private final Provider<RootNavigationController> rootNavigationControllerProvider;
    /**
     * Passed to injectPagerLimiter. The field type is PagerLimiter, and the gallery prefix appears
     * only in the field name.
     */
    private final Provider<PagerLimiter> galleryPagerLimiterProvider;
    /**
     * Typed as ExtraElementItemsManagerInterface and passed to injectExtraElementItemsManager. The
     * Gallery part of the field name has no counterpart in the setter name.
     */
    private final Provider<ExtraElementItemsManagerInterface> extraElementItemsGalleryManagerProvider;
    private final Provider<InterstitialOnButtonManager> interstitialOnButtonManagerProvider;
    private final Provider<OnboardingAskReviewManager> onboardingAskReviewManagerProvider;
    private final Provider<PollPopupShowManager> pollPopupShowManagerProvider;
    /**
     * Passed to injectStateOrmRepository together with galleryStateSaveIdProviderProvider on the
     * next line. They are two separate providers, and each get() is called on its own.
     */
    private final Provider<GalleryStateOrmRepository> stateOrmRepositoryProvider;
    /**
     * The field name repeats Provider because the dependency type, NewGalleryStateSaveIdProvider,
     * already ends in that word. The value goes to injectSaveIdProvider.
     */
    private final Provider<NewGalleryStateSaveIdProvider> galleryStateSaveIdProviderProvider;
    private final Provider<NewFrozenController> frozenControllerProvider;
    /**
     * Passed to injectViewItemEventListener. The gallery prefix in the field name is again absent
     * from the setter name.
     */
    private final Provider<NewGalleryViewItemEventListener> galleryViewItemEventListenerProvider;
    private final Provider<ContentRestoreChecker> contentRestoreCheckerProvider;
    private final Provider<GalleryPageTransformer> pageTransformerProvider;
    /**
     * This field and the next hold two different notifier types, NewPagerScrollNotifier and
     * PageTransformNotifier. They go to injectPagerScrollNotifier and injectPageTransformNotifier
     * respectively.
     */
    private final Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider;
    private final Provider<PageTransformNotifier> pageTransformNotifierProvider;
    private final Provider<TopFragmentsController> topFragmentsControllerProvider;
    /**
     * Passed to injectItemStateController. The field type is GalleryItemStateController.
     */
    private final Provider<GalleryItemStateController> galleryItemStateControllerProvider;
    private final Provider<PagerComponentsHolder> pagerComponentsHolderProvider;
    private final Provider<CommentsEventsManager> commentsEventsManagerProvider;
    private final Provider<BannerAdProvider> bannerAdProviderProvider;
    private final Provider<NewTutorialsHelper> tutorialsHelperProvider;
    /**
     * Passed to injectInAppInviteController, whose name is shorter than the field's.
     */
    private final Provider<InAppInviteNotificationsController> inAppInviteNotificationsControllerProvider;
    /**
     * Passed to injectUxStateController. The setter's spelling of UX differs from the field
     * name's.
     */
    private final Provider<GalleryUXStateController> galleryUXStateControllerProvider;
    /**
     * Unlike most fields, this provider is never asked for a value during injection. injectMembers
     * passes the provider object itself to injectUxStateSlidingPanelHelperProvider. The fragment
     * then decides when, and how often, to call get() on it.
     */
    private final Provider<NewGalleryUXStateSlidingPanelHelper> galleryUXStateSlidingPanelHelperProvider;
    private final Provider<FrequencyStateDao> frequencyStateDaoProvider;
    private final Provider<NewGalleryBlockedUserController> galleryBlockedUserControllerProvider;
    private final Provider<GalleryTutorialOverlayController> galleryTutorialOverlayControllerProvider;
    private final Provider<GalleryLottieAnimationPresenter> galleryLottieAnimationPresenterProvider;
    private final Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListenerProvider;
    /**
     * One of three ViewModel-typed providers, together with sharingActionsViewModelProvider and
     * viewModelProvider. All three are resolved by a plain get() during injectMembers, like the
     * other eager dependencies.
     */
    private final Provider<LastActionViewModel> lastActionViewModelProvider;
    /**
     * The receiver object is resolved once per injectMembers call and stored in the fragment.
     * Nothing in this class registers it anywhere.
     */
    private final Provider<CaptchaBroadcastReceiver> captchaBroadcastReceiverProvider;
    private final Provider<ContentViewedPositionController> contentViewedPositionControllerProvider;
    private final Provider<AdOnStartManager> adOnStartManagerProvider;
    private final Provider<IntroViewController> introViewControllerProvider;
    private final Provider<IntroManager> introManagerProvider;
    /**
     * Passed to injectAppsFlyerRepository, whose name omits ConversionAttrs.
     */
    private final Provider<AppsFlyerConversionAttrsRepository> appsFlyerConversionAttrsRepositoryProvider;
    private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;
    private final Provider<GalleryBottomPanelPresenter> galleryBottomPanelPresenterProvider;
    /**
     * Passed to injectShowSmilesCriterion, whose name omits ByDefault.
     */
    private final Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterionProvider;
    private final Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterionProvider;
    private final Provider<GalleryErrorController> galleryErrorControllerProvider;
    private final Provider<GalleryUIStateProvider> galleryUIStateProviderProvider;
    private final Provider<SharingActionsViewModel> sharingActionsViewModelProvider;
    /**
     * This field and the next go to injectContentSharePopupController and
     * injectNativeAdSharePopupController. Their field names keep a View that the setter names
     * drop.
     */
    private final Provider<ContentSharePopupViewController> contentSharePopupViewControllerProvider;
    private final Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewControllerProvider;
    private final Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenterProvider;
    private final Provider<TopSlidePanelPresenter> topSlidePanelPresenterProvider;
    private final Provider<CommentsFragmentController> commentsFragmentControllerProvider;
    private final Provider<GalleryItemDecorator> galleryItemDecoratorProvider;
    private final Provider<GalleryRecyclerViewHapticManager> galleryRecyclerViewHapticManagerProvider;
    private final Provider<GalleryPaginationManager> galleryPaginationManagerProvider;
    /**
     * The gallery-side DoubleBackPressedController provider, paired with
     * menuDoubleBackPressedControllerProvider above. Both are resolved in the same injectMembers
     * call, so the fragment receives two values of this type through two different setters.
     */
    private final Provider<DoubleBackPressedController> galleryDoubleBackPressedControllerProvider;
    private final Provider<AppCacheConfig> appCacheConfigProvider;
    private final Provider<InterstitialActionCriterion> interstitialActionCriterionProvider;
    private final Provider<GalleryVisibleItemsRangeProvider> galleryVisibleItemsRangeProviderProvider;
    /**
     * Typed with the InterstitialInActionAdController interface and resolved eagerly like its
     * neighbours.
     */
    private final Provider<InterstitialInActionAdController> interstitialInActionAdControllerProvider;
    private final Provider<BanPopupController> banPopupControllerProvider;
    /**
     * Holds a NativeAdsPlacer parameterised with GalleryAdapterItem. As with the content filter,
     * the type argument has to agree with injectNativeAdsPlacer's parameter.
     */
    private final Provider<NativeAdsPlacer<GalleryAdapterItem>> galleryAdapterItemNativeAdsPlacerProvider;
    /**
     * The gallery-side VerticalFeedBarrelCriterion provider, passed to
     * injectVerticalFeedBarrelCriterion2. The 2 in that setter name is what separates it from the
     * menu setter injectVerticalFeedBarrelCriterion, which receives
     * menuVerticalFeedBarrelCriterionProvider.
     */
    private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;
    /**
     * Passed to injectOnButtonInsertRemoveController, whose name leaves out ItemState.
     */
    private final Provider<OnButtonInsertRemoveItemStateController> onButtonInsertRemoveItemStateControllerProvider;
    private final Provider<HideAdBannerCriterion> hideAdBannerCriterionProvider;
    /**
     * Never called directly in injectMembers. It is wrapped with DoubleCheck.lazy, so the fragment
     * receives a Lazy and the underlying get() runs only when the fragment first asks for the
     * value.
     */
    private final Provider<CoinViewController> coinViewControllerProvider;
    private final Provider<ChallengesCriterion> challengesCriterionProvider;
    private final Provider<ChallengeInfoController> challengeInfoControllerProvider;
    private final Provider<ContentUploadingViewController> contentUploadingViewControllerProvider;
    private final Provider<RestartGalleryController> restartGalleryControllerProvider;
    /**
     * The only field handled by this class's own setter, injectViewModel, rather than by another
     * fragment injector. Despite the name, it holds a javax.inject Provider of ViewsViewModel, not
     * the androidx ViewModelProvider class imported at the top.
     */
    private final Provider<ViewsViewModel> viewModelProvider;

    /**
     * Stores each argument in the field of the same name and does nothing else. No provider is
     * called and no argument is checked for null. A null provider therefore fails only later, when
     * injectMembers first uses it. Arguments are matched purely by position, and several share a
     * Java type: the two DoubleBackPressedController and the two VerticalFeedBarrelCriterion
     * providers. A reordered call site can therefore compile and still wire the wrong dependency
     * into the wrong setter.
     */
    public NewViewedGalleryFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider, Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider, Provider<NavigationControllerProxy> navigationControllerProxyProvider, Provider<PopupQueuePresenter> popupQueuePresenterProvider, Provider<Integer> toolbarLayoutProvider, Provider<FragmentAppearedProvider> fragmentAppearedProviderProvider, Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider, Provider<DoubleBackPressedController> menuDoubleBackPressedControllerProvider, Provider<VerticalFeedBarrelCriterion> menuVerticalFeedBarrelCriterionProvider, Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider, Provider<GalleryContentData> contentDataProvider, Provider<IUnreadsManager> unreadCountersManagerProvider, Provider<AuthSessionManager> authSessionManagerProvider, Provider<IContentIdsSendingManager> contentIdsManagerProvider, Provider<NewSinglePlayerHolder> singlePlayerHolderProvider, Provider<NewGalleryAdapterItemsDelegate> galleryAdapterItemsDelegateProvider, Provider<ContentFilter<GarlaVel>> contentFilterProvider, Provider<GalleryContentProvider> contentProviderProvider, Provider<GalleryItemsProvider> itemsProviderProvider, Provider<GalleryItemsData> itemsDataProvider, Provider<KeyboardController> keyboardControllerProvider, Provider<ShareController> shareControllerProvider, Provider<NewOverlayController> overlayControllerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<NewGalleryContentLoadDispatcher> galleryContentLoadDispatcherProvider, Provider<MenuCacheRepository> menuCacheRepositoryProvider, Provider<NewGallerySnackViewer> gallerySnackViewerProvider, Provider<RootNavigationController> rootNavigationControllerProvider, Provider<PagerLimiter> galleryPagerLimiterProvider, Provider<ExtraElementItemsManagerInterface> extraElementItemsGalleryManagerProvider, Provider<InterstitialOnButtonManager> interstitialOnButtonManagerProvider, Provider<OnboardingAskReviewManager> onboardingAskReviewManagerProvider, Provider<PollPopupShowManager> pollPopupShowManagerProvider, Provider<GalleryStateOrmRepository> stateOrmRepositoryProvider, Provider<NewGalleryStateSaveIdProvider> galleryStateSaveIdProviderProvider, Provider<NewFrozenController> frozenControllerProvider, Provider<NewGalleryViewItemEventListener> galleryViewItemEventListenerProvider, Provider<ContentRestoreChecker> contentRestoreCheckerProvider, Provider<GalleryPageTransformer> pageTransformerProvider, Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider, Provider<PageTransformNotifier> pageTransformNotifierProvider, Provider<TopFragmentsController> topFragmentsControllerProvider, Provider<GalleryItemStateController> galleryItemStateControllerProvider, Provider<PagerComponentsHolder> pagerComponentsHolderProvider, Provider<CommentsEventsManager> commentsEventsManagerProvider, Provider<BannerAdProvider> bannerAdProviderProvider, Provider<NewTutorialsHelper> tutorialsHelperProvider, Provider<InAppInviteNotificationsController> inAppInviteNotificationsControllerProvider, Provider<GalleryUXStateController> galleryUXStateControllerProvider, Provider<NewGalleryUXStateSlidingPanelHelper> galleryUXStateSlidingPanelHelperProvider, Provider<FrequencyStateDao> frequencyStateDaoProvider, Provider<NewGalleryBlockedUserController> galleryBlockedUserControllerProvider, Provider<GalleryTutorialOverlayController> galleryTutorialOverlayControllerProvider, Provider<GalleryLottieAnimationPresenter> galleryLottieAnimationPresenterProvider, Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListenerProvider, Provider<LastActionViewModel> lastActionViewModelProvider, Provider<CaptchaBroadcastReceiver> captchaBroadcastReceiverProvider, Provider<ContentViewedPositionController> contentViewedPositionControllerProvider, Provider<AdOnStartManager> adOnStartManagerProvider, Provider<IntroViewController> introViewControllerProvider, Provider<IntroManager> introManagerProvider, Provider<AppsFlyerConversionAttrsRepository> appsFlyerConversionAttrsRepositoryProvider, Provider<VerticalFeedCriterion> verticalFeedCriterionProvider, Provider<GalleryBottomPanelPresenter> galleryBottomPanelPresenterProvider, Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterionProvider, Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterionProvider, Provider<GalleryErrorController> galleryErrorControllerProvider, Provider<GalleryUIStateProvider> galleryUIStateProviderProvider, Provider<SharingActionsViewModel> sharingActionsViewModelProvider, Provider<ContentSharePopupViewController> contentSharePopupViewControllerProvider, Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewControllerProvider, Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenterProvider, Provider<TopSlidePanelPresenter> topSlidePanelPresenterProvider, Provider<CommentsFragmentController> commentsFragmentControllerProvider, Provider<GalleryItemDecorator> galleryItemDecoratorProvider, Provider<GalleryRecyclerViewHapticManager> galleryRecyclerViewHapticManagerProvider, Provider<GalleryPaginationManager> galleryPaginationManagerProvider, Provider<DoubleBackPressedController> galleryDoubleBackPressedControllerProvider, Provider<AppCacheConfig> appCacheConfigProvider, Provider<InterstitialActionCriterion> interstitialActionCriterionProvider, Provider<GalleryVisibleItemsRangeProvider> galleryVisibleItemsRangeProviderProvider, Provider<InterstitialInActionAdController> interstitialInActionAdControllerProvider, Provider<BanPopupController> banPopupControllerProvider, Provider<NativeAdsPlacer<GalleryAdapterItem>> galleryAdapterItemNativeAdsPlacerProvider, Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider, Provider<OnButtonInsertRemoveItemStateController> onButtonInsertRemoveItemStateControllerProvider, Provider<HideAdBannerCriterion> hideAdBannerCriterionProvider, Provider<CoinViewController> coinViewControllerProvider, Provider<ChallengesCriterion> challengesCriterionProvider, Provider<ChallengeInfoController> challengeInfoControllerProvider, Provider<ContentUploadingViewController> contentUploadingViewControllerProvider, Provider<RestartGalleryController> restartGalleryControllerProvider, Provider<ViewsViewModel> viewModelProvider) {
        this.toolbarControllerProvider = toolbarControllerProvider;
        this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
        this.navigationControllerProxyProvider = navigationControllerProxyProvider;
        this.popupQueuePresenterProvider = popupQueuePresenterProvider;
        this.toolbarLayoutProvider = toolbarLayoutProvider;
        this.fragmentAppearedProviderProvider = fragmentAppearedProviderProvider;
        this.menuBadgeToolbarControllerProvider = menuBadgeToolbarControllerProvider;
        // Kept separate from galleryDoubleBackPressedControllerProvider, which is assigned further
        // down, even though both hold the same type.
        this.menuDoubleBackPressedControllerProvider = menuDoubleBackPressedControllerProvider;
        // Assigned separately from verticalFeedBarrelCriterionProvider, so the menu and gallery
        // setters can receive different values even though the types match.
        this.menuVerticalFeedBarrelCriterionProvider = menuVerticalFeedBarrelCriterionProvider;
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
        this.galleryPagerLimiterProvider = galleryPagerLimiterProvider;
        this.extraElementItemsGalleryManagerProvider = extraElementItemsGalleryManagerProvider;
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
        this.banPopupControllerProvider = banPopupControllerProvider;
        this.galleryAdapterItemNativeAdsPlacerProvider = galleryAdapterItemNativeAdsPlacerProvider;
        this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
        this.onButtonInsertRemoveItemStateControllerProvider = onButtonInsertRemoveItemStateControllerProvider;
        this.hideAdBannerCriterionProvider = hideAdBannerCriterionProvider;
        this.coinViewControllerProvider = coinViewControllerProvider;
        this.challengesCriterionProvider = challengesCriterionProvider;
        this.challengeInfoControllerProvider = challengeInfoControllerProvider;
        this.contentUploadingViewControllerProvider = contentUploadingViewControllerProvider;
        this.restartGalleryControllerProvider = restartGalleryControllerProvider;
        // The last assignment, matching the last parameter. The constructor runs no code after the
        // fields are set, so the injector is ready to use as soon as it returns.
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Static factory that returns the injector as the MembersInjector interface type. It takes the
     * same providers, in the same order, as the constructor and passes them straight through. Each
     * call builds a new injector instance. Two injectors built from the same providers behave the
     * same, because neither one keeps any state beyond those references.
     */
    public static MembersInjector<NewViewedGalleryFragment> create(Provider<ToolbarController> toolbarControllerProvider, Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider, Provider<NavigationControllerProxy> navigationControllerProxyProvider, Provider<PopupQueuePresenter> popupQueuePresenterProvider, Provider<Integer> toolbarLayoutProvider, Provider<FragmentAppearedProvider> fragmentAppearedProviderProvider, Provider<MenuBadgeToolbarController> menuBadgeToolbarControllerProvider, Provider<DoubleBackPressedController> menuDoubleBackPressedControllerProvider, Provider<VerticalFeedBarrelCriterion> menuVerticalFeedBarrelCriterionProvider, Provider<ProfileNavbarCriterion> profileNavbarCriterionProvider, Provider<GalleryContentData> contentDataProvider, Provider<IUnreadsManager> unreadCountersManagerProvider, Provider<AuthSessionManager> authSessionManagerProvider, Provider<IContentIdsSendingManager> contentIdsManagerProvider, Provider<NewSinglePlayerHolder> singlePlayerHolderProvider, Provider<NewGalleryAdapterItemsDelegate> galleryAdapterItemsDelegateProvider, Provider<ContentFilter<GarlaVel>> contentFilterProvider, Provider<GalleryContentProvider> contentProviderProvider, Provider<GalleryItemsProvider> itemsProviderProvider, Provider<GalleryItemsData> itemsDataProvider, Provider<KeyboardController> keyboardControllerProvider, Provider<ShareController> shareControllerProvider, Provider<NewOverlayController> overlayControllerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<NewGalleryContentLoadDispatcher> galleryContentLoadDispatcherProvider, Provider<MenuCacheRepository> menuCacheRepositoryProvider, Provider<NewGallerySnackViewer> gallerySnackViewerProvider, Provider<RootNavigationController> rootNavigationControllerProvider, Provider<PagerLimiter> galleryPagerLimiterProvider, Provider<ExtraElementItemsManagerInterface> extraElementItemsGalleryManagerProvider, Provider<InterstitialOnButtonManager> interstitialOnButtonManagerProvider, Provider<OnboardingAskReviewManager> onboardingAskReviewManagerProvider, Provider<PollPopupShowManager> pollPopupShowManagerProvider, Provider<GalleryStateOrmRepository> stateOrmRepositoryProvider, Provider<NewGalleryStateSaveIdProvider> galleryStateSaveIdProviderProvider, Provider<NewFrozenController> frozenControllerProvider, Provider<NewGalleryViewItemEventListener> galleryViewItemEventListenerProvider, Provider<ContentRestoreChecker> contentRestoreCheckerProvider, Provider<GalleryPageTransformer> pageTransformerProvider, Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider, Provider<PageTransformNotifier> pageTransformNotifierProvider, Provider<TopFragmentsController> topFragmentsControllerProvider, Provider<GalleryItemStateController> galleryItemStateControllerProvider, Provider<PagerComponentsHolder> pagerComponentsHolderProvider, Provider<CommentsEventsManager> commentsEventsManagerProvider, Provider<BannerAdProvider> bannerAdProviderProvider, Provider<NewTutorialsHelper> tutorialsHelperProvider, Provider<InAppInviteNotificationsController> inAppInviteNotificationsControllerProvider, Provider<GalleryUXStateController> galleryUXStateControllerProvider, Provider<NewGalleryUXStateSlidingPanelHelper> galleryUXStateSlidingPanelHelperProvider, Provider<FrequencyStateDao> frequencyStateDaoProvider, Provider<NewGalleryBlockedUserController> galleryBlockedUserControllerProvider, Provider<GalleryTutorialOverlayController> galleryTutorialOverlayControllerProvider, Provider<GalleryLottieAnimationPresenter> galleryLottieAnimationPresenterProvider, Provider<NewExtendedSlidingPanelListener> extendedSlidingPanelListenerProvider, Provider<LastActionViewModel> lastActionViewModelProvider, Provider<CaptchaBroadcastReceiver> captchaBroadcastReceiverProvider, Provider<ContentViewedPositionController> contentViewedPositionControllerProvider, Provider<AdOnStartManager> adOnStartManagerProvider, Provider<IntroViewController> introViewControllerProvider, Provider<IntroManager> introManagerProvider, Provider<AppsFlyerConversionAttrsRepository> appsFlyerConversionAttrsRepositoryProvider, Provider<VerticalFeedCriterion> verticalFeedCriterionProvider, Provider<GalleryBottomPanelPresenter> galleryBottomPanelPresenterProvider, Provider<ShowSmilesByDefaultCriterion> showSmilesByDefaultCriterionProvider, Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterionProvider, Provider<GalleryErrorController> galleryErrorControllerProvider, Provider<GalleryUIStateProvider> galleryUIStateProviderProvider, Provider<SharingActionsViewModel> sharingActionsViewModelProvider, Provider<ContentSharePopupViewController> contentSharePopupViewControllerProvider, Provider<NativeAdSharePopupViewController> nativeAdSharePopupViewControllerProvider, Provider<CommentsSlidePanelPresenter> commentsSlidePanelPresenterProvider, Provider<TopSlidePanelPresenter> topSlidePanelPresenterProvider, Provider<CommentsFragmentController> commentsFragmentControllerProvider, Provider<GalleryItemDecorator> galleryItemDecoratorProvider, Provider<GalleryRecyclerViewHapticManager> galleryRecyclerViewHapticManagerProvider, Provider<GalleryPaginationManager> galleryPaginationManagerProvider, Provider<DoubleBackPressedController> galleryDoubleBackPressedControllerProvider, Provider<AppCacheConfig> appCacheConfigProvider, Provider<InterstitialActionCriterion> interstitialActionCriterionProvider, Provider<GalleryVisibleItemsRangeProvider> galleryVisibleItemsRangeProviderProvider, Provider<InterstitialInActionAdController> interstitialInActionAdControllerProvider, Provider<BanPopupController> banPopupControllerProvider, Provider<NativeAdsPlacer<GalleryAdapterItem>> galleryAdapterItemNativeAdsPlacerProvider, Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider, Provider<OnButtonInsertRemoveItemStateController> onButtonInsertRemoveItemStateControllerProvider, Provider<HideAdBannerCriterion> hideAdBannerCriterionProvider, Provider<CoinViewController> coinViewControllerProvider, Provider<ChallengesCriterion> challengesCriterionProvider, Provider<ChallengeInfoController> challengeInfoControllerProvider, Provider<ContentUploadingViewController> contentUploadingViewControllerProvider, Provider<RestartGalleryController> restartGalleryControllerProvider, Provider<ViewsViewModel> viewModelProvider) {
        // Passes every argument in the constructor's exact order. The create parameter list and
        // this argument list must be changed together whenever a dependency is added or removed.
        return new NewViewedGalleryFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, navigationControllerProxyProvider, popupQueuePresenterProvider, toolbarLayoutProvider, fragmentAppearedProviderProvider, menuBadgeToolbarControllerProvider, menuDoubleBackPressedControllerProvider, menuVerticalFeedBarrelCriterionProvider, profileNavbarCriterionProvider, contentDataProvider, unreadCountersManagerProvider, authSessionManagerProvider, contentIdsManagerProvider, singlePlayerHolderProvider, galleryAdapterItemsDelegateProvider, contentFilterProvider, contentProviderProvider, itemsProviderProvider, itemsDataProvider, keyboardControllerProvider, shareControllerProvider, overlayControllerProvider, viewModelFactoryProvider, galleryContentLoadDispatcherProvider, menuCacheRepositoryProvider, gallerySnackViewerProvider, rootNavigationControllerProvider, galleryPagerLimiterProvider, extraElementItemsGalleryManagerProvider, interstitialOnButtonManagerProvider, onboardingAskReviewManagerProvider, pollPopupShowManagerProvider, stateOrmRepositoryProvider, galleryStateSaveIdProviderProvider, frozenControllerProvider, galleryViewItemEventListenerProvider, contentRestoreCheckerProvider, pageTransformerProvider, pagerScrollNotifierProvider, pageTransformNotifierProvider, topFragmentsControllerProvider, galleryItemStateControllerProvider, pagerComponentsHolderProvider, commentsEventsManagerProvider, bannerAdProviderProvider, tutorialsHelperProvider, inAppInviteNotificationsControllerProvider, galleryUXStateControllerProvider, galleryUXStateSlidingPanelHelperProvider, frequencyStateDaoProvider, galleryBlockedUserControllerProvider, galleryTutorialOverlayControllerProvider, galleryLottieAnimationPresenterProvider, extendedSlidingPanelListenerProvider, lastActionViewModelProvider, captchaBroadcastReceiverProvider, contentViewedPositionControllerProvider, adOnStartManagerProvider, introViewControllerProvider, introManagerProvider, appsFlyerConversionAttrsRepositoryProvider, verticalFeedCriterionProvider, galleryBottomPanelPresenterProvider, showSmilesByDefaultCriterionProvider, interstitialOnButtonCriterionProvider, galleryErrorControllerProvider, galleryUIStateProviderProvider, sharingActionsViewModelProvider, contentSharePopupViewControllerProvider, nativeAdSharePopupViewControllerProvider, commentsSlidePanelPresenterProvider, topSlidePanelPresenterProvider, commentsFragmentControllerProvider, galleryItemDecoratorProvider, galleryRecyclerViewHapticManagerProvider, galleryPaginationManagerProvider, galleryDoubleBackPressedControllerProvider, appCacheConfigProvider, interstitialActionCriterionProvider, galleryVisibleItemsRangeProviderProvider, interstitialInActionAdControllerProvider, banPopupControllerProvider, galleryAdapterItemNativeAdsPlacerProvider, verticalFeedBarrelCriterionProvider, onButtonInsertRemoveItemStateControllerProvider, hideAdBannerCriterionProvider, coinViewControllerProvider, challengesCriterionProvider, challengeInfoControllerProvider, contentUploadingViewControllerProvider, restartGalleryControllerProvider, viewModelProvider);
    }

    /**
     * Sets the fragment's viewModel field directly. That compiles only because the field is not
     * private and this class sits in the same package. The annotation records the fully qualified
     * name of the field being written. The method is static, so code outside injectMembers can
     * call it on its own to replace the value. A null fragment throws NullPointerException at the
     * assignment, and a null viewModel is stored as-is without any check.
     */
    @InjectedFieldSignature("mobi.garlavel.gallery_new.profile.NewViewedGalleryFragment.viewModel")
    public static void injectViewModel(NewViewedGalleryFragment fragment, ViewsViewModel viewModel) {
        // Overwrites whatever the field held before, so calling this method again on an injected
        // fragment replaces its ViewsViewModel.
        fragment.viewModel = viewModel;
    }

    /**
     * Resolves and assigns every dependency to the given fragment in a fixed order: toolbar
     * setters, then menu setters, then gallery setters, then the fragment's own viewModel. All but
     * two providers are asked for a value right here, one get() per field per call. If any get()
     * or setter throws, the fields assigned before it keep their new values and the rest keep
     * their old ones, so the method cannot be relied on to be all-or-nothing. Calling it twice on
     * the same fragment calls every eager provider again and overwrites each field.
     */
    @Override
    public void injectMembers(NewViewedGalleryFragment fragment) {
        // These two ToolbarFragment_MembersInjector setters run first, so their fields are in
        // place before any other setter touches the fragment.
        ToolbarFragment_MembersInjector.injectToolbarController(fragment, this.toolbarControllerProvider.get());
        ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(fragment, this.fragmentViewStatesHolderProvider.get());
        // This is the start of the MenuFragment_MembersInjector setters. The fragment is passed to
        // each one unchanged, and each receives a value freshly taken from its provider in this
        // call.
        MenuFragment_MembersInjector.injectNavigationControllerProxy(fragment, this.navigationControllerProxyProvider.get());
        MenuFragment_MembersInjector.injectPopupQueuePresenter(fragment, this.popupQueuePresenterProvider.get());
        // The unboxing happens here. For a provider yielding Integer.valueOf(n), the setter
        // receives the primitive n. A null result throws NullPointerException after the two
        // toolbar fields and the two menu fields above have already been set.
        MenuFragment_MembersInjector.injectToolbarLayout(fragment, this.toolbarLayoutProvider.get().intValue());
        MenuFragment_MembersInjector.injectFragmentAppearedProvider(fragment, this.fragmentAppearedProviderProvider.get());
        MenuFragment_MembersInjector.injectMenuBadgeToolbarController(fragment, this.menuBadgeToolbarControllerProvider.get());
        // Takes its value from the menu-side DoubleBackPressedController provider. The
        // gallery-side one is used only by the gallery setter near the end of this method.
        MenuFragment_MembersInjector.injectDoubleBackPressedController(fragment, this.menuDoubleBackPressedControllerProvider.get());
        // Uses the menu-side VerticalFeedBarrelCriterion provider. The gallery-side value is
        // injected later through injectVerticalFeedBarrelCriterion2.
        MenuFragment_MembersInjector.injectVerticalFeedBarrelCriterion(fragment, this.menuVerticalFeedBarrelCriterionProvider.get());
        MenuFragment_MembersInjector.injectProfileNavbarCriterion(fragment, this.profileNavbarCriterionProvider.get());
        // This is the start of the NewGalleryFragment_MembersInjector setters, which make up the
        // bulk of this method. Every one of them except two receives a value from get() called
        // right here.
        NewGalleryFragment_MembersInjector.injectContentData(fragment, this.contentDataProvider.get());
        // The value comes from unreadCountersManagerProvider but goes through the setter named for
        // an unreads manager. The pairing rests only on this line.
        NewGalleryFragment_MembersInjector.injectUnreadsManager(fragment, this.unreadCountersManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectAuthSessionManager(fragment, this.authSessionManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectContentIdsManager(fragment, this.contentIdsManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectSinglePlayerHolder(fragment, this.singlePlayerHolderProvider.get());
        NewGalleryFragment_MembersInjector.injectAdapterItemsDelegate(fragment, this.galleryAdapterItemsDelegateProvider.get());
        NewGalleryFragment_MembersInjector.injectContentFilter(fragment, this.contentFilterProvider.get());
        NewGalleryFragment_MembersInjector.injectContentProvider(fragment, this.contentProviderProvider.get());
        NewGalleryFragment_MembersInjector.injectItemsProvider(fragment, this.itemsProviderProvider.get());
        NewGalleryFragment_MembersInjector.injectItemsData(fragment, this.itemsDataProvider.get());
        NewGalleryFragment_MembersInjector.injectKeyboardController(fragment, this.keyboardControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectShareController(fragment, this.shareControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectOverlayController(fragment, this.overlayControllerProvider.get());
        // The factory object is handed over directly. Nothing in this method uses it to create any
        // of the ViewModels injected below.
        NewGalleryFragment_MembersInjector.injectViewModelFactory(fragment, this.viewModelFactoryProvider.get());
        NewGalleryFragment_MembersInjector.injectContentLoadDispatcher(fragment, this.galleryContentLoadDispatcherProvider.get());
        NewGalleryFragment_MembersInjector.injectMenuCacheRepository(fragment, this.menuCacheRepositoryProvider.get());
        NewGalleryFragment_MembersInjector.injectSnackViewer(fragment, this.gallerySnackViewerProvider.get());
        NewGalleryFragment_MembersInjector.injectRootNavigationController(fragment, this.rootNavigationControllerProvider.get());
        // The value comes from galleryPagerLimiterProvider. The setter's name drops the gallery
        // prefix.
        NewGalleryFragment_MembersInjector.injectPagerLimiter(fragment, this.galleryPagerLimiterProvider.get());
        NewGalleryFragment_MembersInjector.injectExtraElementItemsManager(fragment, this.extraElementItemsGalleryManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectInterstitialOnButtonManager(fragment, this.interstitialOnButtonManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectOnboardingAskReviewManager(fragment, this.onboardingAskReviewManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectPollPopupShowManager(fragment, this.pollPopupShowManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectStateOrmRepository(fragment, this.stateOrmRepositoryProvider.get());
        // The value comes from galleryStateSaveIdProviderProvider and is set right after the state
        // ORM repository. The two are resolved by separate get() calls.
        NewGalleryFragment_MembersInjector.injectSaveIdProvider(fragment, this.galleryStateSaveIdProviderProvider.get());
        NewGalleryFragment_MembersInjector.injectFrozenController(fragment, this.frozenControllerProvider.get());
        // Pairs galleryViewItemEventListenerProvider with the shorter setter name
        // injectViewItemEventListener.
        NewGalleryFragment_MembersInjector.injectViewItemEventListener(fragment, this.galleryViewItemEventListenerProvider.get());
        NewGalleryFragment_MembersInjector.injectContentRestoreChecker(fragment, this.contentRestoreCheckerProvider.get());
        NewGalleryFragment_MembersInjector.injectPageTransformer(fragment, this.pageTransformerProvider.get());
        NewGalleryFragment_MembersInjector.injectPagerScrollNotifier(fragment, this.pagerScrollNotifierProvider.get());
        NewGalleryFragment_MembersInjector.injectPageTransformNotifier(fragment, this.pageTransformNotifierProvider.get());
        NewGalleryFragment_MembersInjector.injectTopFragmentsController(fragment, this.topFragmentsControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectItemStateController(fragment, this.galleryItemStateControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectPagerComponentsHolder(fragment, this.pagerComponentsHolderProvider.get());
        NewGalleryFragment_MembersInjector.injectCommentsEventsManager(fragment, this.commentsEventsManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectBannerAdProvider(fragment, this.bannerAdProviderProvider.get());
        NewGalleryFragment_MembersInjector.injectTutorialsHelper(fragment, this.tutorialsHelperProvider.get());
        // Pairs inAppInviteNotificationsControllerProvider with injectInAppInviteController.
        NewGalleryFragment_MembersInjector.injectInAppInviteController(fragment, this.inAppInviteNotificationsControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectUxStateController(fragment, this.galleryUXStateControllerProvider.get());
        // Hands over the provider itself, without calling get(), so this dependency is not
        // resolved during injection. For example, if the fragment later calls get() three times,
        // the provider is invoked three times. Whether those calls return one shared helper or
        // three separate ones depends on the provider's binding, which this class does not
        // control.
        NewGalleryFragment_MembersInjector.injectUxStateSlidingPanelHelperProvider(fragment, this.galleryUXStateSlidingPanelHelperProvider);
        NewGalleryFragment_MembersInjector.injectFrequencyStateDao(fragment, this.frequencyStateDaoProvider.get());
        NewGalleryFragment_MembersInjector.injectBlockedUserController(fragment, this.galleryBlockedUserControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectTutorialOverlayController(fragment, this.galleryTutorialOverlayControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectLottieAnimationPresenter(fragment, this.galleryLottieAnimationPresenterProvider.get());
        NewGalleryFragment_MembersInjector.injectExtendedSlidingPanelListener(fragment, this.extendedSlidingPanelListenerProvider.get());
        // The first of the ViewModel-typed values resolved eagerly, by a plain get() like the
        // surrounding controllers.
        NewGalleryFragment_MembersInjector.injectLastActionViewModel(fragment, this.lastActionViewModelProvider.get());
        NewGalleryFragment_MembersInjector.injectCaptchaBroadcastReceiver(fragment, this.captchaBroadcastReceiverProvider.get());
        NewGalleryFragment_MembersInjector.injectContentViewedPositionController(fragment, this.contentViewedPositionControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectAdOnStartManager(fragment, this.adOnStartManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectIntroViewController(fragment, this.introViewControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectIntroManager(fragment, this.introManagerProvider.get());
        // Pairs appsFlyerConversionAttrsRepositoryProvider with injectAppsFlyerRepository.
        NewGalleryFragment_MembersInjector.injectAppsFlyerRepository(fragment, this.appsFlyerConversionAttrsRepositoryProvider.get());
        NewGalleryFragment_MembersInjector.injectVerticalFeedCriterion(fragment, this.verticalFeedCriterionProvider.get());
        NewGalleryFragment_MembersInjector.injectBottomPanelPresenter(fragment, this.galleryBottomPanelPresenterProvider.get());
        NewGalleryFragment_MembersInjector.injectShowSmilesCriterion(fragment, this.showSmilesByDefaultCriterionProvider.get());
        NewGalleryFragment_MembersInjector.injectInterstitialOnButtonCriterion(fragment, this.interstitialOnButtonCriterionProvider.get());
        NewGalleryFragment_MembersInjector.injectErrorController(fragment, this.galleryErrorControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectUiStateProvider(fragment, this.galleryUIStateProviderProvider.get());
        // The second eager ViewModel-typed value. The two share-popup controllers on the next
        // lines are resolved separately from it.
        NewGalleryFragment_MembersInjector.injectSharingActionsViewModel(fragment, this.sharingActionsViewModelProvider.get());
        NewGalleryFragment_MembersInjector.injectContentSharePopupController(fragment, this.contentSharePopupViewControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectNativeAdSharePopupController(fragment, this.nativeAdSharePopupViewControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectCommentsSlidePanelPresenter(fragment, this.commentsSlidePanelPresenterProvider.get());
        NewGalleryFragment_MembersInjector.injectTopSlidePanelPresenter(fragment, this.topSlidePanelPresenterProvider.get());
        NewGalleryFragment_MembersInjector.injectCommentsFragmentController(fragment, this.commentsFragmentControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectItemDecorator(fragment, this.galleryItemDecoratorProvider.get());
        NewGalleryFragment_MembersInjector.injectHapticManager(fragment, this.galleryRecyclerViewHapticManagerProvider.get());
        NewGalleryFragment_MembersInjector.injectPaginationManager(fragment, this.galleryPaginationManagerProvider.get());
        // The gallery-side DoubleBackPressedController. Its setter has the same name as the menu
        // setter used earlier, but belongs to NewGalleryFragment_MembersInjector.
        NewGalleryFragment_MembersInjector.injectDoubleBackPressedController(fragment, this.galleryDoubleBackPressedControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectAppCacheConfig(fragment, this.appCacheConfigProvider.get());
        NewGalleryFragment_MembersInjector.injectInterstitialActionCriterion(fragment, this.interstitialActionCriterionProvider.get());
        NewGalleryFragment_MembersInjector.injectVisibleItemsRangeProvider(fragment, this.galleryVisibleItemsRangeProviderProvider.get());
        NewGalleryFragment_MembersInjector.injectInterstitialInActionAdController(fragment, this.interstitialInActionAdControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectBanPopupController(fragment, this.banPopupControllerProvider.get());
        // Passes the NativeAdsPlacer parameterised with GalleryAdapterItem, resolved like the
        // other eager values.
        NewGalleryFragment_MembersInjector.injectNativeAdsPlacer(fragment, this.galleryAdapterItemNativeAdsPlacerProvider.get());
        // Uses the gallery-side VerticalFeedBarrelCriterion provider. This is the second value of
        // that type set on the fragment in this call.
        NewGalleryFragment_MembersInjector.injectVerticalFeedBarrelCriterion2(fragment, this.verticalFeedBarrelCriterionProvider.get());
        NewGalleryFragment_MembersInjector.injectOnButtonInsertRemoveController(fragment, this.onButtonInsertRemoveItemStateControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectHideAdBannerCriterion(fragment, this.hideAdBannerCriterionProvider.get());
        // DoubleCheck.lazy wraps the provider in a Dagger Lazy that calls the provider's get() at
        // most once and then returns the cached result. If the fragment calls get() on the Lazy
        // three times, the provider runs once and the same instance comes back all three times.
        // Nothing is resolved here, so a failure inside the provider shows up at the first lazy
        // access, not during injection.
        NewGalleryFragment_MembersInjector.injectCoinViewController(fragment, DoubleCheck.lazy(this.coinViewControllerProvider));
        // Injection returns to plain eager get() calls after the lazy wrapper. The remaining
        // gallery setters are resolved in declaration order.
        NewGalleryFragment_MembersInjector.injectChallengesCriterion(fragment, this.challengesCriterionProvider.get());
        NewGalleryFragment_MembersInjector.injectChallengeInfoController(fragment, this.challengeInfoControllerProvider.get());
        NewGalleryFragment_MembersInjector.injectContentUploadingViewController(fragment, this.contentUploadingViewControllerProvider.get());
        // The last NewGalleryFragment_MembersInjector setter. After it runs, every gallery field
        // has been assigned.
        NewGalleryFragment_MembersInjector.injectRestartGalleryController(fragment, this.restartGalleryControllerProvider.get());
        // This is the final step, and the only one that uses a setter of this class. If any
        // earlier provider or setter throws, this line is never reached and the fragment's
        // viewModel field keeps its previous value.
        injectViewModel(fragment, this.viewModelProvider.get());
    }
}
