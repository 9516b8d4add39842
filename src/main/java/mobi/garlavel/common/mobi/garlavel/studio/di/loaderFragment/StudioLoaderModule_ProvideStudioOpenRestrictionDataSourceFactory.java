/*
 * Adapts StudioLoaderModule.provideStudioOpenRestrictionDataSource into a Dagger Factory, turning
 * a Retrofit from a provider into a StudioRestrictionProvider through the held module.
 * DaggerStudioLoaderFragmentComponent calls the static method directly with its own Retrofit.
 */
package mobi.garlavel.common.mobi.garlavel.studio.di.loaderFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.studio.restrictions.StudioRestrictionProvider;
import mobi.garlavel.rest.retrofit.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudioLoaderModule_ProvideStudioOpenRestrictionDataSourceFactory implements Factory<StudioRestrictionProvider> {
  private final StudioLoaderModule module;

  /**
   * Read only inside get(), so Retrofit is not resolved when the factory is built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public StudioLoaderModule_ProvideStudioOpenRestrictionDataSourceFactory(
      StudioLoaderModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StudioRestrictionProvider get() {
    // A new restriction provider is requested from the module on each get().
    return provideStudioOpenRestrictionDataSource(module, retrofitProvider.get());
  }

  public static StudioLoaderModule_ProvideStudioOpenRestrictionDataSourceFactory create(
      StudioLoaderModule module, Provider<Retrofit> retrofitProvider) {
    return new StudioLoaderModule_ProvideStudioOpenRestrictionDataSourceFactory(module, retrofitProvider);
  }

  public static StudioRestrictionProvider provideStudioOpenRestrictionDataSource(
      StudioLoaderModule instance, Retrofit retrofit) {
    // A null result from the module method is rejected with a NullPointerException rather than
    // handed to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideStudioOpenRestrictionDataSource(retrofit));
  }
}
