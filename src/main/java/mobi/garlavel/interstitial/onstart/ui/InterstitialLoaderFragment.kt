/*
 * Hosts the on-start ad loader screen. In onCreate it builds a Dagger component from the passed
 * dependencies and this fragment's Essenty instance keeper and state keeper, then injects its
 * fields. When the view is created, it wraps the view, the host activity and the injected
 * collaborators in an AdOnStartViewImpl. It then hands that view to the controller along with the
 * view lifecycle. Injection must finish in onCreate before onViewCreated reads the lateinit
 * fields, or they would throw as uninitialized.
 */
package mobi.garlavel.interstitial.onstart.ui

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.arkivanov.essenty.instancekeeper.instanceKeeper
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.essenty.statekeeper.stateKeeper

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.gallery.recommended.RootMenuItemProvider
import mobi.garlavel.interstitial.AdOnStartManager
import mobi.garlavel.interstitial.NeedShowAdOnStartManager
import mobi.garlavel.interstitial.onstart.di.DaggerInterstitialComponent
import mobi.garlavel.interstitial.onstart.di.InterstitialDependencies
import mobi.garlavel.interstitial.onstart.loader.interfaces.AdOnStartLoader
import mobi.garlavel.interstitial.onstart.ui.controller.InterstitialController
import mobi.garlavel.interstitial.onstart.ui.view.AdOnStartViewImpl
import mobi.garlavel.main.ad.BannerAdController
import mobi.garlavel.util.platform.FragmentBuilder

class InterstitialLoaderFragment(private val dependencies: InterstitialDependencies) :
    Fragment(R.layout.ad_loader_with_new_progressbar) {

    @Inject
    lateinit var controller: InterstitialController

    @Inject
    lateinit var interstitialOnStartManager: AdOnStartManager

    @Inject
    lateinit var needShowAdOnStartManager: NeedShowAdOnStartManager

    @Inject
    lateinit var interstitialOnStartAdLoader: AdOnStartLoader

    @Inject
    lateinit var bannerAdController: BannerAdController

    @Inject
    lateinit var rootMenuItemProvider: RootMenuItemProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that the fields are set before any later
        // callback. Passing the instance keeper and state keeper lets the component reach retained
        // instances and saved state for this fragment.
        DaggerInterstitialComponent.factory().create(
            dependencies,
            this.instanceKeeper(),
            this.stateKeeper()
        ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adOnStartViewImpl = AdOnStartViewImpl(
            view = view,
            activity = requireActivity() as AppCompatActivity,
            adOnStartManager = interstitialOnStartManager,
            adLoader = interstitialOnStartAdLoader,
            bannerAdController = bannerAdController,
            rootMenuItemProvider = rootMenuItemProvider,
            needShowAdOnStartManager = needShowAdOnStartManager,
        )
        // Passes the view lifecycle rather than the fragment lifecycle, so the controller's
        // binding follows the view and ends when the view is destroyed.
        controller.onViewCreated(adOnStartViewImpl, viewLifecycleOwner.lifecycle.asEssentyLifecycle())
    }

    companion object {

        /**
         * Returns a FragmentBuilder whose lambda constructs the fragment with the given
         * dependencies.
         */
        @JvmStatic
        fun createBuilder(dependencies: InterstitialDependencies): FragmentBuilder<InterstitialLoaderFragment> =
            FragmentBuilder {
                InterstitialLoaderFragment(dependencies)
            }

        const val TAG = "InterstitialLoaderFragment"
    }
}
