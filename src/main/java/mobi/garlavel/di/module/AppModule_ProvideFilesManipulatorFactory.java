/*
 * Supplies the FilesManipulator binding from AppModule, built from an Android Context and the app
 * Config. get() resolves the context and then the config. The static provide method passes them to
 * the module and throws NullPointerException on a null result. The Singleton scope is only
 * recorded; each get() calls the module again.
 */
package mobi.garlavel.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.config.Config;
import mobi.garlavel.storage.FilesManipulator;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideFilesManipulatorFactory implements Factory<FilesManipulator> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Config> configProvider;

  public AppModule_ProvideFilesManipulatorFactory(AppModule module,
      Provider<Context> contextProvider, Provider<Config> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public FilesManipulator get() {
    // Context is resolved before Config by Java's left-to-right argument order, so a failure in
    // contextProvider stops get() before configProvider is called.
    return provideFilesManipulator(module, contextProvider.get(), configProvider.get());
  }

  public static AppModule_ProvideFilesManipulatorFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<Config> configProvider) {
    return new AppModule_ProvideFilesManipulatorFactory(module, contextProvider, configProvider);
  }

  public static FilesManipulator provideFilesManipulator(AppModule instance, Context context,
      Config config) {
    return Preconditions.checkNotNullFromProvides(instance.provideFilesManipulator(context, config));
  }
}
