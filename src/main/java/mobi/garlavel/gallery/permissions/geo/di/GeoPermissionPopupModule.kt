/*
 * Dagger module that supplies RealGeoPermissionController wherever GeoPermissionController is
 * injected.
 */
package mobi.garlavel.gallery.permissions.geo.di

import dagger.Binds
import dagger.Module
import mobi.garlavel.gallery.permissions.geo.GeoPermissionController
import mobi.garlavel.gallery.permissions.geo.RealGeoPermissionController

@Module
interface GeoPermissionPopupModule {

    /**
     * Dagger implements this binding itself; the module is never instantiated.
     */
    @Binds
    fun bindGeoPermissionController(controller: RealGeoPermissionController): GeoPermissionController
}
