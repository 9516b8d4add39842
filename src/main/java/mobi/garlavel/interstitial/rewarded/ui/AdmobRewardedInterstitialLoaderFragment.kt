/*
 * Hosts the AdMob rewarded interstitial loader screen. On creation it builds a Dagger component
 * from the given dependencies and Essenty keepers, then injects the controller. Once the view
 * exists, it hands the controller a view wrapper and the view lifecycle. Callers get instances
 * through the companion builder, because the dependencies travel through the constructor rather
 * than through fragment arguments.
 */
package mobi.garlavel.interstitial.rewarded.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.arkivanov.essenty.instancekeeper.instanceKeeper
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.essenty.statekeeper.stateKeeper
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.common.di.DefaultKeeperFactory
import mobi.garlavel.interstitial.rewarded.di.AdmobRewardedInterstitialDependencies
import mobi.garlavel.interstitial.rewarded.di.DaggerAdmobRewardedInterstitialComponent
import mobi.garlavel.interstitial.rewarded.ui.controller.AdmobRewardedInterstitialController
import mobi.garlavel.interstitial.rewarded.ui.view.AdmobRewardedInterstitialViewImpl
import mobi.garlavel.util.platform.FragmentBuilder

class AdmobRewardedInterstitialLoaderFragment(
    private val dependencies: AdmobRewardedInterstitialDependencies
) : Fragment(R.layout.admob_rewarded_ad_loader) {

    @Inject
    lateinit var controller: AdmobRewardedInterstitialController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the controller exists before any later
        // lifecycle callback uses it.
        DaggerAdmobRewardedInterstitialComponent
            .factory()
            .create(
                fragment = this,
                dependencies = dependencies,
                keeperFactory = DefaultKeeperFactory().apply {
                    // The instance keeper and the state keeper share one key string, so lookups in
                    // the factory have to use this exact key.
                    putInstanceKeeper("ADMOB_REWARDED_KEEPER_NAME", instanceKeeper())
                    putStateKeeper("ADMOB_REWARDED_KEEPER_NAME", stateKeeper())
                }
            ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view wrapper is built on the host activity, not on the inflated layout view. The
        // lifecycle passed is the view lifecycle, so it ends at onDestroyView.
        controller.onViewCreated(
            view = AdmobRewardedInterstitialViewImpl((requireActivity() as AppCompatActivity)),
            lifecycle = viewLifecycleOwner.lifecycle.asEssentyLifecycle()
        )
    }

    companion object {
        const val TAG = "AdmobRewardedInterstitialLoaderFragment"
        const val ARGUMENT_SOURCE_KEY = "SourceCallRewardedAd"

        @JvmStatic
        fun createBuilder(
            dependencies: AdmobRewardedInterstitialDependencies
        ): FragmentBuilder<AdmobRewardedInterstitialLoaderFragment> =
            object : FragmentBuilder<AdmobRewardedInterstitialLoaderFragment>(
                AdmobRewardedInterstitialLoaderFragment::class
            ) {
                // Each build call makes a new fragment that carries the captured dependencies.
                override fun build(): Fragment = AdmobRewardedInterstitialLoaderFragment(
                    dependencies = dependencies
                )
            }
    }
}
