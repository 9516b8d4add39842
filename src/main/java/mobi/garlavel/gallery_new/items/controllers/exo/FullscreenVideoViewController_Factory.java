/*
 * Supplies FullscreenVideoViewController objects to the Dagger graph. It holds 32 providers, one
 * for each constructor dependency of that controller. create or the constructor only stores the
 * providers, and each get() call pulls one value from every provider in a fixed order and hands
 * them to newInstance, which calls the controller constructor. The final provider fields are the
 * only state and are set once, so the factory can be reused for any number of get() calls.
 * newInstance is static, so a controller can also be built directly from ready objects without any
 * providers.
 */
package mobi.garlavel.gallery_new.items.controllers.exo;

import androidx.fragment.app.FragmentActivity;

import co.milavia.bricks.nets.connection.ConnectivityMonitor;
import co.milavia.bricks.rx.RxActivityResultManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.UpdateRiskModeController;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.cache.MediaCacheManager;
import mobi.garlavel.common.mobi.garlavel.gallery.ab.VideoProgressCriterion;
import mobi.garlavel.forceupdate.ForceUpdateCriterion;
import mobi.garlavel.gallery.ab.VideoStreamingCriterion;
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
import mobi.garlavel.gallery_new.fullscreen.FullscreenContentViewHolder;
import mobi.garlavel.gallery_new.fullscreen.FullscreenDimensionCalculator;
import mobi.garlavel.gallery_new.header.NewAuthorHeaderTypeCriterion;
import mobi.garlavel.gallery_new.items.blur.NewBlurItemControllerFactory;
import mobi.garlavel.gallery_new.items.controllers.exo.presenter.single.NewSingleExoPlayerPresenter;
import mobi.garlavel.gallery_new.items.controllers.header.NewHeaderActionsPresenter;
import mobi.garlavel.gallery_new.items.controllers.thumb.NewThumbViewController;
import mobi.garlavel.gallery_new.items.controllers.thumb.decorator.NewThumbDecoratorFactory;
import mobi.garlavel.gallery_new.items.recycleview.layout.ItemsLayoutProvider;
import mobi.garlavel.gallery_new.items.touch.ItemTouchPresenter;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;
import mobi.garlavel.gallery_new.subscriptions.NewSubscribeButtonViewController;

