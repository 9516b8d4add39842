/*
 * Builds the studio screen's object graph from a StudioDependencies object and the hosting
 * AppCompatActivity, then fills the fields of StudioActivityV2. The factory's create checks both
 * arguments and hands them to StudioComponentImpl, whose constructor runs initialize once to wire
 * every Provider field in dependency order. Objects owned elsewhere are read from
 * StudioDependencies, either through small Provider adapters or directly in getters, and are
 * null-checked on every access. Navigation, fragment creators, keyboard, dialogs, the bitmap pool
 * and the view-model factory are cached per component through DoubleCheck. The inject method fills
 * the activity from the same providers the getters use, partly lazily and partly at once.
 */
package mobi.garlavel.studio.di;

import android.app.KeyguardManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.keys.OkAuthConfig;

import co.milavia.auth.social.token.SocialTokenProvider;
import co.milavia.bricks.art.bitmap.recycle.BitmapPool;
import co.milavia.bricks.art.bitmap.recycle.BitmapPoolProvider;
import co.milavia.bricks.nets.connection.ConnectivityMonitor;
import co.milavia.bricks.rx.RxActivityResultManager;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import mobi.garlavel.KeyboardController;
import mobi.garlavel.KeyboardController_Factory;
import mobi.garlavel.analytics.inner.AppSigningHolder;
import mobi.garlavel.analytics.inner.InnerAnalyticsMapper_Factory;
import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.analytics.inner.InnerEventsTracker_Factory;
import mobi.garlavel.analytics.inner.InnerStat;
import mobi.garlavel.analytics.inner.rootstatus.RootStatusHolder;
import mobi.garlavel.app.ApplicationStateController;
import mobi.garlavel.app.GarlaVelActivity_MembersInjector;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl;
import mobi.garlavel.arch.view.state.activity.ActivityViewStatesHolderImpl_Factory;
import mobi.garlavel.audio.AudioController;
import mobi.garlavel.bans.unification.BanStore;
import mobi.garlavel.bans.user.BanContentViewModel;
import mobi.garlavel.bans.user.BanContentViewModel_Factory;
import mobi.garlavel.bans.user.BanPopupController;
import mobi.garlavel.bans.user.BanPopupController_Factory;
import mobi.garlavel.bans.user.BanUpdateHelper;
import mobi.garlavel.captcha.presentation.view.CaptchaRequester;
import mobi.garlavel.captcha.presentation.view.CaptchaRequester_Factory;
import mobi.garlavel.captcha.store.CaptchaStore;
import mobi.garlavel.common.ComponentsFactory;
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingBackgroundController;
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingLeftGalleryController;
import mobi.garlavel.config.Config;
import mobi.garlavel.debugpanel.DebugPanelCriterion;
import mobi.garlavel.debugpanel.EventFilterController;
import mobi.garlavel.debugpanel.EventsNotificationController;
import mobi.garlavel.di.module.CommonActivityModule_ProvideBitmapPoolFactory;
import mobi.garlavel.di.module.CommonActivityModule_ProvideGalleryFactoryFactory;
import mobi.garlavel.di.module.NavigationModule_ProvideChallengesFragmentCreatorFactory;
import mobi.garlavel.di.module.NavigationModule_ProvideNavigatorHolderFactory;
import mobi.garlavel.di.module.NavigationModule_ProvideRouterFactory;
import mobi.garlavel.di.module.NavigationModule_ProvideShopFragmentCreatorFactory;
import mobi.garlavel.di.viewmodel.GarlaVelViewModelFactory;
import mobi.garlavel.di.viewmodel.GarlaVelViewModelFactory_Factory;
import mobi.garlavel.dialog.AlertDialogRxFactory;
import mobi.garlavel.dialog.AlertDialogRxFactory_Factory;
import mobi.garlavel.explore2.criterion.ExploreTwoCriterion;
import mobi.garlavel.explore2.criterion.ExploreTwoCriterion_Factory;
import mobi.garlavel.gallery.GalleryFactory;
import mobi.garlavel.gallery.GalleryViewProvider;
import mobi.garlavel.gallery.GalleryViewProvider_Factory;
import mobi.garlavel.gallery.ab.AnonCollectiveCriterion;
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion;
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion;
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFactory;
import mobi.garlavel.gallery.items.exoplayer.RenderAnalyticsTrackerImpl;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.jobs.configuration.JobRunnerProxy;
import mobi.garlavel.location.LocationManager;
import mobi.garlavel.main.menu.NotificationCounterManager;
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate;
import mobi.garlavel.main.menu.SupportScreenConverter;
import mobi.garlavel.main.menu.SupportScreenConverter_Factory;
import mobi.garlavel.main.menu.navigation.GarlaVelRouter;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.main.menu.navigation.RootNavigationController_Factory;
import mobi.garlavel.main.menu.navigation.fragments.FragmentCreator;
import mobi.garlavel.main.menu.navigation.fragments.FragmentCreatorsProvider;
import mobi.garlavel.main.menu.navigation.fragments.FragmentCreatorsProvider_Factory;
import mobi.garlavel.main.menu.navigation.fragments.MenuFragmentCreator;
import mobi.garlavel.main.menu.navigation.fragments.MenuFragmentCreator_Factory;
import mobi.garlavel.main.menu.navigation.fragments.NonMenuFragmentCreator;
import mobi.garlavel.main.menu.navigation.fragments.NonMenuFragmentCreator_Factory;
import mobi.garlavel.map.GeoAnalyticsManager;
import mobi.garlavel.map.GeoCriterion;
import mobi.garlavel.map.GeoCriterion_Factory;
import mobi.garlavel.map.cache.MapsPrefsCache;
import mobi.garlavel.map.cache.MapsPrefsCache_Factory;
import mobi.garlavel.messenger.backend.account.AccountUpdater;
import mobi.garlavel.messenger2.NewMessengerNavigator;
import mobi.garlavel.messenger2.NewMessengerNavigator_Factory;
import mobi.garlavel.notifications.channels.NotificationChannelCreator;
import mobi.garlavel.notifications.channels.decorators.NotificationChannelsCustomizersApplier;
import mobi.garlavel.profile.ProfileUpdateHelper;
import mobi.garlavel.rest.retrofit.Retrofit;
import mobi.garlavel.social.auth.AuthFragmentCreator;
import mobi.garlavel.social.auth.AuthFragmentCreator_Factory;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.studio.StudioAnalyticsManager;
import mobi.garlavel.studio.StudioAnalyticsManager_Factory;
import mobi.garlavel.studio.ab.StudioCriterion;
import mobi.garlavel.studio.publish.PublicationManager;
import mobi.garlavel.studio.v2.editing.interactions.StudioEditingInteractions;
import mobi.garlavel.studio.v2.main.StudioActivityV2;
import mobi.garlavel.studio.v2.main.StudioActivityV2_MembersInjector;
import mobi.garlavel.studio.v2.main.interactions.StudioOpenInteractions;
import mobi.garlavel.studio.v2.main.viewmodel.StudioAuthViewModel;
import mobi.garlavel.studio.v2.publish.interactions.StudioUploadInteractions;
import mobi.garlavel.util.DefaultColorsArrayProvider;
import mobi.garlavel.util.DefaultColorsArrayProvider_Factory;
import mobi.garlavel.util.SnackHelper;
import mobi.garlavel.util.SnackHelper_Factory;

