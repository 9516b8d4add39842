/*
 * Dagger factory for FragmentLifecycleReporter. create keeps the ScreenTracer provider, and each
 * get reads a tracer and builds a new reporter through newInstance. The Singleton scope is only
 * metadata, so sharing one reporter depends on the wrapping component, since get never caches.
 */
package mobi.garlavel.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.ScreenTracer;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FragmentLifecycleReporter_Factory implements Factory<FragmentLifecycleReporter> {
  private final Provider<ScreenTracer> screenTracerProvider;

  public FragmentLifecycleReporter_Factory(Provider<ScreenTracer> screenTracerProvider) {
    this.screenTracerProvider = screenTracerProvider;
  }

  @Override
  public FragmentLifecycleReporter get() {
    return newInstance(screenTracerProvider.get());
  }

  public static FragmentLifecycleReporter_Factory create(
      Provider<ScreenTracer> screenTracerProvider) {
    return new FragmentLifecycleReporter_Factory(screenTracerProvider);
  }

  public static FragmentLifecycleReporter newInstance(ScreenTracer screenTracer) {
    return new FragmentLifecycleReporter(screenTracer);
  }
}
