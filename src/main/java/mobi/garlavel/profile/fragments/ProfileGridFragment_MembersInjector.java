/*
 * Fills the injectable fields of a ProfileGridFragment from fourteen providers passed in at
 * construction. injectMembers works in a fixed order. It first hands values to the
 * ToolbarFragment, CommonFeedAdapterComponent and ProfileFeedGridFragment injectors for the fields
 * they own, then sets five fields through this class's own static methods. Most dependencies are
 * fetched at once with Provider.get(). Config, RecommendedFeedCriterion and
 * ScheduleContentIntentFactory are wrapped by DoubleCheck.lazy, so their providers are not called
 * until the fragment first asks for them. The static create and inject methods let other code
 * reuse this logic without holding an injector instance.
 */
package mobi.garlavel.profile.fragments;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.common.CommonFeedAdapterComponent_MembersInjector;
import mobi.garlavel.config.Config;
import mobi.garlavel.data.orm.room.feed.FeedCacheOrmRepository;
import mobi.garlavel.gallery.cache.MenuCacheRepository;
import mobi.garlavel.gallery.content.GarlaVelContentFilter;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.profile.ProfileProvider;
import mobi.garlavel.profile.schedule.ScheduleContentIntentFactory;

/**
 * Keeps no state other than the provider references. Every injectMembers call queries the
 * providers again, so injecting one fragment twice may give it new objects, depending on how each
 * binding is scoped.
 */
@QualifierMetadata
@DaggerGenerated
public final class ProfileGridFragment_MembersInjector implements MembersInjector<ProfileGridFragment> {
    private final Provider<ToolbarController> toolbarControllerProvider;
    private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;
    private final Provider<ReportHelper> reportHelperProvider;
    /**
     * Has the same type as fragmentViewStatesHolderProvider but fills a different field. Whether
     * the two yield one shared object depends on the binding behind them, not on this class.
     */
    private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider;
    private final Provider<ProfileProvider> profileProvider2Provider;
    private final Provider<MenuCacheRepository> feedMenuCacheRepositoryProvider;
    private final Provider<NavigationControllerProxy> feedNavigationControllerProxyProvider;
    private final Provider<Config> configProvider;
    private final Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider;
    private final Provider<FeedCacheOrmRepository> feedCacheOrmRepositoryProvider;
    /**
     * The second MenuCacheRepository source. feedMenuCacheRepositoryProvider fills the field set
     * by the ProfileFeedGridFragment injector, while this one fills mMenuCacheRepository on
     * ProfileGridFragment itself.
     */
    private final Provider<MenuCacheRepository> menuCacheRepository2Provider;
    /**
     * Like menuCacheRepository2Provider, this is a second source of the same type, kept apart from
     * feedNavigationControllerProxyProvider because it feeds ProfileGridFragment's own
     * mNavigationControllerProxy.
     */
    private final Provider<NavigationControllerProxy> navigationControllerProxy2Provider;
    private final Provider<GarlaVelContentFilter> garlaVelContentFilterProvider;
    private final Provider<ScheduleContentIntentFactory> scheduleContentIntentFactoryProvider;

