/*
 * Runs the notifications-frequency onboarding screen. It inflates the layout and builds a Dagger
 * component from the constructor-supplied dependencies and the Essenty instance keeper, which
 * injects the controller and the onboarding interactions. Once the view exists, it wraps the root
 * view, the child fragment manager, the interactions and a permission-result launcher into a
 * NotificationsFrequencyViewImpl. It passes that view to the controller together with the view
 * lifecycle. Visibility changes are forwarded to the controller as well. Injection happens in
 * onAttach, so the lateinit fields are set before onViewCreated or onAppearedChanged read them.
 */
package mobi.garlavel.onboarding.notifications.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import co.`milavia`.bricks.extras.fragment.BaseFragment
import com.arkivanov.essenty.instancekeeper.instanceKeeper
import com.arkivanov.essenty.lifecycle.essentyLifecycle
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions
import mobi.garlavel.onboarding.notifications.di.DaggerNotificationsFrequencyComponent
import mobi.garlavel.onboarding.notifications.di.dependencies.NotificationsFrequencyDependencies
import mobi.garlavel.onboarding.notifications.ui.controller.NotificationsFrequencyController
import mobi.garlavel.onboarding.notifications.ui.view.NotificationsFrequencyViewImpl
import mobi.garlavel.util.platform.FragmentBuilder

class NotificationsFrequencyFragment(private val dependencies: NotificationsFrequencyDependencies) : BaseFragment() {

    @Inject
    lateinit var controller: NotificationsFrequencyController

    @Inject
    lateinit var onboardingScreenInteractions: OnboardingScreenInteractions

    override fun onAttach(context: Context) {
        // Injection runs before the super call, so both fields are ready before any later
        // lifecycle callback.
        injectDependencies()
        super.onAttach(context)
    }

    private fun injectDependencies() {
        // The instance keeper lets the component hold instances that outlive configuration
        // changes, unlike the fragment itself.
        DaggerNotificationsFrequencyComponent
            .factory()
            .create(dependencies, instanceKeeper())
            .inject(this)
    }

    override fun onAppearedChanged(isAppear: Boolean) {
        super.onAppearedChanged(isAppear)
        controller.onAppearedChanged(isAppear)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result callback sends the Boolean grant result straight to the controller, not
        // through the view. Registering here is still before the fragment is started, as
        // registerForActivityResult requires.
        controller.onViewCreated(
            NotificationsFrequencyViewImpl(
                rootView = view,
                fragmentManager = childFragmentManager,
                onboardingScreenInteractions = onboardingScreenInteractions,
                requestPostNotificationsPermissionLauncher = registerForActivityResult(
                    ActivityResultContracts.RequestPermission(),
                    controller::postNotificationsPermissionStateChangedTiramisu
                )
            ),
            viewLifecycleOwner.essentyLifecycle()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_notifications_frequency, container, false)
    }

    companion object {

        const val TAG = "NotificationPermissionRequestFragment"

        /**
         * Captures the dependencies in a builder, so the fragment can be created later with its
         * constructor argument.
         */
        @JvmStatic
        fun createBuilder(dependencies: NotificationsFrequencyDependencies): FragmentBuilder<NotificationsFrequencyFragment> =
            FragmentBuilder { NotificationsFrequencyFragment(dependencies) }
    }
}
