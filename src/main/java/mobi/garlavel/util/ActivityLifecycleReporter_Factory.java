/*
 * Dagger factory that builds ActivityLifecycleReporter from four providers: the application, the
 * screen tracer, the fragment lifecycle reporter and the bitmap pool memory controller. The
 * component calls create once with its providers, and each get then reads every provider and
 * passes the values to the static newInstance, which only calls the constructor. Singleton scope
 * is recorded only as metadata. get itself builds a new reporter on each call, so keeping one
 * shared instance is left to the component that wraps this factory.
 */
package mobi.garlavel.util;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.ScreenTracer;
import mobi.garlavel.app.controllers.BitmapPoolMemoryController;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ActivityLifecycleReporter_Factory implements Factory<ActivityLifecycleReporter> {
  private final Provider<Application> applicationProvider;

  private final Provider<ScreenTracer> screenTracerProvider;

  private final Provider<FragmentLifecycleReporter> fragmentLifecycleReporterProvider;

  private final Provider<BitmapPoolMemoryController> bitmapPoolMemoryControllerProvider;

  public ActivityLifecycleReporter_Factory(Provider<Application> applicationProvider,
      Provider<ScreenTracer> screenTracerProvider,
      Provider<FragmentLifecycleReporter> fragmentLifecycleReporterProvider,
      Provider<BitmapPoolMemoryController> bitmapPoolMemoryControllerProvider) {
    this.applicationProvider = applicationProvider;
    this.screenTracerProvider = screenTracerProvider;
    this.fragmentLifecycleReporterProvider = fragmentLifecycleReporterProvider;
    this.bitmapPoolMemoryControllerProvider = bitmapPoolMemoryControllerProvider;
  }

  @Override
  public ActivityLifecycleReporter get() {
    // Each provider is read once per get, in the constructor's parameter order.
    return newInstance(applicationProvider.get(), screenTracerProvider.get(), fragmentLifecycleReporterProvider.get(), bitmapPoolMemoryControllerProvider.get());
  }

  public static ActivityLifecycleReporter_Factory create(
      Provider<Application> applicationProvider, Provider<ScreenTracer> screenTracerProvider,
      Provider<FragmentLifecycleReporter> fragmentLifecycleReporterProvider,
      Provider<BitmapPoolMemoryController> bitmapPoolMemoryControllerProvider) {
    return new ActivityLifecycleReporter_Factory(applicationProvider, screenTracerProvider, fragmentLifecycleReporterProvider, bitmapPoolMemoryControllerProvider);
  }

  public static ActivityLifecycleReporter newInstance(Application application,
      ScreenTracer screenTracer, FragmentLifecycleReporter fragmentLifecycleReporter,
      BitmapPoolMemoryController bitmapPoolMemoryController) {
    // newInstance lets code that already holds the four dependencies build a reporter without
    // going through providers.
    return new ActivityLifecycleReporter(application, screenTracer, fragmentLifecycleReporter, bitmapPoolMemoryController);
  }
}
