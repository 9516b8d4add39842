/*
 * Constructs GeoRequestsMenuBadgeRepository from a GeoDataRepository and a GeoCriterion. The two
 * providers are kept as final fields. get() resolves them and calls newInstance, which passes the
 * pair to the constructor in the same order, and create() is the static entry point for building
 * this factory.
 */
package mobi.garlavel.main.toolbar.ab.badge.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.map.GeoCriterion;
import mobi.garlavel.map.GeoDataRepository;

/**
 * No scope is recorded, so repeated get() calls give distinct repositories.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeoRequestsMenuBadgeRepository_Factory implements Factory<GeoRequestsMenuBadgeRepository> {
  private final Provider<GeoDataRepository> geoDataRepositoryProvider;

  private final Provider<GeoCriterion> geoCriterionProvider;

  public GeoRequestsMenuBadgeRepository_Factory(
      Provider<GeoDataRepository> geoDataRepositoryProvider,
      Provider<GeoCriterion> geoCriterionProvider) {
    this.geoDataRepositoryProvider = geoDataRepositoryProvider;
    this.geoCriterionProvider = geoCriterionProvider;
  }

  @Override
  public GeoRequestsMenuBadgeRepository get() {
    // The data repository is resolved first and the criterion second, on every call.
    return newInstance(geoDataRepositoryProvider.get(), geoCriterionProvider.get());
  }

  public static GeoRequestsMenuBadgeRepository_Factory create(
      Provider<GeoDataRepository> geoDataRepositoryProvider,
      Provider<GeoCriterion> geoCriterionProvider) {
    return new GeoRequestsMenuBadgeRepository_Factory(geoDataRepositoryProvider, geoCriterionProvider);
  }

  public static GeoRequestsMenuBadgeRepository newInstance(GeoDataRepository geoDataRepository,
      GeoCriterion geoCriterion) {
    return new GeoRequestsMenuBadgeRepository(geoDataRepository, geoCriterion);
  }
}
