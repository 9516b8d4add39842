/*
 * Fills four fields of an existing ProfileSettingsFragment2 rather than constructing one: a
 * controller, a fragment factory, a privacy dialog factory and a resources provider. injectMembers
 * resolves each provider and hands the value to a static setter that assigns the field directly.
 * The setters can do this only because those fields are reachable from this package. The
 * fragment's fields keep whatever they held before until injectMembers runs, so it has to be
 * called before the fragment reads them.
 */
package mobi.garlavel.profile.settings.mvi.ui.platform;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.privacy.common.PrivacyDialogFragmentFactory;
import mobi.garlavel.profile.settings.mvi.ui.controller.ProfileSettingsController;
import mobi.garlavel.util.platform.DefaultFragmentFactory;
import mobi.garlavel.util.resources.ResourcesProvider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileSettingsFragment2_MembersInjector implements MembersInjector<ProfileSettingsFragment2> {
  private final Provider<ProfileSettingsController> controllerProvider;

  private final Provider<DefaultFragmentFactory> fragmentFactoryProvider;

  private final Provider<PrivacyDialogFragmentFactory> privacyDialogFragmentFactoryProvider;

  private final Provider<ResourcesProvider> resourcesProviderProvider;

  // Providers are only stored here; nothing is resolved until injectMembers.
  public ProfileSettingsFragment2_MembersInjector(
      Provider<ProfileSettingsController> controllerProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider,
      Provider<PrivacyDialogFragmentFactory> privacyDialogFragmentFactoryProvider,
      Provider<ResourcesProvider> resourcesProviderProvider) {
    this.controllerProvider = controllerProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.privacyDialogFragmentFactoryProvider = privacyDialogFragmentFactoryProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
  }

  // Returns the injector typed as the MembersInjector interface, so callers depend only on
  // injectMembers.
  public static MembersInjector<ProfileSettingsFragment2> create(
      Provider<ProfileSettingsController> controllerProvider,
      Provider<DefaultFragmentFactory> fragmentFactoryProvider,
      Provider<PrivacyDialogFragmentFactory> privacyDialogFragmentFactoryProvider,
      Provider<ResourcesProvider> resourcesProviderProvider) {
    return new ProfileSettingsFragment2_MembersInjector(controllerProvider, fragmentFactoryProvider, privacyDialogFragmentFactoryProvider, resourcesProviderProvider);
  }

  @Override
  public void injectMembers(ProfileSettingsFragment2 instance) {
    // Fields are set in this order: controller, fragment factory, privacy dialog factory,
    // resources provider. If a later provider throws, the earlier fields are already set and stay
    // set. Calling injectMembers again resolves all four providers anew and overwrites the fields.
    injectController(instance, controllerProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
    injectPrivacyDialogFragmentFactory(instance, privacyDialogFragmentFactoryProvider.get());
    injectResourcesProvider(instance, resourcesProviderProvider.get());
  }

  // The annotation records which fragment field this static setter writes, and the setter can be
  // called on its own to set only that field.
  @InjectedFieldSignature("mobi.garlavel.profile.settings.mvi.ui.platform.ProfileSettingsFragment2.controller")
  public static void injectController(ProfileSettingsFragment2 instance,
      ProfileSettingsController controller) {
    instance.controller = controller;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.settings.mvi.ui.platform.ProfileSettingsFragment2.fragmentFactory")
  public static void injectFragmentFactory(ProfileSettingsFragment2 instance,
      DefaultFragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.settings.mvi.ui.platform.ProfileSettingsFragment2.privacyDialogFragmentFactory")
  public static void injectPrivacyDialogFragmentFactory(ProfileSettingsFragment2 instance,
      PrivacyDialogFragmentFactory privacyDialogFragmentFactory) {
    instance.privacyDialogFragmentFactory = privacyDialogFragmentFactory;
  }

  @InjectedFieldSignature("mobi.garlavel.profile.settings.mvi.ui.platform.ProfileSettingsFragment2.resourcesProvider")
  public static void injectResourcesProvider(ProfileSettingsFragment2 instance,
      ResourcesProvider resourcesProvider) {
    instance.resourcesProvider = resourcesProvider;
  }
}
