/*
 * Builds the named InHouseWaterfallRepository for comment replies. get() resolves an
 * InHouseNativeCommentsWaterfallStringProvider and passes it to the static method, which calls
 * CommentsAdModule and rejects a null result. The scope metadata is empty, so nothing here keeps
 * the repository, and each get() asks the module again.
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
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CommentsAdModule_ProvideRepliesInHouseWaterfallRepositoryFactory implements Factory<InHouseWaterfallRepository> {
  private final CommentsAdModule module;

  private final Provider<InHouseNativeCommentsWaterfallStringProvider> stringProvider;

  public CommentsAdModule_ProvideRepliesInHouseWaterfallRepositoryFactory(CommentsAdModule module,
      Provider<InHouseNativeCommentsWaterfallStringProvider> stringProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
  }

  @Override
  public InHouseWaterfallRepository get() {
    // The string provider is resolved on every call. Whether two calls see the same instance
    // depends on how that dependency is bound, not on this factory.
    return provideRepliesInHouseWaterfallRepository(module, stringProvider.get());
  }

  public static CommentsAdModule_ProvideRepliesInHouseWaterfallRepositoryFactory create(
      CommentsAdModule module,
      Provider<InHouseNativeCommentsWaterfallStringProvider> stringProvider) {
    return new CommentsAdModule_ProvideRepliesInHouseWaterfallRepositoryFactory(module, stringProvider);
  }

  public static InHouseWaterfallRepository provideRepliesInHouseWaterfallRepository(
      CommentsAdModule module, InHouseNativeCommentsWaterfallStringProvider stringProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null. The
    // failure therefore surfaces here, at injection time, and not later when the repository is
    // used.
    return Preconditions.checkNotNullFromProvides(module.provideRepliesInHouseWaterfallRepository(stringProvider));
  }
}
