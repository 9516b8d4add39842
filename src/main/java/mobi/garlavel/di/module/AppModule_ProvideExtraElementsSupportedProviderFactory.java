/*
 * Supplies the SupportedExtraElementsProvider binding from AppModule, built from the app Config
 * and a VerticalFeedBarrelCriterion. get() resolves both from their providers, config first, and
 * passes them to the static provide method, which throws NullPointerException if the module
 * returns null.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.extraElements.supported.SupportedExtraElementsProvider;
import mobi.garlavel.config.Config;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;

/**
 * Reusable scope allows an instance to be kept and handed out again, but it does not promise a
 * single instance, so callers must not rely on receiving the same object each time. This class
 * keeps no instance itself.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideExtraElementsSupportedProviderFactory implements Factory<SupportedExtraElementsProvider> {
  private final AppModule module;

  private final Provider<Config> configProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  public AppModule_ProvideExtraElementsSupportedProviderFactory(AppModule module,
      Provider<Config> configProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
  }

  @Override
  public SupportedExtraElementsProvider get() {
    // Both providers are called on every get(), and the factory stores no resolved values between
    // calls.
    return provideExtraElementsSupportedProvider(module, configProvider.get(), verticalFeedBarrelCriterionProvider.get());
  }

  public static AppModule_ProvideExtraElementsSupportedProviderFactory create(AppModule module,
      Provider<Config> configProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    return new AppModule_ProvideExtraElementsSupportedProviderFactory(module, configProvider, verticalFeedBarrelCriterionProvider);
  }

  public static SupportedExtraElementsProvider provideExtraElementsSupportedProvider(
      AppModule instance, Config config, VerticalFeedBarrelCriterion verticalFeedBarrelCriterion) {
    return Preconditions.checkNotNullFromProvides(instance.provideExtraElementsSupportedProvider(config, verticalFeedBarrelCriterion));
  }
}
