/*
 * Supplies AppCacheConfigFactory to Dagger, mixing one eager dependency with three deferred ones.
 * get() resolves the experiments helper immediately. It wraps the features helper and both feed
 * criteria in DoubleCheck.lazy, so those three are requested from their providers only when the
 * new AppCacheConfigFactory first calls get() on the Lazy. create stores the providers, and
 * newInstance takes ready values for direct construction.
 */
package mobi.garlavel.common.mobi.garlavel.cache.params;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppCacheConfigFactory_Factory implements Factory<AppCacheConfigFactory> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  public AppCacheConfigFactory_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.featuresHelperProvider = featuresHelperProvider;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
  }

  @Override
  public AppCacheConfigFactory get() {
    // Each call makes fresh Lazy wrappers, so memoization is per AppCacheConfigFactory. A Lazy
    // fetches from its provider once, on its first get(), and then returns that same value, while
    // two factory objects each trigger their own fetch. If a Lazy is never read, its provider is
    // never called.
    return newInstance(experimentsHelperProvider.get(), DoubleCheck.lazy(featuresHelperProvider), DoubleCheck.lazy(verticalFeedCriterionProvider), DoubleCheck.lazy(verticalFeedBarrelCriterionProvider));
  }

  public static AppCacheConfigFactory_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    return new AppCacheConfigFactory_Factory(experimentsHelperProvider, featuresHelperProvider, verticalFeedCriterionProvider, verticalFeedBarrelCriterionProvider);
  }

  /**
   * Callers building by hand must supply Lazy values themselves; only the experiments helper is
   * passed already resolved.
   */
  public static AppCacheConfigFactory newInstance(GarlaVelAppExperimentsHelper experimentsHelper,
      Lazy<GarlaVelAppFeaturesHelper> featuresHelper,
      Lazy<VerticalFeedCriterion> verticalFeedCriterion,
      Lazy<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterion) {
    return new AppCacheConfigFactory(experimentsHelper, featuresHelper, verticalFeedCriterion, verticalFeedBarrelCriterion);
  }
}
