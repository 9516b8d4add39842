/*
 * Fills a SearchFragment's injected fields from seven providers. The constructor, or the static
 * create with the same arguments, stores one provider per field; injectMembers then asks each
 * provider for a value once per call and writes it. The two toolbar base fields go through
 * ToolbarFragment_MembersInjector, and the five search fields through the static inject methods
 * here, which assign the package-private fields directly, so those fields on SearchFragment cannot
 * be private.
 */
package mobi.garlavel.search;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.messenger2.NewChatCriterion;
import mobi.garlavel.messenger2.criterion.OpenChatAnnouncementExploreCriterion;
import mobi.garlavel.orm.RecentSearchHelper;
import mobi.garlavel.util.SnackHelper;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings("ALL")
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  /**
   * Providers for the base class fields; ToolbarFragment_MembersInjector writes what they return.
   */
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentStatesProvider;

  /**
   * From here on, one provider per field declared on SearchFragment itself.
   */
  private final Provider<RecentSearchHelper> recentSearchHelperProvider;

  private final Provider<NavigationControllerProxy> navigationProxyProvider;

  private final Provider<OpenChatAnnouncementExploreCriterion> openChatCriterionProvider;

  private final Provider<SnackHelper> snackHelperProvider;

  private final Provider<NewChatCriterion> newChatCriterionProvider;

  public SearchFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentStatesProvider,
      Provider<RecentSearchHelper> recentSearchHelperProvider,
      Provider<NavigationControllerProxy> navigationProxyProvider,
      Provider<OpenChatAnnouncementExploreCriterion> openChatCriterionProvider,
      Provider<SnackHelper> snackHelperProvider, Provider<NewChatCriterion> newChatCriterionProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentStatesProvider = fragmentStatesProvider;
    this.recentSearchHelperProvider = recentSearchHelperProvider;
    this.navigationProxyProvider = navigationProxyProvider;
    this.openChatCriterionProvider = openChatCriterionProvider;
    this.snackHelperProvider = snackHelperProvider;
    this.newChatCriterionProvider = newChatCriterionProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor.
   */
  public static MembersInjector<SearchFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentStatesProvider,
      Provider<RecentSearchHelper> recentSearchHelperProvider,
      Provider<NavigationControllerProxy> navigationProxyProvider,
      Provider<OpenChatAnnouncementExploreCriterion> openChatCriterionProvider,
      Provider<SnackHelper> snackHelperProvider, Provider<NewChatCriterion> newChatCriterionProvider) {
    return new SearchFragment_MembersInjector(toolbarControllerProvider, fragmentStatesProvider, recentSearchHelperProvider, navigationProxyProvider, openChatCriterionProvider, snackHelperProvider, newChatCriterionProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Base class fields are filled first, then the fragment's own; each get call may return a
    // fresh or a shared instance depending on how the provider is set up.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentStatesProvider.get());
    injectRecentSearchHelper(instance, recentSearchHelperProvider.get());
    injectNavigationProxy(instance, navigationProxyProvider.get());
    injectOpenChatCriterion(instance, openChatCriterionProvider.get());
    injectSnackHelper(instance, snackHelperProvider.get());
    injectNewChatCriterion(instance, newChatCriterionProvider.get());
  }

  /**
   * Public and static, so a single field can be set without an injector instance or a provider.
   */
  @InjectedFieldSignature("mobi.garlavel.search.SearchFragment.navigationProxy")
  public static void injectNavigationProxy(SearchFragment instance,
      NavigationControllerProxy mNavigationControllerProxy) {
    instance.navigationProxy = mNavigationControllerProxy;
  }

  @InjectedFieldSignature("mobi.garlavel.search.SearchFragment.newChatCriterion")
  public static void injectNewChatCriterion(SearchFragment instance,
      NewChatCriterion mNewChatCriterion) {
    instance.newChatCriterion = mNewChatCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.search.SearchFragment.openChatCriterion")
  public static void injectOpenChatCriterion(SearchFragment instance,
      OpenChatAnnouncementExploreCriterion mOpenChatAnnouncementExploreCriterion) {
    instance.openChatCriterion = mOpenChatAnnouncementExploreCriterion;
  }

  @InjectedFieldSignature("mobi.garlavel.search.SearchFragment.recentSearchHelper")
  public static void injectRecentSearchHelper(SearchFragment instance,
      RecentSearchHelper mRecentSearchHelper) {
    instance.recentSearchHelper = mRecentSearchHelper;
  }

  @InjectedFieldSignature("mobi.garlavel.search.SearchFragment.snackHelper")
  public static void injectSnackHelper(SearchFragment instance, SnackHelper mSnackHelper) {
    instance.snackHelper = mSnackHelper;
  }
}
