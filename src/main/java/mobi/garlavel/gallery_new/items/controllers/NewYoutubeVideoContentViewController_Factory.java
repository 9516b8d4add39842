/*
 * Supplies NewYoutubeVideoContentViewController objects to the Dagger graph. It holds 25
 * providers, one for each constructor dependency of the controller. Work happens in two stages:
 * create or the constructor only stores the providers, and each later get() call asks every
 * provider for a value and passes the results to newInstance, which calls the controller
 * constructor. The only state is the set of final provider fields, written once in the
 * constructor, so one factory can serve any number of get() calls. newInstance is static and needs
 * no providers, so it can also build a controller from objects obtained elsewhere.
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
import mobi.garlavel.gallery_new.NewGallerySnackViewer;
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
 * These annotations are metadata for Dagger's processing. The empty ScopeMetadata and
 * QualifierMetadata record no scope and no qualifier for the controller binding, so nothing in
 * this factory promises a single shared controller instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewYoutubeVideoContentViewController_Factory implements Factory<NewYoutubeVideoContentViewController> {
    /**
     * Each field holds a Provider rather than the dependency itself, so nothing is resolved until
     * get() runs. Building the factory creates none of the 25 dependencies and does not call any
     * provider.
     */
    private final Provider<NewGalleryViewItemEventListener> itemEventListenerProvider;

    private final Provider<NewGalleryFragment> galleryFragmentProvider;

    /**
     * The activity comes through a provider like every other dependency, so the factory never
     * keeps a FragmentActivity in a field. The object the provider returns is only passed straight
     * on to newInstance inside a single get() call.
     */
    private final Provider<FragmentActivity> activityProvider;

    private final Provider<NewAuthorHeaderTypeCriterion> authorHeaderTypeCriterionProvider;

    private final Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider;

    private final Provider<NewThumbViewController> thumbViewControllerProvider;

    private final Provider<ContentDownloadConnectionObservable> contentDownloadConnectionObservableProvider;

    private final Provider<NewSubscribeButtonViewController> subscribeButtonViewControllerProvider;

    private final Provider<AdapterItemDelegate> adapterItemDelegateProvider;

    /**
     * The snack viewer is asked for in get() only after the first nine providers have returned. If
     * any of those nine throws, this provider is never called.
     */
    private final Provider<NewGallerySnackViewer> snackViewerProvider;

    private final Provider<NewBlurItemControllerFactory> blurItemControllerFactoryProvider;

    private final Provider<NewThumbDecoratorFactory> thumbDecoratorFactoryProvider;

    private final Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider;

    private final Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider;

    private final Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider;

    private final Provider<ItemsLayoutProvider> itemsLayoutSourceProvider;

    private final Provider<ItemTouchPresenter> itemTouchPresenterProvider;

    private final Provider<ContentViewedTimeManager> contentViewedTimeManagerProvider;

    private final Provider<ForceUpdateCriterion> forceUpdateCriterionProvider;

    private final Provider<GalleryContentController> galleryContentControllerProvider;

    private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

    private final Provider<LongContentCutPresenter> longContentCutPresenterProvider;

    private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

    /**
     * mediaCacheManagerProvider is the 24th of 25 in this factory's argument order. Every list of
     * dependencies here uses the same order, so it has to stay in this position in the
     * constructor, create, get() and newInstance.
     */
    private final Provider<MediaCacheManager> mediaCacheManagerProvider;

    /**
     * The last provider. In get() it is queried only after the other 24 have returned without
     * throwing.
     */
    private final Provider<UpdateRiskModeController> updateRiskModeControllerProvider;

    /**
     * Parameter order is the factory's public signature and must match create. The providers are
     * stored without null checks, so a null provider is accepted here and only fails with a
     * NullPointerException once get() calls it.
     */
    public NewYoutubeVideoContentViewController_Factory(
            Provider<NewGalleryViewItemEventListener> itemEventListenerProvider,
            Provider<NewGalleryFragment> galleryFragmentProvider,
            Provider<FragmentActivity> activityProvider,
            Provider<NewAuthorHeaderTypeCriterion> authorHeaderTypeCriterionProvider,
            Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider,
            Provider<NewThumbViewController> thumbViewControllerProvider,
            Provider<ContentDownloadConnectionObservable> contentDownloadConnectionObservableProvider,
            Provider<NewSubscribeButtonViewController> subscribeButtonViewControllerProvider,
            Provider<AdapterItemDelegate> adapterItemDelegateProvider,
            Provider<NewGallerySnackViewer> snackViewerProvider,
            Provider<NewBlurItemControllerFactory> blurItemControllerFactoryProvider,
            Provider<NewThumbDecoratorFactory> thumbDecoratorFactoryProvider,
            Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider,
            Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider,
            Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider,
            Provider<ItemsLayoutProvider> itemsLayoutSourceProvider,
            Provider<ItemTouchPresenter> itemTouchPresenterProvider,
            Provider<ContentViewedTimeManager> contentViewedTimeManagerProvider,
            Provider<ForceUpdateCriterion> forceUpdateCriterionProvider,
            Provider<GalleryContentController> galleryContentControllerProvider,
            Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
            Provider<LongContentCutPresenter> longContentCutPresenterProvider,
            Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
            Provider<MediaCacheManager> mediaCacheManagerProvider,
            Provider<UpdateRiskModeController> updateRiskModeControllerProvider) {
        // Each assignment writes a final field exactly once. By Java's final-field rules, all 25
        // providers are visible to any thread that later receives this factory, provided the
        // reference did not escape during construction.
        this.itemEventListenerProvider = itemEventListenerProvider;
        this.galleryFragmentProvider = galleryFragmentProvider;
        this.activityProvider = activityProvider;
        this.authorHeaderTypeCriterionProvider = authorHeaderTypeCriterionProvider;
        this.analyticsEventsManagerProvider = analyticsEventsManagerProvider;
        this.thumbViewControllerProvider = thumbViewControllerProvider;
        this.contentDownloadConnectionObservableProvider = contentDownloadConnectionObservableProvider;
        this.subscribeButtonViewControllerProvider = subscribeButtonViewControllerProvider;
        this.adapterItemDelegateProvider = adapterItemDelegateProvider;
        this.snackViewerProvider = snackViewerProvider;
        this.blurItemControllerFactoryProvider = blurItemControllerFactoryProvider;
        this.thumbDecoratorFactoryProvider = thumbDecoratorFactoryProvider;
        this.pagerScrollNotifierProvider = pagerScrollNotifierProvider;
        this.headerActionsPresenterProvider = headerActionsPresenterProvider;
        this.bottomPanelPresenterProvider = bottomPanelPresenterProvider;
        this.itemsLayoutSourceProvider = itemsLayoutSourceProvider;
        this.itemTouchPresenterProvider = itemTouchPresenterProvider;
        this.contentViewedTimeManagerProvider = contentViewedTimeManagerProvider;
        this.forceUpdateCriterionProvider = forceUpdateCriterionProvider;
        this.galleryContentControllerProvider = galleryContentControllerProvider;
        this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
        this.longContentCutPresenterProvider = longContentCutPresenterProvider;
        this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
        this.mediaCacheManagerProvider = mediaCacheManagerProvider;
        this.updateRiskModeControllerProvider = updateRiskModeControllerProvider;
    }

    /**
     * Every call builds a new controller. No result is cached here, so two get() calls return two
     * distinct NewYoutubeVideoContentViewController objects, even when some providers hand back
     * the same dependency both times.
     */
    @Override
    public NewYoutubeVideoContentViewController get() {
        // Java evaluates arguments left to right, so the providers are queried in exactly this
        // order. If one throws, the ones before it have already run and the rest are skipped. For
        // example, if galleryFragmentProvider.get() throws, only itemEventListenerProvider.get()
        // has run, the remaining 23 providers are never called, and no controller is created.
        return newInstance(
                itemEventListenerProvider.get(),
                galleryFragmentProvider.get(),
                activityProvider.get(),
                authorHeaderTypeCriterionProvider.get(),
                analyticsEventsManagerProvider.get(),
                thumbViewControllerProvider.get(),
                contentDownloadConnectionObservableProvider.get(),
                subscribeButtonViewControllerProvider.get(),
                adapterItemDelegateProvider.get(),
                snackViewerProvider.get(),
                blurItemControllerFactoryProvider.get(),
                thumbDecoratorFactoryProvider.get(),
                pagerScrollNotifierProvider.get(),
                headerActionsPresenterProvider.get(),
                bottomPanelPresenterProvider.get(),
                itemsLayoutSourceProvider.get(),
                itemTouchPresenterProvider.get(),
                contentViewedTimeManagerProvider.get(),
                forceUpdateCriterionProvider.get(),
                galleryContentControllerProvider.get(),
                verticalFeedCriterionProvider.get(),
                longContentCutPresenterProvider.get(),
                verticalFeedBarrelCriterionProvider.get(),
                mediaCacheManagerProvider.get(),
                updateRiskModeControllerProvider.get()
        );
    }

    /**
     * create only forwards to the constructor and adds no checks or caching. Calling it twice with
     * the same providers yields two independent factories that behave the same way.
     */
    public static NewYoutubeVideoContentViewController_Factory create(
            Provider<NewGalleryViewItemEventListener> itemEventListenerProvider,
            Provider<NewGalleryFragment> galleryFragmentProvider,
            Provider<FragmentActivity> activityProvider,
            Provider<NewAuthorHeaderTypeCriterion> authorHeaderTypeCriterionProvider,
            Provider<GalleryAnalyticsEventsManager> analyticsEventsManagerProvider,
            Provider<NewThumbViewController> thumbViewControllerProvider,
            Provider<ContentDownloadConnectionObservable> contentDownloadConnectionObservableProvider,
            Provider<NewSubscribeButtonViewController> subscribeButtonViewControllerProvider,
            Provider<AdapterItemDelegate> adapterItemDelegateProvider,
            Provider<NewGallerySnackViewer> snackViewerProvider,
            Provider<NewBlurItemControllerFactory> blurItemControllerFactoryProvider,
            Provider<NewThumbDecoratorFactory> thumbDecoratorFactoryProvider,
            Provider<NewPagerScrollNotifier> pagerScrollNotifierProvider,
            Provider<NewHeaderActionsPresenter> headerActionsPresenterProvider,
            Provider<GarlaVelItemBottomPanelPresenter> bottomPanelPresenterProvider,
            Provider<ItemsLayoutProvider> itemsLayoutSourceProvider,
            Provider<ItemTouchPresenter> itemTouchPresenterProvider,
            Provider<ContentViewedTimeManager> contentViewedTimeManagerProvider,
            Provider<ForceUpdateCriterion> forceUpdateCriterionProvider,
            Provider<GalleryContentController> galleryContentControllerProvider,
            Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
            Provider<LongContentCutPresenter> longContentCutPresenterProvider,
            Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
            Provider<MediaCacheManager> mediaCacheManagerProvider,
            Provider<UpdateRiskModeController> updateRiskModeControllerProvider) {
        // Arguments keep the same positions as the constructor's parameters. Every Provider type
        // here is different, so putting two of them in the wrong place fails to compile rather
        // than silently swapping dependencies.
        return new NewYoutubeVideoContentViewController_Factory(
                itemEventListenerProvider,
                galleryFragmentProvider,
                activityProvider,
                authorHeaderTypeCriterionProvider,
                analyticsEventsManagerProvider,
                thumbViewControllerProvider,
                contentDownloadConnectionObservableProvider,
                subscribeButtonViewControllerProvider,
                adapterItemDelegateProvider,
                snackViewerProvider,
                blurItemControllerFactoryProvider,
                thumbDecoratorFactoryProvider,
                pagerScrollNotifierProvider,
                headerActionsPresenterProvider,
                bottomPanelPresenterProvider,
                itemsLayoutSourceProvider,
                itemTouchPresenterProvider,
                contentViewedTimeManagerProvider,
                forceUpdateCriterionProvider,
                galleryContentControllerProvider,
                verticalFeedCriterionProvider,
                longContentCutPresenterProvider,
                verticalFeedBarrelCriterionProvider,
                mediaCacheManagerProvider,
                updateRiskModeControllerProvider
        );
    }

    /**
     * This is the only call to the controller constructor in this factory. get() uses it after
     * resolving the providers, and callers can use it directly with objects they already built. It
     * does no null checks, so whatever is passed, including null, reaches the controller
     * unchanged.
     */
    public static NewYoutubeVideoContentViewController newInstance(
            NewGalleryViewItemEventListener itemEventListener,
            NewGalleryFragment galleryFragment,
            FragmentActivity activity,
            NewAuthorHeaderTypeCriterion authorHeaderTypeCriterion,
            GalleryAnalyticsEventsManager analyticsEventsManager,
            NewThumbViewController thumbViewController,
            ContentDownloadConnectionObservable contentDownloadConnectionObservable,
            NewSubscribeButtonViewController subscribeButtonViewController,
            AdapterItemDelegate adapterItemDelegate,
            NewGallerySnackViewer snackViewer,
            NewBlurItemControllerFactory blurItemControllerFactory,
            NewThumbDecoratorFactory thumbDecoratorFactory,
            NewPagerScrollNotifier pagerScrollNotifier,
            NewHeaderActionsPresenter headerActionsPresenter,
            GarlaVelItemBottomPanelPresenter bottomPanelPresenter,
            ItemsLayoutProvider itemsLayoutSource,
            ItemTouchPresenter itemTouchPresenter,
            ContentViewedTimeManager contentViewedTimeManager,
            ForceUpdateCriterion forceUpdateCriterion,
            GalleryContentController galleryContentController,
            VerticalFeedCriterion verticalFeedCriterion,
            LongContentCutPresenter longContentCutPresenter,
            VerticalFeedBarrelCriterion verticalFeedBarrelCriterion,
            MediaCacheManager mediaCacheManager,
            UpdateRiskModeController updateRiskModeController) {
        // The argument order must mirror the controller constructor's parameter list, and because
        // the 25 parameter types are all distinct, the compiler catches any reordering. Adding or
        // removing a controller dependency means changing this call, the parameters of
        // newInstance, get(), create, the constructor and the field list together.
        return new NewYoutubeVideoContentViewController(
                itemEventListener,
                galleryFragment,
                activity,
                authorHeaderTypeCriterion,
                analyticsEventsManager,
                thumbViewController,
                contentDownloadConnectionObservable,
                subscribeButtonViewController,
                adapterItemDelegate,
                snackViewer,
                blurItemControllerFactory,
                thumbDecoratorFactory,
                pagerScrollNotifier,
                headerActionsPresenter,
                bottomPanelPresenter,
                itemsLayoutSource,
                itemTouchPresenter,
                contentViewedTimeManager,
                forceUpdateCriterion,
                galleryContentController,
                verticalFeedCriterion,
                longContentCutPresenter,
                verticalFeedBarrelCriterion,
                mediaCacheManager,
                updateRiskModeController
        );
    }
}
