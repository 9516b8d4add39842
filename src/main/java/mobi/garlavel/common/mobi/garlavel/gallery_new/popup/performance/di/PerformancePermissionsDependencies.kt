/*
 * Lists what the host graph must supply to PerformancePermissionsComponent. Dagger exposes each
 * property below as an injectable type inside that component.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.di

import android.content.Context
import com.arkivanov.mvikotlin.core.store.StoreFactory
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.PerformancePermissionsCriterion
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.analytics.PerformancePermissionAnalyticsTracker
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.data.PerformancePermissionRepository
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.AppHibernationStatusManager
import mobi.garlavel.gallery.GalleryItemStateController
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

interface PerformancePermissionsDependencies {
    val context: Context

    val storeFactory: StoreFactory

    val dispatchersProvider: CoroutinesDispatchersProvider

    /**
     * Its getExperimentType result is what PerformancePermissionsFragmentModule switches on to
     * choose the hibernation status manager.
     */
    val performancePermissionsCriterion: PerformancePermissionsCriterion

    val performancePermissionAnalyticsTracker: PerformancePermissionAnalyticsTracker

    val galleryItemStateController: GalleryItemStateController

    /**
     * Passed in rather than built here, so the popup-shown flag is read and written through the
     * host's repository instance.
     */
    val performancePermissionRepository: PerformancePermissionRepository

    val appHibernationStatusManager: AppHibernationStatusManager
}
