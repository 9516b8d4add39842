/*
 * Fills the injectable fields of a GuestsFragment from thirteen providers supplied at
 * construction. injectMembers first delegates to the ToolbarFragment, CommonFeedAdapterComponent
 * and ProfileFeedGridFragment injectors for the fields they handle, in the same nine steps used
 * for ProfileGridFragment. It then sets four GuestsFragment fields through this class's static
 * methods. Every dependency is resolved with Provider.get() during injection except Config and
 * RecommendedFeedCriterion, which are passed as DoubleCheck lazies and built on first use.
 */
package mobi.garlavel.profile.guests;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.common.CommonFeedAdapterComponent_MembersInjector;
import mobi.garlavel.config.Config;
import mobi.garlavel.data.cache.orm.ProfileGuestsOrmRepository;
import mobi.garlavel.gallery.cache.MenuCacheRepository;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.profile.ProfileProvider;
import mobi.garlavel.profile.fragments.ProfileFeedGridFragment_MembersInjector;
import mobi.garlavel.profile.guests.lastguest.LastGuestRepository;

/**
 * Holds only the providers, so each injectMembers call queries them again. Whether a re-injected
 * fragment gets new objects depends on each binding's scope.
 */
@QualifierMetadata
@DaggerGenerated
public final class GuestsFragment_MembersInjector implements MembersInjector<GuestsFragment> {
    private final Provider<ToolbarController> toolbarControllerProvider;
    private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;
    private final Provider<ReportHelper> reportHelperProvider;
    /**
     * Shares its type with fragmentViewStatesHolderProvider but fills the field set by the
     * CommonFeedAdapterComponent injector instead of the toolbar one.
     */
    private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider;
    private final Provider<ProfileProvider> profileProvider2Provider;
    private final Provider<MenuCacheRepository> menuCacheRepositoryProvider;
    private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;
    private final Provider<Config> configProvider;
    private final Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider;
    /**
     * ResourceStorage lives in this same package, which is why it needs no import here.
     */
    private final Provider<ResourceStorage> resourceStorageProvider;
    private final Provider<InnerEventsTracker> innerEventsTrackerProvider;
    private final Provider<LastGuestRepository> lastGuestRepositoryProvider;
    private final Provider<ProfileGuestsOrmRepository> profileGuestsOrmRepositoryProvider;

