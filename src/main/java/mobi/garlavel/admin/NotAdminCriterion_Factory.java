/*
 * Dagger factory for NotAdminCriterion. Each get() asks the UserManager and Config providers for
 * values and builds a new criterion from them. The empty scope metadata means no scope applies, so
 * every get() yields a separate instance.
 */
package mobi.garlavel.admin;

import android.os.UserManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.config.Config;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotAdminCriterion_Factory implements Factory<NotAdminCriterion> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<Config> configProvider;

  public NotAdminCriterion_Factory(Provider<UserManager> userManagerProvider,
      Provider<Config> configProvider) {
    this.userManagerProvider = userManagerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public NotAdminCriterion get() {
    return newInstance(userManagerProvider.get(), configProvider.get());
  }

  public static NotAdminCriterion_Factory create(Provider<UserManager> userManagerProvider,
      Provider<Config> configProvider) {
    return new NotAdminCriterion_Factory(userManagerProvider, configProvider);
  }

  // Builds directly from supplied objects, bypassing the providers.
  public static NotAdminCriterion newInstance(UserManager userManager, Config config) {
    return new NotAdminCriterion(userManager, config);
  }
}
