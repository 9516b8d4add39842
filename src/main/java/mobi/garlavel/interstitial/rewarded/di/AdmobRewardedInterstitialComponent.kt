/*
 * Dagger component that injects the loader fragment. It takes the fragment and KeeperFactory as
 * bound instances and gets everything else from the dependencies interface and the module.
 */
package mobi.garlavel.interstitial.rewarded.di

import dagger.BindsInstance
import dagger.Component
import mobi.garlavel.common.di.KeeperFactory
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.interstitial.rewarded.ui.AdmobRewardedInterstitialLoaderFragment

@Component(
    dependencies = [AdmobRewardedInterstitialDependencies::class],
    modules = [AdmobRewardedInterstitialModule::class]
)
/**
 * Scoped bindings in the module, such as the controller binding, exist once per component
 * instance.
 */
@FragmentScope
interface AdmobRewardedInterstitialComponent {

    fun inject(fragment: AdmobRewardedInterstitialLoaderFragment)

    @Component.Factory
    interface Factory {

        // Each create call builds a new graph with its own scoped objects.
        fun create(
            @BindsInstance fragment: AdmobRewardedInterstitialLoaderFragment,
            dependencies: AdmobRewardedInterstitialDependencies,
            @BindsInstance keeperFactory: KeeperFactory
        ): AdmobRewardedInterstitialComponent
    }
}
