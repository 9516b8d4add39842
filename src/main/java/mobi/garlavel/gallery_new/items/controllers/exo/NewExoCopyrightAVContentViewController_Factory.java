/*
 * Builds NewExoCopyrightAVContentViewController instances for Dagger by holding one javax.inject
 * Provider per constructor dependency. The constructor, or create, captures the thirty providers
 * once. Each get call then asks every provider for a value and passes the results through
 * newInstance, which calls the controller's injected constructor. Because newInstance always uses
 * new, every get returns a new controller; whether the dependencies inside it are shared depends
 * on the providers passed in. The parameter order is the same in the constructor, create, get and
 * newInstance, and it must match the controller's constructor exactly.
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
 * Implements dagger.internal.Factory, whose get supplies the controller. The ScopeMetadata and
 * QualifierMetadata annotations carry no values. This matches a controller that declares no scope
 * annotation and whose constructor parameters have no qualifiers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewExoCopyrightAVContentViewController_Factory implements Factory<NewExoCopyrightAVContentViewController> {
  /**
   * Every provider field is final and set only in the constructor, so the set of providers stays
   * fixed for the life of the factory. None of them is resolved until get runs, which lets the
   * factory be built before any dependency exists.
   */
  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  /**
   * Resolves to the NewGalleryFragment passed as the controller's galleryFragment argument. The
   * field and the parameter are named differently, so only their position links them.
   */
  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<NewAuthorHeaderTypeCriterion> authorHeaderTypeCriterionProvider;

  private final Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider;

  /**
   * Feeds the controller's thumbController parameter. As with the fragment, the names differ and
   * only argument position connects them.
   */
  private final Provider<NewThumbViewController> thumbViewControllerProvider;

  private final Provider<ContentDownloadConnectionObservable> connectionObservableProvider;

  private final Provider<NewSubscribeButtonViewController> subscribeButtonViewControllerProvider;

  private final Provider<AdapterItemDelegate> adapterItemDelegateProvider;

  private final Provider<MediaCacheManager> mediaCacheManagerProvider;

  private final Provider<AudioController> audioControllerProvider;

  private final Provider<SoundController> soundControllerProvider;

  private final Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider;

  private final Provider<NewSingleExoPlayerPresenter> singleExoPlayerPresenterProvider;

  private final Provider<NewBlurItemControllerFactory> blurItemControllerFactoryProvider;

  private final Provider<NewThumbDecoratorFactory> thumbDecoratorFactoryProvider;

  private final Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider;

  private final Provider<ForceUpdateCriterion> forceUpdateCriterionProvider;

  private final Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider;

  /**
   * The name has no extra Provider suffix, but the type is a Provider wrapping
   * ItemsLayoutProvider. So itemsLayoutProvider.get() returns an ItemsLayoutProvider object, not a
   * layout.
   */
  private final Provider<ItemsLayoutProvider> itemsLayoutProvider;

  private final Provider<ItemTouchPresenter> itemTouchPresenterProvider;

  private final Provider<ContentViewedTimeManager> contentViewedTimeManagerProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<GalleryContentController> galleryContentControllerProvider;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  private final Provider<LongContentCutPresenter> longContentCutPresenterProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  private final Provider<VideoStreamingCriterion> videoStreamingCriterionProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Last in every argument list. A new controller dependency needs a new field here and a
   * parameter in the same position in the constructor, create, get and newInstance.
   */
  private final Provider<UpdateRiskModeController> updateRiskModeControllerProvider;

  /**
   * Stores the thirty providers without calling get on any of them and without checking for null.
   * A null provider shows up only later, as a NullPointerException when get dereferences it.
   */
  public NewExoCopyrightAVContentViewController_Factory(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<NewAuthorHeaderTypeCriterion> authorHeaderTypeCriterionProvider,
      Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider,
      Provider<NewThumbViewController> thumbViewControllerProvider,
      Provider<ContentDownloadConnectionObservable> connectionObservableProvider,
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
      Provider<ItemsLayoutProvider> itemsLayoutProvider,
      Provider<ItemTouchPresenter> itemTouchPresenterProvider,
      Provider<ContentViewedTimeManager> contentViewedTimeManagerProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<GalleryContentController> galleryContentControllerProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<LongContentCutPresenter> longContentCutPresenterProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<VideoStreamingCriterion> videoStreamingCriterionProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<UpdateRiskModeController> updateRiskModeControllerProvider) {
    // The thirty dependency types are all different, so if two assignments or arguments are
    // swapped anywhere in this class, the code fails to compile instead of wiring the wrong
    // object.
    this.listenerProvider = listenerProvider;
    this.fragmentProvider = fragmentProvider;
    this.activityProvider = activityProvider;
    this.authorHeaderTypeCriterionProvider = authorHeaderTypeCriterionProvider;
    this.analyticsEventsManagerProvider = analyticsEventsManagerProvider;
    this.thumbViewControllerProvider = thumbViewControllerProvider;
    this.connectionObservableProvider = connectionObservableProvider;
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
    this.itemsLayoutProvider = itemsLayoutProvider;
    this.itemTouchPresenterProvider = itemTouchPresenterProvider;
    this.contentViewedTimeManagerProvider = contentViewedTimeManagerProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.galleryContentControllerProvider = galleryContentControllerProvider;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    this.longContentCutPresenterProvider = longContentCutPresenterProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
    this.videoStreamingCriterionProvider = videoStreamingCriterionProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.updateRiskModeControllerProvider = updateRiskModeControllerProvider;
  }

  /**
   * Resolves every provider again on each call, so any dependency that its provider builds lazily
   * is built at this moment. For example, two get calls ask listenerProvider twice and return two
   * separate controllers.
   */
  @Override
  public NewExoCopyrightAVContentViewController get() {
    // Java evaluates the arguments left to right. The providers are therefore asked in declaration
    // order, from listenerProvider to updateRiskModeControllerProvider, before newInstance runs.
    return newInstance(
        listenerProvider.get(),
        fragmentProvider.get(),
        activityProvider.get(),
        authorHeaderTypeCriterionProvider.get(),
        analyticsEventsManagerProvider.get(),
        thumbViewControllerProvider.get(),
        connectionObservableProvider.get(),
        subscribeButtonViewControllerProvider.get(),
        adapterItemDelegateProvider.get(),
        mediaCacheManagerProvider.get(),
        audioControllerProvider.get(),
        soundControllerProvider.get(),
        pagerScrollNotifierProvider.get(),
        singleExoPlayerPresenterProvider.get(),
        blurItemControllerFactoryProvider.get(),
        thumbDecoratorFactoryProvider.get(),
        headerActionsPresenterProvider.get(),
        forceUpdateCriterionProvider.get(),
        bottomPanelPresenterProvider.get(),
        itemsLayoutProvider.get(),
        itemTouchPresenterProvider.get(),
        contentViewedTimeManagerProvider.get(),
        experimentsHelperProvider.get(),
        galleryContentControllerProvider.get(),
        verticalFeedCriterionProvider.get(),
        longContentCutPresenterProvider.get(),
        verticalFeedBarrelCriterionProvider.get(),
        videoStreamingCriterionProvider.get(),
        connectivityMonitorProvider.get(),
        updateRiskModeControllerProvider.get());
  }

  /**
   * Static entry point taking the same thirty providers in the same order as the constructor. It
   * does nothing beyond building a new factory around them.
   */
  public static NewExoCopyrightAVContentViewController_Factory create(
      Provider<NewGalleryViewItemEventListener> listenerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<NewAuthorHeaderTypeCriterion> authorHeaderTypeCriterionProvider,
      Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider,
      Provider<NewThumbViewController> thumbViewControllerProvider,
      Provider<ContentDownloadConnectionObservable> connectionObservableProvider,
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
      Provider<ItemsLayoutProvider> itemsLayoutProvider,
      Provider<ItemTouchPresenter> itemTouchPresenterProvider,
      Provider<ContentViewedTimeManager> contentViewedTimeManagerProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<GalleryContentController> galleryContentControllerProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<LongContentCutPresenter> longContentCutPresenterProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<VideoStreamingCriterion> videoStreamingCriterionProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<UpdateRiskModeController> updateRiskModeControllerProvider) {
    // A new factory is built on every call, so two create calls with the same providers give two
    // independent factories holding the same provider references.
    return new NewExoCopyrightAVContentViewController_Factory(listenerProvider, fragmentProvider, activityProvider, authorHeaderTypeCriterionProvider, analyticsEventsManagerProvider, thumbViewControllerProvider, connectionObservableProvider, subscribeButtonViewControllerProvider, adapterItemDelegateProvider, mediaCacheManagerProvider, audioControllerProvider, soundControllerProvider, pagerScrollNotifierProvider, singleExoPlayerPresenterProvider, blurItemControllerFactoryProvider, thumbDecoratorFactoryProvider, headerActionsPresenterProvider, forceUpdateCriterionProvider, bottomPanelPresenterProvider, itemsLayoutProvider, itemTouchPresenterProvider, contentViewedTimeManagerProvider, experimentsHelperProvider, galleryContentControllerProvider, verticalFeedCriterionProvider, longContentCutPresenterProvider, verticalFeedBarrelCriterionProvider, videoStreamingCriterionProvider, connectivityMonitorProvider, updateRiskModeControllerProvider);
  }

  /**
   * Takes already resolved dependencies instead of providers, so code that has the values can
   * build a controller without wrapping them. Its parameters match the controller constructor one
   * to one, which makes this the single place where argument order is checked against the
   * controller.
   */
  public static NewExoCopyrightAVContentViewController newInstance(
      NewGalleryViewItemEventListener listener, NewGalleryFragment galleryFragment,
      FragmentActivity activity,
      NewAuthorHeaderTypeCriterion authorHeaderTypeCriterion,
      GalleryAnalyticsEventsManager analyticsEventsManager,
      NewThumbViewController thumbController,
      ContentDownloadConnectionObservable connectionObservable,
      NewSubscribeButtonViewController subscribeButtonViewController,
      AdapterItemDelegate adapterItemDelegate, MediaCacheManager mediaCacheManager,
      AudioController audioController, SoundController soundController,
      NewPagerScrollNotifier pagerScrollNotifier,
      NewSingleExoPlayerPresenter singleExoPlayerPresenter,
      NewBlurItemControllerFactory blurItemControllerFactory,
      NewThumbDecoratorFactory thumbDecoratorFactory,
      NewHeaderActionsPresenter headerActionsPresenter,
      ForceUpdateCriterion forceUpdateCriterion, GarlaVelItemBottomPanelPresenter bottomPanelPresenter,
      ItemsLayoutProvider itemsLayoutProvider, ItemTouchPresenter itemTouchPresenter,
      ContentViewedTimeManager contentViewedTimeManager,
      GarlaVelAppExperimentsHelper experimentsHelper,
      GalleryContentController galleryContentController,
      VerticalFeedCriterion verticalFeedCriterion,
      LongContentCutPresenter longContentCutPresenter,
      VerticalFeedBarrelCriterion verticalFeedBarrelCriterion,
      VideoStreamingCriterion videoStreamingCriterion, ConnectivityMonitor connectivityMonitor,
      UpdateRiskModeController updateRiskModeController) {
    // Calls the controller's injected constructor directly. That constructor passes everything on
    // to NewExoAVContentViewController, so this factory adds no dependency and no default value of
    // its own.
    return new NewExoCopyrightAVContentViewController(listener, galleryFragment, activity, authorHeaderTypeCriterion, analyticsEventsManager, thumbController, connectionObservable, subscribeButtonViewController, adapterItemDelegate, mediaCacheManager, audioController, soundController, pagerScrollNotifier, singleExoPlayerPresenter, blurItemControllerFactory, thumbDecoratorFactory, headerActionsPresenter, forceUpdateCriterion, bottomPanelPresenter, itemsLayoutProvider, itemTouchPresenter, contentViewedTimeManager, experimentsHelper, galleryContentController, verticalFeedCriterion, longContentCutPresenter, verticalFeedBarrelCriterion, videoStreamingCriterion, connectivityMonitor, updateRiskModeController);
  }
}
