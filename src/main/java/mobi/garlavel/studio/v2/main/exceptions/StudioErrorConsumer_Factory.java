/*
 * Creates a new StudioErrorConsumer on every get() call, passing it the request error consumer and
 * the studio analytics manager obtained from their providers at that moment. create wraps the two
 * providers into a factory, and newInstance builds the consumer from objects already in hand,
 * skipping the providers.
 */
package mobi.garlavel.studio.v2.main.exceptions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.rest.RequestErrorConsumer;
import mobi.garlavel.studio.StudioAnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudioErrorConsumer_Factory implements Factory<StudioErrorConsumer> {
  private final Provider<RequestErrorConsumer> requestErrorConsumerProvider;

  private final Provider<StudioAnalyticsManager> studioAnalyticsManagerProvider;

  public StudioErrorConsumer_Factory(Provider<RequestErrorConsumer> requestErrorConsumerProvider,
      Provider<StudioAnalyticsManager> studioAnalyticsManagerProvider) {
    this.requestErrorConsumerProvider = requestErrorConsumerProvider;
    this.studioAnalyticsManagerProvider = studioAnalyticsManagerProvider;
  }

  @Override
  public StudioErrorConsumer get() {
    // Nothing is kept between calls, so each get() yields a distinct consumer. Whether it shares
    // its two collaborators with other consumers depends only on how their providers are bound.
    return newInstance(requestErrorConsumerProvider.get(), studioAnalyticsManagerProvider.get());
  }

  public static StudioErrorConsumer_Factory create(
      Provider<RequestErrorConsumer> requestErrorConsumerProvider,
      Provider<StudioAnalyticsManager> studioAnalyticsManagerProvider) {
    return new StudioErrorConsumer_Factory(requestErrorConsumerProvider, studioAnalyticsManagerProvider);
  }

  public static StudioErrorConsumer newInstance(RequestErrorConsumer requestErrorConsumer,
      StudioAnalyticsManager studioAnalyticsManager) {
    return new StudioErrorConsumer(requestErrorConsumer, studioAnalyticsManager);
  }
}
