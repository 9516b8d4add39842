/*
 * Binds InterstitialController to InterstitialControllerImpl; FragmentScope makes the fragment
 * component hand out one shared instance.
 */
package mobi.garlavel.interstitial.onstart.di

import dagger.Binds
import dagger.Module
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.interstitial.onstart.ui.controller.InterstitialController
import mobi.garlavel.interstitial.onstart.ui.controller.InterstitialControllerImpl

@Module
interface InterstitialModule {

    @Binds
    @FragmentScope
    fun bindInterstitialController(impl: InterstitialControllerImpl): InterstitialController
}
