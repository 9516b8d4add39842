/*
 * Supplies PagingLibrary3Criterion objects through Dagger's Factory interface. The create method
 * wraps a provider of the experiments helper. Each get call pulls a helper from that provider and
 * passes it to newInstance, which calls the constructor directly. The scope metadata is empty and
 * nothing here caches a result, so every get builds a new criterion.
 */
package mobi.garlavel.comments.paginglibrary.abtest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PagingLibrary3Criterion_Factory implements Factory<PagingLibrary3Criterion> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public PagingLibrary3Criterion_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public PagingLibrary3Criterion get() {
    // The helper is fetched at call time, not at construction, so whatever the provider returns
    // now is what the criterion receives.
    return newInstance(experimentsHelperProvider.get());
  }

  public static PagingLibrary3Criterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new PagingLibrary3Criterion_Factory(experimentsHelperProvider);
  }

  /**
   * Static so generated components can build the criterion from an already resolved helper without
   * a Factory object.
   */
  public static PagingLibrary3Criterion newInstance(
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return new PagingLibrary3Criterion(experimentsHelper);
  }
}
