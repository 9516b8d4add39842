/*
 * Dagger-generated injector that fills the @Inject fields of GridFeedFragment. It covers the
 * fields inherited through the toolbar fragment and common feed adapter injectors as well as the
 * three fields declared in the fragment itself. The constructor or create stores seven providers.
 * Each injectMembers call asks every provider for a value once and writes the values in a fixed
 * order: toolbar fields, then the feed adapter component fields, then the fragment's own fields.
 * The static inject methods each write one field and can be used on their own.
 */
package mobi.garlavel.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.common.CommonFeedAdapterComponent_MembersInjector;
import mobi.garlavel.data.orm.room.feed.FeedCacheOrmRepository;
import mobi.garlavel.gallery.cache.MenuCacheRepository;
import mobi.garlavel.gallery.content.GarlaVelContentFilter;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class GridFeedFragment_MembersInjector implements MembersInjector<GridFeedFragment> {
  /**
   * Each provider feeds exactly one field. FragmentViewStatesHolderImpl appears twice because two
   * different inherited fields are injected separately.
   */
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> statesHolderProvider;

  private final Provider<ReportHelper> reportHelperProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider;

  private final Provider<FeedCacheOrmRepository> repositoryProvider;

  private final Provider<MenuCacheRepository> mMenuCacheRepositoryProvider;

  private final Provider<GarlaVelContentFilter> mGarlaVelContentFilterProvider;

  /**
   * Parameter order matches the order in which injectMembers uses the providers.
   */
  public GridFeedFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> statesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider,
      Provider<FeedCacheOrmRepository> repositoryProvider,
      Provider<MenuCacheRepository> mMenuCacheRepositoryProvider,
      Provider<GarlaVelContentFilter> mGarlaVelContentFilterProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.statesHolderProvider = statesHolderProvider;
    this.reportHelperProvider = reportHelperProvider;
    this.fragmentViewStatesHolderImplProvider = fragmentViewStatesHolderImplProvider;
    this.repositoryProvider = repositoryProvider;
    this.mMenuCacheRepositoryProvider = mMenuCacheRepositoryProvider;
    this.mGarlaVelContentFilterProvider = mGarlaVelContentFilterProvider;
  }

  /**
   * Static factory that does nothing beyond calling the constructor with the same arguments.
   */
  public static MembersInjector<GridFeedFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> statesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider,
      Provider<FeedCacheOrmRepository> repositoryProvider,
      Provider<MenuCacheRepository> mMenuCacheRepositoryProvider,
      Provider<GarlaVelContentFilter> mGarlaVelContentFilterProvider) {
    return new GridFeedFragment_MembersInjector(toolbarControllerProvider, statesHolderProvider, reportHelperProvider, fragmentViewStatesHolderImplProvider, repositoryProvider, mMenuCacheRepositoryProvider, mGarlaVelContentFilterProvider);
  }

  @Override
  public void injectMembers(GridFeedFragment instance) {
    // Inherited fields are set first, through the superclasses' own generated injectors.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, statesHolderProvider.get());
    // The common feed adapter component's report helper and view-state holder come from providers
    // separate from the toolbar ones.
    CommonFeedAdapterComponent_MembersInjector.injectMReportHelper(instance, reportHelperProvider.get());
    CommonFeedAdapterComponent_MembersInjector.injectMFragmentViewStatesHolderImpl(instance, fragmentViewStatesHolderImplProvider.get());
    // The fragment's own fields are written last; whether get returns a shared or fresh instance
    // depends on how each provider is bound.
    injectRepository(instance, repositoryProvider.get());
    injectMMenuCacheRepository(instance, mMenuCacheRepositoryProvider.get());
    injectMGarlaVelContentFilter(instance, mGarlaVelContentFilterProvider.get());
  }

  /**
   * The annotation records the target field by its fully qualified name. A direct assignment works
   * because the field is protected and this class is in the same package.
   */
  @InjectedFieldSignature("mobi.garlavel.fragment.GridFeedFragment.repository")
  public static void injectRepository(GridFeedFragment instance,
      FeedCacheOrmRepository repository) {
    instance.repository = repository;
  }

  /**
   * Writes the field straight through, with no null check, like the other inject methods.
   */
  @InjectedFieldSignature("mobi.garlavel.fragment.GridFeedFragment.mMenuCacheRepository")
  public static void injectMMenuCacheRepository(GridFeedFragment instance,
      MenuCacheRepository mMenuCacheRepository) {
    instance.mMenuCacheRepository = mMenuCacheRepository;
  }

  /**
   * Sets the content filter that mergeFeeds relies on, so it must run before any feed merge.
   */
  @InjectedFieldSignature("mobi.garlavel.fragment.GridFeedFragment.mGarlaVelContentFilter")
  public static void injectMGarlaVelContentFilter(GridFeedFragment instance,
      GarlaVelContentFilter mGarlaVelContentFilter) {
    instance.mGarlaVelContentFilter = mGarlaVelContentFilter;
  }
}
