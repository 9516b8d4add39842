/*
 * The Dagger graph of the blocking screen, built once per fragment from the dependencies interface
 * and the feature module, with the Essenty instance and state keepers bound as instances.
 */
package mobi.garlavel.af_blocking.di

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeper
import dagger.BindsInstance
import dagger.Component
import mobi.garlavel.af_blocking.di.dependencies.AfBlockingDependencies
import mobi.garlavel.af_blocking.ui.AfBlockingDialogFragment
import mobi.garlavel.di.scope.FragmentScope

@FragmentScope
@Component(
    dependencies = [AfBlockingDependencies::class],
    modules = [AfBlockingFeatureModule::class]
)
interface AfBlockingFeatureComponent {

    @Component.Factory
    interface Factory {
        /**
         * InstanceKeeper is bound here so that AfBlockingStoreFactory can inject it.
         */
        fun create(
            afBlockingDependencies: AfBlockingDependencies,
            @BindsInstance instanceKeeper: InstanceKeeper,
            @BindsInstance stateKeeper: StateKeeper
        ): AfBlockingFeatureComponent
    }

    fun inject(fragment: AfBlockingDialogFragment)
}
