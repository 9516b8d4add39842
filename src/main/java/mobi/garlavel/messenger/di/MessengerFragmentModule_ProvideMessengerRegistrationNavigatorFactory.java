/*
 * Dagger factory for the fragment-scoped MessengerRegistrationNavigator. It keeps a
 * MessengerFragmentModule and four providers: the AppCompatActivity, the PhoneRequestStateModel,
 * the RootNavigationController and the MessengerNavigator. On get() it reads each provider and
 * passes the values to the module's provide method. The static create and provide methods let
 * callers build the factory or the navigator without an instance.
 */
package mobi.garlavel.messenger.di;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.items.elements.phone.PhoneRequestStateModel;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.messenger.ui.MessengerNavigator;
import mobi.garlavel.messenger.ui.registration.phone.navigator.MessengerRegistrationNavigator;

@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessengerFragmentModule_ProvideMessengerRegistrationNavigatorFactory implements Factory<MessengerRegistrationNavigator> {
  // Module instance whose provide method does the real construction.
  private final MessengerFragmentModule module;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<PhoneRequestStateModel> requestStateProvider;

  private final Provider<RootNavigationController> rootNavigationProvider;

  private final Provider<MessengerNavigator> messengerNavigatorProvider;

  public MessengerFragmentModule_ProvideMessengerRegistrationNavigatorFactory(
      MessengerFragmentModule module, Provider<AppCompatActivity> activityProvider,
      Provider<PhoneRequestStateModel> requestStateProvider,
      Provider<RootNavigationController> rootNavigationProvider,
      Provider<MessengerNavigator> messengerNavigatorProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.requestStateProvider = requestStateProvider;
    this.rootNavigationProvider = rootNavigationProvider;
    this.messengerNavigatorProvider = messengerNavigatorProvider;
  }

  @Override
  public MessengerRegistrationNavigator get() {
    // Each call reads all four providers at that moment and delegates to the static provide method
    // below.
    return provideMessengerRegistrationNavigator(module, activityProvider.get(), requestStateProvider.get(), rootNavigationProvider.get(), messengerNavigatorProvider.get());
  }

  public static MessengerFragmentModule_ProvideMessengerRegistrationNavigatorFactory create(
      MessengerFragmentModule module, Provider<AppCompatActivity> activityProvider,
      Provider<PhoneRequestStateModel> requestStateProvider,
      Provider<RootNavigationController> rootNavigationProvider,
      Provider<MessengerNavigator> messengerNavigatorProvider) {
    return new MessengerFragmentModule_ProvideMessengerRegistrationNavigatorFactory(module, activityProvider, requestStateProvider, rootNavigationProvider, messengerNavigatorProvider);
  }

  public static MessengerRegistrationNavigator provideMessengerRegistrationNavigator(
      MessengerFragmentModule instance, AppCompatActivity activity,
      PhoneRequestStateModel requestStateModel, RootNavigationController rootNavigationController,
      MessengerNavigator messengerNavigator) {
    // checkNotNullFromProvides throws if the module returns null, so a null navigator never
    // reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideMessengerRegistrationNavigator(activity, requestStateModel, rootNavigationController, messengerNavigator));
  }
}
