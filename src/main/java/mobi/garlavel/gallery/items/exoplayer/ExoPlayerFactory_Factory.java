/*
 * Supplies ExoPlayerFactory to Dagger from a Context, a RenderAnalyticsTrackerImpl and a
 * StreamingProcessor. The singleton scope in the metadata is applied by the component that wraps
 * this factory. get itself resolves the three providers and builds a new ExoPlayerFactory on every
 * call, so sharing one instance requires going through the component's cached binding.
 */
package mobi.garlavel.gallery.items.exoplayer;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.cache.StreamingProcessor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExoPlayerFactory_Factory implements Factory<ExoPlayerFactory> {
  private final Provider<Context> contextProvider;

  // Keyed on the concrete class RenderAnalyticsTrackerImpl, so a binding for that exact class must
  // exist in the graph.
  private final Provider<RenderAnalyticsTrackerImpl> analyticsTrackerProvider;

  private final Provider<StreamingProcessor> streamingProcessorProvider;

  public ExoPlayerFactory_Factory(Provider<Context> contextProvider,
      Provider<RenderAnalyticsTrackerImpl> analyticsTrackerProvider,
      Provider<StreamingProcessor> streamingProcessorProvider) {
    this.contextProvider = contextProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.streamingProcessorProvider = streamingProcessorProvider;
  }

  @Override
  public ExoPlayerFactory get() {
    return newInstance(contextProvider.get(), analyticsTrackerProvider.get(), streamingProcessorProvider.get());
  }

  public static ExoPlayerFactory_Factory create(Provider<Context> contextProvider,
      Provider<RenderAnalyticsTrackerImpl> analyticsTrackerProvider,
      Provider<StreamingProcessor> streamingProcessorProvider) {
    return new ExoPlayerFactory_Factory(contextProvider, analyticsTrackerProvider, streamingProcessorProvider);
  }

  public static ExoPlayerFactory newInstance(Context context,
      RenderAnalyticsTrackerImpl analyticsTracker, StreamingProcessor streamingProcessor) {
    return new ExoPlayerFactory(context, analyticsTracker, streamingProcessor);
  }
}
