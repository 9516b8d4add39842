/*
 * Dagger component that builds the loader fragment's graph from InterstitialDependencies plus
 * InterstitialModule's controller binding. Its FragmentScope makes scoped bindings, such as the
 * store factory and the controller, one instance per created component.
 */
package mobi.garlavel.interstitial.onstart.di

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeper
import dagger.BindsInstance
import dagger.Component
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.interstitial.onstart.ui.InterstitialLoaderFragment

@FragmentScope
@Component(dependencies = [InterstitialDependencies::class], modules = [InterstitialModule::class])
interface InterstitialComponent {

    /**
     * Fills the fragment's injected members; they stay unset until this is called.
     */
    fun inject(fragment: InterstitialLoaderFragment)

    @Component.Factory
    interface Factory {

        /**
         * The keepers are the loader fragment's, so the store outlives configuration changes of the
         * fragment.
         */
        fun create(
            dependencies: InterstitialDependencies,
            @BindsInstance instanceKeeper: InstanceKeeper,
            @BindsInstance stateKeeper: StateKeeper
        ): InterstitialComponent
    }
}
