/*
 * Builds FeaturedController objects for Dagger from five providers: the counters DAO, the
 * deep-linking processor, a Lifecycle, a time source and the feed-retry criterion. create() stores
 * them, and each get() resolves them in that order and calls the constructor through newInstance.
 * The scope is recorded as ActivityScope, so the component holding this factory decides how long
 * one controller is shared; get() itself never caches.
 */
package mobi.garlavel.app.controllers;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.main.experiments.FeedRetryCriterion;
import mobi.garlavel.orm.dao.CountersDao;
import mobi.garlavel.util.TimeMillisProvider;
import mobi.garlavel.util.deeplink.DeepLinkingProcessor;

/**
 * QualifierMetadata records a Named qualifier that the Provider field types do not carry, so the
 * component must connect each provider to the exact qualified binding the constructor asks for.
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
public final class FeaturedController_Factory implements Factory<FeaturedController> {
  private final Provider<CountersDao> countersDaoProvider;

  private final Provider<DeepLinkingProcessor> deepLinkingProcessorProvider;

  private final Provider<Lifecycle> lifecycleProvider;

  /**
   * Although it is named without a second Provider suffix, this field is still a Provider of
   * TimeMillisProvider; calling get() on it yields the time source.
   */
  private final Provider<TimeMillisProvider> timeMillisProvider;

  private final Provider<FeedRetryCriterion> feedRetryCriterionProvider;

  public FeaturedController_Factory(Provider<CountersDao> countersDaoProvider,
      Provider<DeepLinkingProcessor> deepLinkingProcessorProvider,
      Provider<Lifecycle> lifecycleProvider, Provider<TimeMillisProvider> timeMillisProvider,
      Provider<FeedRetryCriterion> feedRetryCriterionProvider) {
    this.countersDaoProvider = countersDaoProvider;
    this.deepLinkingProcessorProvider = deepLinkingProcessorProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.timeMillisProvider = timeMillisProvider;
    this.feedRetryCriterionProvider = feedRetryCriterionProvider;
  }

  @Override
  public FeaturedController get() {
    return newInstance(countersDaoProvider.get(), deepLinkingProcessorProvider.get(), lifecycleProvider.get(), timeMillisProvider.get(), feedRetryCriterionProvider.get());
  }

  public static FeaturedController_Factory create(Provider<CountersDao> countersDaoProvider,
      Provider<DeepLinkingProcessor> deepLinkingProcessorProvider,
      Provider<Lifecycle> lifecycleProvider, Provider<TimeMillisProvider> timeMillisProvider,
      Provider<FeedRetryCriterion> feedRetryCriterionProvider) {
    return new FeaturedController_Factory(countersDaoProvider, deepLinkingProcessorProvider, lifecycleProvider, timeMillisProvider, feedRetryCriterionProvider);
  }

  public static FeaturedController newInstance(CountersDao countersDao,
      DeepLinkingProcessor deepLinkingProcessor, Lifecycle lifecycle,
      TimeMillisProvider timeMillisProvider, FeedRetryCriterion feedRetryCriterion) {
    return new FeaturedController(countersDao, deepLinkingProcessor, lifecycle, timeMillisProvider, feedRetryCriterion);
  }
}
