/*
 * Creates NotificationRecreateStartup.Init objects for Dagger from a GarlaVelAppExperimentsHelper
 * and a JobRunnerProxy. get() reads the helper provider before the proxy provider and forwards
 * both to newInstance, which invokes the constructor with the same argument order. No scope is
 * recorded, so a new Init is made per get() call. create only stores the two providers without
 * fetching anything from them.
 */
package mobi.garlavel.common.mobi.garlavel.app.start.regular;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.jobs.configuration.JobRunnerProxy;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationRecreateStartup_Init_Factory implements Factory<NotificationRecreateStartup.Init> {
  private final Provider<GarlaVelAppExperimentsHelper> helperProvider;

  private final Provider<JobRunnerProxy> proxyProvider;

  public NotificationRecreateStartup_Init_Factory(
      Provider<GarlaVelAppExperimentsHelper> helperProvider,
      Provider<JobRunnerProxy> proxyProvider) {
    this.helperProvider = helperProvider;
    this.proxyProvider = proxyProvider;
  }

  @Override
  public NotificationRecreateStartup.Init get() {
    return newInstance(helperProvider.get(), proxyProvider.get());
  }

  public static NotificationRecreateStartup_Init_Factory create(
      Provider<GarlaVelAppExperimentsHelper> helperProvider,
      Provider<JobRunnerProxy> proxyProvider) {
    return new NotificationRecreateStartup_Init_Factory(helperProvider, proxyProvider);
  }

  public static NotificationRecreateStartup.Init newInstance(GarlaVelAppExperimentsHelper helper,
      JobRunnerProxy proxy) {
    return new NotificationRecreateStartup.Init(helper, proxy);
  }
}
