/*
 * Creates ProtectiveMediaConfiguration objects for injection. get() fetches a
 * GarlaVelAppExperimentsHelper from the provider and passes it to newInstance, which wraps the
 * constructor call. With no scope in the metadata, each get() yields a separate configuration.
 */
package mobi.garlavel.rest.otherside;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ProtectiveMediaConfiguration_Factory implements Factory<ProtectiveMediaConfiguration> {
  private final Provider<GarlaVelAppExperimentsHelper> appExperimentsHelperProvider;

  public ProtectiveMediaConfiguration_Factory(
      Provider<GarlaVelAppExperimentsHelper> appExperimentsHelperProvider) {
    this.appExperimentsHelperProvider = appExperimentsHelperProvider;
  }

  @Override
  public ProtectiveMediaConfiguration get() {
    return newInstance(appExperimentsHelperProvider.get());
  }

  public static ProtectiveMediaConfiguration_Factory create(
      Provider<GarlaVelAppExperimentsHelper> appExperimentsHelperProvider) {
    return new ProtectiveMediaConfiguration_Factory(appExperimentsHelperProvider);
  }

  // This static entry point skips the provider, so callers that already hold an experiments helper
  // can build a configuration directly; get() routes through it as well.
  public static ProtectiveMediaConfiguration newInstance(
      GarlaVelAppExperimentsHelper appExperimentsHelper) {
    return new ProtectiveMediaConfiguration(appExperimentsHelper);
  }
}
