/*
 * Builds the singleton-scoped AttestationManager for Dagger from an Android Context, a
 * JobRunnerProxy and an AttestationRepository. The factory stores only providers. Each get
 * resolves all three and passes them to newInstance, which is the only constructor call. The scope
 * exists only in metadata, so having one shared manager relies on the component caching what this
 * factory returns.
 */
package mobi.garlavel.safenet;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.jobs.configuration.JobRunnerProxy;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AttestationManager_Factory implements Factory<AttestationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<JobRunnerProxy> jobRunnerProxyProvider;

  /**
   * Queried on every get; whether it returns the same repository each time depends on that
   * binding's own scope.
   */
  private final Provider<AttestationRepository> attestationRepositoryProvider;

  public AttestationManager_Factory(Provider<Context> contextProvider,
      Provider<JobRunnerProxy> jobRunnerProxyProvider,
      Provider<AttestationRepository> attestationRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.jobRunnerProxyProvider = jobRunnerProxyProvider;
    this.attestationRepositoryProvider = attestationRepositoryProvider;
  }

  @Override
  public AttestationManager get() {
    return newInstance(contextProvider.get(), jobRunnerProxyProvider.get(), attestationRepositoryProvider.get());
  }

  public static AttestationManager_Factory create(Provider<Context> contextProvider,
      Provider<JobRunnerProxy> jobRunnerProxyProvider,
      Provider<AttestationRepository> attestationRepositoryProvider) {
    return new AttestationManager_Factory(contextProvider, jobRunnerProxyProvider, attestationRepositoryProvider);
  }

  public static AttestationManager newInstance(Context context, JobRunnerProxy jobRunnerProxy,
      AttestationRepository attestationRepository) {
    return new AttestationManager(context, jobRunnerProxy, attestationRepository);
  }
}
