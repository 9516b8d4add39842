/*
 * Creates PrivacyStartup.Init for Dagger by resolving a PrivacyController from its provider on
 * each get() and passing it to the Init constructor. create() builds the factory, and newInstance
 * builds an Init straight from a controller.
 */
package mobi.garlavel.app.start.regular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.privacy.PrivacyController;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrivacyStartup_Init_Factory implements Factory<PrivacyStartup.Init> {
  private final Provider<PrivacyController> privacyControllerProvider;

  public PrivacyStartup_Init_Factory(Provider<PrivacyController> privacyControllerProvider) {
    this.privacyControllerProvider = privacyControllerProvider;
  }

  @Override
  public PrivacyStartup.Init get() {
    // The controller is resolved eagerly, at the moment the Init is built, not when the Init first
    // uses it.
    return newInstance(privacyControllerProvider.get());
  }

  public static PrivacyStartup_Init_Factory create(
      Provider<PrivacyController> privacyControllerProvider) {
    return new PrivacyStartup_Init_Factory(privacyControllerProvider);
  }

  public static PrivacyStartup.Init newInstance(PrivacyController privacyController) {
    return new PrivacyStartup.Init(privacyController);
  }
}
