/*
 * Builds an OwnProfileSupportedTabsProvider from an experiments helper supplied by a provider.
 * get() asks that provider for a helper and constructs a new object on every call. create and
 * newInstance let other code build the factory or the object directly.
 */
package mobi.garlavel.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

/**
 * Empty scope metadata matches get() building a new object on each call, with nothing cached here.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class OwnProfileSupportedTabsProvider_Factory implements Factory<OwnProfileSupportedTabsProvider> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public OwnProfileSupportedTabsProvider_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public OwnProfileSupportedTabsProvider get() {
    // No caching: two get() calls return two distinct objects, which may share one helper if the
    // helper's binding is scoped.
    return newInstance(experimentsHelperProvider.get());
  }

  public static OwnProfileSupportedTabsProvider_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new OwnProfileSupportedTabsProvider_Factory(experimentsHelperProvider);
  }

  /**
   * Builds the object from a helper the caller already holds, bypassing the provider.
   */
  public static OwnProfileSupportedTabsProvider newInstance(
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new OwnProfileSupportedTabsProvider(experimentsHelper);
  }
}
