/*
 * Dagger members injector that fills an existing MessengerRegistrationFragment from five
 * providers. create and the constructor only store the providers and call none of them.
 * injectMembers calls get on each provider once per injection, setting the ToolbarFragment
 * supertype fields through that class's injector first and then the fragment's own three fields.
 * The static inject helpers assign one field each and can also be called on their own.
 */
package mobi.garlavel.messenger.ui.registration.phone;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.arch.view.state.fragment.FragmentViewStatesHolderImpl;
import mobi.garlavel.main.toolbar.ToolbarController;
import mobi.garlavel.main.toolbar.ToolbarFragment_MembersInjector;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessengerRegistrationFragment_MembersInjector implements MembersInjector<MessengerRegistrationFragment> {
  private final Provider<ToolbarController> toolbarControllerProvider;

  private final Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider;

  private final Provider<MessengerRegistrationViewController> viewControllerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PhoneErrorViewController> errorViewControllerProvider;

  public MessengerRegistrationFragment_MembersInjector(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<MessengerRegistrationViewController> viewControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PhoneErrorViewController> errorViewControllerProvider) {
    this.toolbarControllerProvider = toolbarControllerProvider;
    this.fragmentViewStatesHolderProvider = fragmentViewStatesHolderProvider;
    this.viewControllerProvider = viewControllerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.errorViewControllerProvider = errorViewControllerProvider;
  }

  // Same as calling the constructor; nothing is resolved until injectMembers runs.
  public static MembersInjector<MessengerRegistrationFragment> create(
      Provider<ToolbarController> toolbarControllerProvider,
      Provider<FragmentViewStatesHolderImpl> fragmentViewStatesHolderProvider,
      Provider<MessengerRegistrationViewController> viewControllerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PhoneErrorViewController> errorViewControllerProvider) {
    return new MessengerRegistrationFragment_MembersInjector(toolbarControllerProvider, fragmentViewStatesHolderProvider, viewControllerProvider, viewModelFactoryProvider, errorViewControllerProvider);
  }

  @Override
  public void injectMembers(MessengerRegistrationFragment instance) {
    // Supertype fields are filled first, so the ToolbarFragment part is set up before the subclass
    // fields.
    ToolbarFragment_MembersInjector.injectToolbarController(instance, toolbarControllerProvider.get());
    ToolbarFragment_MembersInjector.injectFragmentViewStatesHolder(instance, fragmentViewStatesHolderProvider.get());
    // Whether each get returns a new or a shared object depends on the provider passed in, not on
    // this class.
    injectViewController(instance, viewControllerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectErrorViewController(instance, errorViewControllerProvider.get());
  }

  // The annotation names the field that this helper sets.
  @InjectedFieldSignature("mobi.garlavel.messenger.ui.registration.phone.MessengerRegistrationFragment.viewController")
  public static void injectViewController(
      MessengerRegistrationFragment instance,
      MessengerRegistrationViewController mMessengerRegistrationViewController) {
    // This plain assignment works because the field is package-private in a class of the same
    // package, and no null check is made.
    instance.viewController = mMessengerRegistrationViewController;
  }

  @InjectedFieldSignature("mobi.garlavel.messenger.ui.registration.phone.MessengerRegistrationFragment.viewModelFactory")
  public static void injectViewModelFactory(MessengerRegistrationFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.viewModelFactory = mViewModelFactory;
  }

  @InjectedFieldSignature("mobi.garlavel.messenger.ui.registration.phone.MessengerRegistrationFragment.errorViewController")
  public static void injectErrorViewController(MessengerRegistrationFragment instance,
      PhoneErrorViewController mPhoneErrorViewController) {
    instance.errorViewController = mPhoneErrorViewController;
  }
}
