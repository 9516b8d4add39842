/*
 * Turns AppModule.provideYoutubeApiConfig into a Factory<YoutubeApiConfig> with no inputs beyond
 * the module. Every get() calls the module again and null-checks the result. The Singleton scope
 * is metadata only, since the class caches nothing.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mobi.garlavel.rest.otherside.YoutubeApiConfig;

/**
 * QualifierMetadata has no value, so the config is bound without a qualifier.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideYoutubeApiConfigFactory implements Factory<YoutubeApiConfig> {
  private final AppModule module;

  public AppModule_ProvideYoutubeApiConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public YoutubeApiConfig get() {
    return provideYoutubeApiConfig(module);
  }

  public static AppModule_ProvideYoutubeApiConfigFactory create(AppModule module) {
    return new AppModule_ProvideYoutubeApiConfigFactory(module);
  }

  public static YoutubeApiConfig provideYoutubeApiConfig(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideYoutubeApiConfig());
  }
}
