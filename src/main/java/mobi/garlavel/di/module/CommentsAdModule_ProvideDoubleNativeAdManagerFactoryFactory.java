/*
 * Exposes the DoubleNativeAdManagerFactory from CommentsAdModule, with no inputs beyond the
 * module. The binding is unscoped, so every get() calls provideDoubleNativeAdManagerFactory again,
 * and whether callers share one instance is decided inside the module.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.double_native.DoubleNativeAdManagerFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommentsAdModule_ProvideDoubleNativeAdManagerFactoryFactory implements Factory<DoubleNativeAdManagerFactory> {
  private final CommentsAdModule module;

  public CommentsAdModule_ProvideDoubleNativeAdManagerFactoryFactory(CommentsAdModule module) {
    this.module = module;
  }

  @Override
  public DoubleNativeAdManagerFactory get() {
    return provideDoubleNativeAdManagerFactory(module);
  }

  public static CommentsAdModule_ProvideDoubleNativeAdManagerFactoryFactory create(
      CommentsAdModule module) {
    return new CommentsAdModule_ProvideDoubleNativeAdManagerFactoryFactory(module);
  }

  /**
   * This method is static so a component can call the module method directly without creating the
   * factory. The null check still applies and throws NullPointerException on a null result.
   */
  public static DoubleNativeAdManagerFactory provideDoubleNativeAdManagerFactory(
      CommentsAdModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDoubleNativeAdManagerFactory());
  }
}
