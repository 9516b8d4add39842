/*
 * Builds the Dagger object graph for the shop feature in two levels. A ShopComponentImpl, made
 * from ShopDependencies through factory().create, caches one ShopNetworkApi, one ShopRepository
 * and one PrefsUtils for its lifetime. Each UiShopComponentImpl it creates through
 * getUiComponentFactory().create caches its own navigator, currency formatter, banner visibility
 * provider and Cicerone. The inject methods fill the four shop fragments; every call builds a
 * fresh controller with a fresh store factory, reducer and transformers, and combines it with the
 * cached objects of both levels. Values taken straight from ShopDependencies are re-read and
 * null-checked on every use.
 */
package mobi.garlavel.shop.impl.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import mobi.garlavel.common.di.FeatureNetworkProvider;
import mobi.garlavel.common.di.KeeperFactory;
import mobi.garlavel.shop.api.di.ActivityShopDependencies;
import mobi.garlavel.shop.api.di.ShopBannerVisibilityProvider;
import mobi.garlavel.shop.api.di.ShopDependencies;
import mobi.garlavel.shop.api.di.ShopExternalNavigator;
import mobi.garlavel.shop.impl.main.ShopFragment;
import mobi.garlavel.shop.impl.main.ShopFragment_MembersInjector;
import mobi.garlavel.shop.impl.main.domain.ShopReducer;
import mobi.garlavel.shop.impl.main.domain.ShopStoreFactory;
import mobi.garlavel.shop.impl.main.transformers.ShopStateToModelTransformer;
import mobi.garlavel.shop.impl.main.transformers.ShopUiEventToIntentTransformer;
import mobi.garlavel.shop.impl.main.ui.controller.ShopControllerImpl;
import mobi.garlavel.shop.impl.product.ProductFragment;
import mobi.garlavel.shop.impl.product.ProductFragment_MembersInjector;
import mobi.garlavel.shop.impl.product.domain.ProductAnalytics;
import mobi.garlavel.shop.impl.product.domain.ProductReducer;
import mobi.garlavel.shop.impl.product.domain.ProductStoreFactory;
import mobi.garlavel.shop.impl.product.transformers.ProductStateToModelTransformer;
import mobi.garlavel.shop.impl.product.transformers.ProductUiEventToIntentTransformer;
import mobi.garlavel.shop.impl.product.ui.ProductControllerImpl;
import mobi.garlavel.shop.impl.purchases.domain.PurchasesReducer;
import mobi.garlavel.shop.impl.purchases.domain.PurchasesStoreFactory;
import mobi.garlavel.shop.impl.purchases.transformers.PurchasesStateToModelTransformer;
import mobi.garlavel.shop.impl.purchases.transformers.PurchasesUiEventToIntentTransformer;
import mobi.garlavel.shop.impl.purchases.ui.PurchasesFragment;
import mobi.garlavel.shop.impl.purchases.ui.PurchasesFragment_MembersInjector;
import mobi.garlavel.shop.impl.purchases.ui.controller.PurchasesControllerImpl;
import mobi.garlavel.shop.impl.remote.api.ShopNetworkApi;
import mobi.garlavel.shop.impl.remote.repository.ShopRepository;
import mobi.garlavel.shop.impl.remote.repository.ShopRepositoryImpl;
import mobi.garlavel.shop.impl.remote.repository.ShopRepositoryImpl_Factory;
import mobi.garlavel.shop.impl.transactions.domain.TransactionsReducer;
import mobi.garlavel.shop.impl.transactions.domain.TransactionsStoreFactory;
import mobi.garlavel.shop.impl.transactions.transformers.TransactionsStateToModelTransformer;
import mobi.garlavel.shop.impl.transactions.transformers.TransactionsUiEventToIntentTransformer;
import mobi.garlavel.shop.impl.transactions.ui.TransactionsFragment;
import mobi.garlavel.shop.impl.transactions.ui.TransactionsFragment_MembersInjector;
import mobi.garlavel.shop.impl.transactions.ui.controller.TransactionsControllerImpl;
import mobi.garlavel.shop.impl.util.PrefsUtils;
import mobi.garlavel.util.IndianCurrencyFormatter;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.Router;

