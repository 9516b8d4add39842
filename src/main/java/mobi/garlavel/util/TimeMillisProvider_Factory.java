/*
 * Dagger factory that builds TimeMillisProvider from a FeedRetryCriterion supplied through a
 * Provider. create wraps the provider, get resolves it and passes it to newInstance, and
 * newInstance calls the constructor directly. The empty @ScopeMetadata marks the binding as
 * unscoped.
 */
package mobi.garlavel.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.main.experiments.FeedRetryCriterion;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimeMillisProvider_Factory implements Factory<TimeMillisProvider> {
  private final Provider<FeedRetryCriterion> feedRetryCriterionProvider;

  public TimeMillisProvider_Factory(Provider<FeedRetryCriterion> feedRetryCriterionProvider) {
    this.feedRetryCriterionProvider = feedRetryCriterionProvider;
  }

  @Override
  public TimeMillisProvider get() {
    // A new TimeMillisProvider is built on every call, and the criterion is fetched again each
    // time.
    return newInstance(feedRetryCriterionProvider.get());
  }

  public static TimeMillisProvider_Factory create(
      Provider<FeedRetryCriterion> feedRetryCriterionProvider) {
    return new TimeMillisProvider_Factory(feedRetryCriterionProvider);
  }

  public static TimeMillisProvider newInstance(FeedRetryCriterion feedRetryCriterion) {
    return new TimeMillisProvider(feedRetryCriterion);
  }
}
