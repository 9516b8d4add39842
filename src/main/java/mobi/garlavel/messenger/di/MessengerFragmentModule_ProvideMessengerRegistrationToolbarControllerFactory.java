/*
 * Dagger factory for the fragment-scoped MessengerRegistrationToolbarController. It reads the
 * AppCompatActivity and MessengerToolbarHelper providers and hands both to the module's provide
 * method.
 */
package mobi.garlavel.messenger.di;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.messenger.ui.MessengerToolbarHelper;
import mobi.garlavel.messenger.ui.registration.phone.toolbar.MessengerRegistrationToolbarController;

@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessengerFragmentModule_ProvideMessengerRegistrationToolbarControllerFactory implements Factory<MessengerRegistrationToolbarController> {
  private final MessengerFragmentModule module;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<MessengerToolbarHelper> helperProvider;

  public MessengerFragmentModule_ProvideMessengerRegistrationToolbarControllerFactory(
      MessengerFragmentModule module, Provider<AppCompatActivity> activityProvider,
      Provider<MessengerToolbarHelper> helperProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public MessengerRegistrationToolbarController get() {
    // Both providers are read on every call, and the static method below does the construction.
    return provideMessengerRegistrationToolbarController(module, activityProvider.get(), helperProvider.get());
  }

  public static MessengerFragmentModule_ProvideMessengerRegistrationToolbarControllerFactory create(
      MessengerFragmentModule module, Provider<AppCompatActivity> activityProvider,
      Provider<MessengerToolbarHelper> helperProvider) {
    return new MessengerFragmentModule_ProvideMessengerRegistrationToolbarControllerFactory(module, activityProvider, helperProvider);
  }

  public static MessengerRegistrationToolbarController provideMessengerRegistrationToolbarController(
      MessengerFragmentModule instance, AppCompatActivity activity,
      MessengerToolbarHelper toolbarHelper) {
    // A null result from the module's provide method makes checkNotNullFromProvides throw instead
    // of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideMessengerRegistrationToolbarController(activity, toolbarHelper));
  }
}
