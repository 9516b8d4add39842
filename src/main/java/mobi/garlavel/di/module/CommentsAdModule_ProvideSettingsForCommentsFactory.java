/*
 * Builds the NativeAdsPlacementSettings used for comments by handing the app's experiments helper
 * and features helper to CommentsAdModule, which combines them. The qualifier metadata is empty,
 * so this binding carries no qualifier and serves the plain NativeAdsPlacementSettings type. get()
 * resolves both helpers, calls the module through the static method, and rejects a null result.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacementSettings;

/**
 * CommentsScope metadata marks the binding as scoped. This class still builds new settings on each
 * get(), so one-per-scope reuse depends on whatever wraps the factory.
 */
@ScopeMetadata("mobi.garlavel.di.scope.CommentsScope")
@QualifierMetadata
@DaggerGenerated
public final class CommentsAdModule_ProvideSettingsForCommentsFactory implements Factory<NativeAdsPlacementSettings> {
  private final CommentsAdModule module;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;

  public CommentsAdModule_ProvideSettingsForCommentsFactory(CommentsAdModule module,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    this.module = module;
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.featuresHelperProvider = featuresHelperProvider;
  }

  @Override
  public NativeAdsPlacementSettings get() {
    // Both helpers are resolved before the module runs, the experiments helper first. An exception
    // from either ends the call without reaching the module.
    return provideSettingsForComments(module, experimentsHelperProvider.get(), featuresHelperProvider.get());
  }

  public static CommentsAdModule_ProvideSettingsForCommentsFactory create(
      CommentsAdModule module, Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider) {
    return new CommentsAdModule_ProvideSettingsForCommentsFactory(module, experimentsHelperProvider, featuresHelperProvider);
  }

  public static NativeAdsPlacementSettings provideSettingsForComments(CommentsAdModule module,
      GarlaVelAppExperimentsHelper experimentsHelper, GarlaVelAppFeaturesHelper featuresHelper) {
    // The settings are exactly what the module returns. A null becomes a NullPointerException here
    // rather than reaching the placer.
    return Preconditions.checkNotNullFromProvides(module.provideSettingsForComments(experimentsHelper, featuresHelper));
  }
}
