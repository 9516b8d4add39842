/*
 * Shows the challenge popup full screen: it hides the status bar overlay while started and
 * restores it on stop, forwards resume, stop and view creation to the injected controller, and
 * installs a FragmentNavigator for the fragment frame into the navigator holder. Its UI component
 * is built from the application's and activity's dependency providers together with Essenty
 * instance and state keepers under its own key. While attached it registers a back-press check
 * with the activity and clears it on detach.
 */
package mobi.garlavel.challenges.impl.popup

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.arkivanov.essenty.instancekeeper.instanceKeeper
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.essenty.statekeeper.stateKeeper
import javax.inject.Inject
import mobi.garlavel.challenges.api.di.BannerVisibilityProvider
import mobi.garlavel.challenges.impl.R
import mobi.garlavel.challenges.impl.di.UiChallengeComponent
import mobi.garlavel.challenges.impl.di.UiChallengeComponentHolder
import mobi.garlavel.challenges.impl.popup.ui.controller.PopupChallengeController
import mobi.garlavel.challenges.impl.popup.ui.view.PopupChallengeViewDelegate
import mobi.garlavel.common.activity.BackPressedHandler
import mobi.garlavel.common.di.FeaturesDependencyProvider
import mobi.garlavel.common.di.UiFeaturesDependencyProvider
import mobi.garlavel.common.navigation.FragmentNavigator
import mobi.garlavel.common.navigation.NonAnimatedTransaction
import mobi.garlavel.util.applyNavigationBarMargin
import mobi.garlavel.util.applyStatusBarMargin
import mobi.garlavel.util.hideStatusBarOverlay
import mobi.garlavel.util.showStatusBarOverlay
import ru.terrakok.cicerone.NavigatorHolder

class PopupChallengeFragment : Fragment(R.layout.fragment_popup_challenge), NonAnimatedTransaction {

    @Inject
    lateinit var popupController: PopupChallengeController

    @Inject
    lateinit var bannerVisibilityProvider: BannerVisibilityProvider

    @Inject
    lateinit var navigationHolder: NavigatorHolder

    /**
     * Lets hide and show each act only once per toggle, so the overlay is never shown unless this
     * fragment hid it.
     */
    private var statusBarHidden = false

    private var challengeComponent: UiChallengeComponent? = null

    /**
     * Back-press check handed to the activity's BackPressedHandler; it always returns true.
     */
    private fun allowBackPress() = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireActivity() as? BackPressedHandler)?.set(::allowBackPress)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hides the bar before the view exists; onStart calls it again after a stop has shown the
        // bar, and on first creation the flag makes that repeat a no-op.
        hideStatusBar()
        // The casts fail at runtime if the application or the activity does not implement its
        // provider interface. POPUP_KEEPER keys the component inside the keepers.
        challengeComponent = UiChallengeComponentHolder.get(
            requireContext().applicationContext as FeaturesDependencyProvider,
            arrayOf<UiFeaturesDependencyProvider?>(activity as UiFeaturesDependencyProvider),
            this.instanceKeeper(),
            this.stateKeeper(),
            POPUP_KEEPER
        ).also { it?.inject(this) }
        super.onCreate(savedInstanceState)
        // This must follow injection, because navigationHolder is only assigned by the component;
        // screens are placed into the activity's fragmentFrame container.
        navigationHolder.setNavigator(
            FragmentNavigator(
                requireActivity(),
                R.id.fragmentFrame
            )
        )
    }

    override fun onDestroy() {
        challengeComponent = null
        super.onDestroy()
    }

    override fun onDetach() {
        // Clears the activity's back-press check so it no longer points at this detached fragment.
        super.onDetach()
        (requireActivity() as? BackPressedHandler)?.set(null)
    }

    override fun onResume() {
        super.onResume()
        popupController.onResume()
    }

    override fun onStart() {
        super.onStart()
        hideStatusBar()
    }

    override fun onStop() {
        super.onStop()
        // Shows the bar again before the controller stops, pairing with the hide in onStart.
        showStatusBar()
        popupController.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().applyInsetMargins()
        // bindClicks returns the delegate. The controller receives it with the view's lifecycle,
        // not the fragment's, so its work is tied to this view instance.
        val popupDelegate = PopupChallengeViewDelegate(view).bindClicks()
        popupController.onViewCreated(popupDelegate, viewLifecycleOwner.lifecycle.asEssentyLifecycle())
    }

    private fun View.applyInsetMargins() {
        // Only the close button gets the status bar margin, while the root view gets the
        // navigation bar margin.
        findViewById<View>(R.id.btn_close).apply {
            applyStatusBarMargin()
        }
        applyNavigationBarMargin()
    }

    private fun hideStatusBar() {
        if (!statusBarHidden) {
            requireActivity().hideStatusBarOverlay()
            statusBarHidden = true
        }
    }

    private fun showStatusBar() {
        if (statusBarHidden) {
            statusBarHidden = false
            requireActivity().showStatusBarOverlay()
        }
    }
}

/**
 * Key under which the component is kept in the instance and state keepers.
 */
private const val POPUP_KEEPER = "popup_keeper"
