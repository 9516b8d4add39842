/*
 * Fills the injectable fields of an existing NewAuthHomeFragment from four providers. Two of the
 * fields are set through NewToolbarFragment_MembersInjector's static methods: the toolbar
 * controller and the fragment view states holder. The other two are set through this class's own
 * static methods: the home presenter and the toolbar extension controller. injectMembers calls
 * those four setters in a fixed order, and each setter assigns one field directly.
 */
package mobi.garlavel.social.auth.home.ab;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.toolbar.NewToolbarFragment_MembersInjector;
import mobi.garlavel.main.toolbar.ToolbarController;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewAuthHomeFragment_MembersInjector implements MembersInjector<NewAuthHomeFragment> {
  // These first two providers serve the fields handled by NewToolbarFragment_MembersInjector, not
  // fields handled by this class.
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<AuthHomePresenter> authHomePresenterProvider;

  // Resolving this provider runs NewAuthHomeToolbarExtensionController_Factory. That factory needs
  // an Activity and defers the root navigation controller behind a Lazy.
  private final Provider<NewAuthHomeToolbarExtensionController> toolbarExtensionControllerProvider;

  public NewAuthHomeFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<AuthHomePresenter> authHomePresenterProvider,
      Provider<NewAuthHomeToolbarExtensionController> toolbarExtensionControllerProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.authHomePresenterProvider = authHomePresenterProvider;
    this.toolbarExtensionControllerProvider = toolbarExtensionControllerProvider;
  }

  @Override
  public void injectMembers(NewAuthHomeFragment instance) {
    // The toolbar fields are set before this class's own fields, so the presenter and the
    // extension controller are assigned only after the toolbar controller and view states holder
    // are in place. Each call fetches fresh values and overwrites whatever was set earlier.
    NewToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    NewToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    // Resolving the presenter provider runs AuthHomePresenter_Factory, which requires a Fragment
    // binding in the injecting component.
    injectAuthHomePresenter(instance, authHomePresenterProvider.get());
    injectToolbarExtensionController(instance, toolbarExtensionControllerProvider.get());
  }

  // Returned under the MembersInjector interface, so callers see only injectMembers and not the
  // constructor.
  public static MembersInjector<NewAuthHomeFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<AuthHomePresenter> authHomePresenterProvider,
      Provider<NewAuthHomeToolbarExtensionController> toolbarExtensionControllerProvider) {
    return new NewAuthHomeFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, authHomePresenterProvider, toolbarExtensionControllerProvider);
  }

  // The string names the field assigned below; it must match that field's fully qualified name.
  @InjectedFieldSignature("mobi.garlavel.social.auth.home.ab.NewAuthHomeFragment.authHomePresenter")
  public static void injectAuthHomePresenter(NewAuthHomeFragment instance,
      AuthHomePresenter authHomePresenter) {
    instance.authHomePresenter = authHomePresenter;
  }

  // Static setter that tests or other injectors can use to place a prepared extension controller
  // into the fragment.
  @InjectedFieldSignature("mobi.garlavel.social.auth.home.ab.NewAuthHomeFragment.toolbarExtensionController")
  public static void injectToolbarExtensionController(NewAuthHomeFragment instance,
      NewAuthHomeToolbarExtensionController toolbarExtensionController) {
    instance.toolbarExtensionController = toolbarExtensionController;
  }
}
