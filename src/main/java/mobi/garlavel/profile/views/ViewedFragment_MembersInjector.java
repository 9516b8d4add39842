/*
 * Fills the injectable fields of a ViewedFragment from fourteen Providers kept since construction.
 * injectMembers first hands values to the static injector methods of ToolbarFragment,
 * CommonFeedAdapterComponent and ProfileFeedGridFragment, then to this class's own five static
 * methods, which assign ViewedFragment's fields directly. Most values are fetched with get() at
 * injection time. Config and one RecommendedFeedCriterion are wrapped with DoubleCheck.lazy
 * instead, so they are resolved only when first used. The static create method builds the injector
 * from the same fourteen providers in the same order.
 */
package mobi.garlavel.profile.views;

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
import mobi.garlavel.profile.fragments.ProfileFeedGridFragment_MembersInjector;
import mobi.garlavel.profile.views.model.ViewsViewModel;

@QualifierMetadata
@DaggerGenerated
public final class ViewedFragment_MembersInjector implements MembersInjector<ViewedFragment> {
    /**
     * toolbarController and mFragmentViewStatesHolder feed the ToolbarFragment injector.
     * mFragmentViewStatesHolder and mFragmentViewStatesHolderImplProvider share a type but go to
     * different injectors, so each keeps its own slot.
     */
    private final Provider<ToolbarController> toolbarController;
    private final Provider<FragmentViewStatesHolderImpl> mFragmentViewStatesHolder;
    /**
     * This provider and the next one feed the CommonFeedAdapterComponent injector.
     */
    private final Provider<ReportHelper> mReportHelperProvider;
    private final Provider<FragmentViewStatesHolderImpl> mFragmentViewStatesHolderImplProvider;
    /**
     * mProfileProvider through mRecommendedFeedCriterionProvider feed the ProfileFeedGridFragment
     * injector. mProfileProvider and profileProvider below share a type but are separate
     * providers, and whether they return the same object depends on how their bindings are scoped.
     */
    private final Provider<ProfileProvider> mProfileProvider;
    private final Provider<MenuCacheRepository> mMenuCacheRepositoryProvider;
    private final Provider<NavigationControllerProxy> mNavigationControllerProxyProvider;
    /**
     * configProvider and mRecommendedFeedCriterionProvider are never called here directly; during
     * injection each is wrapped in a DoubleCheck.lazy.
     */
    private final Provider<Config> configProvider;
    private final Provider<RecommendedFeedCriterion> mRecommendedFeedCriterionProvider;
    /**
     * profileProvider and the four providers after it feed ViewedFragment's own fields, and each
     * is read once per injectMembers call.
     */
    private final Provider<ProfileProvider> profileProvider;
    private final Provider<GarlaVelContentFilter> garlaVelContentFilterProvider;
    private final Provider<ViewsViewModel> viewModelProvider;
    private final Provider<FeedCacheOrmRepository> ormRepositoryProvider;
    /**
     * Read eagerly, unlike mRecommendedFeedCriterionProvider, so injection builds one
     * RecommendedFeedCriterion at once and leaves the other lazy.
     */
    private final Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider;

    /**
     * Parameters are positional, and three types appear twice (FragmentViewStatesHolderImpl,
     * ProfileProvider, RecommendedFeedCriterion). Swapping two arguments of the same type still
     * compiles but sends the value to the wrong field.
     */
    public ViewedFragment_MembersInjector(Provider<ToolbarController> toolbarController,
                                          Provider<FragmentViewStatesHolderImpl> mFragmentViewStatesHolder,
                                          Provider<ReportHelper> mReportHelperProvider,
                                          Provider<FragmentViewStatesHolderImpl> mFragmentViewStatesHolderImplProvider,
                                          Provider<ProfileProvider> mProfileProvider,
                                          Provider<MenuCacheRepository> mMenuCacheRepositoryProvider,
                                          Provider<NavigationControllerProxy> mNavigationControllerProxyProvider,
                                          Provider<Config> configProvider,
                                          Provider<RecommendedFeedCriterion> mRecommendedFeedCriterionProvider,
                                          Provider<ProfileProvider> profileProvider,
                                          Provider<GarlaVelContentFilter> garlaVelContentFilterProvider,
                                          Provider<ViewsViewModel> viewModelProvider,
                                          Provider<FeedCacheOrmRepository> ormRepositoryProvider,
                                          Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider) {
        this.toolbarController = toolbarController;
        this.mFragmentViewStatesHolder = mFragmentViewStatesHolder;
        this.mReportHelperProvider = mReportHelperProvider;
        this.mFragmentViewStatesHolderImplProvider = mFragmentViewStatesHolderImplProvider;
        this.mProfileProvider = mProfileProvider;
        this.mMenuCacheRepositoryProvider = mMenuCacheRepositoryProvider;
        this.mNavigationControllerProxyProvider = mNavigationControllerProxyProvider;
        this.configProvider = configProvider;
        this.mRecommendedFeedCriterionProvider = mRecommendedFeedCriterionProvider;
        this.profileProvider = profileProvider;
        this.garlaVelContentFilterProvider = garlaVelContentFilterProvider;
        this.viewModelProvider = viewModelProvider;
        this.ormRepositoryProvider = ormRepositoryProvider;
        this.recommendedFeedCriterionProvider = recommendedFeedCriterionProvider;
    }

