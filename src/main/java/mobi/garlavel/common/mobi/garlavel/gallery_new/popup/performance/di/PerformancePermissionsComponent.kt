/*
 * Defines the Dagger component for the performance-permission bottom sheets: the app-hibernation
 * popup and the four vendor-specific fragments. Its graph combines the
 * PerformancePermissionsFeatureModule bindings with the objects exposed by
 * PerformancePermissionsDependencies. It also includes an InstanceKeeper and a StateKeeper that
 * are bound when the component is created. Bindings under PerformancePermissionsFeatureScope live
 * as long as one component instance.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.di

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeper
import dagger.BindsInstance
import dagger.Component
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.AppHibernationBottomSheetFragment
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.oppo.ui.OppoPerformanceBottomSheetFragment
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.samsung.ui.SamsungPerformanceBottomSheetFragment
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.vivo.ui.VivoPerformanceBottomSheetFragment
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.xiaomi.ui.XiaomiPerformanceBottomSheetFragment

@PerformancePermissionsFeatureScope
@Component(
    modules = [PerformancePermissionsFeatureModule::class],
    dependencies = [PerformancePermissionsDependencies::class]
)
internal interface PerformancePermissionsComponent {

    fun inject(fragment: AppHibernationBottomSheetFragment)
    fun inject(fragment: OppoPerformanceBottomSheetFragment)
    fun inject(fragment: SamsungPerformanceBottomSheetFragment)
    fun inject(fragment: VivoPerformanceBottomSheetFragment)
    fun inject(fragment: XiaomiPerformanceBottomSheetFragment)

    @Component.Factory
    interface Factory {
        // Each call builds a new graph. Feature-scoped objects, such as the hibernation popup
        // controller, are therefore not shared between components. The keepers passed here become
        // injectable only within that graph.
        fun create(
            dependencies: PerformancePermissionsDependencies,
            @BindsInstance instanceKeeper: InstanceKeeper,
            @BindsInstance stateKeeper: StateKeeper
        ): PerformancePermissionsComponent
    }
}
