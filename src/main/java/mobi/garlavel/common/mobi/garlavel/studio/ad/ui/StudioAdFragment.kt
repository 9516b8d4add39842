/*
 * Shows the studio ad screen and builds its Dagger component in onCreate from the passed
 * dependencies, the Essenty instance and state keepers, the activity and the fragment itself, then
 * injects its controllers. Once the view exists, it hides the banner ad, attaches the rewarded
 * interstitial controller with a cache limit taken from StudioCriterion, and hands a
 * StudioAdRewardedViewImpl plus the view lifecycle to StudioAdRewardedController. When the view is
 * destroyed, the rewarded controller detaches and the banner goes back to the visibility recorded
 * in onCreate. Back presses are consumed while the screen is shown.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ad.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import co.`milavia`.bricks.extras.fragment.BaseFragment
import com.arkivanov.essenty.instancekeeper.instanceKeeper
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.essenty.statekeeper.stateKeeper
import javax.inject.Inject
import javax.inject.Named
import mobi.garlavel.R
import mobi.garlavel.common.mobi.garlavel.studio.ad.di.DaggerStudioAdRewardedComponent
import mobi.garlavel.common.mobi.garlavel.studio.ad.di.StudioAdRewardedDependencies
import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.controller.StudioAdRewardedController
import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.view.StudioAdRewardedViewImpl
import mobi.garlavel.interstitial.rewarded.RewardedInterstitialController
import mobi.garlavel.main.ad.BannerAdController
import mobi.garlavel.studio.ab.StudioCriterion
import mobi.garlavel.util.platform.FragmentBuilder

class StudioAdFragment(
    private val dependencies: StudioAdRewardedDependencies
) : BaseFragment() {

    @Inject
    lateinit var controller: StudioAdRewardedController

    @Inject
    lateinit var bannerAdController: BannerAdController

    @Inject
    @Named("OPEN_STUDIO_REWARDED_CONTROLLER")
    lateinit var rewardedController: RewardedInterstitialController

    @Inject
    lateinit var navigation: StudioAdRewardedNavigation

    @Inject
    lateinit var studioCriterion: StudioCriterion

    // Banner visibility before this screen was opened, restored when it is destroyed
    private var wasBannerAdVisible = false

    companion object {
        @JvmStatic
        fun createBuilder(
            dependencies: StudioAdRewardedDependencies
        ) = object : FragmentBuilder<StudioAdFragment>(
            StudioAdFragment::class
        ) {
            override fun build(): StudioAdFragment {
                return StudioAdFragment(dependencies)
            }
        }

        const val TAG = "StudioAdFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and before bannerAdController is read just below,
        // so the lateinit fields are set by then.
        DaggerStudioAdRewardedComponent
            .factory()
            .create(
                dependencies,
                instanceKeeper(),
                stateKeeper(),
                requireActivity(),
                this
            )
            .inject(this)

        super.onCreate(savedInstanceState)
        // This runs before the view's onStart hides the banner, so it records the banner state
        // from before this screen appeared.
        wasBannerAdVisible = bannerAdController.isAdVisible
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.studio_ad_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view lifecycle is used rather than the fragment lifecycle, so the banner callbacks
        // end with the view and their onDestroy fires on view destruction.
        val lifecycle = viewLifecycleOwner.lifecycle.asEssentyLifecycle()
        attachBannerCallbacks(lifecycle, bannerAdController)
        // This is attached each time a view is created and detached in onDestroyView, so each
        // attach is paired with one detach.
        rewardedController.attachWithCacheLimit(requireActivity(), studioCriterion.adCacheSize)
        controller.onViewCreated(
            view = StudioAdRewardedViewImpl(
                root = view,
                fragment = this,
                activity = requireActivity() as AppCompatActivity,
                navigation = navigation,
            ),
            lifecycle = lifecycle
        )
    }

    // Back presses are consumed while the ad screen is shown
    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onDestroyView() {
        rewardedController.detach()
        super.onDestroyView()
    }

    private fun attachBannerCallbacks(lifecycle: Lifecycle, controller: BannerAdController) {
        // The banner is hidden on both start and resume, so it is hidden again whenever the screen
        // comes back to the foreground.
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onStart() {
                controller.setAdVisible(View.GONE)
            }
        })

        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onResume() {
                controller.setAdVisible(View.GONE)
            }
        })

        lifecycle.subscribe(object : Lifecycle.Callbacks {
            // If the banner was visible when onCreate ran, it is shown again here; otherwise it
            // stays GONE.
            override fun onDestroy() {
                controller.setAdVisible(if (wasBannerAdVisible) View.VISIBLE else View.GONE)
            }
        })
    }
}
