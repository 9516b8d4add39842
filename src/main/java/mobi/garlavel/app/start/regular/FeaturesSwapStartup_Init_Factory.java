/*
 * Supplies FeaturesSwapStartup.Init with the AppSettingsSwapper bound under the Features
 * qualifier, as the qualifier metadata records. get() asks the Provider for the swapper each time
 * and passes it to newInstance(), which only calls the Init constructor. No scope is declared, so
 * each get() returns a new Init. Whether the swapper itself is shared depends on its own binding.
 */
package mobi.garlavel.app.start.regular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.facade.AppSettingsSwapper;

@ScopeMetadata
@QualifierMetadata("mobi.garlavel.app.settings.di.annotations.Features")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeaturesSwapStartup_Init_Factory implements Factory<FeaturesSwapStartup.Init> {
  private final Provider<AppSettingsSwapper> appSettingsSwapperProvider;

  public FeaturesSwapStartup_Init_Factory(
      Provider<AppSettingsSwapper> appSettingsSwapperProvider) {
    this.appSettingsSwapperProvider = appSettingsSwapperProvider;
  }

  @Override
  public FeaturesSwapStartup.Init get() {
    return newInstance(appSettingsSwapperProvider.get());
  }

  public static FeaturesSwapStartup_Init_Factory create(
      Provider<AppSettingsSwapper> appSettingsSwapperProvider) {
    return new FeaturesSwapStartup_Init_Factory(appSettingsSwapperProvider);
  }

  public static FeaturesSwapStartup.Init newInstance(AppSettingsSwapper appSettingsSwapper) {
    return new FeaturesSwapStartup.Init(appSettingsSwapper);
  }
}
