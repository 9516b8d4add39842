/*
 * Fills the two injectable fields of a NewToolbarFragment. injectMembers asks each provider for a
 * value and hands it to a static setter that assigns the field directly, with the controller first
 * and then the view-states holder. The setters are public and static, so a component can also call
 * them one at a time with values it already holds. No null checks are made, so whatever a provider
 * returns is stored in the fragment as is.
 */
package mobi.garlavel.main.toolbar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;

@QualifierMetadata
@DaggerGenerated
public final class NewToolbarFragment_MembersInjector implements MembersInjector<NewToolbarFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  public NewToolbarFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
  }

  public static MembersInjector<NewToolbarFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider) {
    return new NewToolbarFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider);
  }

  @Override
  public void injectMembers(NewToolbarFragment instance) {
    // Values are fetched from the providers on every call, so injecting the same fragment twice
    // can replace the objects it received earlier.
    injectToolbarController(instance, toolbarControllerProvider.get());
    injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.main.toolbar.NewToolbarFragment.toolbarController")
  public static void injectToolbarController(NewToolbarFragment instance,
      ToolbarController toolbarController) {
    // A direct field assignment from another class only compiles because the field is not private.
    instance.toolbarController = toolbarController;
  }

  @InjectedFieldSignature("mobi.garlavel.main.toolbar.NewToolbarFragment.fragmentViewStatesHolder")
  public static void injectFragmentViewStatesHolder(NewToolbarFragment instance,
      FragmentViewStatesHolderImpl fragmentViewStatesHolder) {
    instance.fragmentViewStatesHolder = fragmentViewStatesHolder;
  }
}
