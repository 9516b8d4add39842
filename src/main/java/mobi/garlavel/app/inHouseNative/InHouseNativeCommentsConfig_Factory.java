/*
 * Dagger factory that builds InHouseNativeCommentsConfig from a GarlaVelAppExperimentsHelper
 * supplied through a Provider. The component calls create once with the provider and then get on
 * each request; get resolves the helper and hands it to newInstance, which calls the constructor
 * directly. No scope is declared, so each get returns a new config object.
 */
package mobi.garlavel.app.inHouseNative;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InHouseNativeCommentsConfig_Factory implements Factory<InHouseNativeCommentsConfig> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public InHouseNativeCommentsConfig_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public InHouseNativeCommentsConfig get() {
    // The helper is resolved here on every call, not once when the factory is built.
    return newInstance(experimentsHelperProvider.get());
  }

  public static InHouseNativeCommentsConfig_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new InHouseNativeCommentsConfig_Factory(experimentsHelperProvider);
  }

  public static InHouseNativeCommentsConfig newInstance(
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new InHouseNativeCommentsConfig(experimentsHelper);
  }
}
