/*
 * Fills the injected fields of a ProfileFeedGridFragment from nine providers held in final fields.
 * injectMembers first sets the toolbar and content base-class fields through
 * ToolbarFragment_MembersInjector and CommonFeedAdapterComponent_MembersInjector, then sets this
 * class's five fields through its own static inject methods. Config and RecommendedFeedCriterion
 * are wrapped with DoubleCheck.lazy, so their providers are not called until the fragment first
 * calls get(), and later calls return that same instance. The static methods assign the fields
 * directly, so those fields must not be private.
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
import mobi.garlavel.explore2.base.FeedProvider;
import mobi.garlavel.gallery.cache.MenuCacheRepository;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.profile.ProfileProvider;
import mobi.garlavel.rest.content.Feed;

@DaggerGenerated
@QualifierMetadata
public final class ProfileFeedGridFragment_MembersInjector<D, T extends Feed<D>, FP extends FeedProvider<D>> implements MembersInjector<ProfileFeedGridFragment<D, T, FP>> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<ReportHelper> reportHelperProvider;

  /**
   * A second provider of the same type as fragmentViewStatesHolderProvider; it feeds the content
   * holder field, not the toolbar one, so swapping the two would inject into the wrong field.
   */
  private final Provider<FragmentViewStatesHolderImpl> contentViewStatesHolderProvider;

  private final Provider<ProfileProvider> profileProviderProvider;

  private final Provider<MenuCacheRepository> menuCacheRepositoryProvider;

  private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

  private final Provider<Config> configProvider;

  private final Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider;

  /**
   * Only stores the providers; no get() is called here, so nothing is created until injectMembers
   * runs.
   */
  public ProfileFeedGridFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> contentViewStatesHolderProvider,
      Provider<ProfileProvider> profileProviderProvider,
      Provider<MenuCacheRepository> menuCacheRepositoryProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<Config> configProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.reportHelperProvider = reportHelperProvider;
    this.contentViewStatesHolderProvider = contentViewStatesHolderProvider;
    this.profileProviderProvider = profileProviderProvider;
    this.menuCacheRepositoryProvider = menuCacheRepositoryProvider;
    this.navigationControllerProxyProvider = navigationControllerProxyProvider;
    this.configProvider = configProvider;
    this.recommendedFeedCriterionProvider = recommendedFeedCriterionProvider;
  }

  /**
   * Base-class fields are set before this class's fields. Each non-lazy provider is asked once per
   * call, so every injected fragment receives whatever its provider returns at that moment.
   */
  @Override
  public void injectMembers(ProfileFeedGridFragment<D, T, FP> instance) {
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    CommonFeedAdapterComponent_MembersInjector.injectMReportHelper(instance, reportHelperProvider.get());
    CommonFeedAdapterComponent_MembersInjector.injectMFragmentViewStatesHolderImpl(instance, contentViewStatesHolderProvider.get());
    injectProfileProvider(instance, profileProviderProvider.get());
    injectMenuCacheRepository(instance, menuCacheRepositoryProvider.get());
    injectNavigationControllerProxy(instance, navigationControllerProxyProvider.get());
    // A new Lazy is built for each injected fragment, so the memoized instance is per fragment.
    injectConfig(instance, DoubleCheck.lazy(configProvider));
    injectRecommendedFeedCriterion(instance, DoubleCheck.lazy(recommendedFeedCriterionProvider));
  }

  /**
   * Arguments are positional and match the constructor; the two FragmentViewStatesHolderImpl
   * providers have the same type, so only their order tells them apart.
   */
  public static <D, T extends Feed<D>, FP extends FeedProvider<D>> MembersInjector<ProfileFeedGridFragment<D, T, FP>> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> contentViewStatesHolderProvider,
      Provider<ProfileProvider> profileProviderProvider,
      Provider<MenuCacheRepository> menuCacheRepositoryProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<Config> configProvider,
      Provider<RecommendedFeedCriterion> recommendedFeedCriterionProvider) {
    return new ProfileFeedGridFragment_MembersInjector<D, T, FP>(toolbarControllerProvider, fragmentViewStatesHolderProvider, reportHelperProvider, contentViewStatesHolderProvider, profileProviderProvider, menuCacheRepositoryProvider, navigationControllerProxyProvider, configProvider, recommendedFeedCriterionProvider);
  }

  /**
   * The annotation names the target field; each static method like this one assigns a single field
   * with no checks, null included.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.fragments.ProfileFeedGridFragment.config")
  public static <D, T extends Feed<D>, FP extends FeedProvider<D>> void injectConfig(
      ProfileFeedGridFragment<D, T, FP> instance, Lazy<Config> config) {
    instance.config = config;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.fragments.ProfileFeedGridFragment.menuCacheRepository")
  public static <D, T extends Feed<D>, FP extends FeedProvider<D>> void injectMenuCacheRepository(
      ProfileFeedGridFragment<D, T, FP> instance, MenuCacheRepository mMenuCacheRepository) {
    instance.menuCacheRepository = mMenuCacheRepository;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.fragments.ProfileFeedGridFragment.navigationControllerProxy")
  public static <D, T extends Feed<D>, FP extends FeedProvider<D>> void injectNavigationControllerProxy(
      ProfileFeedGridFragment<D, T, FP> instance,
      NavigationControllerProxy mNavigationControllerProxy) {
    instance.navigationControllerProxy = mNavigationControllerProxy;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.fragments.ProfileFeedGridFragment.profileProvider")
  public static <D, T extends Feed<D>, FP extends FeedProvider<D>> void injectProfileProvider(
      ProfileFeedGridFragment<D, T, FP> instance, ProfileProvider mProfileProvider) {
    instance.profileProvider = mProfileProvider;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.fragments.ProfileFeedGridFragment.recommendedFeedCriterion")
  public static <D, T extends Feed<D>, FP extends FeedProvider<D>> void injectRecommendedFeedCriterion(
      ProfileFeedGridFragment<D, T, FP> instance,
      Lazy<RecommendedFeedCriterion> mRecommendedFeedCriterion) {
    instance.recommendedFeedCriterion = mRecommendedFeedCriterion;
  }
}
