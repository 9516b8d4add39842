/*
 * Builds a WrongRevenueTracker by handing a LogsFacade to ActivityModule. Callers either hold an
 * instance and call get(), or call the static provideMaxWrongRevenueTracker when they already have
 * the LogsFacade. Both paths end in the same null-checked module call.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.common.WrongRevenueTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.logs.LogsFacade;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityModule_ProvideMaxWrongRevenueTrackerFactory implements Factory<WrongRevenueTracker> {
  private final ActivityModule module;

  private final Provider<LogsFacade> logsFacadeProvider;

  public ActivityModule_ProvideMaxWrongRevenueTrackerFactory(ActivityModule module,
      Provider<LogsFacade> logsFacadeProvider) {
    this.module = module;
    this.logsFacadeProvider = logsFacadeProvider;
  }

  @Override
  public WrongRevenueTracker get() {
    // A LogsFacade is fetched from its provider on every get(), and the binding has no scope, so
    // each call goes back to the module for a tracker.
    return provideMaxWrongRevenueTracker(module, logsFacadeProvider.get());
  }

  public static ActivityModule_ProvideMaxWrongRevenueTrackerFactory create(ActivityModule module,
      Provider<LogsFacade> logsFacadeProvider) {
    return new ActivityModule_ProvideMaxWrongRevenueTrackerFactory(module, logsFacadeProvider);
  }

  public static WrongRevenueTracker provideMaxWrongRevenueTracker(ActivityModule instance,
      LogsFacade logsFacade) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMaxWrongRevenueTracker(logsFacade));
  }
}
