/*
 * Dagger member injector for MySmilesProfileFragment. It holds one Provider per injected field
 * and, on injectMembers, first fills the fields declared by the fragment's superclasses through
 * their own injectors, then its two own fields. Two of the superclass fields get Dagger Lazy
 * wrappers rather than instances, so those objects are resolved only when first used.
 */
package mobi.garlavel.mysmiles;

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

@QualifierMetadata
@DaggerGenerated
public final class MySmilesProfileFragment_MembersInjector implements MembersInjector<MySmilesProfileFragment> {
  /**
   * Providers are only stored here and queried inside injectMembers, so each injection asks them
   * afresh. Whether that yields a shared or a new object depends on each binding's scope.
   */
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<ReportHelper> reportHelperProvider;

  /**
   * A second provider of the same type as fragmentViewStatesHolderProvider. It feeds a different
   * field declared in a different superclass, so the two fields may or may not end up holding the
   * same object.
   */
  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider;

  private final Provider<ProfileProvider> profileProviderProvider;

  private final Provider<MenuCacheRepository> menuCacheRepositoryProvider;

  private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

  private final Provider<Config> configProvider;

  private final Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider;

  private final Provider<FeedCacheOrmRepository> feedCacheRepositoryProvider;

  private final Provider<GarlaVelContentFilter> contentFilterProvider;

  /**
   * The parameter order is the contract that create and the generated component rely on.
   * Reordering it would silently swap same-typed providers such as the two
   * FragmentViewStatesHolderImpl ones.
   */
  public MySmilesProfileFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider,
      Provider<ProfileProvider> profileProviderProvider,
      Provider<MenuCacheRepository> menuCacheRepositoryProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<Config> configProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider,
      Provider<FeedCacheOrmRepository> feedCacheRepositoryProvider,
      Provider<GarlaVelContentFilter> contentFilterProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.reportHelperProvider = reportHelperProvider;
    this.fragmentViewStatesHolderImplProvider = fragmentViewStatesHolderImplProvider;
    this.profileProviderProvider = profileProviderProvider;
    this.menuCacheRepositoryProvider = menuCacheRepositoryProvider;
    this.navigationControllerProxyProvider = navigationControllerProxyProvider;
    this.configProvider = configProvider;
    this.recommendedFeedCriterionProvider = recommendedFeedCriterionProvider;
    this.feedCacheRepositoryProvider = feedCacheRepositoryProvider;
    this.contentFilterProvider = contentFilterProvider;
  }

  /**
   * Static factory used by the generated component. It only forwards to the constructor.
   */
  public static MembersInjector<MySmilesProfileFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider,
      Provider<ProfileProvider> profileProviderProvider,
      Provider<MenuCacheRepository> menuCacheRepositoryProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<Config> configProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider,
      Provider<FeedCacheOrmRepository> feedCacheRepositoryProvider,
      Provider<GarlaVelContentFilter> contentFilterProvider) {
    return new MySmilesProfileFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, reportHelperProvider, fragmentViewStatesHolderImplProvider, profileProviderProvider, menuCacheRepositoryProvider, navigationControllerProxyProvider, configProvider, recommendedFeedCriterionProvider, feedCacheRepositoryProvider, contentFilterProvider);
  }

  /**
   * Superclass fields are injected before the fragment's own, from ToolbarFragment down through
   * ProfileFeedGridFragment, then mRepository and mGarlaVelContentFilter.
   */
  @Override
  public void injectMembers(MySmilesProfileFragment instance) {
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    CommonFeedAdapterComponent_MembersInjector.injectMReportHelper(instance, reportHelperProvider.get());
    CommonFeedAdapterComponent_MembersInjector.injectMFragmentViewStatesHolderImpl(instance, fragmentViewStatesHolderImplProvider.get());
    ProfileFeedGridFragment_MembersInjector.injectProfileProvider(instance, profileProviderProvider.get());
    ProfileFeedGridFragment_MembersInjector.injectMenuCacheRepository(instance, menuCacheRepositoryProvider.get());
    ProfileFeedGridFragment_MembersInjector.injectNavigationControllerProxy(instance, navigationControllerProxyProvider.get());
    // DoubleCheck.lazy defers the provider call until the first get() on the Lazy, then returns
    // that same instance on later calls. Config and RecommendedFeedCriterion are therefore not
    // built during injection.
    ProfileFeedGridFragment_MembersInjector.injectConfig(instance, DoubleCheck.lazy(configProvider));
    ProfileFeedGridFragment_MembersInjector.injectRecommendedFeedCriterion(instance, DoubleCheck.lazy(recommendedFeedCriterionProvider));
    injectMRepository(instance, feedCacheRepositoryProvider.get());
    injectMGarlaVelContentFilter(instance, contentFilterProvider.get());
  }

  /**
   * Assigns the field directly, which requires it to be non-private and reachable from this
   * package. The annotation records which field this setter targets.
   */
  @InjectedFieldSignature("mobi.garlavel.mysmiles.MySmilesProfileFragment.mRepository")
  public static void injectMRepository(MySmilesProfileFragment instance,
      FeedCacheOrmRepository mRepository) {
    instance.mRepository = mRepository;
  }

  /**
   * Same direct assignment for the content filter that mergeFeeds relies on.
   */
  @InjectedFieldSignature("mobi.garlavel.mysmiles.MySmilesProfileFragment.mGarlaVelContentFilter")
  public static void injectMGarlaVelContentFilter(MySmilesProfileFragment instance,
      GarlaVelContentFilter mGarlaVelContentFilter) {
    instance.mGarlaVelContentFilter = mGarlaVelContentFilter;
  }
}
