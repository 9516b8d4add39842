/*
 * Produces ElementsUISessionDataManager instances whose repository dependency is deferred while
 * the supported-elements provider is resolved at construction. create stores both providers, get
 * turns the repository provider into a Lazy and fetches the other value, and newInstance runs the
 * constructor.
 */
package mobi.garlavel.extraElements.session;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.extraElements.supported.SupportedExtraElementsProvider;

/**
 * The singleton scope is only metadata; get itself creates a new manager and a new Lazy on each
 * call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ElementsUISessionDataManager_Factory implements Factory<ElementsUISessionDataManager> {
  private final Provider<ExtraElementsRepository> extraElementsRepositoryProvider;

  private final Provider<SupportedExtraElementsProvider> supportedExtraElementsProviderProvider;

  public ElementsUISessionDataManager_Factory(
      Provider<ExtraElementsRepository> extraElementsRepositoryProvider,
      Provider<SupportedExtraElementsProvider> supportedExtraElementsProviderProvider) {
    this.extraElementsRepositoryProvider = extraElementsRepositoryProvider;
    this.supportedExtraElementsProviderProvider = supportedExtraElementsProviderProvider;
  }

  @Override
  public ElementsUISessionDataManager get() {
    // DoubleCheck.lazy returns a Lazy that calls the repository provider only on its first get and
    // keeps that result, so building the manager does not build the repository, and a failing
    // repository provider surfaces at first use rather than here.
    return newInstance(DoubleCheck.lazy(extraElementsRepositoryProvider), supportedExtraElementsProviderProvider.get());
  }

  public static ElementsUISessionDataManager_Factory create(
      Provider<ExtraElementsRepository> extraElementsRepositoryProvider,
      Provider<SupportedExtraElementsProvider> supportedExtraElementsProviderProvider) {
    return new ElementsUISessionDataManager_Factory(extraElementsRepositoryProvider, supportedExtraElementsProviderProvider);
  }

  public static ElementsUISessionDataManager newInstance(
      Lazy<ExtraElementsRepository> extraElementsRepository,
      SupportedExtraElementsProvider supportedExtraElementsProvider) {
    return new ElementsUISessionDataManager(extraElementsRepository, supportedExtraElementsProvider);
  }
}
