/*
 * Builds NewGifContentViewController objects for dependency injection from twenty-four providers,
 * one per constructor argument. The constructor and create() only store the providers. Each get()
 * asks every provider for a value in declaration order and passes the results to newInstance,
 * which calls the controller's constructor with them in that same order. The set covers the
 * listener, fragment and activity that item controllers share, plus header, thumbnail, blur,
 * subscription, bottom panel, touch, analytics, layout, feed criteria, caching and update-related
 * collaborators.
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
import mobi.garlavel.gallery_new.items.controllers.thumb.NewThumbViewController;
import mobi.garlavel.gallery_new.items.controllers.thumb.decorator.NewThumbDecoratorFactory;
import mobi.garlavel.gallery_new.items.recycleview.layout.ItemsLayoutProvider;
import mobi.garlavel.gallery_new.items.touch.ItemTouchPresenter;
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier;
import mobi.garlavel.gallery_new.subscriptions.NewSubscribeButtonViewController;

/**
 * No scope is recorded, so every get() yields a new controller; whether its dependencies are
 * shared depends on each provider's own binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewGifContentViewController_Factory implements Factory<NewGifContentViewController> {
  // The first three providers feed listener, fragment and activity, the same three values the
  // NewGalleryItemViewController constructor takes, and they lead the argument list in that order.
  private final Provider<NewGalleryViewItemEventListener> listenerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<FragmentActivity> activityProvider;

  // Its own factory builds the criterion from a NewGalleryFragment, so the criterion and this
  // controller both receive a fragment from providers of the same type.
  private final Provider<NewAuthorHeaderTypeCriterion> authorHeaderTypeCriterionProvider;

  // Analytics manager, the fifth argument. Like every provider here it is asked again on each
  // get(), so whether controllers share one manager depends on its binding.
  private final Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider;

  private final Provider<NewThumbViewController> thumbViewControllerProvider;

  private final Provider<ContentDownloadConnectionObservable> contentDownloadConnectionObservableProvider;

  private final Provider<NewSubscribeButtonViewController> subscribeButtonViewControllerProvider;

  private final Provider<AdapterItemDelegate> adapterItemDelegateProvider;

  // When supplied through NewBlurItemControllerFactory_Factory, the result holds its fake and
  // blocked controllers as Lazy handles, so resolving this argument builds neither controller yet.
  private final Provider<NewBlurItemControllerFactory> blurItemControllerFactoryProvider;

  // Thumbnail decorator factory, the eleventh argument, obtained right after the blur factory and
  // before the pager scroll notifier.
  private final Provider<NewThumbDecoratorFactory> thumbDecoratorFactoryProvider;

  private final Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider;

  private final Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider;

  private final Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider;

  private final Provider<ForceUpdateCriterion> forceUpdateCriterionProvider;

  // Item touch presenter, the sixteenth argument, followed by the content viewed time manager as
  // the seventeenth.
  private final Provider<ItemTouchPresenter> itemTouchPresenterProvider;

  private final Provider<ContentViewedTimeManager> contentViewedTimeManagerProvider;

  // Named layoutProvider here but passed as the itemsLayoutProvider argument; get() on it yields
  // the ItemsLayoutProvider object that becomes the eighteenth constructor argument.
  private final Provider<ItemsLayoutProvider> layoutProvider;

  // The same GalleryContentController type that NewGarlaVelContentViewController takes and uses to
  // forward content scrolls and central page changes.
  private final Provider<GalleryContentController> contentControllerProvider;

  // Two separate criteria appear in the list: VerticalFeedCriterion in the twentieth slot and
  // VerticalFeedBarrelCriterion in the twenty-second, with LongContentCutPresenter between them.
  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  private final Provider<LongContentCutPresenter> longContentCutPresenterProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  // Media cache manager, the twenty-third argument and the last but one value passed to
  // newInstance.
  private final Provider<MediaCacheManager> mediaCacheManagerProvider;

  // Last of the twenty-four. A new dependency must be added to the fields, the constructor,
  // create(), get() and newInstance, in one consistent position.
  private final Provider<UpdateRiskModeController> updateRiskModeControllerProvider;

  // Stores the providers without calling them, so building the factory resolves no dependency; the
  // parameter order here fixes the order get() later uses.
  public NewGifContentViewController_Factory(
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
      Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider,
      Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider,
      Provider<ForceUpdateCriterion> forceUpdateCriterionProvider,
      Provider<ItemTouchPresenter> itemTouchPresenterProvider,
      Provider<ContentViewedTimeManager> contentViewedTimeManagerProvider,
      Provider<ItemsLayoutProvider> layoutProvider,
      Provider<GalleryContentController> contentControllerProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<LongContentCutPresenter> longContentCutPresenterProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<MediaCacheManager> mediaCacheManagerProvider,
      Provider<UpdateRiskModeController> updateRiskModeControllerProvider) {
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
    this.headerActionsPresenterProvider = headerActionsPresenterProvider;
    this.bottomPanelPresenterProvider = bottomPanelPresenterProvider;
    this.forceUpdateCriterionProvider = forceUpdateCriterionProvider;
    this.itemTouchPresenterProvider = itemTouchPresenterProvider;
    this.contentViewedTimeManagerProvider = contentViewedTimeManagerProvider;
    this.layoutProvider = layoutProvider;
    this.contentControllerProvider = contentControllerProvider;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    this.longContentCutPresenterProvider = longContentCutPresenterProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
    this.mediaCacheManagerProvider = mediaCacheManagerProvider;
    this.updateRiskModeControllerProvider = updateRiskModeControllerProvider;
  }

  @Override
  public NewGifContentViewController get() {
    // All twenty-four providers are called on every invocation, left to right, and none is wrapped
    // in DoubleCheck.lazy as in the blur factory, so every collaborator is obtained before the
    // controller exists. A provider that throws aborts construction, and a provider that returns
    // new objects gives each controller its own copy.
    return newInstance(listenerProvider.get(), fragmentProvider.get(), activityProvider.get(), authorHeaderTypeCriterionProvider.get(), analyticsEventsManagerProvider.get(), thumbViewControllerProvider.get(), contentDownloadConnectionObservableProvider.get(), subscribeButtonViewControllerProvider.get(), adapterItemDelegateProvider.get(), blurItemControllerFactoryProvider.get(), thumbDecoratorFactoryProvider.get(), pagerScrollNotifierProvider.get(), headerActionsPresenterProvider.get(), bottomPanelPresenterProvider.get(), forceUpdateCriterionProvider.get(), itemTouchPresenterProvider.get(), contentViewedTimeManagerProvider.get(), layoutProvider.get(), contentControllerProvider.get(), verticalFeedCriterionProvider.get(), longContentCutPresenterProvider.get(), verticalFeedBarrelCriterionProvider.get(), mediaCacheManagerProvider.get(), updateRiskModeControllerProvider.get());
  }

  // Static entry point that takes the same providers in the same order and only calls the
  // constructor.
  public static NewGifContentViewController_Factory create(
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
      Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider,
      Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider,
      Provider<ForceUpdateCriterion> forceUpdateCriterionProvider,
      Provider<ItemTouchPresenter> itemTouchPresenterProvider,
      Provider<ContentViewedTimeManager> contentViewedTimeManagerProvider,
      Provider<ItemsLayoutProvider> layoutProvider,
      Provider<GalleryContentController> contentControllerProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<LongContentCutPresenter> longContentCutPresenterProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<MediaCacheManager> mediaCacheManagerProvider,
      Provider<UpdateRiskModeController> updateRiskModeControllerProvider) {
    // Passes the providers straight to the constructor in identical order.
    return new NewGifContentViewController_Factory(listenerProvider, fragmentProvider, activityProvider, authorHeaderTypeCriterionProvider, analyticsEventsManagerProvider, thumbViewControllerProvider, contentDownloadConnectionObservableProvider, subscribeButtonViewControllerProvider, adapterItemDelegateProvider, blurItemControllerFactoryProvider, thumbDecoratorFactoryProvider, pagerScrollNotifierProvider, headerActionsPresenterProvider, bottomPanelPresenterProvider, forceUpdateCriterionProvider, itemTouchPresenterProvider, contentViewedTimeManagerProvider, layoutProvider, contentControllerProvider, verticalFeedCriterionProvider, longContentCutPresenterProvider, verticalFeedBarrelCriterionProvider, mediaCacheManagerProvider, updateRiskModeControllerProvider);
  }

  // Builds the controller directly from values that are already resolved, bypassing providers; the
  // get() path reaches the constructor only through here.
  public static NewGifContentViewController newInstance(NewGalleryViewItemEventListener listener,
      NewGalleryFragment fragment, FragmentActivity activity,
      NewAuthorHeaderTypeCriterion authorHeaderTypeCriterion,
      GalleryAnalyticsEventsManager analyticsEventsManager,
      NewThumbViewController thumbViewController,
      ContentDownloadConnectionObservable contentDownloadConnectionObservable,
      NewSubscribeButtonViewController subscribeButtonViewController,
      AdapterItemDelegate adapterItemDelegate, NewBlurItemControllerFactory blurItemControllerFactory,
      NewThumbDecoratorFactory thumbDecoratorFactory, NewPagerScrollNotifier pagerScrollNotifier,
      NewHeaderActionsPresenter headerActionsPresenter,
      GarlaVelItemBottomPanelPresenter bottomPanelPresenter,
      ForceUpdateCriterion forceUpdateCriterion, ItemTouchPresenter itemTouchPresenter,
      ContentViewedTimeManager contentViewedTimeManager, ItemsLayoutProvider itemsLayoutProvider,
      GalleryContentController contentController, VerticalFeedCriterion verticalFeedCriterion,
      LongContentCutPresenter longContentCutPresenter,
      VerticalFeedBarrelCriterion verticalFeedBarrelCriterion, MediaCacheManager mediaCacheManager,
      UpdateRiskModeController updateRiskModeController) {
    // Arguments keep the parameter order unchanged, so this call and the
    // NewGifContentViewController constructor signature must stay in step.
    return new NewGifContentViewController(listener, fragment, activity, authorHeaderTypeCriterion, analyticsEventsManager, thumbViewController, contentDownloadConnectionObservable, subscribeButtonViewController, adapterItemDelegate, blurItemControllerFactory, thumbDecoratorFactory, pagerScrollNotifier, headerActionsPresenter, bottomPanelPresenter, forceUpdateCriterion, itemTouchPresenter, contentViewedTimeManager, itemsLayoutProvider, contentController, verticalFeedCriterion, longContentCutPresenter, verticalFeedBarrelCriterion, mediaCacheManager, updateRiskModeController);
  }
}
