package mobi.garlavel.gallery_new;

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
public final class NativeAdsPaddingsCriterion_Factory implements Factory<NativeAdsPaddingsCriterion> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public NativeAdsPaddingsCriterion_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public NativeAdsPaddingsCriterion get() {
    return newInstance(experimentsHelperProvider.get());
  }

  public static NativeAdsPaddingsCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new NativeAdsPaddingsCriterion_Factory(experimentsHelperProvider);
  }

  public static NativeAdsPaddingsCriterion newInstance(
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new NativeAdsPaddingsCriterion(experimentsHelper);
  }
}
