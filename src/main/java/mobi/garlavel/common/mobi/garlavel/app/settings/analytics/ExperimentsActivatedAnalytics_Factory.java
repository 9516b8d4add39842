/*
 * Supplies ExperimentsActivatedAnalytics instances to Dagger, wiring an InnerAnalytic and an
 * UnknownABExperimentsManager into its constructor. get() reads both providers, analytics first,
 * and passes the values to newInstance. create is a static shortcut for the constructor. No scope
 * is set, so every get() call builds a separate object.
 */
package mobi.garlavel.common.mobi.garlavel.app.settings.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.app.settings.analytics.unknown.UnknownABExperimentsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExperimentsActivatedAnalytics_Factory implements Factory<ExperimentsActivatedAnalytics> {
  private final Provider<InnerAnalytic> analyticsProvider;

  private final Provider<UnknownABExperimentsManager> managerProvider;

  public ExperimentsActivatedAnalytics_Factory(Provider<InnerAnalytic> analyticsProvider,
      Provider<UnknownABExperimentsManager> managerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public ExperimentsActivatedAnalytics get() {
    // A value is fetched from each provider per call, and nothing is cached between calls.
    return newInstance(analyticsProvider.get(), managerProvider.get());
  }

  public static ExperimentsActivatedAnalytics_Factory create(
      Provider<InnerAnalytic> analyticsProvider,
      Provider<UnknownABExperimentsManager> managerProvider) {
    return new ExperimentsActivatedAnalytics_Factory(analyticsProvider, managerProvider);
  }

  /**
   * Usable without providers when the two collaborators are already at hand, and the argument
   * order matches the constructor's.
   */
  public static ExperimentsActivatedAnalytics newInstance(InnerAnalytic analytics,
      UnknownABExperimentsManager manager) {
    return new ExperimentsActivatedAnalytics(analytics, manager);
  }
}
