/*
 * Shows a bottom sheet with two switches, each of which opens a system settings screen. One opens
 * the auto-start screen found by OppoPermissionHelper, and the other opens this app's details page
 * with the battery entry highlighted. Dependencies come from the parent fragment's component in
 * onCreate, so the sheet has to be hosted by a parent fragment. Analytics records a view on each
 * resume and a close on dismiss. Dismissal also unfreezes the gallery controller and marks the
 * popup as shown.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.oppo.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.arkivanov.essenty.instancekeeper.instanceKeeper
import com.arkivanov.essenty.statekeeper.stateKeeper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.analytics.PerformancePermissionAnalyticsTracker
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.data.PerformancePermissionRepository
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.di.DaggerPerformancePermissionsComponent
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.oppo.OppoPermissionHelper
import mobi.garlavel.di.Injector
import mobi.garlavel.gallery.GalleryItemStateController
import mobi.garlavel.util.kotlin.fastLazy

class OppoPerformanceBottomSheetFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var analyticsTracker: PerformancePermissionAnalyticsTracker

    @Inject
    lateinit var galleryItemStateController: GalleryItemStateController

    @Inject
    lateinit var repository: PerformancePermissionRepository

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. The returned result is ignored.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { _: ActivityResult ->
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any callback touches the lateinit fields. requireParentFragment throws
        // if the sheet was not added through a fragment's child manager.
        DaggerPerformancePermissionsComponent.factory().create(
            Injector.requireFragmentComponent(requireParentFragment()),
            instanceKeeper(),
            stateKeeper(),
        ).inject(this)
    }

    override fun getTheme(): Int {
        return R.style.PerformancePermissionsBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.vivo_performance_bottom_sheet, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every kind of dismissal, including the self-dismiss from the switch
        // handlers.
        galleryItemStateController.frozen = false
        repository.markPopupShowed()
        val actions = listOf("auto_start", "battery_usage_run_app_in_background")
        // Entries pair by index with actions, so both lists must keep the same length and order.
        val states = listOf(false, false)
        analyticsTracker.trackSystemPermissionsPopupClosed(actions, states)
    }

    override fun onResume() {
        // Resume also fires on each return from a settings screen, so one showing can log several
        // view events.
        super.onResume()
        val actions = listOf("auto_start", "battery_usage_run_app_in_background")
        val states = listOf(false, false)
        analyticsTracker.trackSystemPermissionsPopupViewed(actions, states)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val runBackgroundSwitch = fastLazy { view.findViewById<SwitchCompat>(R.id.swRunBackground) }
        val keepRunningSwitch = fastLazy { view.findViewById<SwitchCompat>(R.id.swKeepRunning) }
        // Resolved once per view creation. When it is null, tapping the auto-start switch still
        // disables it and logs the tap but opens nothing.
        val autoStartIntent = OppoPermissionHelper.getAutoStartIntent(requireContext())
        keepRunningSwitch.value.setOnClickListener {
            // The click has already toggled the switch on. Disabling it blocks a second tap from
            // toggling it back or relaunching settings.
            keepRunningSwitch.value.isEnabled = false
            analyticsTracker.trackSystemPermissionsPopupSwitchTapped("auto_start")
            launchIntentSafely(autoStartIntent)
            // The sheet closes only once the other switch is already on. The state-loss variant
            // tolerates a dismissal that happens as another activity starts.
            if (runBackgroundSwitch.value.isChecked) {
                dismissAllowingStateLoss()
            }
        }

        runBackgroundSwitch.value.setOnClickListener {
            runBackgroundSwitch.value.isEnabled = false
            analyticsTracker.trackSystemPermissionsPopupSwitchTapped("battery_usage_run_app_in_background")
            launchIntentSafely(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${requireContext().packageName}")).withFragmentArgs(
                    "battery",
                ),
            )
            if (keepRunningSwitch.value.isChecked) {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun launchIntentSafely(intent: Intent?) {
        // requireNotNull throws on a null intent, and launch can throw when nothing handles the
        // intent. runCatching swallows both, so such a tap changes nothing else.
        runCatching { resultLauncher.launch(requireNotNull(intent)) }
    }

    // Asks the settings screen to highlight the preference with the given key
    private fun Intent.withFragmentArgs(key: String): Intent {
        // Sets the key both as a top-level extra and inside the args bundle, then returns this
        // same intent after mutating it.
        return also {
            putExtra(":settings:fragment_args_key", key)
            putExtra(
                ":settings:show_fragment_args",
                bundleOf(":settings:fragment_args_key" to key),
            )
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            // The simple class name serves as the tag. Pass a fragment's childFragmentManager so
            // that onCreate can find a parent fragment.
            OppoPerformanceBottomSheetFragment().show(fragmentManager, OppoPerformanceBottomSheetFragment::class.simpleName)
        }
    }
}
