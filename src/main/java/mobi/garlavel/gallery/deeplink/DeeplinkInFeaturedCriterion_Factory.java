/*
 * Dagger factory that builds DeeplinkInFeaturedCriterion from an experiments-helper provider. The
 * component calls create once with the provider, then calls get for each instance it needs. The
 * singleton scope is only recorded as metadata here, so get itself builds a new object on every
 * call.
 */
package mobi.garlavel.gallery.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeeplinkInFeaturedCriterion_Factory implements Factory<DeeplinkInFeaturedCriterion> {
  private final Provider<GarlaVelAppExperimentsHelper> helperProvider;

  public DeeplinkInFeaturedCriterion_Factory(Provider<GarlaVelAppExperimentsHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public DeeplinkInFeaturedCriterion get() {
    // Resolves the helper lazily, at the moment of each get, not when the factory is made.
    return newInstance(helperProvider.get());
  }

  public static DeeplinkInFeaturedCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> helperProvider) {
    return new DeeplinkInFeaturedCriterion_Factory(helperProvider);
  }

  // Static entry point that bypasses the provider, so callers can pass an already-resolved helper.
  public static DeeplinkInFeaturedCriterion newInstance(GarlaVelAppExperimentsHelper helper) {
    return new DeeplinkInFeaturedCriterion(helper);
  }
}
