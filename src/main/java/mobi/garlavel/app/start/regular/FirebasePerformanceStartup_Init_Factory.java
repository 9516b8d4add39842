/*
 * Supplies FirebasePerformanceStartup.Init with a GarlaVelAppExperimentsHelper. get() resolves the
 * helper eagerly rather than wrapping it in a Lazy, so the helper exists before the Init
 * constructor runs. newInstance() lets code that already holds a helper build an Init without a
 * Provider. No scope or qualifier is declared, so the plain helper binding is used and each get()
 * yields a new Init.
 */
package mobi.garlavel.app.start.regular;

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
public final class FirebasePerformanceStartup_Init_Factory implements Factory<FirebasePerformanceStartup.Init> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public FirebasePerformanceStartup_Init_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public FirebasePerformanceStartup.Init get() {
    return newInstance(experimentsHelperProvider.get());
  }

  public static FirebasePerformanceStartup_Init_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new FirebasePerformanceStartup_Init_Factory(experimentsHelperProvider);
  }

  public static FirebasePerformanceStartup.Init newInstance(
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new FirebasePerformanceStartup.Init(experimentsHelper);
  }
}
