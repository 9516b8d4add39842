/*
 * Binds the hibernation popup controller interface to its implementation inside
 * PerformancePermissionsComponent.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.di

import dagger.Binds
import dagger.Module
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.controller.AppHibernationPopupController
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.controller.AppHibernationPopupControllerImpl

@Module
internal interface PerformancePermissionsFeatureModule {

    /**
     * Scoped, so every fragment injected by one component shares a single controller instance.
     */
    @PerformancePermissionsFeatureScope
    @Binds
    fun bindsAppHibernationPopupController(
        appHibernationPopupControllerImpl: AppHibernationPopupControllerImpl
    ): AppHibernationPopupController
}
