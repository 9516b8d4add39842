/*
 * Shows a bottom sheet with one switch that sends the user to a Samsung system settings screen and
 * then closes the sheet. onCreate injects the controller, repository and analytics tracker, and
 * the later callbacks rely on them. onViewCreated resolves the target intent through
 * SamsungPermissionHelper. A tap on the switch disables it, logs the tap, launches the intent
 * through an activity-result launcher and dismisses the sheet. Every dismissal unfreezes the
 * gallery item state, marks the popup as shown and logs a close event, and each resume logs a view
 * event.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.samsung.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentManager
import com.arkivanov.essenty.instancekeeper.instanceKeeper
import com.arkivanov.essenty.statekeeper.stateKeeper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.Lazy
import mobi.garlavel.R
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.analytics.PerformancePermissionAnalyticsTracker
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.data.PerformancePermissionRepository
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.di.DaggerPerformancePermissionsComponent
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.samsung.SamsungPermissionHelper
import mobi.garlavel.di.Injector
import mobi.garlavel.gallery.GalleryItemStateController
import mobi.garlavel.util.kotlin.fastLazy
import javax.inject.Inject

class SamsungPerformanceBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {

        private const val AUTO_START_BUTTON_KEY = "auto_start"

        /**
         * The manager passed here must belong to a fragment. onCreate calls requireParentFragment,
         * which throws when the sheet has no parent fragment.
         */
        fun show(fragmentManager: FragmentManager) {
            SamsungPerformanceBottomSheetFragment().show(
                fragmentManager,
                SamsungPerformanceBottomSheetFragment::class.simpleName
            )
        }
    }

    @Inject
    lateinit var galleryItemStateController: GalleryItemStateController

    @Inject
    lateinit var repository: PerformancePermissionRepository

    @Inject
    lateinit var analyticsTracker: PerformancePermissionAnalyticsTracker

    /**
     * Registering in a property initializer runs at construction, before the fragment is started,
     * which is what registerForActivityResult requires.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleSettingsResult(result)
        }

    override fun getTheme(): Int {
        return R.style.PerformancePermissionsBottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component is built from the parent fragment's component, so injection must finish
        // here before onViewCreated or onDismiss touch the fields.
        DaggerPerformancePermissionsComponent.factory()
            .create(Injector.requireFragmentComponent(requireParentFragment()), instanceKeeper(), stateKeeper())
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.samsung_performance_bottom_sheet, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // This runs on every dismissal, whether from the switch, a back press or a swipe.
        galleryItemStateController.frozen = false
        repository.markPopupShowed()

        // The key and state lists are read by position, so here the one key is paired with the
        // state false.
        analyticsTracker.trackSystemPermissionsPopupClosed(
            listOf(AUTO_START_BUTTON_KEY),
            listOf(false)
        )
    }

    override fun onResume() {
        super.onResume()

        // This is logged on every resume, so one showing can log several views if the host pauses
        // and resumes.
        analyticsTracker.trackSystemPermissionsPopupViewed(
            listOf(AUTO_START_BUTTON_KEY),
            listOf(false)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val keepRunningSwitch = fastLazy { view.findViewById<SwitchCompat>(R.id.swKeepRunning) }
        // This is resolved once per view and may be null, and the switch is still shown and
        // clickable in that case.
        val autoStartIntent = SamsungPermissionHelper.getAutoStartIntent(requireContext())

        keepRunningSwitch.value.setOnClickListener {
            onAutoStartSwitchClicked(autoStartIntent, keepRunningSwitch, it)
        }
    }

    private fun onAutoStartSwitchClicked(
        autoStartIntent: Intent?,
        switcher: Lazy<SwitchCompat>,
        v: View
    ) {
        // The switch is disabled before launching so that further taps are ignored while the sheet
        // closes.
        switcher.value.isEnabled = false
        analyticsTracker.trackSystemPermissionsPopupSwitchTapped(AUTO_START_BUTTON_KEY)
        launchIntent(autoStartIntent)
        // This form avoids the exception plain dismiss raises if state was already saved, for
        // example as the settings screen comes to the front.
        dismissAllowingStateLoss()
    }

    private fun launchIntent(intent: Intent?) {
        // Launch failures are ignored
        runCatching {
            // A null intent throws here and runCatching swallows it, so with no available screen a
            // tap only dismisses the sheet.
            val intent = requireNotNull(intent)
            settingsLauncher.launch(intent)
        }
    }

    private fun handleSettingsResult(activityResult: ActivityResult) {
    }
}
