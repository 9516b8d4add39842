/*
 * Supplies the feature's own bindings: the controller interface maps to its implementation, and
 * navigation is built from the bound activity's fragment manager plus the studio navigator.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ad.di

import androidx.fragment.app.FragmentActivity

import dagger.Binds
import dagger.Module
import dagger.Provides

import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.StudioAdRewardedNavigation
import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.controller.StudioAdRewardedController
import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.controller.StudioAdRewardedControllerImpl
import mobi.garlavel.studio.StudioNavigator

@Module
abstract class StudioAdRewardedModule {

    /**
     * Because of the scope, every injection point of the interface gets one shared implementation
     * per component.
     */
    @Binds
    @StudioAdRewardedFeatureScope
    abstract fun bindController(impl: StudioAdRewardedControllerImpl): StudioAdRewardedController

    @Module
    companion object {
        /**
         * Static provider in the companion, so Dagger calls it without creating a module instance.
         */
        @Provides
        @StudioAdRewardedFeatureScope
        @JvmStatic
        fun provideNavigation(
            activity: FragmentActivity,
            studioNavigator: StudioNavigator
        ) = StudioAdRewardedNavigation(
            activity.supportFragmentManager,
            studioNavigator
        )
    }
}
