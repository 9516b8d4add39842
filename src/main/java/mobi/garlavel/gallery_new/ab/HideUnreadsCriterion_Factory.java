/*
 * Dagger factory for HideUnreadsCriterion, whose one dependency is the app experiments helper; get
 * reads that provider and hands the value to newInstance, which runs the constructor.
 */
package mobi.garlavel.gallery_new.ab;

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
public final class HideUnreadsCriterion_Factory implements Factory<HideUnreadsCriterion> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public HideUnreadsCriterion_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  // Builds a new criterion on every call, because this method keeps no reference to what it
  // returns even though the metadata names the Singleton scope.
  @Override
  public HideUnreadsCriterion get() {
    return newInstance(experimentsHelperProvider.get());
  }

  public static HideUnreadsCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new HideUnreadsCriterion_Factory(experimentsHelperProvider);
  }

  public static HideUnreadsCriterion newInstance(GarlaVelAppExperimentsHelper experimentsHelper) {
    return new HideUnreadsCriterion(experimentsHelper);
  }
}
