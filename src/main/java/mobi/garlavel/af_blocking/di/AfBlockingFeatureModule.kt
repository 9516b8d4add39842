/*
 * Binds the blocking screen's interfaces to their implementations.
 */
package mobi.garlavel.af_blocking.di

import dagger.Binds
import dagger.Module
import mobi.garlavel.af_blocking.analytics.AfBlockingFeatureAnalytics
import mobi.garlavel.af_blocking.analytics.AfBlockingFeatureAnalyticsImpl
import mobi.garlavel.af_blocking.ui.controller.AfBlockingController
import mobi.garlavel.af_blocking.ui.controller.AfBlockingControllerImpl
import mobi.garlavel.di.scope.FragmentScope

@Module
interface AfBlockingFeatureModule {

    /**
     * Fragment-scoped, so there is one controller per component. The analytics binding is
     * unscoped, so each request gets a new instance.
     */
    @Binds
    @FragmentScope
    fun bindController(impl: AfBlockingControllerImpl): AfBlockingController

    @Binds
    fun bindAnalytics(impl: AfBlockingFeatureAnalyticsImpl): AfBlockingFeatureAnalytics
}
