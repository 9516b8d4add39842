/*
 * Supplies NewExoContentViewController instances to Dagger, using one Provider per constructor
 * dependency. The constructor only stores the 28 providers. Each get() pulls one value from every
 * provider, in constructor order, and passes them to newInstance, which calls the controller's
 * constructor. create is a static wrapper around the constructor, and newInstance builds a
 * controller from values a caller already holds. Because get() asks every provider on each call,
 * whether two controllers share a dependency depends on the providers' own scoping, not on this
 * factory.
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
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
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
 * The empty scope and qualifier metadata match the controller having no scope annotation and its
 * constructor parameters having no qualifiers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewExoContentViewController_Factory implements Factory<NewExoContentViewController> {
  /**
   * Providers are stored instead of values, so nothing is resolved until get() is called.
   */
  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  /**
   * Resolved on each get(), like every other provider here.
   */
  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<NewAuthorHeaderTypeCriterion> authorHeaderTypeCriterionProvider;

  private final Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider;

  /**
   * Supplies the thumbnail controller that the controller shows on attach and hides once a first
   * frame has played.
   */
  private final Provider<NewThumbViewController> thumbViewControllerProvider;

  private final Provider<ContentDownloadConnectionObservable> contentDownloadConnectionObservableProvider;

  private final Provider<NewSubscribeButtonViewController> subscribeButtonViewControllerProvider;

  private final Provider<AdapterItemDelegate> adapterItemDelegateProvider;

  /**
   * Supplies the media cache manager, which is passed through to the base video controller.
   */
  private final Provider<MediaCacheManager> mediaCacheManagerProvider;

  private final Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider;

  /**
   * Supplies the player presenter. The controller's constructor calls init on whatever presenter
   * it receives, so a presenter handed to two controllers would be given two init callbacks.
   */
  private final Provider<NewSingleExoPlayerPresenter> singleExoPlayerPresenterProvider;

  private final Provider<NewBlurItemControllerFactory> blurItemControllerFactoryProvider;

  private final Provider<NewThumbDecoratorFactory> thumbDecoratorFactoryProvider;

  private final Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider;

  private final Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider;

  /**
   * Supplies the layout source. The controller returns its video layout from getLayoutId.
   */
  private final Provider<ItemsLayoutProvider> itemsLayoutProviderProvider;

  private final Provider<ItemTouchPresenter> itemTouchPresenterProvider;

  /**
   * The value from this provider goes both to the base class and to the controller's own field,
   * where it builds the streaming quality listener.
   */
  private final Provider<ContentViewedTimeManager> contentViewedTimeManagerProvider;

  private final Provider<ForceUpdateCriterion> forceUpdateCriterionProvider;

  private final Provider<GarlaVelAppExperimentsHelper> appExperimentsHelperProvider;

  private final Provider<GalleryContentController> galleryContentControllerProvider;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  private final Provider<LongContentCutPresenter> longContentCutPresenterProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  /**
   * Supplies the criterion that decides whether a streaming quality listener is attached when a
   * player is created.
   */
  private final Provider<VideoStreamingCriterion> videoStreamingCriterionProvider;

  /**
   * Supplies the monitor that the controller checks on buffering start to choose between the
   * loading state and the no-connection state.
   */
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<UpdateRiskModeController> updateRiskModeControllerProvider;

  /**
   * Takes the providers in the same order as the controller's constructor parameters.
   */
  public NewExoContentViewController_Factory(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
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
      Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider,
      Provider<ItemsLayoutProvider> itemsLayoutProviderProvider,
      Provider<ItemTouchPresenter> itemTouchPresenterProvider,
      Provider<ContentViewedTimeManager> contentViewedTimeManagerProvider,
      Provider<ForceUpdateCriterion> forceUpdateCriterionProvider,
      Provider<GarlaVelAppExperimentsHelper> appExperimentsHelperProvider,
      Provider<GalleryContentController> galleryContentControllerProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<LongContentCutPresenter> longContentCutPresenterProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<VideoStreamingCriterion> videoStreamingCriterionProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<UpdateRiskModeController> updateRiskModeControllerProvider) {
    // Each argument is stored under the matching field, and nothing is resolved here.
    this.listenerProvider = listenerProvider;
    this.fragmentProvider = fragmentProvider;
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
    this.bottomPanelPresenterProvider = bottomPanelPresenterProvider;
    this.itemsLayoutProviderProvider = itemsLayoutProviderProvider;
    this.itemTouchPresenterProvider = itemTouchPresenterProvider;
    this.contentViewedTimeManagerProvider = contentViewedTimeManagerProvider;
    this.forceUpdateCriterionProvider = forceUpdateCriterionProvider;
    this.appExperimentsHelperProvider = appExperimentsHelperProvider;
    this.galleryContentControllerProvider = galleryContentControllerProvider;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    this.longContentCutPresenterProvider = longContentCutPresenterProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
    this.videoStreamingCriterionProvider = videoStreamingCriterionProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.updateRiskModeControllerProvider = updateRiskModeControllerProvider;
  }

  /**
   * Builds a new controller on every call, since no instance is cached in this factory.
   */
  @Override
  public NewExoContentViewController get() {
    // Argument order has to match newInstance and the constructor exactly. Several parameters
    // share supertypes such as criteria and presenters, so a swap could still compile.
    return newInstance(
        listenerProvider.get(), fragmentProvider.get(), activityProvider.get(), authorHeaderTypeCriterionProvider.get(), analyticsEventsManagerProvider.get(), thumbViewControllerProvider.get(), contentDownloadConnectionObservableProvider.get(), subscribeButtonViewControllerProvider.get(), adapterItemDelegateProvider.get(), mediaCacheManagerProvider.get(), pagerScrollNotifierProvider.get(), singleExoPlayerPresenterProvider.get(), blurItemControllerFactoryProvider.get(), thumbDecoratorFactoryProvider.get(), headerActionsPresenterProvider.get(), bottomPanelPresenterProvider.get(), itemsLayoutProviderProvider.get(), itemTouchPresenterProvider.get(), contentViewedTimeManagerProvider.get(), forceUpdateCriterionProvider.get(), appExperimentsHelperProvider.get(), galleryContentControllerProvider.get(), verticalFeedCriterionProvider.get(), longContentCutPresenterProvider.get(), verticalFeedBarrelCriterionProvider.get(), videoStreamingCriterionProvider.get(), connectivityMonitorProvider.get(), updateRiskModeControllerProvider.get());
  }

  /**
   * Static way to build the factory, equivalent to calling the constructor with the same
   * providers.
   */
  public static NewExoContentViewController_Factory create(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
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
      Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider,
      Provider<ItemsLayoutProvider> itemsLayoutProviderProvider,
      Provider<ItemTouchPresenter> itemTouchPresenterProvider,
      Provider<ContentViewedTimeManager> contentViewedTimeManagerProvider,
      Provider<ForceUpdateCriterion> forceUpdateCriterionProvider,
      Provider<GarlaVelAppExperimentsHelper> appExperimentsHelperProvider,
      Provider<GalleryContentController> galleryContentControllerProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<LongContentCutPresenter> longContentCutPresenterProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<VideoStreamingCriterion> videoStreamingCriterionProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<UpdateRiskModeController> updateRiskModeControllerProvider) {
    // Passes the providers straight through in the same order.
    return new NewExoContentViewController_Factory(listenerProvider, fragmentProvider, activityProvider, authorHeaderTypeCriterionProvider, analyticsEventsManagerProvider, thumbViewControllerProvider, contentDownloadConnectionObservableProvider, subscribeButtonViewControllerProvider, adapterItemDelegateProvider, mediaCacheManagerProvider, pagerScrollNotifierProvider, singleExoPlayerPresenterProvider, blurItemControllerFactoryProvider, thumbDecoratorFactoryProvider, headerActionsPresenterProvider, bottomPanelPresenterProvider, itemsLayoutProviderProvider, itemTouchPresenterProvider, contentViewedTimeManagerProvider, forceUpdateCriterionProvider, appExperimentsHelperProvider, galleryContentControllerProvider, verticalFeedCriterionProvider, longContentCutPresenterProvider, verticalFeedBarrelCriterionProvider, videoStreamingCriterionProvider, connectivityMonitorProvider, updateRiskModeControllerProvider);
  }

  /**
   * Builds a controller from ready values with no Provider involved, in the same parameter order
   * as the controller's constructor.
   */
  public static NewExoContentViewController newInstance(
      NewGalleryViewItemEventListener listener, NewGalleryFragment fragment, FragmentActivity activity,
      NewAuthorHeaderTypeCriterion authorHeaderTypeCriterion, GalleryAnalyticsEventsManager analyticsEventsManager,
      NewThumbViewController thumbViewController,
      ContentDownloadConnectionObservable contentDownloadConnectionObservable,
      NewSubscribeButtonViewController subscribeButtonViewController,
      AdapterItemDelegate adapterItemDelegate, MediaCacheManager mediaCacheManager,
      NewPagerScrollNotifier pagerScrollNotifier,
      NewSingleExoPlayerPresenter singleExoPlayerPresenter, NewBlurItemControllerFactory blurItemControllerFactory,
      NewThumbDecoratorFactory thumbDecoratorFactory, NewHeaderActionsPresenter headerActionsPresenter,
      GarlaVelItemBottomPanelPresenter bottomPanelPresenter, ItemsLayoutProvider itemsLayoutProvider,
      ItemTouchPresenter itemTouchPresenter,
      ContentViewedTimeManager contentViewedTimeManager, ForceUpdateCriterion forceUpdateCriterion,
      GarlaVelAppExperimentsHelper appExperimentsHelper,
      GalleryContentController galleryContentController, VerticalFeedCriterion verticalFeedCriterion,
      LongContentCutPresenter longContentCutPresenter,
      VerticalFeedBarrelCriterion verticalFeedBarrelCriterion, VideoStreamingCriterion videoStreamingCriterion,
      ConnectivityMonitor connectivityMonitor,
      UpdateRiskModeController updateRiskModeController) {
    // Construction has side effects: the controller registers its init callback with the
    // presenter, so each call ties one presenter to the new controller.
    return new NewExoContentViewController(listener, fragment, activity, authorHeaderTypeCriterion, analyticsEventsManager, thumbViewController, contentDownloadConnectionObservable, subscribeButtonViewController, adapterItemDelegate, mediaCacheManager, pagerScrollNotifier, singleExoPlayerPresenter, blurItemControllerFactory, thumbDecoratorFactory, headerActionsPresenter, bottomPanelPresenter, itemsLayoutProvider, itemTouchPresenter, contentViewedTimeManager, forceUpdateCriterion, appExperimentsHelper, galleryContentController, verticalFeedCriterion, longContentCutPresenter, verticalFeedBarrelCriterion, videoStreamingCriterion, connectivityMonitor, updateRiskModeController);
  }
}
