/*
 * Creates PerformancePermissionsPopupManagerImpl objects from six providers. On each get call only
 * the permission repository is resolved eagerly. The criterion, adapter item delegate, gallery
 * item state controller, gallery fragment and hibernation status manager are passed as memoizing
 * Lazy handles, so each is obtained at most once, on the manager's first use. create wraps
 * providers in a reusable factory, and newInstance builds a manager from values already resolved.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.data.PerformancePermissionRepository;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.AppHibernationStatusManager;
import mobi.garlavel.gallery.GalleryItemStateController;
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate;
import mobi.garlavel.gallery_new.NewGalleryFragment;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("unchecked")
public final class PerformancePermissionsPopupManagerImpl_Factory implements Factory<PerformancePermissionsPopupManagerImpl> {
  /**
   * Kept as a Provider even though its value is needed eagerly, so the repository is fetched anew
   * on every get rather than when the factory is built.
   */
  private final Provider<PerformancePermissionRepository> repositoryProvider;

  private final Provider<PerformancePermissionsCriterion> criterionProvider;

  private final Provider<AdapterItemDelegate> adapterItemDelegateProvider;

  private final Provider<GalleryItemStateController> itemStateControllerProvider;

  private final Provider<NewGalleryFragment> fragmentProvider;

  private final Provider<AppHibernationStatusManager> hibernationStatusManagerProvider;

  public PerformancePermissionsPopupManagerImpl_Factory(
      Provider<PerformancePermissionRepository> repositoryProvider,
      Provider<PerformancePermissionsCriterion> criterionProvider,
      Provider<AdapterItemDelegate> adapterItemDelegateProvider,
      Provider<GalleryItemStateController> itemStateControllerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<AppHibernationStatusManager> hibernationStatusManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.criterionProvider = criterionProvider;
    this.adapterItemDelegateProvider = adapterItemDelegateProvider;
    this.itemStateControllerProvider = itemStateControllerProvider;
    this.fragmentProvider = fragmentProvider;
    this.hibernationStatusManagerProvider = hibernationStatusManagerProvider;
  }

  @Override
  public PerformancePermissionsPopupManagerImpl get() {
    // Because the fragment is lazy, the NewGalleryFragment binding only has to be resolvable when
    // the manager first touches it, not when the manager is created. Each get builds a new manager
    // with its own Lazy wrappers, so this factory shares no instance between calls.
    return newInstance(repositoryProvider.get(), DoubleCheck.lazy(criterionProvider), DoubleCheck.lazy(adapterItemDelegateProvider), DoubleCheck.lazy(itemStateControllerProvider), DoubleCheck.lazy(fragmentProvider), DoubleCheck.lazy(hibernationStatusManagerProvider));
  }

  public static PerformancePermissionsPopupManagerImpl_Factory create(
      Provider<PerformancePermissionRepository> repositoryProvider,
      Provider<PerformancePermissionsCriterion> criterionProvider,
      Provider<AdapterItemDelegate> adapterItemDelegateProvider,
      Provider<GalleryItemStateController> itemStateControllerProvider,
      Provider<NewGalleryFragment> fragmentProvider,
      Provider<AppHibernationStatusManager> hibernationStatusManagerProvider) {
    return new PerformancePermissionsPopupManagerImpl_Factory(repositoryProvider, criterionProvider, adapterItemDelegateProvider, itemStateControllerProvider, fragmentProvider, hibernationStatusManagerProvider);
  }

  /**
   * The repository is the only plain argument; the other five must already be Lazy wrappers, which
   * a caller has to build itself when bypassing get.
   */
  public static PerformancePermissionsPopupManagerImpl newInstance(
      PerformancePermissionRepository repository,
      Lazy<PerformancePermissionsCriterion> criterion,
      Lazy<AdapterItemDelegate> adapterItemDelegate,
      Lazy<GalleryItemStateController> itemStateController, Lazy<NewGalleryFragment> fragment,
      Lazy<AppHibernationStatusManager> hibernationStatusManager) {
    return new PerformancePermissionsPopupManagerImpl(repository, criterion, adapterItemDelegate, itemStateController, fragment, hibernationStatusManager);
  }
}