/**
 * Holds only static entry points; the component classes below are private, so callers reach them
 * only through the ShopComponent and UiShopComponent interfaces.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerShopComponent {
  // Private so the class can't be instantiated; factory() is the only way in.
  private DaggerShopComponent() {
  }

  // Each call returns a new, stateless factory; separate create calls yield independent components
  // that share no cached objects.
  public static ShopComponent.Factory factory() {
    return new ShopComponentFactoryImpl();
  }

  // Feature-level graph: the DoubleCheck-wrapped providers built in initialize give one instance
  // per component of the objects whose module factories carry FeatureScope metadata.
  private static final class ShopComponentImpl implements ShopComponent {
    private final ShopDependencies dependencies;

    /**
     * Handed to every UI factory so UI components can reach this component's dependencies and its
     * cached repository and prefs providers.
     */
    private final ShopComponentImpl self = this;

    private Provider<Context> contextProvider;

    private Provider<ShopNetworkApi> shopNetworkApiProvider;

    private Provider<FeatureNetworkProvider> featureNetworkProvider;

    private Provider<ShopRepositoryImpl> shopRepositoryImplProvider;

    private Provider<ShopRepository> shopRepositoryProvider;

    private Provider<PrefsUtils> prefsUtilsProvider;

    /**
     * The field must be set before initialize runs, because initialize passes the field, not the
     * parameter, to the provider classes.
     */
    private ShopComponentImpl(ShopDependencies dependenciesParam) {
      this.dependencies = dependenciesParam;
      initialize(dependenciesParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ShopDependencies dependenciesParam) {
      // Order matters: each factory captures the provider object given to create, so
      // featureNetworkProvider and contextProvider must be assigned before the factories that take
      // them, or those factories would hold null. Nothing is built yet; the chain runs on the
      // first get().
      this.featureNetworkProvider = new FeatureNetworkProviderProvider(dependencies);
      // DoubleCheck memoizes: the first get() calls provideShopApi, and later calls, from any
      // thread, return that same ShopNetworkApi.
      this.shopNetworkApiProvider = DoubleCheck.provider(ShopModule_Companion_ProvideShopApiFactory.create(featureNetworkProvider));
      // Unscoped on its own: each get() here would build a new ShopRepositoryImpl from the cached
      // ShopNetworkApi.
      this.shopRepositoryImplProvider = ShopRepositoryImpl_Factory.create(shopNetworkApiProvider);
      // Wrapping the unscoped provider in DoubleCheck gives one ShopRepositoryImpl per component;
      // the raw Provider cast lets the Provider<ShopRepositoryImpl> serve as
      // Provider<ShopRepository>.
      this.shopRepositoryProvider = DoubleCheck.provider((Provider) shopRepositoryImplProvider);
      this.contextProvider = new ContextProvider(dependencies);
      // Cached like the API, so the Context is read from dependencies only once, when PrefsUtils
      // is first built.
      this.prefsUtilsProvider = DoubleCheck.provider(ShopModule_Companion_ProvidePrefsUtilsFactory.create(contextProvider));
    }

    @Override
    public ShopRepository getRepository() {
      // The first call runs the whole chain (getFeatureNetworkProvider, provideShopApi,
      // ShopRepositoryImpl); every later call, and every store factory built by the UI components,
      // gets that same repository.
      return shopRepositoryProvider.get();
    }

    @Override
    public UiShopComponent.Factory getUiComponentFactory() {
      // A new factory each call, but every UI component it makes points back to this component, so
      // all of them share its repository and PrefsUtils.
      return new UiShopComponentFactoryImpl(self);
    }

    private static final class UiShopComponentFactoryImpl implements UiShopComponent.Factory {
      private final ShopComponentImpl componentImpl;

      private UiShopComponentFactoryImpl(ShopComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public UiShopComponent create(ActivityShopDependencies dependencies, KeeperFactory keeperFactory) {
        // Null arguments fail here with a NullPointerException before any UI component is built.
        Preconditions.checkNotNull(dependencies);
        Preconditions.checkNotNull(keeperFactory);
        return new UiShopComponentImpl(componentImpl, dependencies, keeperFactory);
      }
    }

    /**
     * Per-screen graph: its DoubleCheck providers hold the UiFeatureScope objects, so two UI
     * components made from one ShopComponentImpl each get their own Cicerone, navigator, formatter
     * and banner provider while sharing the feature-level ones.
     */
    private static final class UiShopComponentImpl implements UiShopComponent {
      private final ShopComponentImpl componentImpl;

      /**
       * Kept as a field because every store factory and getKeeperFactory hand out this same
       * instance.
       */
      private final KeeperFactory keeperFactory;

      private final UiShopComponentImpl self = this;

      private Provider<ActivityShopDependencies> activityShopDependencies;

      private Provider<ShopExternalNavigator> shopExternalNavigatorProvider;

      private Provider<IndianCurrencyFormatter> indianCurrencyFormatterProvider;

      private Provider<ShopBannerVisibilityProvider> bannerVisibilityProviderProvider;

      private Provider<Cicerone<Router>> ciceroneProvider;

      private UiShopComponentImpl(ShopComponentImpl componentImpl, ActivityShopDependencies dependenciesParam,
          KeeperFactory keeperFactoryParam) {
        this.componentImpl = componentImpl;
        this.keeperFactory = keeperFactoryParam;
        initialize(dependenciesParam, keeperFactoryParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ActivityShopDependencies dependenciesParam,
          final KeeperFactory keeperFactoryParam) {
        // Wraps the already-checked dependencies object so the module factories can take it as a
        // Provider; get() returns this exact instance.
        this.activityShopDependencies = InstanceFactory.create(dependenciesParam);
        // Same ordering rule as the parent: activityShopDependencies must be set before the
        // navigator and banner factories capture it.
        this.shopExternalNavigatorProvider = DoubleCheck.provider(ShopUiModule_Companion_ProvideShopExternalNavigatorFactory.create(activityShopDependencies));
        this.indianCurrencyFormatterProvider = DoubleCheck.provider(ShopUiModule_Companion_ProvideIndianFormatterFactory.create());
        this.bannerVisibilityProviderProvider = DoubleCheck.provider(ShopUiModule_Companion_ProvideBannerVisibilityProviderFactory.create(activityShopDependencies));
        // Cached per UI component, so every fragment injected by this component receives the same
        // Cicerone<Router> instance.
        this.ciceroneProvider = DoubleCheck.provider(ShopUiModule_Companion_ProvideCiceroneFactory.create());
      }

      @Override
      public KeeperFactory getKeeperFactory() {
        return keeperFactory;
      }

      /**
       * Each inject overload fills the fragment's fields through its MembersInjector; injecting
       * one fragment twice builds a second controller, while the Cicerone stays the same.
       */
      @Override
      public void inject(ShopFragment fragment) {
        injectShopFragment(fragment);
      }

      @Override
      public void inject(ProductFragment fragment) {
        injectProductFragment(fragment);
      }

      @Override
      public void inject(TransactionsFragment fragment) {
        injectTransactionsFragment(fragment);
      }

      @Override
      public void inject(PurchasesFragment fragment) {
        injectPurchasesFragment(fragment);
      }

      /**
       * The controller is built anew for each fragment while the Cicerone comes from the cached
       * provider; two ProductFragment instances injected by one component get different
       * ProductControllerImpl objects but one Cicerone.
       */
      private ProductFragment injectProductFragment(ProductFragment instance) {
        ProductFragment_MembersInjector.injectProductController(instance, createProductController());
        ProductFragment_MembersInjector.injectCicerone(instance, ciceroneProvider.get());
        return instance;
      }

      private PurchasesFragment injectPurchasesFragment(PurchasesFragment instance) {
        PurchasesFragment_MembersInjector.injectPurchasesController(instance, createPurchasesController());
        PurchasesFragment_MembersInjector.injectCicerone(instance, ciceroneProvider.get());
        return instance;
      }

      private ShopFragment injectShopFragment(ShopFragment instance) {
        ShopFragment_MembersInjector.injectShopController(instance, createShopController());
        ShopFragment_MembersInjector.injectShopExternalNavigator(instance, shopExternalNavigatorProvider.get());
        // Read straight from ShopDependencies, not through a cached provider; injecting one
        // ShopFragment calls getShopRewardedAdApi four times (here, in the controller, in its
        // store factory and in its state transformer), so all four hold one object only if that
        // getter returns the same one each time.
        ShopFragment_MembersInjector.injectShopRewardedAdApi(instance, Preconditions.checkNotNullFromComponent(componentImpl.dependencies.getShopRewardedAdApi()));
        ShopFragment_MembersInjector.injectCicerone(instance, ciceroneProvider.get());
        return instance;
      }

      private TransactionsFragment injectTransactionsFragment(TransactionsFragment instance) {
        TransactionsFragment_MembersInjector.injectTransactionsController(instance, createTransactionsController());
        TransactionsFragment_MembersInjector.injectCicerone(instance, ciceroneProvider.get());
        return instance;
      }

      private ProductAnalytics createProductAnalytics() {
        // New per call; checkNotNullFromComponent throws a NullPointerException if
        // getShopAnalyticsProvider returns null, as it does for every dependencies getter below.
        return new ProductAnalytics(Preconditions.checkNotNullFromComponent(componentImpl.dependencies.getShopAnalyticsProvider()));
      }

      private ProductControllerImpl createProductController() {
        // Builds the whole product chain at once: a new store factory, reducer, analytics and
        // transformers used by this controller alone, plus the cached banner provider and
        // dispatchers read from dependencies.
        return new ProductControllerImpl(createProductStoreFactory(), bannerVisibilityProviderProvider.get(), createProductStateToModelTransformer(), new ProductUiEventToIntentTransformer(), Preconditions.checkNotNullFromComponent(componentImpl.dependencies.getShopDispatchersProvider()));
      }

      private ProductStateToModelTransformer createProductStateToModelTransformer(
          ) {
        return new ProductStateToModelTransformer(indianCurrencyFormatterProvider.get());
      }

      private ProductStoreFactory createProductStoreFactory() {
        // Of the four store factories only this one gets PrefsUtils; it and the repository come
        // from the parent component's cached providers, so every product screen shares them.
        return new ProductStoreFactory(Preconditions.checkNotNullFromComponent(componentImpl.dependencies.getStoreFactory()), keeperFactory, new ProductReducer(), componentImpl.shopRepositoryProvider.get(), componentImpl.prefsUtilsProvider.get(), createProductAnalytics());
      }

      private PurchasesControllerImpl createPurchasesController() {
        return new PurchasesControllerImpl(createPurchasesStoreFactory(), createPurchasesStateToModelTransformer(), new PurchasesUiEventToIntentTransformer(), bannerVisibilityProviderProvider.get(), Preconditions.checkNotNullFromComponent(componentImpl.dependencies.getShopDispatchersProvider()));
      }

      private PurchasesStateToModelTransformer createPurchasesStateToModelTransformer(
          ) {
        // Context is read from dependencies directly here, not through the parent's
        // ContextProvider.
        return new PurchasesStateToModelTransformer(indianCurrencyFormatterProvider.get(), Preconditions.checkNotNullFromComponent(componentImpl.dependencies.getContext()));
      }

      private PurchasesStoreFactory createPurchasesStoreFactory() {
        return new PurchasesStoreFactory(Preconditions.checkNotNullFromComponent(componentImpl.dependencies.getStoreFactory()), keeperFactory, new PurchasesReducer(), componentImpl.shopRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(componentImpl.dependencies.getShopAnalyticsProvider()));
      }

      private ShopControllerImpl createShopController() {
        return new ShopControllerImpl(createShopStoreFactory(), createShopStateToModelTransformer(), new ShopUiEventToIntentTransformer(), bannerVisibilityProviderProvider.get(), Preconditions.checkNotNullFromComponent(componentImpl.dependencies.getShopRewardedAdApi()), Preconditions.checkNotNullFromComponent(componentImpl.dependencies.getShopDispatchersProvider()));
      }

      private ShopStateToModelTransformer createShopStateToModelTransformer(
          ) {
        return new ShopStateToModelTransformer(indianCurrencyFormatterProvider.get(), Preconditions.checkNotNullFromComponent(componentImpl.dependencies.getShopRewardedAdApi()), Preconditions.checkNotNullFromComponent(componentImpl.dependencies.getAuthInformationProvider()));
      }

      private ShopStoreFactory createShopStoreFactory() {
        // The widest set of inputs: besides the shared repository it takes the cached external
        // navigator, the same instance injectShopFragment gives the fragment, and eight values
        // read from dependencies, any of which fails the whole injection if null.
        return new ShopStoreFactory(Preconditions.checkNotNullFromComponent(componentImpl.dependencies.getStoreFactory()), keeperFactory, new ShopReducer(), componentImpl.shopRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(componentImpl.dependencies.getShopInvitationProvider()), Preconditions.checkNotNullFromComponent(componentImpl.dependencies.getShopRewardedController()), Preconditions.checkNotNullFromComponent(componentImpl.dependencies.getShopRewardedAdApi()), Preconditions.checkNotNullFromComponent(componentImpl.dependencies.getAuthInformationProvider()), shopExternalNavigatorProvider.get(), Preconditions.checkNotNullFromComponent(componentImpl.dependencies.getShopAnalyticsProvider()), Preconditions.checkNotNullFromComponent(componentImpl.dependencies.getShopDispatchersProvider()), Preconditions.checkNotNullFromComponent(componentImpl.dependencies.getExperimentsProvider()));
      }

      private TransactionsControllerImpl createTransactionsController() {
        return new TransactionsControllerImpl(createTransactionsStoreFactory(), createTransactionsStateToModelTransformer(), new TransactionsUiEventToIntentTransformer(), bannerVisibilityProviderProvider.get(), Preconditions.checkNotNullFromComponent(componentImpl.dependencies.getShopDispatchersProvider()));
      }

      private TransactionsStateToModelTransformer createTransactionsStateToModelTransformer(
          ) {
        return new TransactionsStateToModelTransformer(indianCurrencyFormatterProvider.get(), Preconditions.checkNotNullFromComponent(componentImpl.dependencies.getContext()));
      }

      private TransactionsStoreFactory createTransactionsStoreFactory() {
        // Same shape as the purchases store factory: store factory, keeper factory, a new reducer,
        // the shared repository and analytics.
        return new TransactionsStoreFactory(Preconditions.checkNotNullFromComponent(componentImpl.dependencies.getStoreFactory()), keeperFactory, new TransactionsReducer(), componentImpl.shopRepositoryProvider.get(), Preconditions.checkNotNullFromComponent(componentImpl.dependencies.getShopAnalyticsProvider()));
      }
    }

    /**
     * Calls getContext() on every get() without caching; it is used only by prefsUtilsProvider,
     * whose DoubleCheck limits it to one call.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final ShopDependencies dependencies;

      ContextProvider(ShopDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getContext());
      }
    }

    /**
     * A null-checked pass-through like ContextProvider; the DoubleCheck around
     * shopNetworkApiProvider means it is read once.
     */
    private static final class FeatureNetworkProviderProvider implements Provider<FeatureNetworkProvider> {
      private final ShopDependencies dependencies;

      FeatureNetworkProviderProvider(ShopDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public FeatureNetworkProvider get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getFeatureNetworkProvider());
      }
    }
  }

  private static final class ShopComponentFactoryImpl implements ShopComponent.Factory {
    @Override
    public ShopComponent create(ShopDependencies dependencies) {
      // Rejects a null ShopDependencies up front; otherwise the providers would fail only at their
      // first get().
      Preconditions.checkNotNull(dependencies);
      return new ShopComponentImpl(dependencies);
    }
  }
}
