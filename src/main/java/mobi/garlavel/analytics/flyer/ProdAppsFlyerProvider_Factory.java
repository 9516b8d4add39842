/*
 * Builds ProdAppsFlyerProvider instances for Dagger from an Android Context, the auth config and
 * the installation repository. create() stores the three providers, get() reads one value from
 * each and delegates to newInstance, and newInstance calls the constructor directly. The scope
 * annotation is empty, so each get() call yields a separate object.
 */
package mobi.garlavel.analytics.flyer;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.keys.OkAuthConfig;

import mobi.garlavel.app.installation.InstallationRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProdAppsFlyerProvider_Factory implements Factory<ProdAppsFlyerProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<OkAuthConfig> authConfigProvider;

  private final Provider<InstallationRepository> installationRepositoryProvider;

  public ProdAppsFlyerProvider_Factory(Provider<Context> contextProvider,
      Provider<OkAuthConfig> authConfigProvider, Provider<InstallationRepository> installationRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.authConfigProvider = authConfigProvider;
    this.installationRepositoryProvider = installationRepositoryProvider;
  }

  @Override
  public ProdAppsFlyerProvider get() {
    // The Context is whatever the component's Context binding returns; this factory does not
    // choose between kinds of Context.
    return newInstance(contextProvider.get(), authConfigProvider.get(), installationRepositoryProvider.get());
  }

  public static ProdAppsFlyerProvider_Factory create(Provider<Context> contextProvider,
      Provider<OkAuthConfig> authConfigProvider, Provider<InstallationRepository> installationRepositoryProvider) {
    return new ProdAppsFlyerProvider_Factory(contextProvider, authConfigProvider, installationRepositoryProvider);
  }

  public static ProdAppsFlyerProvider newInstance(Context context, OkAuthConfig authConfig,
      InstallationRepository installationRepository) {
    return new ProdAppsFlyerProvider(context, authConfig, installationRepository);
  }
}
