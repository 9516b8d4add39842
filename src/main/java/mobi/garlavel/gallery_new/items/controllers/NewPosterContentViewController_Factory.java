/*
 * Builds NewPosterContentViewController instances for Dagger and holds one Provider for each
 * constructor argument. On each call, get asks every provider for a value and passes the results
 * to newInstance in the controller constructor's order. newInstance calls the constructor
 * directly, so each get call builds a new controller; whether the dependencies behind it are
 * shared depends on the providers. The static create method only wraps the given providers in a
 * new factory and resolves nothing. The provider order in the constructor, create, get and
 * newInstance must match the controller constructor's parameter list, because the arguments are
 * matched by position.
 */
package mobi.garlavel.gallery_new.items.controllers;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.UpdateRiskModeController;
import mobi.garlavel.cache.MediaCacheManager;
import mobi.garlavel.forceupdate.ForceUpdateCriterion;
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager;
import mobi.garlavel.gallery.cache.ContentDownloadConnectionObservable;
import mobi.garlavel.gallery.items.controllers.LongContentCutPresenter;
import mobi.garlavel.gallery.items.recycleview.GalleryContentController;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.gallery_new.NewGalleryFragment;
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener;
import mobi.garlavel.gallery_new.analytics.ContentViewedTimeManager;
import mobi.garlavel.gallery_new.bottom.GarlaVelItemBottomPanelPresenter;
import mobi.garlavel.gallery_new.header.NewAuthorHeaderTypeCriterion;
import mobi.garlavel.gallery_new.items.blur.NewBlurItemControllerFactory;
import mobi.garlavel.gallery_new.items.controllers.header.NewHeaderActionsPresenter;
import mobi.garlavel.gallery_new.items.controllers.poster.PosterImageProvider;
import mobi.garlavel.gallery_new.items.controllers.thumb.NewThumbViewController;
import mobi.garlavel.gallery_new.items.controllers.thumb.decorator.NewThumbDecoratorFactory;
import mobi.garlavel.gallery_new.items.recycleview.layout.ItemsLayoutProvider;
import mobi.garlavel.gallery_new.items.touch.ItemTouchPresenter;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;
import mobi.garlavel.gallery_new.subscriptions.NewSubscribeButtonViewController;

