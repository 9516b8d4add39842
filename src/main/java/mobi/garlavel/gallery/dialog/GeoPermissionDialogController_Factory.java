/*
 * Dagger factory for GeoPermissionDialogController in the gallery scope. It combines a popup
 * manager, a geo permission controller and a location manager. create stores three providers. get
 * resolves them in that order and passes the results to newInstance, which calls the controller's
 * constructor. The factory caches nothing, so one shared instance per gallery scope depends on the
 * component's wrapping, not on this class.
 */
package mobi.garlavel.gallery.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.permissions.geo.GeoPermissionController;
import mobi.garlavel.gallery.permissions.geo.GeoPermissionPopupManager;
import mobi.garlavel.location.LocationManager;

@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeoPermissionDialogController_Factory implements Factory<GeoPermissionDialogController> {
  // Each of the three provider fields is final and set once in the constructor; none is ever
  // called before get.
  private final Provider<GeoPermissionPopupManager> popupManagerProvider;

  private final Provider<GeoPermissionController> permissionControllerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public GeoPermissionDialogController_Factory(
      Provider<GeoPermissionPopupManager> popupManagerProvider,
      Provider<GeoPermissionController> permissionControllerProvider,
      Provider<LocationManager> locationManagerProvider) {
    this.popupManagerProvider = popupManagerProvider;
    this.permissionControllerProvider = permissionControllerProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public GeoPermissionDialogController get() {
    // Resolution follows the constructor's parameter order: popup manager, permission controller,
    // then location manager.
    return newInstance(popupManagerProvider.get(), permissionControllerProvider.get(), locationManagerProvider.get());
  }

  public static GeoPermissionDialogController_Factory create(
      Provider<GeoPermissionPopupManager> popupManagerProvider,
      Provider<GeoPermissionController> permissionControllerProvider,
      Provider<LocationManager> locationManagerProvider) {
    // The factory can be built without touching the graph. It only stores the providers, so no
    // permission or location object exists until get.
    return new GeoPermissionDialogController_Factory(popupManagerProvider, permissionControllerProvider, locationManagerProvider);
  }

  public static GeoPermissionDialogController newInstance(
      GeoPermissionPopupManager popupManager, GeoPermissionController permissionController,
      LocationManager locationManager) {
    // Direct constructor path for already-resolved dependencies, used by get and callable on its
    // own.
    return new GeoPermissionDialogController(popupManager, permissionController, locationManager);
  }
}
