/*
 * Fills the injected fields of NewSubscriptionsUserListFragment and of its parent classes from
 * eight providers. injectMembers works up the class chain in order: toolbar fields first, then the
 * common feed adapter fields, then the user-list fields. Last come the profile helper and auth
 * session manager declared by the fragment itself. Each provider is called once per injection, so
 * bindings decide whether instances are shared.
 */
package mobi.garlavel.userlists;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.common.CommonFeedAdapterComponent_MembersInjector;
import mobi.garlavel.helpers.ReportHelper;
import mobi.garlavel.main.NavigationControllerProxy;
import mobi.garlavel.main.menu.regular.MenuController;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;
import mobi.garlavel.profile.ProfileUpdateHelper;
import mobi.garlavel.social.auth.AuthSessionManager;

@DaggerGenerated
@QualifierMetadata
public final class NewSubscriptionsUserListFragment_MembersInjector implements MembersInjector<NewSubscriptionsUserListFragment> {
  /**
   * Provider fields mirror the constructor parameters one to one and in the same order.
   */
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<ReportHelper> reportHelperProvider;

  /**
   * A second provider of the same type feeds a different field, the one in the common feed adapter
   * layer; whether both return one instance depends on the binding.
   */
  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider;

  private final Provider<MenuController> menuControllerProvider;

  private final Provider<NavigationControllerProxy> navigationControllerProxyProvider;

  private final Provider<ProfileUpdateHelper> profileUpdateHelperProvider;

  private final Provider<AuthSessionManager> authSessionManagerProvider;

  public NewSubscriptionsUserListFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider,
      Provider<MenuController> menuControllerProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<ProfileUpdateHelper> profileUpdateHelperProvider,
      Provider<AuthSessionManager> authSessionManagerProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.reportHelperProvider = reportHelperProvider;
    this.fragmentViewStatesHolderImplProvider = fragmentViewStatesHolderImplProvider;
    this.menuControllerProvider = menuControllerProvider;
    this.navigationControllerProxyProvider = navigationControllerProxyProvider;
    this.profileUpdateHelperProvider = profileUpdateHelperProvider;
    this.authSessionManagerProvider = authSessionManagerProvider;
  }

  /**
   * Returns the injector typed as the interface; the providers are stored, not called.
   */
  public static MembersInjector<NewSubscriptionsUserListFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<ReportHelper> reportHelperProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderImplProvider,
      Provider<MenuController> menuControllerProvider,
      Provider<NavigationControllerProxy> navigationControllerProxyProvider,
      Provider<ProfileUpdateHelper> profileUpdateHelperProvider,
      Provider<AuthSessionManager> authSessionManagerProvider) {
    return new NewSubscriptionsUserListFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, reportHelperProvider, fragmentViewStatesHolderImplProvider, menuControllerProvider, navigationControllerProxyProvider, profileUpdateHelperProvider, authSessionManagerProvider);
  }

  @Override
  public void injectMembers(NewSubscriptionsUserListFragment instance) {
    // Inherited fields are set through their own classes' static injectors, so each layer keeps
    // its own field names.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    CommonFeedAdapterComponent_MembersInjector.injectMReportHelper(instance, reportHelperProvider.get());
    CommonFeedAdapterComponent_MembersInjector.injectMFragmentViewStatesHolderImpl(instance, fragmentViewStatesHolderImplProvider.get());
    NewUserListConcreteFragment_MembersInjector.injectMenuController(instance, menuControllerProvider.get());
    NewUserListConcreteFragment_MembersInjector.injectMNavigationControllerProxy(instance, navigationControllerProxyProvider.get());
    // This class's own fields are filled last, after every inherited field.
    injectMProfileUpdateHelper(instance, profileUpdateHelperProvider.get());
    injectMAuthSessionManager(instance, authSessionManagerProvider.get());
  }

  /**
   * Static setter that writes the field directly; the annotation records which field it targets.
   */
  @InjectedFieldSignature("mobi.garlavel.userlists.NewSubscriptionsUserListFragment.mProfileUpdateHelper")
  public static void injectMProfileUpdateHelper(NewSubscriptionsUserListFragment instance,
      ProfileUpdateHelper mProfileUpdateHelper) {
    instance.mProfileUpdateHelper = mProfileUpdateHelper;
  }

  @InjectedFieldSignature("mobi.garlavel.userlists.NewSubscriptionsUserListFragment.mAuthSessionManager")
  public static void injectMAuthSessionManager(NewSubscriptionsUserListFragment instance,
      AuthSessionManager mAuthSessionManager) {
    instance.mAuthSessionManager = mAuthSessionManager;
  }
}
