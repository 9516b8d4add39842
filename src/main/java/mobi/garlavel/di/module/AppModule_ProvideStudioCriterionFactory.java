/*
 * Builds a StudioCriterion from an Android Context and a GarlaVelAppExperimentsHelper via
 * AppModule.provideStudioCriterion. get() resolves the Context first and the experiments helper
 * second. The static provideStudioCriterion then calls the module and turns a null result into a
 * NullPointerException. The binding is unscoped, so the module is consulted on every injection.
 */
package mobi.garlavel.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.studio.ab.StudioCriterion;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideStudioCriterionFactory implements Factory<StudioCriterion> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public AppModule_ProvideStudioCriterionFactory(AppModule module,
      Provider<Context> contextProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public StudioCriterion get() {
    // Unlike the features-helper factories, this one depends on the experiments helper. Both
    // dependencies are fetched anew for each criterion, because nothing here is cached.
    return provideStudioCriterion(module, contextProvider.get(), experimentsHelperProvider.get());
  }

  public static AppModule_ProvideStudioCriterionFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    return new AppModule_ProvideStudioCriterionFactory(module, contextProvider, experimentsHelperProvider);
  }

  public static StudioCriterion provideStudioCriterion(AppModule instance, Context context,
      GarlaVelAppExperimentsHelper experimentsHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideStudioCriterion(context, experimentsHelper));
  }
}