/**
 * The empty scope and qualifier metadata mean this binding has no scope and its constructor
 * parameters have no qualifiers, so each request goes through a plain get.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("all")
public final class NewPosterContentViewController_Factory implements Factory<NewPosterContentViewController> {
  /**
   * Feeds the controller's first constructor parameter, the gallery item event listener, which the
   * controller passes first to its parent constructor.
   */
  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  /**
   * The fragment and activity providers feed the second and third arguments, and the controller
   * forwards both to its parent in the same positions.
   */
  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<NewAuthorHeaderTypeCriterion> authorHeaderTypeCriterionProvider;

  private final Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider;

  private final Provider<NewThumbViewController> thumbViewControllerProvider;

  /**
   * Supplies the parameter that the controller names downloadConnectionManager, which goes on to
   * the parent constructor.
   */
  private final Provider<ContentDownloadConnectionObservable> contentDownloadConnectionObservableProvider;

  private final Provider<NewSubscribeButtonViewController> subscribeButtonViewControllerProvider;

  private final Provider<AdapterItemDelegate> adapterItemDelegateProvider;

  private final Provider<NewBlurItemControllerFactory> blurItemControllerFactoryProvider;

  private final Provider<NewThumbDecoratorFactory> thumbDecoratorFactoryProvider;

  private final Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider;

  /**
   * posterImageProvider, layoutProvider and mediaCacheManager are the only three of the 25 values
   * that the controller keeps for itself, and the other twenty-two go to the parent constructor.
   * This value is passed thirteenth, between the pager scroll notifier and the header actions
   * presenter, in the controller's order and not the parent's.
   */
  private final Provider<PosterImageProvider> posterImageProviderProvider;

  private final Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider;

  private final Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider;

  /**
   * The layout provider is the value the controller asks for its poster layout id in getLayoutId.
   */
  private final Provider<ItemsLayoutProvider> layoutProviderProvider;

  /**
   * Passed seventeenth to the controller, while the parent receives it fifteenth because the
   * controller leaves out the poster image provider and the layout provider.
   */
  private final Provider<ItemTouchPresenter> touchPresenterProvider;

  /**
   * Feeds the parameter that the controller names contentViewedTimeManager, which is forwarded to
   * the parent.
   */
  private final Provider<ContentViewedTimeManager> viewedTimeManagerProvider;

  private final Provider<ForceUpdateCriterion> forceUpdateCriterionProvider;

  private final Provider<GalleryContentController> contentControllerProvider;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  private final Provider<LongContentCutPresenter> longContentCutPresenterProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  /**
   * The media cache manager is the value the controller uses in onBeforeLoad to look up complete
   * cached downloads.
   */
  private final Provider<MediaCacheManager> mediaCacheManagerProvider;

  /**
   * The last argument in every list here, and the parent constructor also receives it last.
   */
  private final Provider<UpdateRiskModeController> riskModeControllerProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get runs.
   */
  public NewPosterContentViewController_Factory(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<FragmentActivity> activityProvider,
      Provider<NewAuthorHeaderTypeCriterion> authorHeaderTypeCriterionProvider,
      Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider,
      Provider<NewThumbViewController> thumbViewControllerProvider,
      Provider<ContentDownloadConnectionObservable> contentDownloadConnectionObservableProvider,
      Provider<NewSubscribeButtonViewController> subscribeButtonViewControllerProvider,
      Provider<AdapterItemDelegate> adapterItemDelegateProvider,
      Provider<NewBlurItemControllerFactory> blurItemControllerFactoryProvider,
      Provider<NewThumbDecoratorFactory> thumbDecoratorFactoryProvider,
      Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider,
      Provider<PosterImageProvider> posterImageProviderProvider,
      Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider,
      Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider,
      Provider<ItemsLayoutProvider> layoutProviderProvider,
      Provider<ItemTouchPresenter> touchPresenterProvider,
      Provider<ContentViewedTimeManager> viewedTimeManagerProvider,
      Provider<ForceUpdateCriterion> forceUpdateCriterionProvider,
      Provider<GalleryContentController> contentControllerProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<LongContentCutPresenter> longContentCutPresenterProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<MediaCacheManager> mediaCacheManagerProvider,
      Provider<UpdateRiskModeController> riskModeControllerProvider) {
    this.listenerProvider = listenerProvider;
    this.fragmentProvider = fragmentProvider;
    this.activityProvider = activityProvider;
    this.authorHeaderTypeCriterionProvider = authorHeaderTypeCriterionProvider;
    this.analyticsEventsManagerProvider = analyticsEventsManagerProvider;
    this.thumbViewControllerProvider = thumbViewControllerProvider;
    this.contentDownloadConnectionObservableProvider = contentDownloadConnectionObservableProvider;
    this.subscribeButtonViewControllerProvider = subscribeButtonViewControllerProvider;
    this.adapterItemDelegateProvider = adapterItemDelegateProvider;
    this.blurItemControllerFactoryProvider = blurItemControllerFactoryProvider;
    this.thumbDecoratorFactoryProvider = thumbDecoratorFactoryProvider;
    this.pagerScrollNotifierProvider = pagerScrollNotifierProvider;
    this.posterImageProviderProvider = posterImageProviderProvider;
    this.headerActionsPresenterProvider = headerActionsPresenterProvider;
    this.bottomPanelPresenterProvider = bottomPanelPresenterProvider;
    this.layoutProviderProvider = layoutProviderProvider;
    this.touchPresenterProvider = touchPresenterProvider;
    this.viewedTimeManagerProvider = viewedTimeManagerProvider;
    this.forceUpdateCriterionProvider = forceUpdateCriterionProvider;
    this.contentControllerProvider = contentControllerProvider;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    this.longContentCutPresenterProvider = longContentCutPresenterProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
    this.mediaCacheManagerProvider = mediaCacheManagerProvider;
    this.riskModeControllerProvider = riskModeControllerProvider;
  }

  @Override
  public NewPosterContentViewController get() {
    // Java evaluates the arguments left to right, so each provider is asked once, in the order
    // shown; if any provider throws, the controller constructor is never reached.
    return newInstance(listenerProvider.get(), fragmentProvider.get(), activityProvider.get(), authorHeaderTypeCriterionProvider.get(), analyticsEventsManagerProvider.get(), thumbViewControllerProvider.get(), contentDownloadConnectionObservableProvider.get(), subscribeButtonViewControllerProvider.get(), adapterItemDelegateProvider.get(), blurItemControllerFactoryProvider.get(), thumbDecoratorFactoryProvider.get(), pagerScrollNotifierProvider.get(), posterImageProviderProvider.get(), headerActionsPresenterProvider.get(), bottomPanelPresenterProvider.get(), layoutProviderProvider.get(), touchPresenterProvider.get(), viewedTimeManagerProvider.get(), forceUpdateCriterionProvider.get(), contentControllerProvider.get(), verticalFeedCriterionProvider.get(), longContentCutPresenterProvider.get(), verticalFeedBarrelCriterionProvider.get(), mediaCacheManagerProvider.get(), riskModeControllerProvider.get());
  }

  /**
   * Same as calling the constructor with these providers, and it resolves nothing until get is
   * called.
   */
  public static NewPosterContentViewController_Factory create(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<FragmentActivity> activityProvider,
      Provider<NewAuthorHeaderTypeCriterion> authorHeaderTypeCriterionProvider,
      Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider,
      Provider<NewThumbViewController> thumbViewControllerProvider,
      Provider<ContentDownloadConnectionObservable> contentDownloadConnectionObservableProvider,
      Provider<NewSubscribeButtonViewController> subscribeButtonViewControllerProvider,
      Provider<AdapterItemDelegate> adapterItemDelegateProvider,
      Provider<NewBlurItemControllerFactory> blurItemControllerFactoryProvider,
      Provider<NewThumbDecoratorFactory> thumbDecoratorFactoryProvider,
      Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider,
      Provider<PosterImageProvider> posterImageProviderProvider,
      Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider,
      Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider,
      Provider<ItemsLayoutProvider> layoutProviderProvider,
      Provider<ItemTouchPresenter> touchPresenterProvider,
      Provider<ContentViewedTimeManager> viewedTimeManagerProvider,
      Provider<ForceUpdateCriterion> forceUpdateCriterionProvider,
      Provider<GalleryContentController> contentControllerProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<LongContentCutPresenter> longContentCutPresenterProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<MediaCacheManager> mediaCacheManagerProvider,
      Provider<UpdateRiskModeController> riskModeControllerProvider) {
    return new NewPosterContentViewController_Factory(listenerProvider, fragmentProvider, activityProvider, authorHeaderTypeCriterionProvider, analyticsEventsManagerProvider, thumbViewControllerProvider, contentDownloadConnectionObservableProvider, subscribeButtonViewControllerProvider, adapterItemDelegateProvider, blurItemControllerFactoryProvider, thumbDecoratorFactoryProvider, pagerScrollNotifierProvider, posterImageProviderProvider, headerActionsPresenterProvider, bottomPanelPresenterProvider, layoutProviderProvider, touchPresenterProvider, viewedTimeManagerProvider, forceUpdateCriterionProvider, contentControllerProvider, verticalFeedCriterionProvider, longContentCutPresenterProvider, verticalFeedBarrelCriterionProvider, mediaCacheManagerProvider, riskModeControllerProvider);
  }

  /**
   * Builds a controller from values the caller already holds, with no providers involved. The
   * parameter order is the controller constructor's order; for example, posterImageProvider is
   * thirteenth, layoutProvider sixteenth and mediaCacheManager twenty-fourth.
   */
  public static NewPosterContentViewController newInstance(
      NewGalleryViewItemEventListener newGalleryViewItemEventListener,
      NewGalleryFragment newGalleryFragment, FragmentActivity activity,
      NewAuthorHeaderTypeCriterion authorHeaderTypeCriterion,
      GalleryAnalyticsEventsManager analyticsEventsManager, NewThumbViewController thumbViewController,
      ContentDownloadConnectionObservable downloadConnectionManager,
      NewSubscribeButtonViewController subscribeButtonViewController,
      AdapterItemDelegate adapterItemDelegate,
      NewBlurItemControllerFactory blurItemControllerFactory,
      NewThumbDecoratorFactory thumbDecoratorFactory,
      NewPagerScrollNotifier pagerScrollNotifier, PosterImageProvider posterImageProvider,
      NewHeaderActionsPresenter headerActionsPresenter,
      GarlaVelItemBottomPanelPresenter bottomPanelPresenter, ItemsLayoutProvider layoutProvider,
      ItemTouchPresenter touchPresenter, ContentViewedTimeManager contentViewedTimeManager,
      ForceUpdateCriterion forceUpdateCriterion, GalleryContentController contentController,
      VerticalFeedCriterion verticalFeedCriterion,
      LongContentCutPresenter longContentCutPresenter,
      VerticalFeedBarrelCriterion verticalFeedBarrelCriterion,
      MediaCacheManager mediaCacheManager, UpdateRiskModeController riskModeController) {
    // Passes each argument to the controller parameter in the same position, so reordering the
    // controller constructor means reordering this call, the get call and the factory's provider
    // lists together.
    return new NewPosterContentViewController(newGalleryViewItemEventListener, newGalleryFragment, activity, authorHeaderTypeCriterion, analyticsEventsManager, thumbViewController, downloadConnectionManager, subscribeButtonViewController, adapterItemDelegate, blurItemControllerFactory, thumbDecoratorFactory, pagerScrollNotifier, posterImageProvider, headerActionsPresenter, bottomPanelPresenter, layoutProvider, touchPresenter, contentViewedTimeManager, forceUpdateCriterion, contentController, verticalFeedCriterion, longContentCutPresenter, verticalFeedBarrelCriterion, mediaCacheManager, riskModeController);
  }
}