/**
 * Dagger metadata for this binding. The annotations carry no scope and no qualifier value, and
 * this class keeps no cached controller, so each get() yields a fresh one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FullscreenVideoViewController_Factory implements Factory<FullscreenVideoViewController> {
  /**
   * The fields are Providers, so no dependency is created when the factory is built. Resolution is
   * deferred to get() and repeated on every call.
   */
  private final Provider<NewGalleryViewItemEventListener> itemEventListenerProvider;

  private final Provider<NewGalleryFragment> galleryFragmentProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<NewAuthorHeaderTypeCriterion> authorHeaderTypeCriterionProvider;

  private final Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider;

  private final Provider<NewThumbViewController> thumbViewControllerProvider;

  private final Provider<ContentDownloadConnectionObservable> contentDownloadConnectionObservableProvider;

  private final Provider<NewSubscribeButtonViewController> subscribeButtonViewControllerProvider;

  private final Provider<AdapterItemDelegate> adapterItemDelegateProvider;

  /**
   * In this factory the media cache manager is the 10th dependency, right after the adapter item
   * delegate. The constructor, create, get() and newInstance all list it at that same position,
   * and they must stay aligned.
   */
  private final Provider<MediaCacheManager> mediaCacheManagerProvider;

  private final Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider;

  /**
   * The single ExoPlayer presenter is resolved fresh through its provider on each get() call.
   * Whether successive controllers share one presenter is decided by that provider's binding, not
   * by this factory.
   */
  private final Provider<NewSingleExoPlayerPresenter> singleExoPlayerPresenterProvider;

  private final Provider<NewBlurItemControllerFactory> blurItemControllerFactoryProvider;

  private final Provider<NewThumbDecoratorFactory> thumbDecoratorFactoryProvider;

  private final Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider;

  private final Provider<ForceUpdateCriterion> forceUpdateCriterionProvider;

  private final Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider;

  private final Provider<ItemsLayoutProvider> itemsLayoutSourceProvider;

  private final Provider<ItemTouchPresenter> itemTouchPresenterProvider;

  private final Provider<ContentViewedTimeManager> contentViewedTimeManagerProvider;

  /**
   * The experiments helper is obtained like any other dependency. The factory reads nothing from
   * it and only forwards the object to the controller.
   */
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<GalleryContentController> galleryContentControllerProvider;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  private final Provider<LongContentCutPresenter> longContentCutPresenterProvider;

  /**
   * fullscreenContentViewHolderProvider is 25th in argument order. If it throws during get(), the
   * 24 providers before it have already been called and the 7 after it are never called.
   */
  private final Provider<FullscreenContentViewHolder> fullscreenContentViewHolderProvider;

  /**
   * The activity result manager, like the FragmentActivity, is never kept in a field as an object.
   * It is only passed on to newInstance within one get() call.
   */
  private final Provider<RxActivityResultManager> activityResultManagerProvider;

  private final Provider<FullscreenDimensionCalculator> fullscreenDimensionCalculatorProvider;

  private final Provider<VideoProgressCriterion> videoProgressCriterionProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  private final Provider<VideoStreamingCriterion> videoStreamingCriterionProvider;

  /**
   * The connectivity monitor is the 31st dependency. It is queried only after the 30 earlier
   * providers have all returned without throwing.
   */
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<UpdateRiskModeController> updateRiskModeControllerProvider;

  /**
   * The 32 parameters fix the factory's signature and must stay in the same order as in create.
   * Providers are stored without null checks, so a null provider only fails with a
   * NullPointerException when get() calls it.
   */
  public FullscreenVideoViewController_Factory(
      Provider<NewGalleryViewItemEventListener> itemEventListenerProvider,
      Provider<NewGalleryFragment> galleryFragmentProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<NewAuthorHeaderTypeCriterion> authorHeaderTypeCriterionProvider,
      Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider,
      Provider<NewThumbViewController> thumbViewControllerProvider,
      Provider<ContentDownloadConnectionObservable> contentDownloadConnectionObservableProvider,
      Provider<NewSubscribeButtonViewController> subscribeButtonViewControllerProvider,
      Provider<AdapterItemDelegate> adapterItemDelegateProvider,
      Provider<MediaCacheManager> mediaCacheManagerProvider,
      Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider,
      Provider<NewSingleExoPlayerPresenter> singleExoPlayerPresenterProvider,
      Provider<NewBlurItemControllerFactory> blurItemControllerFactoryProvider,
      Provider<NewThumbDecoratorFactory> thumbDecoratorFactoryProvider,
      Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider,
      Provider<ForceUpdateCriterion> forceUpdateCriterionProvider,
      Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider,
      Provider<ItemsLayoutProvider> itemsLayoutSourceProvider,
      Provider<ItemTouchPresenter> itemTouchPresenterProvider,
      Provider<ContentViewedTimeManager> contentViewedTimeManagerProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<GalleryContentController> galleryContentControllerProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<LongContentCutPresenter> longContentCutPresenterProvider,
      Provider<FullscreenContentViewHolder> fullscreenContentViewHolderProvider,
      Provider<RxActivityResultManager> activityResultManagerProvider,
      Provider<FullscreenDimensionCalculator> fullscreenDimensionCalculatorProvider,
      Provider<VideoProgressCriterion> videoProgressCriterionProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<VideoStreamingCriterion> videoStreamingCriterionProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<UpdateRiskModeController> updateRiskModeControllerProvider) {
    // Each final field is written once here. Java's final-field rules make all 32 providers
    // visible to any thread that later receives the factory, provided the reference did not escape
    // while the constructor ran.
    this.itemEventListenerProvider = itemEventListenerProvider;
    this.galleryFragmentProvider = galleryFragmentProvider;
    this.activityProvider = activityProvider;
    this.authorHeaderTypeCriterionProvider = authorHeaderTypeCriterionProvider;
    this.analyticsEventsManagerProvider = analyticsEventsManagerProvider;
    this.thumbViewControllerProvider = thumbViewControllerProvider;
    this.contentDownloadConnectionObservableProvider = contentDownloadConnectionObservableProvider;
    this.subscribeButtonViewControllerProvider = subscribeButtonViewControllerProvider;
    this.adapterItemDelegateProvider = adapterItemDelegateProvider;
    this.mediaCacheManagerProvider = mediaCacheManagerProvider;
    this.pagerScrollNotifierProvider = pagerScrollNotifierProvider;
    this.singleExoPlayerPresenterProvider = singleExoPlayerPresenterProvider;
    this.blurItemControllerFactoryProvider = blurItemControllerFactoryProvider;
    this.thumbDecoratorFactoryProvider = thumbDecoratorFactoryProvider;
    this.headerActionsPresenterProvider = headerActionsPresenterProvider;
    this.forceUpdateCriterionProvider = forceUpdateCriterionProvider;
    this.bottomPanelPresenterProvider = bottomPanelPresenterProvider;
    this.itemsLayoutSourceProvider = itemsLayoutSourceProvider;
    this.itemTouchPresenterProvider = itemTouchPresenterProvider;
    this.contentViewedTimeManagerProvider = contentViewedTimeManagerProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.galleryContentControllerProvider = galleryContentControllerProvider;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    this.longContentCutPresenterProvider = longContentCutPresenterProvider;
    this.fullscreenContentViewHolderProvider = fullscreenContentViewHolderProvider;
    this.activityResultManagerProvider = activityResultManagerProvider;
    this.fullscreenDimensionCalculatorProvider = fullscreenDimensionCalculatorProvider;
    this.videoProgressCriterionProvider = videoProgressCriterionProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
    this.videoStreamingCriterionProvider = videoStreamingCriterionProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.updateRiskModeControllerProvider = updateRiskModeControllerProvider;
  }

  /**
   * Every call returns a new FullscreenVideoViewController, because nothing is cached and
   * newInstance always calls the constructor. Two calls give two controllers even if the providers
   * return shared dependencies.
   */
  @Override
  public FullscreenVideoViewController get() {
    // Java evaluates these 32 arguments left to right, so the providers are queried in exactly
    // this order, and the first one that throws stops the rest. For example, if
    // activityProvider.get(), the 3rd, throws, the first two have already run, the remaining 29
    // are skipped, and no controller is built.
    return newInstance(itemEventListenerProvider.get(), galleryFragmentProvider.get(), activityProvider.get(), authorHeaderTypeCriterionProvider.get(), analyticsEventsManagerProvider.get(), thumbViewControllerProvider.get(), contentDownloadConnectionObservableProvider.get(), subscribeButtonViewControllerProvider.get(), adapterItemDelegateProvider.get(), mediaCacheManagerProvider.get(), pagerScrollNotifierProvider.get(), singleExoPlayerPresenterProvider.get(), blurItemControllerFactoryProvider.get(), thumbDecoratorFactoryProvider.get(), headerActionsPresenterProvider.get(), forceUpdateCriterionProvider.get(), bottomPanelPresenterProvider.get(), itemsLayoutSourceProvider.get(), itemTouchPresenterProvider.get(), contentViewedTimeManagerProvider.get(), experimentsHelperProvider.get(), galleryContentControllerProvider.get(), verticalFeedCriterionProvider.get(), longContentCutPresenterProvider.get(), fullscreenContentViewHolderProvider.get(), activityResultManagerProvider.get(), fullscreenDimensionCalculatorProvider.get(), videoProgressCriterionProvider.get(), verticalFeedBarrelCriterionProvider.get(), videoStreamingCriterionProvider.get(), connectivityMonitorProvider.get(), updateRiskModeControllerProvider.get());
  }

  /**
   * create only forwards to the constructor and adds no caching or validation. Calling it twice
   * with the same providers yields two independent factories.
   */
  public static FullscreenVideoViewController_Factory create(
      Provider<NewGalleryViewItemEventListener> itemEventListenerProvider,
      Provider<NewGalleryFragment> galleryFragmentProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<NewAuthorHeaderTypeCriterion> authorHeaderTypeCriterionProvider,
      Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider,
      Provider<NewThumbViewController> thumbViewControllerProvider,
      Provider<ContentDownloadConnectionObservable> contentDownloadConnectionObservableProvider,
      Provider<NewSubscribeButtonViewController> subscribeButtonViewControllerProvider,
      Provider<AdapterItemDelegate> adapterItemDelegateProvider,
      Provider<MediaCacheManager> mediaCacheManagerProvider,
      Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider,
      Provider<NewSingleExoPlayerPresenter> singleExoPlayerPresenterProvider,
      Provider<NewBlurItemControllerFactory> blurItemControllerFactoryProvider,
      Provider<NewThumbDecoratorFactory> thumbDecoratorFactoryProvider,
      Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider,
      Provider<ForceUpdateCriterion> forceUpdateCriterionProvider,
      Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider,
      Provider<ItemsLayoutProvider> itemsLayoutSourceProvider,
      Provider<ItemTouchPresenter> itemTouchPresenterProvider,
      Provider<ContentViewedTimeManager> contentViewedTimeManagerProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<GalleryContentController> galleryContentControllerProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<LongContentCutPresenter> longContentCutPresenterProvider,
      Provider<FullscreenContentViewHolder> fullscreenContentViewHolderProvider,
      Provider<RxActivityResultManager> activityResultManagerProvider,
      Provider<FullscreenDimensionCalculator> fullscreenDimensionCalculatorProvider,
      Provider<VideoProgressCriterion> videoProgressCriterionProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<VideoStreamingCriterion> videoStreamingCriterionProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<UpdateRiskModeController> updateRiskModeControllerProvider) {
    // Each argument keeps the position of the matching constructor parameter. Because every
    // Provider type differs, a misplaced argument is a compile error, not a silent swap.
    return new FullscreenVideoViewController_Factory(itemEventListenerProvider, galleryFragmentProvider, activityProvider, authorHeaderTypeCriterionProvider, analyticsEventsManagerProvider, thumbViewControllerProvider, contentDownloadConnectionObservableProvider, subscribeButtonViewControllerProvider, adapterItemDelegateProvider, mediaCacheManagerProvider, pagerScrollNotifierProvider, singleExoPlayerPresenterProvider, blurItemControllerFactoryProvider, thumbDecoratorFactoryProvider, headerActionsPresenterProvider, forceUpdateCriterionProvider, bottomPanelPresenterProvider, itemsLayoutSourceProvider, itemTouchPresenterProvider, contentViewedTimeManagerProvider, experimentsHelperProvider, galleryContentControllerProvider, verticalFeedCriterionProvider, longContentCutPresenterProvider, fullscreenContentViewHolderProvider, activityResultManagerProvider, fullscreenDimensionCalculatorProvider, videoProgressCriterionProvider, verticalFeedBarrelCriterionProvider, videoStreamingCriterionProvider, connectivityMonitorProvider, updateRiskModeControllerProvider);
  }

  /**
   * This is the only place this factory calls the controller constructor. get() uses it after
   * resolving the providers, and callers can also use it with objects they built themselves. It
   * adds no null checks, so every argument reaches the controller exactly as passed.
   */
  public static FullscreenVideoViewController newInstance(
      NewGalleryViewItemEventListener itemEventListener, NewGalleryFragment galleryFragment,
      FragmentActivity activity, NewAuthorHeaderTypeCriterion authorHeaderTypeCriterion,
      GalleryAnalyticsEventsManager analyticsEventsManager, NewThumbViewController thumbViewController,
      ContentDownloadConnectionObservable contentDownloadConnectionObservable,
      NewSubscribeButtonViewController subscribeButtonViewController,
      AdapterItemDelegate adapterItemDelegate, MediaCacheManager mediaCacheManager,
      NewPagerScrollNotifier pagerScrollNotifier,
      NewSingleExoPlayerPresenter singleExoPlayerPresenter,
      NewBlurItemControllerFactory blurItemControllerFactory,
      NewThumbDecoratorFactory thumbDecoratorFactory,
      NewHeaderActionsPresenter headerActionsPresenter,
      ForceUpdateCriterion forceUpdateCriterion,
      GarlaVelItemBottomPanelPresenter bottomPanelPresenter,
      ItemsLayoutProvider itemsLayoutSource, ItemTouchPresenter itemTouchPresenter,
      ContentViewedTimeManager contentViewedTimeManager, GarlaVelAppExperimentsHelper experimentsHelper,
      GalleryContentController galleryContentController,
      VerticalFeedCriterion verticalFeedCriterion,
      LongContentCutPresenter longContentCutPresenter,
      FullscreenContentViewHolder fullscreenContentViewHolder,
      RxActivityResultManager activityResultManager,
      FullscreenDimensionCalculator fullscreenDimensionCalculator,
      VideoProgressCriterion videoProgressCriterion,
      VerticalFeedBarrelCriterion verticalFeedBarrelCriterion,
      VideoStreamingCriterion videoStreamingCriterion, ConnectivityMonitor connectivityMonitor,
      UpdateRiskModeController updateRiskModeController) {
    // The argument order must match the FullscreenVideoViewController constructor. The 32
    // parameter types are all distinct, so the compiler rejects a reordering. Adding or removing a
    // dependency requires the same change here, in newInstance's parameters, in get(), in create,
    // in the constructor and in the fields.
    return new FullscreenVideoViewController(itemEventListener, galleryFragment, activity, authorHeaderTypeCriterion, analyticsEventsManager, thumbViewController, contentDownloadConnectionObservable, subscribeButtonViewController, adapterItemDelegate, mediaCacheManager, pagerScrollNotifier, singleExoPlayerPresenter, blurItemControllerFactory, thumbDecoratorFactory, headerActionsPresenter, forceUpdateCriterion, bottomPanelPresenter, itemsLayoutSource, itemTouchPresenter, contentViewedTimeManager, experimentsHelper, galleryContentController, verticalFeedCriterion, longContentCutPresenter, fullscreenContentViewHolder, activityResultManager, fullscreenDimensionCalculator, videoProgressCriterion, verticalFeedBarrelCriterion, videoStreamingCriterion, connectivityMonitor, updateRiskModeController);
  }
}