    /**
     * Arguments are matched by position. Because two parameters share the
     * FragmentViewStatesHolderImpl type, swapping them would compile yet fill the wrong fields, so
     * this order must match create.
     */
    public GuestsFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider, Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider, Provider<ReportHelper> reportHelperProvider, Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider, Provider<ProfileProvider> profileProvider2Provider, Provider<MenuCacheRepository> menuCacheRepositoryProvider, Provider<NavigationControllerProxy> navigationControllerProxyProvider, Provider<Config> configProvider, Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider, Provider<ResourceStorage> resourceStorageProvider, Provider<InnerEventsTracker> innerEventsTrackerProvider, Provider<LastGuestRepository> lastGuestRepositoryProvider, Provider<ProfileGuestsOrmRepository> profileGuestsOrmRepositoryProvider) {
        this.toolbarControllerProvider = toolbarControllerProvider;
        this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
        this.reportHelperProvider = reportHelperProvider;
        this.fragmentViewStatesHolderImplProvider = fragmentViewStatesHolderImplProvider;
        this.profileProvider2Provider = profileProvider2Provider;
        this.menuCacheRepositoryProvider = menuCacheRepositoryProvider;
        this.navigationControllerProxyProvider = navigationControllerProxyProvider;
        this.configProvider = configProvider;
        this.recommendedFeedCriterionProvider = recommendedFeedCriterionProvider;
        this.resourceStorageProvider = resourceStorageProvider;
        this.innerEventsTrackerProvider = innerEventsTrackerProvider;
        this.lastGuestRepositoryProvider = lastGuestRepositoryProvider;
        this.profileGuestsOrmRepositoryProvider = profileGuestsOrmRepositoryProvider;
    }

    @Override
    public void injectMembers(GuestsFragment instance) {
        // The toolbar fields are set before the adapter and profile-grid fields. This keeps
        // injection moving from the toolbar injector down to this class's own fields, matching the
        // ProfileGridFragment injector.
        ToolbarFragment_MembersInjector.injectToolbarController(instance, this.toolbarControllerProvider.get());
        ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, this.fragmentViewStatesHolderProvider.get());
        CommonFeedAdapterComponent_MembersInjector.injectMReportHelper(instance, this.reportHelperProvider.get());
        CommonFeedAdapterComponent_MembersInjector.injectMFragmentViewStatesHolderImpl(instance, this.fragmentViewStatesHolderImplProvider.get());
        ProfileFeedGridFragment_MembersInjector.injectProfileProvider(instance, this.profileProvider2Provider.get());
        ProfileFeedGridFragment_MembersInjector.injectMenuCacheRepository(instance, this.menuCacheRepositoryProvider.get());
        ProfileFeedGridFragment_MembersInjector.injectNavigationControllerProxy(instance, this.navigationControllerProxyProvider.get());
        // Config is handed over as a Lazy. Its provider runs on the first get() and the result is
        // cached for later calls on that same Lazy.
        ProfileFeedGridFragment_MembersInjector.injectConfig(instance, DoubleCheck.lazy(this.configProvider));
        ProfileFeedGridFragment_MembersInjector.injectRecommendedFeedCriterion(instance, DoubleCheck.lazy(this.recommendedFeedCriterionProvider));
        // The remaining four fields belong to GuestsFragment itself. Each provider is called once
        // here, so any failure in building these objects surfaces during injection rather than on
        // first use.
        injectResourceStorage(instance, this.resourceStorageProvider.get());
        injectInnerEventsTracker(instance, this.innerEventsTrackerProvider.get());
        injectLastGuestRepository(instance, this.lastGuestRepositoryProvider.get());
        injectRepository(instance, this.profileGuestsOrmRepositoryProvider.get());
    }

    /**
     * Forwards all thirteen providers, unchanged and in order, to the constructor.
     */
    public static MembersInjector<GuestsFragment> create(Provider<ToolbarController> toolbarControllerProvider, Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider, Provider<ReportHelper> reportHelperProvider, Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider, Provider<ProfileProvider> profileProvider2Provider, Provider<MenuCacheRepository> menuCacheRepositoryProvider, Provider<NavigationControllerProxy> navigationControllerProxyProvider, Provider<Config> configProvider, Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider, Provider<ResourceStorage> resourceStorageProvider, Provider<InnerEventsTracker> innerEventsTrackerProvider, Provider<LastGuestRepository> lastGuestRepositoryProvider, Provider<ProfileGuestsOrmRepository> profileGuestsOrmRepositoryProvider) {
        return new GuestsFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, reportHelperProvider, fragmentViewStatesHolderImplProvider, profileProvider2Provider, menuCacheRepositoryProvider, navigationControllerProxyProvider, configProvider, recommendedFeedCriterionProvider, resourceStorageProvider, innerEventsTrackerProvider, lastGuestRepositoryProvider, profileGuestsOrmRepositoryProvider);
    }

    /**
     * Writes the field directly, so innerEventsTracker must be visible from this package. The
     * annotation records which field this method sets.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.guests.GuestsFragment.innerEventsTracker")
    public static void injectInnerEventsTracker(GuestsFragment instance, InnerEventsTracker innerEventsTracker) {
        instance.innerEventsTracker = innerEventsTracker;
    }

    @InjectedFieldSignature("mobi.garlavel.profile.guests.GuestsFragment.lastGuestRepository")
    public static void injectLastGuestRepository(GuestsFragment instance, LastGuestRepository lastGuestRepository) {
        instance.lastGuestRepository = lastGuestRepository;
    }

    /**
     * The ProfileGuestsOrmRepository goes into a field named repository, not into a field named
     * after its type.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.guests.GuestsFragment.repository")
    public static void injectRepository(GuestsFragment instance, ProfileGuestsOrmRepository profileGuestsOrmRepository) {
        instance.repository = profileGuestsOrmRepository;
    }

    /**
     * The ResourceStorage passed here comes from resourceStorageProvider, which may be backed by
     * ResourceStorage_Factory.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.guests.GuestsFragment.resourceStorage")
    public static void injectResourceStorage(GuestsFragment instance, ResourceStorage resourceStorage) {
        instance.resourceStorage = resourceStorage;
    }
}
