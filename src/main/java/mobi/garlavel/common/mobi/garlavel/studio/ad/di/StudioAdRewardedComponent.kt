/*
 * Builds the feature's Dagger graph from the outer dependencies and the module's bindings, then
 * injects the fragment, with scoped objects shared inside it.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ad.di

import androidx.fragment.app.FragmentActivity

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeper

import dagger.BindsInstance
import dagger.Component

import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.StudioAdFragment

@StudioAdRewardedFeatureScope
@Component(
    dependencies = [StudioAdRewardedDependencies::class],
    modules = [StudioAdRewardedModule::class]
)
interface StudioAdRewardedComponent {

    @Component.Factory
    fun interface Factory {

        /**
         * Bound instances become injectable, so the module can build navigation from the activity;
         * scoped objects last as long as the returned component.
         */
        fun create(
            dependencies: StudioAdRewardedDependencies,
            @BindsInstance instanceKeeper: InstanceKeeper,
            @BindsInstance stateKeeper: StateKeeper,
            @BindsInstance activity: FragmentActivity,
            @BindsInstance fragment: StudioAdFragment
        ): StudioAdRewardedComponent
    }

    fun inject(fragment: StudioAdFragment)
}
