/*
 * Supplies GalleryStateOrmRepository objects through Dagger from six dependencies: the
 * gallery-state DAO, the extra-elements repository, two mappers, the adapter-items DAO and the
 * JSON entity DAO. get reads each provider once, in that order, and passes the values to
 * newInstance, which calls the repository constructor. create builds the factory from providers,
 * and newInstance serves callers that already hold the objects.
 */
package mobi.garlavel.gallery.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.extraElements.session.ExtraElementsRepository;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItemMapper;
import mobi.garlavel.gallery.state.data.GalleryStateMapper;
import mobi.garlavel.orm.dao.GalleryAdapterItemsDao;
import mobi.garlavel.orm.dao.GalleryStateDao;
import mobi.garlavel.orm.dao.GarlaVelJsonEntityDao;

/**
 * FragmentScope is recorded here as metadata only, and get still returns a new repository on every
 * call. Sharing one repository per fragment depends on the component around this factory.
 */
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class GalleryStateOrmRepository_Factory implements Factory<GalleryStateOrmRepository> {
  private final Provider<GalleryStateDao> galleryStateDaoProvider;

  private final Provider<ExtraElementsRepository> extraElementsRepositoryProvider;

  private final Provider<GalleryStateMapper> galleryStateMapperProvider;

  private final Provider<GalleryAdapterItemMapper> galleryAdapterItemMapperProvider;

  private final Provider<GalleryAdapterItemsDao> galleryAdapterItemsDaoProvider;

  private final Provider<GarlaVelJsonEntityDao> garlaVelJsonEntityDaoProvider;

  /**
   * Holds the providers without calling them, so no DAO or mapper is obtained until get runs.
   */
  public GalleryStateOrmRepository_Factory(
      Provider<GalleryStateDao> galleryStateDaoProvider,
      Provider<ExtraElementsRepository> extraElementsRepositoryProvider,
      Provider<GalleryStateMapper> galleryStateMapperProvider,
      Provider<GalleryAdapterItemMapper> galleryAdapterItemMapperProvider,
      Provider<GalleryAdapterItemsDao> galleryAdapterItemsDaoProvider,
      Provider<GarlaVelJsonEntityDao> garlaVelJsonEntityDaoProvider) {
    this.galleryStateDaoProvider = galleryStateDaoProvider;
    this.extraElementsRepositoryProvider = extraElementsRepositoryProvider;
    this.galleryStateMapperProvider = galleryStateMapperProvider;
    this.galleryAdapterItemMapperProvider = galleryAdapterItemMapperProvider;
    this.galleryAdapterItemsDaoProvider = galleryAdapterItemsDaoProvider;
    this.garlaVelJsonEntityDaoProvider = garlaVelJsonEntityDaoProvider;
  }

  /**
   * If any provider throws, the later providers are not called and no repository is built. The
   * value order must match newInstance and the constructor, which take the six values by position.
   */
  @Override
  public GalleryStateOrmRepository get() {
    return newInstance(galleryStateDaoProvider.get(), extraElementsRepositoryProvider.get(), galleryStateMapperProvider.get(), galleryAdapterItemMapperProvider.get(), galleryAdapterItemsDaoProvider.get(), garlaVelJsonEntityDaoProvider.get());
  }

  public static GalleryStateOrmRepository_Factory create(
      Provider<GalleryStateDao> galleryStateDaoProvider,
      Provider<ExtraElementsRepository> extraElementsRepositoryProvider,
      Provider<GalleryStateMapper> galleryStateMapperProvider,
      Provider<GalleryAdapterItemMapper> galleryAdapterItemMapperProvider,
      Provider<GalleryAdapterItemsDao> galleryAdapterItemsDaoProvider,
      Provider<GarlaVelJsonEntityDao> garlaVelJsonEntityDaoProvider) {
    return new GalleryStateOrmRepository_Factory(galleryStateDaoProvider, extraElementsRepositoryProvider, galleryStateMapperProvider, galleryAdapterItemMapperProvider, galleryAdapterItemsDaoProvider, garlaVelJsonEntityDaoProvider);
  }

  /**
   * Skips the providers entirely, so the caller must supply every argument in the constructor's
   * order.
   */
  public static GalleryStateOrmRepository newInstance(GalleryStateDao galleryStateDao,
      ExtraElementsRepository extraElementsRepository, GalleryStateMapper galleryStateMapper,
      GalleryAdapterItemMapper galleryAdapterItemMapper,
      GalleryAdapterItemsDao galleryAdapterItemsDao, GarlaVelJsonEntityDao garlaVelJsonEntityDao) {
    return new GalleryStateOrmRepository(galleryStateDao, extraElementsRepository, galleryStateMapper, galleryAdapterItemMapper, galleryAdapterItemsDao, garlaVelJsonEntityDao);
  }
}