    @Override
    public void injectMembers(ViewedFragment instance) {
        // The other classes' injectors run before this class's own fields. Every get() happens
        // inside this method, so if a provider throws, injection stops partway and the fields
        // already written stay set.
        ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarController.get());
        ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, mFragmentViewStatesHolder.get());
        CommonFeedAdapterComponent_MembersInjector.injectMReportHelper(instance, mReportHelperProvider.get());
        CommonFeedAdapterComponent_MembersInjector.injectMFragmentViewStatesHolderImpl(instance, mFragmentViewStatesHolderImplProvider.get());
        ProfileFeedGridFragment_MembersInjector.injectProfileProvider(instance, mProfileProvider.get());
        ProfileFeedGridFragment_MembersInjector.injectMenuCacheRepository(instance, mMenuCacheRepositoryProvider.get());
        ProfileFeedGridFragment_MembersInjector.injectNavigationControllerProxy(instance, mNavigationControllerProxyProvider.get());
        // DoubleCheck.lazy returns a Lazy that calls the provider's get() at most once, on the
        // first Lazy.get(), and returns that value afterwards. A new Lazy is made on each
        // injectMembers call, so the caching is per fragment instance.
        ProfileFeedGridFragment_MembersInjector.injectConfig(instance, DoubleCheck.lazy(configProvider));
        ProfileFeedGridFragment_MembersInjector.injectRecommendedFeedCriterion(instance, DoubleCheck.lazy(mRecommendedFeedCriterionProvider));
        // From here on, values go to ViewedFragment's own fields through the static methods below.
        injectProfileProvider(instance, profileProvider.get());
        injectGarlaVelContentFilter(instance, garlaVelContentFilterProvider.get());
        injectViewModel(instance, viewModelProvider.get());
        injectOrmRepository(instance, ormRepositoryProvider.get());
        injectRecommendedFeedCriterion(instance, recommendedFeedCriterionProvider.get());
    }

    /**
     * Takes the providers in the constructor's order and returns the injector typed as
     * MembersInjector<ViewedFragment>.
     */
    public static MembersInjector<ViewedFragment> create(Provider<ToolbarController> toolbarController,
                                                         Provider<FragmentViewStatesHolderImpl> mFragmentViewStatesHolder,
                                                         Provider<ReportHelper> mReportHelperProvider,
                                                         Provider<FragmentViewStatesHolderImpl> mFragmentViewStatesHolderImplProvider,
                                                         Provider<ProfileProvider> mProfileProvider,
                                                         Provider<MenuCacheRepository> mMenuCacheRepositoryProvider,
                                                         Provider<NavigationControllerProxy> mNavigationControllerProxyProvider,
                                                         Provider<Config> configProvider,
                                                         Provider<RecommendedFeedCriterion> mRecommendedFeedCriterionProvider,
                                                         Provider<ProfileProvider> profileProvider,
                                                         Provider<GarlaVelContentFilter> garlaVelContentFilterProvider,
                                                         Provider<ViewsViewModel> viewModelProvider,
                                                         Provider<FeedCacheOrmRepository> ormRepositoryProvider,
                                                         Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider) {
        return new ViewedFragment_MembersInjector(toolbarController, mFragmentViewStatesHolder, mReportHelperProvider, mFragmentViewStatesHolderImplProvider, mProfileProvider, mMenuCacheRepositoryProvider, mNavigationControllerProxyProvider, configProvider, mRecommendedFeedCriterionProvider, profileProvider, garlaVelContentFilterProvider, viewModelProvider, ormRepositoryProvider, recommendedFeedCriterionProvider);
    }

    /**
     * Writes the field directly, so garlaVelContentFilter must stay visible to this package. The
     * annotation records the exact field name for Dagger.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.views.ViewedFragment.garlaVelContentFilter")
    public static void injectGarlaVelContentFilter(ViewedFragment instance, GarlaVelContentFilter garlaVelContentFilter) {
        instance.garlaVelContentFilter = garlaVelContentFilter;
    }

    /**
     * A plain field write with no check, so a null value is stored as given; the annotation string
     * must keep naming the real field.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.views.ViewedFragment.ormRepository")
    public static void injectOrmRepository(ViewedFragment instance, FeedCacheOrmRepository ormRepository) {
        instance.ormRepository = ormRepository;
    }

    /**
     * Writes ViewedFragment's own profileProvider field, a different write from the one
     * ProfileFeedGridFragment_MembersInjector.injectProfileProvider makes earlier in
     * injectMembers.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.views.ViewedFragment.profileProvider")
    public static void injectProfileProvider(ViewedFragment instance, ProfileProvider profileProvider) {
        instance.profileProvider = profileProvider;
    }

    /**
     * Receives an object that is already built, while the ProfileFeedGridFragment injector
     * receives a Lazy of the same type.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.views.ViewedFragment.recommendedFeedCriterion")
    public static void injectRecommendedFeedCriterion(ViewedFragment instance,
                                                      RecommendedFeedCriterion recommendedFeedCriterion) {
        instance.recommendedFeedCriterion = recommendedFeedCriterion;
    }

    /**
     * Called with the ViewsViewModel from viewModelProvider, which is fetched again on each
     * injectMembers call.
     */
    @InjectedFieldSignature("mobi.garlavel.profile.views.ViewedFragment.viewModel")
    public static void injectViewModel(ViewedFragment instance, ViewsViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