    /**
     * Parameters are positional, and several share a type. Swapping two of the same type would
     * still compile but would route dependencies into the wrong fields, so the order must match
     * create and whoever calls it.
     */
    public ProfileGridFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
            Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
            Provider<ReportHelper> reportHelperProvider,
            Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider,
            Provider<ProfileProvider> profileProvider2Provider,
            Provider<MenuCacheRepository> feedMenuCacheRepositoryProvider,
            Provider<NavigationControllerProxy> feedNavigationControllerProxyProvider,
            Provider<Config> configProvider,
            Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider,
            Provider<FeedCacheOrmRepository> feedCacheOrmRepositoryProvider,
            Provider<MenuCacheRepository> menuCacheRepository2Provider,
            Provider<NavigationControllerProxy> navigationControllerProxy2Provider,
            Provider<GarlaVelContentFilter> garlaVelContentFilterProvider,
            Provider<ScheduleContentIntentFactory> scheduleContentIntentFactoryProvider) {
        this.toolbarControllerProvider = toolbarControllerProvider;
        this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
        this.reportHelperProvider = reportHelperProvider;
        this.fragmentViewStatesHolderImplProvider = fragmentViewStatesHolderImplProvider;
        this.profileProvider2Provider = profileProvider2Provider;
        this.feedMenuCacheRepositoryProvider = feedMenuCacheRepositoryProvider;
        this.feedNavigationControllerProxyProvider = feedNavigationControllerProxyProvider;
        this.configProvider = configProvider;
        this.recommendedFeedCriterionProvider = recommendedFeedCriterionProvider;
        this.feedCacheOrmRepositoryProvider = feedCacheOrmRepositoryProvider;
        this.menuCacheRepository2Provider = menuCacheRepository2Provider;
        this.navigationControllerProxy2Provider = navigationControllerProxy2Provider;
        this.garlaVelContentFilterProvider = garlaVelContentFilterProvider;
        this.scheduleContentIntentFactoryProvider = scheduleContentIntentFactoryProvider;
    }

    @Override
    public void injectMembers(ProfileGridFragment instance) {
        // Fields are filled from the toolbar injector down to this class's own methods. instance
        // must be acceptable to each of those injectors' parameter types for these calls to
        // compile.
        ToolbarFragment_MembersInjector.injectToolbarController(instance, this.toolbarControllerProvider.get());
        ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, this.fragmentViewStatesHolderProvider.get());
        CommonFeedAdapterComponent_MembersInjector.injectMReportHelper(instance, this.reportHelperProvider.get());
        CommonFeedAdapterComponent_MembersInjector.injectMFragmentViewStatesHolderImpl(instance, this.fragmentViewStatesHolderImplProvider.get());
        ProfileFeedGridFragment_MembersInjector.injectProfileProvider(instance, this.profileProvider2Provider.get());
        ProfileFeedGridFragment_MembersInjector.injectMenuCacheRepository(instance, this.feedMenuCacheRepositoryProvider.get());
        ProfileFeedGridFragment_MembersInjector.injectNavigationControllerProxy(instance, this.feedNavigationControllerProxyProvider.get());
        // DoubleCheck.lazy wraps the provider in a Lazy that calls it on the first get() and
        // caches that result, so a Config that is never read is never built. Each injectMembers
        // call creates a fresh Lazy.
        ProfileFeedGridFragment_MembersInjector.injectConfig(instance, DoubleCheck.lazy(this.configProvider));
        ProfileFeedGridFragment_MembersInjector.injectRecommendedFeedCriterion(instance, DoubleCheck.lazy(this.recommendedFeedCriterionProvider));
        // From here on, the fields belong to ProfileGridFragment itself and are written through
        // the static methods below.
        injectMRepository(instance, this.feedCacheOrmRepositoryProvider.get());
        injectMMenuCacheRepository(instance, this.menuCacheRepository2Provider.get());
        injectMNavigationControllerProxy(instance, this.navigationControllerProxy2Provider.get());
        injectMGarlaVelContentFilter(instance, this.garlaVelContentFilterProvider.get());
        // The intent factory is deferred too, so it is not built until
        // mScheduleContentSettingsIntentFactory.get() is first called.
        injectMScheduleContentSettingsIntentFactory(instance, DoubleCheck.lazy(this.scheduleContentIntentFactoryProvider));
    }

    /**
     * Forwards all fourteen providers, in the same order, to the constructor.
     */
    public static MembersInjector<ProfileGridFragment> create(Provider<ToolbarController> toolbarControllerProvider, Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider, Provider<ReportHelper> reportHelperProvider, Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider, Provider<ProfileProvider> profileProvider2Provider, Provider<MenuCacheRepository> feedMenuCacheRepositoryProvider, Provider<NavigationControllerProxy> feedNavigationControllerProxyProvider, Provider<Config> configProvider, Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider, Provider<FeedCacheOrmRepository> feedCacheOrmRepositoryProvider, Provider<MenuCacheRepository> menuCacheRepository2Provider, Provider<NavigationControllerProxy> navigationControllerProxy2Provider, Provider<GarlaVelContentFilter> garlaVelContentFilterProvider, Provider<ScheduleContentIntentFactory> scheduleContentIntentFactoryProvider) {
        return new ProfileGridFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, reportHelperProvider, fragmentViewStatesHolderImplProvider, profileProvider2Provider, feedMenuCacheRepositoryProvider, feedNavigationControllerProxyProvider, configProvider, recommendedFeedCriterionProvider, feedCacheOrmRepositoryProvider, menuCacheRepository2Provider, navigationControllerProxy2Provider, garlaVelContentFilterProvider, scheduleContentIntentFactoryProvider);
    }

    /**
     * Assigns the field directly, so mGarlaVelContentFilter must be visible from this package. The
     * annotation records the fully qualified name of the field this method writes.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.fragments.ProfileGridFragment.mGarlaVelContentFilter")
    public static void injectMGarlaVelContentFilter(ProfileGridFragment instance, GarlaVelContentFilter garlaVelContentFilter) {
        instance.mGarlaVelContentFilter = garlaVelContentFilter;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.fragments.ProfileGridFragment.mMenuCacheRepository")
    public static void injectMMenuCacheRepository(ProfileGridFragment instance, MenuCacheRepository menuCacheRepository) {
        instance.mMenuCacheRepository = menuCacheRepository;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.fragments.ProfileGridFragment.mNavigationControllerProxy")
    public static void injectMNavigationControllerProxy(ProfileGridFragment instance, NavigationControllerProxy navigationControllerProxy) {
        instance.mNavigationControllerProxy = navigationControllerProxy;
    }

    /**
     * Writes the FeedCacheOrmRepository into mRepository. It is resolved eagerly, so the provider
     * runs during injection, not on first use.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.fragments.ProfileGridFragment.mRepository")
    public static void injectMRepository(ProfileGridFragment instance, FeedCacheOrmRepository feedCacheOrmRepository) {
        instance.mRepository = feedCacheOrmRepository;
    }

    /**
     * Stores the Lazy itself rather than its value, so this call never triggers the factory's
     * provider.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.fragments.ProfileGridFragment.mScheduleContentSettingsIntentFactory")
    public static void injectMScheduleContentSettingsIntentFactory(ProfileGridFragment instance, Lazy<ScheduleContentIntentFactory> lazy) {
        instance.mScheduleContentSettingsIntentFactory = lazy;
    }
}