import ru.terrakok.cicerone.NavigatorHolder;

/**
 * Holder with no instances; the only entry is the static factory() method. The suppressed warnings
 * cover the raw Provider cast used when the view-model map is built in initialize.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerStudioComponent {
  // Private, so callers can only reach the graph through factory(); the class itself holds no
  // state.
  private DaggerStudioComponent() {
  }

  // Returns a new stateless Factory on each call, so graphs built from different factories share
  // only what their StudioDependencies arguments share.
  public static StudioComponent.Factory factory() {
    return new Factory();
  }

  // Every create call yields an independent StudioComponentImpl with its own DoubleCheck caches.
  // Two calls for the same activity therefore produce two separate RootNavigationController
  // instances, for example.
  private static final class Factory implements StudioComponent.Factory {
    @Override
    public StudioComponent create(StudioDependencies studioDependencies,
        AppCompatActivity studioActivityScreen) {
      // Both arguments are checked before construction, so a null fails here with a
      // NullPointerException instead of later inside a provider.
      Preconditions.checkNotNull(studioDependencies);
      Preconditions.checkNotNull(studioActivityScreen);
      return new StudioComponentImpl(studioDependencies, studioActivityScreen);
    }
  }

  // Holds the wired providers for one studio screen. The provider fields are assigned once in
  // initialize and only read afterwards. Each getter either delegates to a provider set up there
  // or goes straight to dependencies.
  private static final class StudioComponentImpl implements StudioComponent {
    /**
     * Kept as a plain field because createStudioEditingInteractions passes the activity itself
     * rather than going through activityProvider.
     */
    private final AppCompatActivity activity;

    private final StudioComponentImpl component = this;

    /**
     * Source of app-wide objects. Getters that return these objects call it on every use and never
     * store the result in this component.
     */
    private final StudioDependencies dependencies;

    /**
     * These fields are not final because initialize assigns them after the constructor has stored
     * dependencies and activity. Nothing may read them before initialize returns.
     */
    private Provider<AppCompatActivity> activityProvider;

    private Provider<GarlaVelRouter> garlaVelRouterProvider;

    private Provider<Context> contextProvider;

    private Provider<AuthSessionManager> authSessionManagerProvider;

    private Provider<GalleryFactory> galleryFactoryProvider;

    private Provider<NonMenuFragmentCreator> nonMenuFragmentCreatorProvider;

    private Provider<NotificationCounterManagerDelegate> notificationCounterManagerDelegateProvider;

    private Provider<Prefs> prefsProvider;

    private Provider<MapsPrefsCache> mapsPrefsCacheProvider;

    private Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

    private Provider<LocationManager> locationManagerProvider;

    private Provider<GeoCriterion> geoCriterionProvider;

    private Provider<Config> configProvider;

    private Provider<NewMessengerNavigator> newMessengerNavigatorProvider;

    private Provider<AnonCollectiveCriterion> anonCollectiveCriterionProvider;

    private Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

    private Provider<ExploreTwoCriterion> exploreTwoCriterionProvider;

    private Provider<MenuFragmentCreator> menuFragmentCreatorProvider;

    private Provider<AuthFragmentCreator> authFragmentCreatorProvider;

    private Provider<ComponentsFactory> componentsFactoryProvider;

    private Provider<FragmentCreator> challengesFragmentCreatorProvider;

    private Provider<FragmentCreator> shopFragmentCreatorProvider;

    private Provider<FragmentCreatorsProvider> fragmentCreatorsProviderProvider;

    private Provider<SupportScreenConverter> supportScreenConverterProvider;

    private Provider<NavigatorHolder> navigatorHolderProvider;

    private Provider<RootNavigationController> rootNavigationControllerProvider;

    private Provider<InputMethodManager> inputMethodManagerProvider;

    private Provider<KeyboardController> keyboardControllerProvider;

    private Provider<AlertDialogRxFactory> alertDialogRxFactoryProvider;

    private Provider<BitmapPoolProvider> bitmapPoolProviderProvider;

    /**
     * Cached pool derived from bitmapPoolProviderProvider; it is not the same object as that
     * provider, only built from it.
     */
    private Provider<BitmapPool> bitmapPoolProvider;

    private Provider<DefaultColorsArrayProvider> defaultColorsArrayProviderProvider;

    private Provider<BanContentViewModel> banContentViewModelProvider;

    /**
     * Maps a ViewModel class to the provider that builds it. The map handed to
     * GarlaVelViewModelFactory holds one entry, for BanContentViewModel.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

    private Provider<GarlaVelViewModelFactory> garlaVelViewModelFactoryProvider;

    private Provider<ActivityViewStatesHolderImpl> activityViewStatesHolderImplProvider;

    private Provider<RxActivityResultManager> rxActivityResultManagerProvider;

    private Provider<CaptchaStore> captchaStoreProvider;

    private Provider<CaptchaRequester> captchaRequesterProvider;

    private Provider<SocialTokenProvider> socialTokenProviderProvider;

    /**
     * The REST interface from StudioDependencies, used here only by BanPopupController.
     */
    private Provider<Retrofit.FunRestInterface> funRestInterfaceProvider;

    private Provider<GalleryViewProvider> galleryViewProviderProvider;

    private Provider<SnackHelper> snackHelperProvider;

    private Provider<BanUpdateHelper> banUpdateHelperProvider;

    private Provider<Gson> gsonProvider;

    private Provider<AccountUpdater> accountUpdaterProvider;

    private Provider<BanStore> banStoreProvider;

    private Provider<BanPopupController> banPopupControllerProvider;

    private Provider<KeyguardManager> keyguardManagerProvider;

    private Provider<ContentUploadingLeftGalleryController> leftGalleryControllerProvider;

    private Provider<StudioAuthViewModel> studioAuthViewModelProvider;

    private Provider<InnerStat> innerStatProvider;

    private Provider<ConnectivityMonitor> connectivityMonitorProvider;

    private Provider<InnerEventsTracker> innerEventsTrackerProvider;

    private Provider<StudioCriterion> studioCriterionProvider;

    private Provider<StudioAnalyticsManager> studioAnalyticsManagerProvider;

    /**
     * Stores both arguments before calling initialize; createStudioEditingInteractions and the
     * direct getters read these two fields later.
     */
    private StudioComponentImpl(StudioDependencies studioDependenciesParam,
        AppCompatActivity studioActivityScreenParam) {
      this.dependencies = studioDependenciesParam;
      this.activity = studioActivityScreenParam;
      initialize(studioDependenciesParam, studioActivityScreenParam);
    }

    /**
     * Fills a StudioActivityV2: first the members set through GarlaVelActivity_MembersInjector,
     * then the studio-specific ones. Most values are wrapped in DoubleCheck.lazy, so nothing is
     * built until the activity first asks. AuthSessionManager, RootNavigationController and both
     * interaction objects are resolved immediately, so any failure in their chain shows up during
     * injection.
     */
    @CanIgnoreReturnValue
    private StudioActivityV2 injectStudioActivityV2(StudioActivityV2 instance) {
      // The provider is already DoubleCheck-wrapped, so the Lazy reads the same per-component
      // cache. The activity and any other consumer of this component therefore see one
      // ActivityViewStatesHolderImpl.
      GarlaVelActivity_MembersInjector.injectActivityViewStatesHolderLazy(instance, DoubleCheck.lazy(activityViewStatesHolderImplProvider));
      // This provider re-reads StudioDependencies on each get, but the Lazy keeps its first
      // result. The activity ends up with one RxActivityResultManager even if the dependency
      // returned a different one later.
      GarlaVelActivity_MembersInjector.injectRxActivityResultManagerLazy(instance, DoubleCheck.lazy(rxActivityResultManagerProvider));
      // CaptchaRequester has no component cache, so each inject call creates a separate Lazy.
      // Whether two injected activities share a requester depends only on what the factory
      // returns.
      GarlaVelActivity_MembersInjector.injectCaptchaRequester(instance, DoubleCheck.lazy(captchaRequesterProvider));
      GarlaVelActivity_MembersInjector.injectSocialTokenProvider(instance, DoubleCheck.lazy(socialTokenProviderProvider));
      GarlaVelActivity_MembersInjector.injectBanPopupController(instance, DoubleCheck.lazy(banPopupControllerProvider));
      GarlaVelActivity_MembersInjector.injectKeyguardManager(instance, DoubleCheck.lazy(keyguardManagerProvider));
      GarlaVelActivity_MembersInjector.injectLeftGalleryController(instance, DoubleCheck.lazy(leftGalleryControllerProvider));
      // Read straight from dependencies rather than through authSessionManagerProvider. Both
      // routes call the same getter and throw a NullPointerException if it returns null.
      StudioActivityV2_MembersInjector.injectAuthSessionManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getAuthSessionManager()));
      // Calling get here builds the controller now, on the first call for this component, instead
      // of deferring it like the Lazy fields above.
      StudioActivityV2_MembersInjector.injectRootNavigationController(instance, rootNavigationControllerProvider.get());
      // Each inject call builds new interaction objects. Both receive the same cached
      // RootNavigationController that was set on the line above.
      StudioActivityV2_MembersInjector.injectStudioOpenInteractions(instance, createStudioOpenInteractions());
      StudioActivityV2_MembersInjector.injectStudioEditingInteractions(instance, createStudioEditingInteractions());
      // StudioAuthViewModel is unscoped in this component, so only this Lazy holds an instance
      // once it is first read.
      StudioActivityV2_MembersInjector.injectStudioAuthViewModel(instance, DoubleCheck.lazy(studioAuthViewModelProvider));
      StudioActivityV2_MembersInjector.injectStudioAnalyticsManager(instance, DoubleCheck.lazy(studioAnalyticsManagerProvider));
      return instance;
    }

    /**
     * Assigns every provider field in an order where each factory's inputs are already assigned; a
     * factory created from a still-null field would hold that null. For example,
     * nonMenuFragmentCreatorProvider comes after contextProvider, authSessionManagerProvider and
     * galleryFactoryProvider, and menuFragmentCreatorProvider comes after it. No get is called
     * here, so building waits for the first getter, inject call or Lazy access.
     */
    @SuppressWarnings("unchecked")
    private void initialize(StudioDependencies studioDependenciesParam,
        AppCompatActivity studioActivityScreenParam) {
      // Exposes the screen's activity as a Provider that returns that same instance on every get.
      this.activityProvider = InstanceFactory.create(studioActivityScreenParam);
      // Router and navigator holder are cached per component, so RootNavigationController and
      // anything else that reads them share one pair.
      this.garlaVelRouterProvider = DoubleCheck.provider(NavigationModule_ProvideRouterFactory.create());
      // Dependency-backed adapters like this one keep only the StudioDependencies reference and
      // re-read the value on every get.
      this.contextProvider = new ContextProvider(studioDependenciesParam);
      this.authSessionManagerProvider = new AuthSessionManagerProvider(studioDependenciesParam);
      this.galleryFactoryProvider = DoubleCheck.provider(CommonActivityModule_ProvideGalleryFactoryFactory.create());
      this.nonMenuFragmentCreatorProvider = DoubleCheck.provider(NonMenuFragmentCreator_Factory.create(contextProvider, authSessionManagerProvider, galleryFactoryProvider));
      this.notificationCounterManagerDelegateProvider = new NotificationCounterManagerDelegateProvider(studioDependenciesParam);
      this.prefsProvider = new PrefsProvider(studioDependenciesParam);
      // Left without DoubleCheck, like geoCriterionProvider and exploreTwoCriterionProvider, so
      // the component keeps no instance of these. The scoped MenuFragmentCreator that takes them
      // is itself built only once per component.
      this.mapsPrefsCacheProvider = MapsPrefsCache_Factory.create(prefsProvider);
      this.featuresHelperProvider = new FeaturesHelperProvider(studioDependenciesParam);
      this.locationManagerProvider = new LocationManagerProvider(studioDependenciesParam);
      this.geoCriterionProvider = GeoCriterion_Factory.create(mapsPrefsCacheProvider, contextProvider, featuresHelperProvider, locationManagerProvider);
      this.configProvider = new ConfigProvider(studioDependenciesParam);
      this.newMessengerNavigatorProvider = DoubleCheck.provider(NewMessengerNavigator_Factory.create(activityProvider, configProvider));
      this.anonCollectiveCriterionProvider = new AnonCollectiveCriterionProvider(studioDependenciesParam);
      this.experimentsHelperProvider = new ExperimentsHelperProvider(studioDependenciesParam);
      this.exploreTwoCriterionProvider = ExploreTwoCriterion_Factory.create(featuresHelperProvider, experimentsHelperProvider);
      // MenuFragmentCreator takes ten providers, and every one must already be assigned above.
      // Moving any of the earlier lines below this one would hand it a null provider.
      this.menuFragmentCreatorProvider = DoubleCheck.provider(MenuFragmentCreator_Factory.create(notificationCounterManagerDelegateProvider, authSessionManagerProvider, nonMenuFragmentCreatorProvider, galleryFactoryProvider, contextProvider, activityProvider, geoCriterionProvider, newMessengerNavigatorProvider, anonCollectiveCriterionProvider, exploreTwoCriterionProvider));
      this.authFragmentCreatorProvider = DoubleCheck.provider(AuthFragmentCreator_Factory.create());
      this.componentsFactoryProvider = new ComponentsFactoryProvider(studioDependenciesParam);
      // The challenges and shop creators are both typed as plain FragmentCreator and both come
      // from componentsFactoryProvider. Here they are told apart only by the field that holds them
      // and their position in the FragmentCreatorsProvider call.
      this.challengesFragmentCreatorProvider = DoubleCheck.provider(NavigationModule_ProvideChallengesFragmentCreatorFactory.create(componentsFactoryProvider));
      this.shopFragmentCreatorProvider = DoubleCheck.provider(NavigationModule_ProvideShopFragmentCreatorFactory.create(componentsFactoryProvider));
      // Collects the five creators in a fixed argument order: non-menu, menu, auth, challenges,
      // shop.
      this.fragmentCreatorsProviderProvider = DoubleCheck.provider(FragmentCreatorsProvider_Factory.create(nonMenuFragmentCreatorProvider, menuFragmentCreatorProvider, authFragmentCreatorProvider, challengesFragmentCreatorProvider, shopFragmentCreatorProvider));
      this.supportScreenConverterProvider = SupportScreenConverter_Factory.create(fragmentCreatorsProviderProvider);
      this.navigatorHolderProvider = DoubleCheck.provider(NavigationModule_ProvideNavigatorHolderFactory.create());
      // Scoped, so the activity field, both interaction objects and getRootNavigationController
      // all receive the same controller from this component.
      this.rootNavigationControllerProvider = DoubleCheck.provider(RootNavigationController_Factory.create(activityProvider, garlaVelRouterProvider, supportScreenConverterProvider, navigatorHolderProvider));
      this.inputMethodManagerProvider = new InputMethodManagerProvider(studioDependenciesParam);
      this.keyboardControllerProvider = DoubleCheck.provider(KeyboardController_Factory.create(inputMethodManagerProvider, activityProvider));
      this.alertDialogRxFactoryProvider = DoubleCheck.provider(AlertDialogRxFactory_Factory.create(activityProvider));
      this.bitmapPoolProviderProvider = new BitmapPoolProviderSource(studioDependenciesParam);
      // The pool is resolved once per component from the BitmapPoolProvider that
      // StudioDependencies supplies. getBitmapPool and createStudioEditingInteractions share it.
      this.bitmapPoolProvider = DoubleCheck.provider(CommonActivityModule_ProvideBitmapPoolFactory.create(bitmapPoolProviderProvider));
      this.defaultColorsArrayProviderProvider = DoubleCheck.provider(DefaultColorsArrayProvider_Factory.create(contextProvider));
      this.banContentViewModelProvider = DoubleCheck.provider(BanContentViewModel_Factory.create());
      // Builds a map sized for one entry. The raw Provider cast lets a Provider of
      // BanContentViewModel sit in a map of Provider of ViewModel, and the class key guarantees
      // the stored provider matches it.
      this.viewModelMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(BanContentViewModel.class, (Provider) banContentViewModelProvider).build();
      // Cached per component; getViewModelProviderFactory hands it out typed as
      // ViewModelProvider.Factory.
      this.garlaVelViewModelFactoryProvider = DoubleCheck.provider(GarlaVelViewModelFactory_Factory.create(viewModelMapProvider));
      this.activityViewStatesHolderImplProvider = DoubleCheck.provider(ActivityViewStatesHolderImpl_Factory.create());
      this.rxActivityResultManagerProvider = new RxActivityResultManagerProvider(studioDependenciesParam);
      this.captchaStoreProvider = new CaptchaStoreProvider(studioDependenciesParam);
      // Unscoped; only the Lazy created in injectStudioActivityV2 keeps an instance.
      this.captchaRequesterProvider = CaptchaRequester_Factory.create(captchaStoreProvider);
      this.socialTokenProviderProvider = new SocialTokenProviderSource(studioDependenciesParam);
      this.funRestInterfaceProvider = new FunRestInterfaceProvider(studioDependenciesParam);
      this.galleryViewProviderProvider = DoubleCheck.provider(GalleryViewProvider_Factory.create(activityProvider));
      this.snackHelperProvider = DoubleCheck.provider(SnackHelper_Factory.create());
      this.banUpdateHelperProvider = new BanUpdateHelperProvider(studioDependenciesParam);
      this.gsonProvider = new GsonProvider(studioDependenciesParam);
      this.accountUpdaterProvider = new AccountUpdaterProvider(studioDependenciesParam);
      this.banStoreProvider = new BanStoreProvider(studioDependenciesParam);
      // BanPopupController takes nine providers. Two are cached here (gallery view and snack
      // helper), the activity comes from activityProvider, and the other six are read from
      // StudioDependencies. All of them must be assigned above this line.
      this.banPopupControllerProvider = DoubleCheck.provider(BanPopupController_Factory.create(funRestInterfaceProvider, activityProvider, galleryViewProviderProvider, snackHelperProvider, banUpdateHelperProvider, gsonProvider, accountUpdaterProvider, authSessionManagerProvider, banStoreProvider));
      this.keyguardManagerProvider = new KeyguardManagerProvider(studioDependenciesParam);
      this.leftGalleryControllerProvider = new LeftGalleryControllerProvider(studioDependenciesParam);
      // Built from the activity with no component cache; each Lazy injected into an activity keeps
      // its own result.
      this.studioAuthViewModelProvider = StudioModule_ProvideStudioAuthViewModelFactory.create(activityProvider);
      this.innerStatProvider = new InnerStatProvider(studioDependenciesParam);
      this.connectivityMonitorProvider = new ConnectivityMonitorProvider(studioDependenciesParam);
      // InnerEventsTracker gets a new analytics mapper factory created inline rather than a stored
      // field, plus the stat and connectivity adapters.
      this.innerEventsTrackerProvider = InnerEventsTracker_Factory.create(innerStatProvider, InnerAnalyticsMapper_Factory.create(), connectivityMonitorProvider);
      this.studioCriterionProvider = new StudioCriterionProvider(studioDependenciesParam);
      // Comes last because it needs innerEventsTrackerProvider and studioCriterionProvider, both
      // assigned just above.
      this.studioAnalyticsManagerProvider = StudioAnalyticsManager_Factory.create(innerEventsTrackerProvider, studioCriterionProvider);
    }

    /**
     * Builds a new StudioOpenInteractions on every call; only the controller inside it is shared.
     */
    private StudioOpenInteractions createStudioOpenInteractions() {
      return new StudioOpenInteractions(rootNavigationControllerProvider.get());
    }

    /**
     * Takes the activity field directly, plus the cached controller and bitmap pool. The features
     * helper is fetched from dependencies at call time and must not be null.
     */
    private StudioEditingInteractions createStudioEditingInteractions() {
      return new StudioEditingInteractions(activity, rootNavigationControllerProvider.get(), bitmapPoolProvider.get(), Preconditions.checkNotNullFromComponent(dependencies.getGarlaVelAppFeaturesHelper()));
    }

    @Override
    public AlertDialogRxFactory getAlertDialogRxFactory() {
      // Cached per component, so repeated calls return the same AlertDialogRxFactory, built from
      // this component's activityProvider.
      return alertDialogRxFactoryProvider.get();
    }

    @Override
    public AnonCollectiveCriterion getAnonCollectiveCriterion() {
      // Goes straight to dependencies. anonCollectiveCriterionProvider reads the same getter, so
      // both routes see whatever StudioDependencies returns at that moment.
      return Preconditions.checkNotNullFromComponent(dependencies.getAnonCollectiveCriterion());
    }

    @Override
    public AppSigningHolder getAppSigningHolder() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAppSigningHolder());
    }

    @Override
    public ApplicationStateController getApplicationStateController() {
      return Preconditions.checkNotNullFromComponent(dependencies.getApplicationStateController());
    }

    @Override
    public AudioController getAudioController() {
      return Preconditions.checkNotNullFromComponent(dependencies.getAudioController());
    }

    @Override
    public AuthFragmentCreator getAuthFragmentCreator() {
      return authFragmentCreatorProvider.get();
    }

    @Override
    public AuthSessionManager getAuthSessionManager() {
      // Same source the activity injection uses for its AuthSessionManager field.
      return Preconditions.checkNotNullFromComponent(dependencies.getAuthSessionManager());
    }

    @Override
    public BitmapPool getBitmapPool() {
      // Returns the component-wide pool, the same one given to StudioEditingInteractions.
      return bitmapPoolProvider.get();
    }

    @Override
    public ClipboardManager getClipboardManager() {
      return Preconditions.checkNotNullFromComponent(dependencies.getClipboardManager());
    }

    @Override
    public ConnectivityMonitor getConnectivityMonitor() {
      return Preconditions.checkNotNullFromComponent(dependencies.getConnectivityMonitor());
    }

    @Override
    public ContentUploadingBackgroundController getContentUploadingBackgroundController() {
      return Preconditions.checkNotNullFromComponent(dependencies.getContentUploadingBackgroundController());
    }

    @Override
    public Context getContext() {
      // Returns the context from StudioDependencies, not the activity passed to create. The
      // activity reaches other objects only through activityProvider or the activity field.
      return Preconditions.checkNotNullFromComponent(dependencies.getContext());
    }

    @Override
    public DebugPanelCriterion getDebugPanelCriterion() {
      return Preconditions.checkNotNullFromComponent(dependencies.getDebugPanelCriterion());
    }

    @Override
    public DefaultColorsArrayProvider getDefaultColorsArrayProvider() {
      return defaultColorsArrayProviderProvider.get();
    }

    @Override
    public EventFilterController getEventFilterController() {
      return Preconditions.checkNotNullFromComponent(dependencies.getEventFilterController());
    }

    @Override
    public EventsNotificationController getEventsNotificationController() {
      return Preconditions.checkNotNullFromComponent(dependencies.getEventsNotificationController());
    }

    @Override
    public ExoPlayerFactory getExoPlayerFactory() {
      return Preconditions.checkNotNullFromComponent(dependencies.getExoPlayerFactory());
    }

    @Override
    public FeaturedCollectiveTabsInMenuCriterion getFeaturedCollectiveTabsInMenuCriterion() {
      return Preconditions.checkNotNullFromComponent(dependencies.getFeaturedCollectiveTabsInMenuCriterion());
    }

    @Override
    public FragmentCreatorsProvider getFragmentCreatorsProvider() {
      // Same scoped instance that supportScreenConverterProvider, and through it the root
      // navigation wiring, were built from.
      return fragmentCreatorsProviderProvider.get();
    }

    @Override
    public GeoAnalyticsManager getGeoAnalyticsManager() {
      return Preconditions.checkNotNullFromComponent(dependencies.getGeoAnalyticsManager());
    }

    @Override
    public Gson getGson() {
      return Preconditions.checkNotNullFromComponent(dependencies.getGson());
    }

    @Override
    public GarlaVelAppExperimentsHelper getGarlaVelAppExperimentsHelper() {
      return Preconditions.checkNotNullFromComponent(dependencies.getGarlaVelAppExperimentsHelper());
    }

    @Override
    public GarlaVelAppFeaturesHelper getGarlaVelAppFeaturesHelper() {
      return Preconditions.checkNotNullFromComponent(dependencies.getGarlaVelAppFeaturesHelper());
    }

    @Override
    public InnerStat getInnerStat() {
      return Preconditions.checkNotNullFromComponent(dependencies.getInnerStat());
    }

    @Override
    public JobRunnerProxy getJobRunnerProxy() {
      return Preconditions.checkNotNullFromComponent(dependencies.getJobRunnerProxy());
    }

    @Override
    public KeyboardController getKeyboardController() {
      // Cached per component and built with this component's activityProvider and the input method
      // manager from StudioDependencies.
      return keyboardControllerProvider.get();
    }

    @Override
    public LocationManager getLocationManager() {
      return Preconditions.checkNotNullFromComponent(dependencies.getLocationManager());
    }

    @Override
    public MenuFragmentCreator getMenuFragmentCreator() {
      return menuFragmentCreatorProvider.get();
    }

    @Override
    public NewMessengerNavigator getNewMessengerNavigator() {
      return newMessengerNavigatorProvider.get();
    }

    @Override
    public NewSectionNamesCriterion getNewSectionNamesCriterion() {
      return Preconditions.checkNotNullFromComponent(dependencies.getNewSectionNamesCriterion());
    }

    @Override
    public NonMenuFragmentCreator getNonMenuFragmentCreator() {
      // Same NonMenuFragmentCreator that menuFragmentCreatorProvider and FragmentCreatorsProvider
      // were wired with.
      return nonMenuFragmentCreatorProvider.get();
    }

    @Override
    public NotificationChannelCreator getNotificationChannelCreator() {
      return Preconditions.checkNotNullFromComponent(dependencies.getNotificationChannelCreator());
    }

    @Override
    public NotificationChannelsCustomizersApplier getNotificationChannelsCustomizersApplier() {
      return Preconditions.checkNotNullFromComponent(dependencies.getNotificationChannelsCustomizersApplier());
    }

    @Override
    public NotificationCounterManager getNotificationCounterManager() {
      return Preconditions.checkNotNullFromComponent(dependencies.getNotificationCounterManager());
    }

    @Override
    public NotificationCounterManagerDelegate getNotificationCounterManagerDelegate() {
      return Preconditions.checkNotNullFromComponent(dependencies.getNotificationCounterManagerDelegate());
    }

    @Override
    public Prefs getPrefs() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPrefs());
    }

    @Override
    public ProfileUpdateHelper getProfileUpdateHelper() {
      return Preconditions.checkNotNullFromComponent(dependencies.getProfileUpdateHelper());
    }

    @Override
    public PublicationManager getPublicationManager() {
      return Preconditions.checkNotNullFromComponent(dependencies.getPublicationManager());
    }

    @Override
    public RenderAnalyticsTrackerImpl getRenderAnalyticsTrackerImpl() {
      return Preconditions.checkNotNullFromComponent(dependencies.getRenderAnalyticsTrackerImpl());
    }

    @Override
    public RootNavigationController getRootNavigationController() {
      // Builds the controller on the first call if inject has not run yet; afterwards it matches
      // the activity's field.
      return rootNavigationControllerProvider.get();
    }

    @Override
    public RootStatusHolder getRootStatusHolder() {
      return Preconditions.checkNotNullFromComponent(dependencies.getRootStatusHolder());
    }

    @Override
    public RxActivityResultManager getRxActivityResultManager() {
      // Reads dependencies directly, whereas the activity's field gets a Lazy over
      // rxActivityResultManagerProvider; both end at the same getter.
      return Preconditions.checkNotNullFromComponent(dependencies.getRxActivityResultManager());
    }

    @Override
    public OkAuthConfig getSecretKeeper() {
      // Passed through from StudioDependencies with a null check and not kept here.
      return Preconditions.checkNotNullFromComponent(dependencies.getSecretKeeper());
    }

    @Override
    public StudioCriterion getStudioCriterion() {
      return Preconditions.checkNotNullFromComponent(dependencies.getStudioCriterion());
    }

    @Override
    public StudioUploadInteractions getStudioUploadInteractions() {
      return Preconditions.checkNotNullFromComponent(dependencies.getStudioUploadInteractions());
    }

    @Override
    public VerticalFeedBarrelCriterion getVerticalFeedBarrelCriterion() {
      return Preconditions.checkNotNullFromComponent(dependencies.getVerticalFeedBarrelCriterion());
    }

    @Override
    public ViewModelProvider.Factory getViewModelProviderFactory() {
      // Exposes the scoped GarlaVelViewModelFactory, built over the one-entry view-model map from
      // initialize.
      return garlaVelViewModelFactoryProvider.get();
    }

    /**
     * Must run before the activity reads any injected field. Each call sets the fields again, with
     * fresh Lazy wrappers and new interaction objects.
     */
    @Override
    public void inject(StudioActivityV2 studioActivityV2) {
      injectStudioActivityV2(studioActivityV2);
    }

    /**
     * Adapter that turns a StudioDependencies getter into a Provider so that factories can take it
     * as an input.
     */
    private static final class AccountUpdaterProvider implements Provider<AccountUpdater> {
      private final StudioDependencies dependencies;

      AccountUpdaterProvider(StudioDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AccountUpdater get() {
        // checkNotNullFromComponent throws a NullPointerException when the dependency method
        // returns null, so a missing value fails at first use rather than at wiring time.
        return Preconditions.checkNotNullFromComponent(dependencies.getAccountUpdater());
      }
    }

    /**
     * Feeds the anon-collective criterion into the MenuFragmentCreator wiring.
     */
    private static final class AnonCollectiveCriterionProvider implements Provider<AnonCollectiveCriterion> {
      private final StudioDependencies dependencies;

      AnonCollectiveCriterionProvider(StudioDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AnonCollectiveCriterion get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAnonCollectiveCriterion());
      }
    }

    /**
     * Supplies AuthSessionManager to NonMenuFragmentCreator, MenuFragmentCreator and
     * BanPopupController.
     */
    private static final class AuthSessionManagerProvider implements Provider<AuthSessionManager> {
      private final StudioDependencies dependencies;

      AuthSessionManagerProvider(StudioDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AuthSessionManager get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAuthSessionManager());
      }
    }

    /**
     * Feeds BanStore into BanPopupController only.
     */
    private static final class BanStoreProvider implements Provider<BanStore> {
      private final StudioDependencies dependencies;

      BanStoreProvider(StudioDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public BanStore get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getBanStore());
      }
    }

    /**
     * Feeds BanUpdateHelper into BanPopupController only.
     */
    private static final class BanUpdateHelperProvider implements Provider<BanUpdateHelper> {
      private final StudioDependencies dependencies;

      BanUpdateHelperProvider(StudioDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public BanUpdateHelper get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getBanUpdateHelper());
      }
    }

    /**
     * Supplies the BitmapPoolProvider from which the scoped bitmap pool is made once per
     * component.
     */
    private static final class BitmapPoolProviderSource implements Provider<BitmapPoolProvider> {
      private final StudioDependencies dependencies;

      BitmapPoolProviderSource(StudioDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public BitmapPoolProvider get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getBitmapPoolProvider());
      }
    }

    /**
     * Feeds CaptchaStore to the unscoped CaptchaRequester factory.
     */
    private static final class CaptchaStoreProvider implements Provider<CaptchaStore> {
      private final StudioDependencies dependencies;

      CaptchaStoreProvider(StudioDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CaptchaStore get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCaptchaStore());
      }
    }

    /**
     * Single source for both the challenges and shop fragment creators.
     */
    private static final class ComponentsFactoryProvider implements Provider<ComponentsFactory> {
      private final StudioDependencies dependencies;

      ComponentsFactoryProvider(StudioDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ComponentsFactory get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getComponentsFactory());
      }
    }

    /**
     * Config reaches NewMessengerNavigator through this adapter.
     */
    private static final class ConfigProvider implements Provider<Config> {
      private final StudioDependencies dependencies;

      ConfigProvider(StudioDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public Config get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getConfig());
      }
    }

    /**
     * Used by the InnerEventsTracker wiring; getConnectivityMonitor reads the same getter
     * directly.
     */
    private static final class ConnectivityMonitorProvider implements Provider<ConnectivityMonitor> {
      private final StudioDependencies dependencies;

      ConnectivityMonitorProvider(StudioDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ConnectivityMonitor get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getConnectivityMonitor());
      }
    }

    /**
     * Context source for NonMenuFragmentCreator, MenuFragmentCreator, GeoCriterion and
     * DefaultColorsArrayProvider.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final StudioDependencies dependencies;

      ContextProvider(StudioDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getContext());
      }
    }

    /**
     * Experiments helper, used here only by ExploreTwoCriterion.
     */
    private static final class ExperimentsHelperProvider implements Provider<GarlaVelAppExperimentsHelper> {
      private final StudioDependencies dependencies;

      ExperimentsHelperProvider(StudioDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public GarlaVelAppExperimentsHelper get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getGarlaVelAppExperimentsHelper());
      }
    }

    /**
     * Features helper for GeoCriterion and ExploreTwoCriterion; createStudioEditingInteractions
     * reads the same getter directly instead.
     */
    private static final class FeaturesHelperProvider implements Provider<GarlaVelAppFeaturesHelper> {
      private final StudioDependencies dependencies;

      FeaturesHelperProvider(StudioDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public GarlaVelAppFeaturesHelper get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getGarlaVelAppFeaturesHelper());
      }
    }

    /**
     * Maps the REST interface to dependencies.getApi(), the one adapter here whose getter name
     * differs from its type name.
     */
    private static final class FunRestInterfaceProvider implements Provider<Retrofit.FunRestInterface> {
      private final StudioDependencies dependencies;

      FunRestInterfaceProvider(StudioDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public Retrofit.FunRestInterface get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getApi());
      }
    }

    /**
     * Gson for BanPopupController; getGson reads the same dependency directly.
     */
    private static final class GsonProvider implements Provider<Gson> {
      private final StudioDependencies dependencies;

      GsonProvider(StudioDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public Gson get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getGson());
      }
    }

    /**
     * InnerStat for the InnerEventsTracker wiring.
     */
    private static final class InnerStatProvider implements Provider<InnerStat> {
      private final StudioDependencies dependencies;

      InnerStatProvider(StudioDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public InnerStat get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getInnerStat());
      }
    }

    /**
     * InputMethodManager for KeyboardController.
     */
    private static final class InputMethodManagerProvider implements Provider<InputMethodManager> {
      private final StudioDependencies dependencies;

      InputMethodManagerProvider(StudioDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public InputMethodManager get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getInputMethodManager());
      }
    }

    /**
     * Read lazily by the activity's KeyguardManager field; no other wiring in this component uses
     * it.
     */
    private static final class KeyguardManagerProvider implements Provider<KeyguardManager> {
      private final StudioDependencies dependencies;

      KeyguardManagerProvider(StudioDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public KeyguardManager get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getKeyguardManager());
      }
    }

    /**
     * Source behind the activity's Lazy left gallery controller field.
     */
    private static final class LeftGalleryControllerProvider implements Provider<ContentUploadingLeftGalleryController> {
      private final StudioDependencies dependencies;

      LeftGalleryControllerProvider(StudioDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ContentUploadingLeftGalleryController get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getContentUploadingLeftGalleryController());
      }
    }

    /**
     * LocationManager for GeoCriterion.
     */
    private static final class LocationManagerProvider implements Provider<LocationManager> {
      private final StudioDependencies dependencies;

      LocationManagerProvider(StudioDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public LocationManager get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getLocationManager());
      }
    }

    /**
     * Counter delegate for MenuFragmentCreator; getNotificationCounterManagerDelegate reads the
     * same getter directly.
     */
    private static final class NotificationCounterManagerDelegateProvider implements Provider<NotificationCounterManagerDelegate> {
      private final StudioDependencies dependencies;

      NotificationCounterManagerDelegateProvider(StudioDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public NotificationCounterManagerDelegate get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getNotificationCounterManagerDelegate());
      }
    }

    /**
     * Prefs for MapsPrefsCache, which GeoCriterion then takes.
     */
    private static final class PrefsProvider implements Provider<Prefs> {
      private final StudioDependencies dependencies;

      PrefsProvider(StudioDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public Prefs get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getPrefs());
      }
    }

    /**
     * Backs the activity's Lazy RxActivityResultManager field.
     */
    private static final class RxActivityResultManagerProvider implements Provider<RxActivityResultManager> {
      private final StudioDependencies dependencies;

      RxActivityResultManagerProvider(StudioDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public RxActivityResultManager get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getRxActivityResultManager());
      }
    }

    /**
     * Backs the activity's Lazy SocialTokenProvider field.
     */
    private static final class SocialTokenProviderSource implements Provider<SocialTokenProvider> {
      private final StudioDependencies dependencies;

      SocialTokenProviderSource(StudioDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public SocialTokenProvider get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getSocialTokenProvider());
      }
    }

    /**
     * StudioCriterion for StudioAnalyticsManager, the last provider wired in initialize.
     */
    private static final class StudioCriterionProvider implements Provider<StudioCriterion> {
      private final StudioDependencies dependencies;

      StudioCriterionProvider(StudioDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public StudioCriterion get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getStudioCriterion());
      }
    }
  }
}
