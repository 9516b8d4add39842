/*
 * Builds NewExoAVContentViewController instances as a Dagger Factory. It holds one Provider for
 * each of the controller's thirty constructor parameters and stores them without resolving any of
 * them. Each get() calls get() on every provider, in the constructor's parameter order, and passes
 * the results to newInstance, which calls the constructor directly. create is the static way to
 * build the factory from its providers. The argument order in the constructor, get, create and
 * newInstance has to follow the controller constructor's parameter list, so any parameter added to
 * or moved in the controller needs the same change in all four places.
 */
package mobi.garlavel.gallery_new.items.controllers.exo;

import androidx.fragment.app.FragmentActivity;

import co.milavia.bricks.nets.connection.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.UpdateRiskModeController;
import mobi.garlavel.app.controllers.SoundController;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.audio.AudioController;
import mobi.garlavel.cache.MediaCacheManager;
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
 * The metadata annotations are empty, so the binding carries no scope and none of its dependencies
 * carry a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewExoAVContentViewController_Factory implements Factory<NewExoAVContentViewController> {
  /**
   * Provider fields are declared in the same order as the controller constructor's parameters,
   * which is also the order get() resolves them in.
   */
  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<NewAuthorHeaderTypeCriterion> authorHeaderTypeCriterionProvider;

  private final Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider;

  private final Provider<NewThumbViewController> thumbViewControllerProvider;

  private final Provider<ContentDownloadConnectionObservable> contentDownloadObservableProvider;

  private final Provider<NewSubscribeButtonViewController> subscribeButtonViewControllerProvider;

  private final Provider<AdapterItemDelegate> adapterItemDelegateProvider;

  private final Provider<MediaCacheManager> mediaCacheManagerProvider;

  /**
   * Supplies one of the two dependencies the controller keeps for itself; the other comes from
   * soundControllerProvider, and every remaining value is forwarded to the base controller.
   */
  private final Provider<AudioController> audioControllerProvider;

  private final Provider<SoundController> soundControllerProvider;

  private final Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider;

  /**
   * Fills the controller's exoPlayerPresenter parameter; only the field name differs.
   */
  private final Provider<NewSingleExoPlayerPresenter> singleExoPlayerPresenterProvider;

  private final Provider<NewBlurItemControllerFactory> blurItemControllerFactoryProvider;

  private final Provider<NewThumbDecoratorFactory> thumbDecoratorFactoryProvider;

  private final Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider;

  private final Provider<ForceUpdateCriterion> forceUpdateCriterionProvider;

  private final Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider;

  /**
   * A Provider of ItemsLayoutProvider, the object the controller asks for its audio-video layout
   * id.
   */
  private final Provider<ItemsLayoutProvider> itemsLayoutProviderProvider;

  private final Provider<ItemTouchPresenter> itemTouchPresenterProvider;

  private final Provider<ContentViewedTimeManager> viewedTimeManagerProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<GalleryContentController> galleryContentControllerProvider;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  private final Provider<LongContentCutPresenter> longContentCutPresenterProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  private final Provider<VideoStreamingCriterion> videoStreamingCriterionProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * The last provider, matching the controller constructor's final parameter.
   */
  private final Provider<UpdateRiskModeController> riskModeControllerProvider;

  /**
   * Only stores the providers; no dependency is created or looked up until get() is called.
   */
  public NewExoAVContentViewController_Factory(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<FragmentActivity> activityProvider,
      Provider<NewAuthorHeaderTypeCriterion> authorHeaderTypeCriterionProvider,
      Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider,
      Provider<NewThumbViewController> thumbViewControllerProvider,
      Provider<ContentDownloadConnectionObservable> contentDownloadObservableProvider,
      Provider<NewSubscribeButtonViewController> subscribeButtonViewControllerProvider,
      Provider<AdapterItemDelegate> adapterItemDelegateProvider,
      Provider<MediaCacheManager> mediaCacheManagerProvider,
      Provider<AudioController> audioControllerProvider,
      Provider<SoundController> soundControllerProvider,
      Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider,
      Provider<NewSingleExoPlayerPresenter> singleExoPlayerPresenterProvider,
      Provider<NewBlurItemControllerFactory> blurItemControllerFactoryProvider,
      Provider<NewThumbDecoratorFactory> thumbDecoratorFactoryProvider,
      Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider,
      Provider<ForceUpdateCriterion> forceUpdateCriterionProvider,
      Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider,
      Provider<ItemsLayoutProvider> itemsLayoutProviderProvider,
      Provider<ItemTouchPresenter> itemTouchPresenterProvider,
      Provider<ContentViewedTimeManager> viewedTimeManagerProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<GalleryContentController> galleryContentControllerProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<LongContentCutPresenter> longContentCutPresenterProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<VideoStreamingCriterion> videoStreamingCriterionProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<UpdateRiskModeController> riskModeControllerProvider) {
    this.listenerProvider = listenerProvider;
    this.fragmentProvider = fragmentProvider;
    this.activityProvider = activityProvider;
    this.authorHeaderTypeCriterionProvider = authorHeaderTypeCriterionProvider;
    this.analyticsEventsManagerProvider = analyticsEventsManagerProvider;
    this.thumbViewControllerProvider = thumbViewControllerProvider;
    this.contentDownloadObservableProvider = contentDownloadObservableProvider;
    this.subscribeButtonViewControllerProvider = subscribeButtonViewControllerProvider;
    this.adapterItemDelegateProvider = adapterItemDelegateProvider;
    this.mediaCacheManagerProvider = mediaCacheManagerProvider;
    this.audioControllerProvider = audioControllerProvider;
    this.soundControllerProvider = soundControllerProvider;
    this.pagerScrollNotifierProvider = pagerScrollNotifierProvider;
    this.singleExoPlayerPresenterProvider = singleExoPlayerPresenterProvider;
    this.blurItemControllerFactoryProvider = blurItemControllerFactoryProvider;
    this.thumbDecoratorFactoryProvider = thumbDecoratorFactoryProvider;
    this.headerActionsPresenterProvider = headerActionsPresenterProvider;
    this.forceUpdateCriterionProvider = forceUpdateCriterionProvider;
    this.bottomPanelPresenterProvider = bottomPanelPresenterProvider;
    this.itemsLayoutProviderProvider = itemsLayoutProviderProvider;
    this.itemTouchPresenterProvider = itemTouchPresenterProvider;
    this.viewedTimeManagerProvider = viewedTimeManagerProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.galleryContentControllerProvider = galleryContentControllerProvider;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    this.longContentCutPresenterProvider = longContentCutPresenterProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
    this.videoStreamingCriterionProvider = videoStreamingCriterionProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.riskModeControllerProvider = riskModeControllerProvider;
  }

  /**
   * Each call builds a new controller. Every provider is asked for its value at that moment. For
   * example, the eleventh and twelfth values, from audioControllerProvider and
   * soundControllerProvider, become the controller's audioController and soundController.
   */
  @Override
  public NewExoAVContentViewController get() {
    // The values are resolved left to right in parameter order, so any side effects of a
    // provider's get() run in that order.
    return newInstance(listenerProvider.get(), fragmentProvider.get(), activityProvider.get(), authorHeaderTypeCriterionProvider.get(), analyticsEventsManagerProvider.get(), thumbViewControllerProvider.get(), contentDownloadObservableProvider.get(), subscribeButtonViewControllerProvider.get(), adapterItemDelegateProvider.get(), mediaCacheManagerProvider.get(), audioControllerProvider.get(), soundControllerProvider.get(), pagerScrollNotifierProvider.get(), singleExoPlayerPresenterProvider.get(), blurItemControllerFactoryProvider.get(), thumbDecoratorFactoryProvider.get(), headerActionsPresenterProvider.get(), forceUpdateCriterionProvider.get(), bottomPanelPresenterProvider.get(), itemsLayoutProviderProvider.get(), itemTouchPresenterProvider.get(), viewedTimeManagerProvider.get(), experimentsHelperProvider.get(), galleryContentControllerProvider.get(), verticalFeedCriterionProvider.get(), longContentCutPresenterProvider.get(), verticalFeedBarrelCriterionProvider.get(), videoStreamingCriterionProvider.get(), connectivityMonitorProvider.get(), riskModeControllerProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory, taking them in the same
   * order as the constructor.
   */
  public static NewExoAVContentViewController_Factory create(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider, Provider<FragmentActivity> activityProvider,
      Provider<NewAuthorHeaderTypeCriterion> authorHeaderTypeCriterionProvider,
      Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider,
      Provider<NewThumbViewController> thumbViewControllerProvider,
      Provider<ContentDownloadConnectionObservable> contentDownloadObservableProvider,
      Provider<NewSubscribeButtonViewController> subscribeButtonViewControllerProvider,
      Provider<AdapterItemDelegate> adapterItemDelegateProvider,
      Provider<MediaCacheManager> mediaCacheManagerProvider,
      Provider<AudioController> audioControllerProvider,
      Provider<SoundController> soundControllerProvider,
      Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider,
      Provider<NewSingleExoPlayerPresenter> singleExoPlayerPresenterProvider,
      Provider<NewBlurItemControllerFactory> blurItemControllerFactoryProvider,
      Provider<NewThumbDecoratorFactory> thumbDecoratorFactoryProvider,
      Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider,
      Provider<ForceUpdateCriterion> forceUpdateCriterionProvider,
      Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider,
      Provider<ItemsLayoutProvider> itemsLayoutProviderProvider,
      Provider<ItemTouchPresenter> itemTouchPresenterProvider,
      Provider<ContentViewedTimeManager> viewedTimeManagerProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<GalleryContentController> galleryContentControllerProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<LongContentCutPresenter> longContentCutPresenterProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<VideoStreamingCriterion> videoStreamingCriterionProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<UpdateRiskModeController> riskModeControllerProvider) {
    // Passes the providers straight through without resolving any of them.
    return new NewExoAVContentViewController_Factory(listenerProvider, fragmentProvider, activityProvider, authorHeaderTypeCriterionProvider, analyticsEventsManagerProvider, thumbViewControllerProvider, contentDownloadObservableProvider, subscribeButtonViewControllerProvider, adapterItemDelegateProvider, mediaCacheManagerProvider, audioControllerProvider, soundControllerProvider, pagerScrollNotifierProvider, singleExoPlayerPresenterProvider, blurItemControllerFactoryProvider, thumbDecoratorFactoryProvider, headerActionsPresenterProvider, forceUpdateCriterionProvider, bottomPanelPresenterProvider, itemsLayoutProviderProvider, itemTouchPresenterProvider, viewedTimeManagerProvider, experimentsHelperProvider, galleryContentControllerProvider, verticalFeedCriterionProvider, longContentCutPresenterProvider, verticalFeedBarrelCriterionProvider, videoStreamingCriterionProvider, connectivityMonitorProvider, riskModeControllerProvider);
  }

  /**
   * Builds a controller from values that are already resolved, with no providers involved. get()
   * uses it, and it can also be called directly.
   */
  public static NewExoAVContentViewController newInstance(
      NewGalleryViewItemEventListener listener, NewGalleryFragment fragment,
      FragmentActivity activity, NewAuthorHeaderTypeCriterion authorHeaderTypeCriterion,
      GalleryAnalyticsEventsManager analyticsEventsManager,
      NewThumbViewController thumbViewController,
      ContentDownloadConnectionObservable contentDownloadObservable,
      NewSubscribeButtonViewController subscribeButtonViewController,
      AdapterItemDelegate adapterItemDelegate, MediaCacheManager mediaCacheManager,
      AudioController audioController, SoundController soundController,
      NewPagerScrollNotifier pagerScrollNotifier,
      NewSingleExoPlayerPresenter singleExoPlayerPresenter,
      NewBlurItemControllerFactory blurItemControllerFactory,
      NewThumbDecoratorFactory thumbDecoratorFactory, NewHeaderActionsPresenter headerActionsPresenter,
      ForceUpdateCriterion forceUpdateCriterion,
      GarlaVelItemBottomPanelPresenter bottomPanelPresenter,
      ItemsLayoutProvider itemsLayoutProvider, ItemTouchPresenter itemTouchPresenter,
      ContentViewedTimeManager viewedTimeManager, GarlaVelAppExperimentsHelper experimentsHelper,
      GalleryContentController galleryContentController,
      VerticalFeedCriterion verticalFeedCriterion,
      LongContentCutPresenter longContentCutPresenter,
      VerticalFeedBarrelCriterion verticalFeedBarrelCriterion,
      VideoStreamingCriterion videoStreamingCriterion, ConnectivityMonitor connectivityMonitor,
      UpdateRiskModeController riskModeController) {
    // Passes the arguments through unchanged in the controller constructor's order, so
    // singleExoPlayerPresenter lands in the exoPlayerPresenter slot.
    return new NewExoAVContentViewController(listener, fragment, activity, authorHeaderTypeCriterion, analyticsEventsManager, thumbViewController, contentDownloadObservable, subscribeButtonViewController, adapterItemDelegate, mediaCacheManager, audioController, soundController, pagerScrollNotifier, singleExoPlayerPresenter, blurItemControllerFactory, thumbDecoratorFactory, headerActionsPresenter, forceUpdateCriterion, bottomPanelPresenter, itemsLayoutProvider, itemTouchPresenter, viewedTimeManager, experimentsHelper, galleryContentController, verticalFeedCriterion, longContentCutPresenter, verticalFeedBarrelCriterion, videoStreamingCriterion, connectivityMonitor, riskModeController);
  }
}
