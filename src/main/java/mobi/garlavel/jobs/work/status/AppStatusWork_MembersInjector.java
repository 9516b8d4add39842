/*
 * Dagger members injector that fills four fields of an AppStatusWork instance from the providers
 * captured when it is built. Each call to injectMembers asks every provider for a value and writes
 * it straight into the target. The installation manager goes through the static helper of
 * AppBandmasterNeededBaseWork_MembersInjector, while the other three use this class's own static
 * setters. Those setters can also be called directly to set a single field, for example from a
 * test.
 */
package mobi.garlavel.jobs.work.status;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.AnalyticsDataTransmitter;
import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.jobs.work.status.sender.LogsEventsWorkProcessor;
import mobi.garlavel.jobs.work.status.sender.NewInnerStatsEventsWorkProcessor;
import mobi.garlavel.util.workmanager.AppBandmasterNeededBaseWork_MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class AppStatusWork_MembersInjector implements MembersInjector<AppStatusWork> {
  /**
   * Providers are kept rather than their values, so each injection resolves the dependencies
   * again, with whatever scoping the provider applies.
   */
  private final Provider<AppInstallationManager> appInstallationManagerProvider;

  private final Provider<AnalyticsDataTransmitter> analyticsDataTransmitterProvider;

  private final Provider<NewInnerStatsEventsWorkProcessor> newInnerStatsEventsWorkProcessorProvider;

  private final Provider<LogsEventsWorkProcessor> logsEventsWorkProcessorProvider;

  public AppStatusWork_MembersInjector(
      Provider<AppInstallationManager> appInstallationManagerProvider,
      Provider<AnalyticsDataTransmitter> analyticsDataTransmitterProvider,
      Provider<NewInnerStatsEventsWorkProcessor> newInnerStatsEventsWorkProcessorProvider,
      Provider<LogsEventsWorkProcessor> logsEventsWorkProcessorProvider) {
    this.appInstallationManagerProvider = appInstallationManagerProvider;
    this.analyticsDataTransmitterProvider = analyticsDataTransmitterProvider;
    this.newInnerStatsEventsWorkProcessorProvider = newInnerStatsEventsWorkProcessorProvider;
    this.logsEventsWorkProcessorProvider = logsEventsWorkProcessorProvider;
  }

  /**
   * Static entry point used by generated components. It does the same as the constructor but
   * returns the MembersInjector interface type.
   */
  public static MembersInjector<AppStatusWork> create(
      Provider<AppInstallationManager> appInstallationManagerProvider,
      Provider<AnalyticsDataTransmitter> analyticsDataTransmitterProvider,
      Provider<NewInnerStatsEventsWorkProcessor> newInnerStatsEventsWorkProcessorProvider,
      Provider<LogsEventsWorkProcessor> logsEventsWorkProcessorProvider) {
    return new AppStatusWork_MembersInjector(appInstallationManagerProvider, analyticsDataTransmitterProvider, newInnerStatsEventsWorkProcessorProvider, logsEventsWorkProcessorProvider);
  }

  /**
   * The installation manager is set first through the base-work injector, then the three fields of
   * this type. Each get() is called inside its own statement, so if a provider throws, the fields
   * before it stay set and the ones after it stay untouched.
   */
  @Override
  public void injectMembers(AppStatusWork instance) {
    AppBandmasterNeededBaseWork_MembersInjector.injectAppInstallationManager(instance, appInstallationManagerProvider.get());
    injectAnalyticsDataTransmitter(instance, analyticsDataTransmitterProvider.get());
    injectNewInnerStatsEventsSender(instance, newInnerStatsEventsWorkProcessorProvider.get());
    injectLogsEventsSender(instance, logsEventsWorkProcessorProvider.get());
  }

  /**
   * The annotation records the exact field being written. The assignment needs that field to be
   * visible from this package, so making it private would break this setter.
   */
  @InjectedFieldSignature("mobi.garlavel.jobs.work.status.AppStatusWork.analyticsDataTransmitter")
  public static void injectAnalyticsDataTransmitter(AppStatusWork instance,
      AnalyticsDataTransmitter analyticsDataTransmitter) {
    instance.analyticsDataTransmitter = analyticsDataTransmitter;
  }

  @InjectedFieldSignature("mobi.garlavel.jobs.work.status.AppStatusWork.newInnerStatsEventsSender")
  public static void injectNewInnerStatsEventsSender(AppStatusWork instance,
      NewInnerStatsEventsWorkProcessor newInnerStatsEventsSender) {
    instance.newInnerStatsEventsSender = newInnerStatsEventsSender;
  }

  @InjectedFieldSignature("mobi.garlavel.jobs.work.status.AppStatusWork.logsEventsSender")
  public static void injectLogsEventsSender(AppStatusWork instance,
      LogsEventsWorkProcessor logsEventsSender) {
    instance.logsEventsSender = logsEventsSender;
  }
}
