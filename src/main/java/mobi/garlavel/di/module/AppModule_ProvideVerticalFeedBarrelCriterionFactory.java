/*
 * Creates a VerticalFeedBarrelCriterion from two other graph objects, the experiments helper and
 * the RecommendedFeedCriterion, by delegating to AppModule.provideVerticalFeedBarrelCriterion.
 * Both inputs are resolved eagerly in get(), with no Lazy wrapping. Building this criterion
 * therefore also builds its recommended criterion first.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideVerticalFeedBarrelCriterionFactory implements Factory<VerticalFeedBarrelCriterion> {
  private final AppModule module;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<RecommendedFeedCriterion> recommendedCriterionProvider;

  public AppModule_ProvideVerticalFeedBarrelCriterionFactory(AppModule module,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<RecommendedFeedCriterion> recommendedCriterionProvider) {
    this.module = module;
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.recommendedCriterionProvider = recommendedCriterionProvider;
  }

  @Override
  public VerticalFeedBarrelCriterion get() {
    return provideVerticalFeedBarrelCriterion(module, experimentsHelperProvider.get(), recommendedCriterionProvider.get());
  }

  public static AppModule_ProvideVerticalFeedBarrelCriterionFactory create(AppModule module,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<RecommendedFeedCriterion> recommendedCriterionProvider) {
    return new AppModule_ProvideVerticalFeedBarrelCriterionFactory(module, experimentsHelperProvider, recommendedCriterionProvider);
  }

  public static VerticalFeedBarrelCriterion provideVerticalFeedBarrelCriterion(AppModule instance,
      GarlaVelAppExperimentsHelper experimentsHelper,
      RecommendedFeedCriterion recommendedCriterion) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a caller
    // never receives a null criterion from this path.
    return Preconditions.checkNotNullFromProvides(instance.provideVerticalFeedBarrelCriterion(experimentsHelper, recommendedCriterion));
  }
}
