/*
 * Produces the InHouseWaterfallRepository for comments ads by passing an
 * InHouseNativeCommentsWaterfallStringProvider to
 * CommentsAdModule.provideInHouseWaterfallRepository. The string provider is resolved on each
 * get(). The factory holds only the module and that provider, so each get() yields whatever the
 * module returns for a freshly fetched string provider.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.in_house_mediation.waterfall.InHouseWaterfallRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.in_house_mediation.waterfall.impl.InHouseNativeCommentsWaterfallStringProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommentsAdModule_ProvideInHouseWaterfallRepositoryFactory implements Factory<InHouseWaterfallRepository> {
  private final CommentsAdModule module;

  private final Provider<InHouseNativeCommentsWaterfallStringProvider> stringProvider;

  public CommentsAdModule_ProvideInHouseWaterfallRepositoryFactory(CommentsAdModule module,
      Provider<InHouseNativeCommentsWaterfallStringProvider> stringProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
  }

  @Override
  public InHouseWaterfallRepository get() {
    return provideInHouseWaterfallRepository(module, stringProvider.get());
  }

  /**
   * create takes the same arguments as the constructor, so the component can build the factory
   * through a static method.
   */
  public static CommentsAdModule_ProvideInHouseWaterfallRepositoryFactory create(
      CommentsAdModule module,
      Provider<InHouseNativeCommentsWaterfallStringProvider> stringProvider) {
    return new CommentsAdModule_ProvideInHouseWaterfallRepositoryFactory(module, stringProvider);
  }

  public static InHouseWaterfallRepository provideInHouseWaterfallRepository(
      CommentsAdModule instance,
      InHouseNativeCommentsWaterfallStringProvider stringProvider) {
    // A null repository from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInHouseWaterfallRepository(stringProvider));
  }
}
