package mobi.garlavel.onboarding.notifications.ui

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import co.`milavia`.bricks.extras.fragment.BaseFragment
import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.di.component.ActivityComponent
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions
import mobi.garlavel.onboarding.notifications.analytics.NotificationsFrequencyAnalytics
import mobi.garlavel.util.platform.FragmentBuilder

/**
 * The onboarding step that asks for the notification permission at once, with the system prompt
 * alone. The step completes with the user's answer; below Android 13 there is nothing to ask.
 */
class CleanPushRequestFragment : BaseFragment() {

    @Inject
    lateinit var onboardingScreenInteractions: OnboardingScreenInteractions

    @Inject
    lateinit var notificationsAnalytics: NotificationsFrequencyAnalytics

    @Inject
    lateinit var prefs: Prefs

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ::onPermissionResult)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the prompt (or its answer) is already on its way.
        if (savedInstanceState != null) return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            onboardingScreenInteractions.screenCompleted()
            return
        }
        notificationsAnalytics.notificationsPermissionIsRequested()
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            notificationsAnalytics.notificationsArePermitted()
        } else {
            notificationsAnalytics.notificationsAreProhibited()
        }
        onboardingScreenInteractions.screenCompleted()
    }

    companion object {

        /**
         * The fragment's fields are injected by the fragment injector, so the builder needs nothing
         * from the component.
         */
        @JvmStatic
        fun createBuilder(component: ActivityComponent): FragmentBuilder<CleanPushRequestFragment> =
            FragmentBuilder { CleanPushRequestFragment() }
    }
}
