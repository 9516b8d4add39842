/*
 * Produces a VerticalFeedCriterion whose only input is the GarlaVelAppExperimentsHelper. get()
 * resolves the helper and hands it to AppModule.provideVerticalFeedCriterion through the static
 * helper, which rejects null. No scope is recorded, so each get() repeats the module call.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideVerticalFeedCriterionFactory implements Factory<VerticalFeedCriterion> {
  private final AppModule module;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public AppModule_ProvideVerticalFeedCriterionFactory(AppModule module,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.module = module;
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public VerticalFeedCriterion get() {
    // The helper is fetched on each call rather than held. The scoping of its provider therefore
    // decides whether successive criteria see the same helper.
    return provideVerticalFeedCriterion(module, experimentsHelperProvider.get());
  }

  public static AppModule_ProvideVerticalFeedCriterionFactory create(AppModule module,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new AppModule_ProvideVerticalFeedCriterionFactory(module, experimentsHelperProvider);
  }

  public static VerticalFeedCriterion provideVerticalFeedCriterion(AppModule instance,
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideVerticalFeedCriterion(experimentsHelper));
  }
}
