/*
 * Dagger factory for AntispamManager that pulls a DeepLinkingProcessor and an AntispamCriterion
 * from their providers and passes them to the constructor in that order. The ActivityScope
 * metadata only records the binding's scope. Reusing one instance per activity is left to the
 * component, while this factory builds a new one on each get.
 */
package mobi.garlavel.messenger2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.util.deeplink.DeepLinkingProcessor;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class AntispamManager_Factory implements Factory<AntispamManager> {
  private final Provider<DeepLinkingProcessor> deepLinkingProcessorProvider;

  private final Provider<AntispamCriterion> criterionProvider;

  public AntispamManager_Factory(Provider<DeepLinkingProcessor> deepLinkingProcessorProvider,
      Provider<AntispamCriterion> criterionProvider) {
    this.deepLinkingProcessorProvider = deepLinkingProcessorProvider;
    this.criterionProvider = criterionProvider;
  }

  @Override
  public AntispamManager get() {
    // Providers are read in declaration order, which matches the constructor's parameter order.
    return newInstance(deepLinkingProcessorProvider.get(), criterionProvider.get());
  }

  public static AntispamManager_Factory create(
      Provider<DeepLinkingProcessor> deepLinkingProcessorProvider,
      Provider<AntispamCriterion> criterionProvider) {
    return new AntispamManager_Factory(deepLinkingProcessorProvider, criterionProvider);
  }

  public static AntispamManager newInstance(DeepLinkingProcessor deepLinkingProcessor,
      AntispamCriterion criterion) {
    return new AntispamManager(deepLinkingProcessor, criterion);
  }
}
