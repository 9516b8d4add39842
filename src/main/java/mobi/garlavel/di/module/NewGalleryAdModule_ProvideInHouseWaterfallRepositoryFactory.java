/*
 * Builds the gallery's InHouseWaterfallRepository for Dagger by passing two criterion objects and
 * two string providers to NewGalleryAdModule.provideInHouseWaterfallRepository. The component
 * calls create() with the module and four providers. Each later get() fetches both criteria at
 * once, wraps the two string providers in Lazy, and forwards everything to the static provide
 * method, which rejects a null result. The factory keeps no cached instance, so each get() asks
 * the module again; the GalleryScope named in the annotation is left to the component to apply.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.ads.in_house_mediation.waterfall.InHouseWaterfallRepository;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.in_house_mediation.waterfall.impl.InHouseNativeWaterfallStringProvider;
import mobi.garlavel.ads.in_house_mediation.waterfall.impl.InHouseNativeWaterfallVerticalFeedStringProvider;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;

/**
 * ScopeMetadata records GalleryScope, and the empty QualifierMetadata means the binding has no
 * qualifier, so it is matched by the InHouseWaterfallRepository type alone.
 */
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
public final class NewGalleryAdModule_ProvideInHouseWaterfallRepositoryFactory implements Factory<InHouseWaterfallRepository> {
  private final NewGalleryAdModule module;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  private final Provider<InHouseNativeWaterfallVerticalFeedStringProvider> verticalFeedStringProvider;

  private final Provider<InHouseNativeWaterfallStringProvider> stringProvider;

  public NewGalleryAdModule_ProvideInHouseWaterfallRepositoryFactory(NewGalleryAdModule module,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<InHouseNativeWaterfallVerticalFeedStringProvider> verticalFeedStringProvider,
      Provider<InHouseNativeWaterfallStringProvider> stringProvider) {
    this.module = module;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
    this.verticalFeedStringProvider = verticalFeedStringProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public InHouseWaterfallRepository get() {
    // Both criteria are fetched before the call, left to right. The two string providers become
    // Lazy wrappers, so each is fetched only when the module calls get() on it, and the value is
    // then reused within that Lazy.
    return provideInHouseWaterfallRepository(module, verticalFeedCriterionProvider.get(), verticalFeedBarrelCriterionProvider.get(), DoubleCheck.lazy(verticalFeedStringProvider), DoubleCheck.lazy(stringProvider));
  }

  public static NewGalleryAdModule_ProvideInHouseWaterfallRepositoryFactory create(
      NewGalleryAdModule module, Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider,
      Provider<InHouseNativeWaterfallVerticalFeedStringProvider> verticalFeedStringProvider,
      Provider<InHouseNativeWaterfallStringProvider> stringProvider) {
    return new NewGalleryAdModule_ProvideInHouseWaterfallRepositoryFactory(module, verticalFeedCriterionProvider, verticalFeedBarrelCriterionProvider, verticalFeedStringProvider, stringProvider);
  }

  public static InHouseWaterfallRepository provideInHouseWaterfallRepository(
      NewGalleryAdModule instance, VerticalFeedCriterion verticalFeedCriterion,
      VerticalFeedBarrelCriterion verticalFeedBarrelCriterion,
      Lazy<InHouseNativeWaterfallVerticalFeedStringProvider> verticalFeedStringProvider,
      Lazy<InHouseNativeWaterfallStringProvider> stringProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideInHouseWaterfallRepository(verticalFeedCriterion, verticalFeedBarrelCriterion, verticalFeedStringProvider, stringProvider));
  }
}
