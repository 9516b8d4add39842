/*
 * Builds a ClientConnectionProvider by giving NewGalleryModule's provideClientConnectionProvider
 * method two inputs. The MlClientConnectionCriterion is resolved at once; the ConnectivityMonitor
 * is wrapped in a Lazy. The criterion provider runs on every get. The monitor provider runs only
 * when the produced object first reads its Lazy, and at most once for that Lazy. The factory
 * stores only the module and the two providers.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.nets.connection.ConnectivityMonitor;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.ml.state.connection.ClientConnectionProvider;
import mobi.garlavel.gallery.ml.state.connection.MlClientConnectionCriterion;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewGalleryModule_ProvideClientConnectionProviderFactory implements Factory<ClientConnectionProvider> {
  private final NewGalleryModule module;

  private final Provider<MlClientConnectionCriterion> criterionProvider;

  // Never called by this class directly; it is only wrapped in a Lazy inside get.
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public NewGalleryModule_ProvideClientConnectionProviderFactory(NewGalleryModule module,
      Provider<MlClientConnectionCriterion> criterionProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.module = module;
    this.criterionProvider = criterionProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public ClientConnectionProvider get() {
    // Each get makes a fresh DoubleCheck.lazy, so each ClientConnectionProvider produced has its
    // own once-only handle on the monitor provider. If a produced object never reads the handle,
    // the monitor provider is never asked.
    return provideClientConnectionProvider(module, criterionProvider.get(), DoubleCheck.lazy(connectivityMonitorProvider));
  }

  public static NewGalleryModule_ProvideClientConnectionProviderFactory create(
      NewGalleryModule module, Provider<MlClientConnectionCriterion> criterionProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new NewGalleryModule_ProvideClientConnectionProviderFactory(module, criterionProvider, connectivityMonitorProvider);
  }

  // The connectivityMonitor parameter is a Lazy, so calling this method directly does not build a
  // monitor.
  public static ClientConnectionProvider provideClientConnectionProvider(NewGalleryModule instance,
      MlClientConnectionCriterion criterion, Lazy<ConnectivityMonitor> connectivityMonitor) {
    // A null result from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideClientConnectionProvider(criterion, connectivityMonitor));
  }
}
