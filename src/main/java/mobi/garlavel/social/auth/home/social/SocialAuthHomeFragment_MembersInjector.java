/*
 * Fills the injectable fields of an existing SocialAuthHomeFragment rather than constructing one,
 * so the fragment must be created first and then passed to injectMembers. Five providers are held,
 * and injectMembers pulls one value from each and writes it into the fragment. It first sets the
 * two fields declared for NewToolbarFragment by delegating to that class's injector, then the
 * three fragment-specific fields through the static setters below. The static setters are public
 * so a component can call them one at a time with values it already has.
 */
package mobi.garlavel.social.auth.home.social;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.toolbar.NewToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.social.auth.home.ab.RealAuthResultController;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SocialAuthHomeFragment_MembersInjector implements MembersInjector<SocialAuthHomeFragment> {
  // Supplies the toolbar controller that injectMembers hands to the toolbar-fragment injector
  // rather than to one of the setters in this class.
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<RealAuthResultController> authResultControllerProvider;

  private final Provider<SocialButtonsPresenter> socialButtonsPresenterProvider;

  private final Provider<CloseButtonPresenter> closeButtonPresenterProvider;

  public SocialAuthHomeFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<RealAuthResultController> authResultControllerProvider,
      Provider<SocialButtonsPresenter> socialButtonsPresenterProvider,
      Provider<CloseButtonPresenter> closeButtonPresenterProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.authResultControllerProvider = authResultControllerProvider;
    this.socialButtonsPresenterProvider = socialButtonsPresenterProvider;
    this.closeButtonPresenterProvider = closeButtonPresenterProvider;
  }

  public static MembersInjector<SocialAuthHomeFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<RealAuthResultController> authResultControllerProvider,
      Provider<SocialButtonsPresenter> socialButtonsPresenterProvider,
      Provider<CloseButtonPresenter> closeButtonPresenterProvider) {
    return new SocialAuthHomeFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, authResultControllerProvider, socialButtonsPresenterProvider, closeButtonPresenterProvider);
  }

  // Each call requests new values from every provider, so injecting the same fragment twice may
  // replace its fields with different objects unless the bindings are scoped.
  @Override
  public void injectMembers(SocialAuthHomeFragment instance) {
    // Inherited toolbar fields are set before the fragment's own fields, which follows Dagger's
    // rule of injecting supertype members first.
    NewToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    injectAuthResultController(instance, authResultControllerProvider.get());
    injectSocialButtonsPresenter(instance, socialButtonsPresenterProvider.get());
    injectCloseButtonPresenter(instance, closeButtonPresenterProvider.get());
  }

  // The annotation records the fully qualified field that this setter writes. The direct
  // assignment needs that field to be visible from this package, so making it private would break
  // injection.
  @InjectedFieldSignature("mobi.garlavel.social.auth.home.social.SocialAuthHomeFragment.authResultController")
  public static void injectAuthResultController(SocialAuthHomeFragment instance,
      RealAuthResultController authResultController) {
    instance.authResultController = authResultController;
  }

  @InjectedFieldSignature("mobi.garlavel.social.auth.home.social.SocialAuthHomeFragment.socialButtonsPresenter")
  public static void injectSocialButtonsPresenter(SocialAuthHomeFragment instance,
      SocialButtonsPresenter socialButtonsPresenter) {
    instance.socialButtonsPresenter = socialButtonsPresenter;
  }

  @InjectedFieldSignature("mobi.garlavel.social.auth.home.social.SocialAuthHomeFragment.closeButtonPresenter")
  public static void injectCloseButtonPresenter(SocialAuthHomeFragment instance,
      CloseButtonPresenter closeButtonPresenter) {
    instance.closeButtonPresenter = closeButtonPresenter;
  }
}
