/*
 * Sets UserFeaturedGridFragment's injected fields from eight providers. injectMembers calls get on
 * each provider once per injection and passes the result to the static setters of
 * ToolbarFragment_MembersInjector, CommonFeedAdapterComponent_MembersInjector and
 * GridFeedFragment_MembersInjector, then sets mStorage itself. No Lazy wrapping is used, so every
 * dependency is created or looked up at injection time. mStorage is therefore in place before any
 * lifecycle method reads it, provided injection runs first.
 */
package mobi.garlavel.profile.featured;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.common.CommonFeedAdapterComponent_MembersInjector;
import mobi.garlavel.data.orm.room.feed.FeedCacheOrmRepository;
import mobi.garlavel.fragment.GridFeedFragment_MembersInjector;
import mobi.garlavel.gallery.cache.MenuCacheRepository;
import mobi.garlavel.gallery.content.GarlaVelContentFilter;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.profile.ProfileStorage;

@DaggerGenerated
@QualifierMetadata
public final class UserFeaturedGridFragment_MembersInjector implements MembersInjector<UserFeaturedGridFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  /**
   * Two separate providers of FragmentViewStatesHolderImpl, one for the toolbar setter and one for
   * the feed adapter component setter. Each is asked on its own, so whether the two fields share
   * an instance depends on how the binding is scoped.
   */
  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<ReportHelper> reportHelperProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider;

  private final Provider<FeedCacheOrmRepository> feedCacheRepositoryProvider;

  private final Provider<MenuCacheRepository> menuCacheRepositoryProvider;

  private final Provider<GarlaVelContentFilter> contentFilterProvider;

  /**
   * Source of mStorage, which onViewCreated, onItemClicked and startFeedRequest all read.
   */
  private final Provider<ProfileStorage> profileStorageProvider;

  /**
   * Parameters are matched by position. The two FragmentViewStatesHolderImpl providers share a
   * type, so swapping them still compiles but sends each one to the other field.
   */
  public UserFeaturedGridFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider,
      Provider<FeedCacheOrmRepository> feedCacheRepositoryProvider,
      Provider<MenuCacheRepository> menuCacheRepositoryProvider,
      Provider<GarlaVelContentFilter> contentFilterProvider,
      Provider<ProfileStorage> profileStorageProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.reportHelperProvider = reportHelperProvider;
    this.fragmentViewStatesHolderImplProvider = fragmentViewStatesHolderImplProvider;
    this.feedCacheRepositoryProvider = feedCacheRepositoryProvider;
    this.menuCacheRepositoryProvider = menuCacheRepositoryProvider;
    this.contentFilterProvider = contentFilterProvider;
    this.profileStorageProvider = profileStorageProvider;
  }

  @Override
  public void injectMembers(UserFeaturedGridFragment instance) {
    // Setters run from the toolbar fields, through the feed fields, to this fragment's own field.
    // A provider that throws stops injection and leaves the later fields unset.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    CommonFeedAdapterComponent_MembersInjector.injectMReportHelper(instance, reportHelperProvider.get());
    CommonFeedAdapterComponent_MembersInjector.injectMFragmentViewStatesHolderImpl(instance, fragmentViewStatesHolderImplProvider.get());
    GridFeedFragment_MembersInjector.injectRepository(instance, feedCacheRepositoryProvider.get());
    GridFeedFragment_MembersInjector.injectMMenuCacheRepository(instance, menuCacheRepositoryProvider.get());
    GridFeedFragment_MembersInjector.injectMGarlaVelContentFilter(instance, contentFilterProvider.get());
    injectMStorage(instance, profileStorageProvider.get());
  }

  /**
   * Same as the constructor, with the same positional order.
   */
  public static MembersInjector<UserFeaturedGridFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider,
      Provider<FeedCacheOrmRepository> feedCacheRepositoryProvider,
      Provider<MenuCacheRepository> menuCacheRepositoryProvider,
      Provider<GarlaVelContentFilter> contentFilterProvider,
      Provider<ProfileStorage> profileStorageProvider) {
    return new UserFeaturedGridFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, reportHelperProvider, fragmentViewStatesHolderImplProvider, feedCacheRepositoryProvider, menuCacheRepositoryProvider, contentFilterProvider, profileStorageProvider);
  }

  /**
   * Assigns the field directly, so mStorage must stay non-private and visible to this package.
   */
  @InjectedFieldSignature("mobi.garlavel.profile.featured.UserFeaturedGridFragment.mStorage")
  public static void injectMStorage(UserFeaturedGridFragment instance,
      ProfileStorage mStorage) {
    instance.mStorage = mStorage;
  }
}
