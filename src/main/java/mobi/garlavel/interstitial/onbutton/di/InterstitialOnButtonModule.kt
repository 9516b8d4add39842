/*
 * Supplies the fragment-scoped InterstitialOnButtonManager through Dagger, choosing between a fake
 * and a real implementation. The choice rests on a single criterion check made when the manager is
 * provided. Only the real manager receives the criterion, the click, ad, blur, item-state and
 * loading controllers, the analytics and both vertical feed criteria.
 */
package mobi.garlavel.interstitial.onbutton.di

import dagger.Module
import dagger.Provides
import kotlin.jvm.JvmStatic
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.interstitial.AdmobAdAnalytics
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionClickController
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionLoadingController
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialInActionAdController
import mobi.garlavel.interstitial.onbutton.InterstitialOnButtonCriterion
import mobi.garlavel.interstitial.onbutton.main.InterstitialOnButtonManager
import mobi.garlavel.interstitial.onbutton.main.InterstitialOnButtonManagerFake
import mobi.garlavel.interstitial.onbutton.main.InterstitialOnButtonManagerReal
import mobi.garlavel.interstitial.onbutton.main.OnButtonBlurController
import mobi.garlavel.interstitial.onbutton.main.OnButtonInsertRemoveItemStateController

@Module
abstract class InterstitialOnButtonModule {

    @Module
    companion object {

        @Provides
        @FragmentScope
        @JvmStatic
        fun provideInterstitialOnButtonManager(
            verticalFeedCriterion: VerticalFeedCriterion,
            verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion,
            interstitialOnButtonCriterion: InterstitialOnButtonCriterion,
            interstitialActionClickController: InterstitialActionClickController,
            interstitialInActionAdController: InterstitialInActionAdController,
            admobAdAnalytics: AdmobAdAnalytics,
            onButtonBlurController: OnButtonBlurController,
            onButtonInsertRemoveItemStateController: OnButtonInsertRemoveItemStateController,
            interstitialActionLoadingController: InterstitialActionLoadingController
        ): InterstitialOnButtonManager {
            // Dagger still resolves all nine dependencies before this check runs, even though the
            // fake uses none of them.
            return if (!interstitialOnButtonCriterion.isInterstitialButtonElementCanBeShown()) {
                InterstitialOnButtonManagerFake()
            } else {
                // Arguments are positional and not in parameter order, so any change to the real
                // manager's constructor must be matched here.
                InterstitialOnButtonManagerReal(
                    interstitialOnButtonCriterion,
                    interstitialActionClickController,
                    interstitialInActionAdController,
                    onButtonBlurController,
                    onButtonInsertRemoveItemStateController,
                    admobAdAnalytics,
                    verticalFeedCriterion,
                    interstitialActionLoadingController,
                    verticalFeedBarrelCriterion
                )
            }
        }
    }
}
