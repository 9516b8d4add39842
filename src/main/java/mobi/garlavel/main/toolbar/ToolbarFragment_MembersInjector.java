package mobi.garlavel.main.toolbar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;

@QualifierMetadata
@DaggerGenerated
public final class ToolbarFragment_MembersInjector implements MembersInjector<ToolbarFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  public ToolbarFragment_MembersInjector(Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
  }

  public static MembersInjector<ToolbarFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider) {
    return new ToolbarFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider);
  }

  @Override
  public void injectMembers(ToolbarFragment instance) {
    // Controller first, then the view state holder. Each provider is queried once per call.
    injectToolbarController(instance, toolbarControllerProvider.get());
    injectMFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
  }

  @InjectedFieldSignature("mobi.garlavel.main.toolbar.ToolbarFragment.toolbarController")
  public static void injectToolbarController(ToolbarFragment instance,
      ToolbarController toolbarController) {
    instance.toolbarController = toolbarController;
  }

  /**
   * Writes the mFragmentViewStatesHolder field of ToolbarFragment.
   */
  @InjectedFieldSignature("mobi.garlavel.main.toolbar.ToolbarFragment.mFragmentViewStatesHolder")
  public static void injectMFragmentViewStatesHolder(ToolbarFragment instance,
      FragmentViewStatesHolderImpl fragmentViewStatesHolder) {
    instance.mFragmentViewStatesHolder = fragmentViewStatesHolder;
  }
}
