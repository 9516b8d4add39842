/*
 * Shows a bottom sheet with two switches that open system settings screens for auto-start and
 * background power usage. Dependencies are injected in onCreate from the parent fragment's
 * component. A view event is logged on each resume. Each switch tap logs the tap, launches its
 * settings screen through the registered launcher, and closes the sheet if the other switch is
 * already checked. Every dismissal unfreezes gallery item state, records through the repository
 * that the popup was shown, and logs a close event.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.vivo.ui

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
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.analytics.PerformancePermissionAnalyticsTracker
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.data.PerformancePermissionRepository
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.di.DaggerPerformancePermissionsComponent
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.vivo.VivoPermissionHelper
import mobi.garlavel.di.Injector
import mobi.garlavel.gallery.GalleryItemStateController
import mobi.garlavel.util.kotlin.fastLazy

class VivoPerformanceBottomSheetFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var analyticsTracker: PerformancePermissionAnalyticsTracker

    @Inject
    lateinit var galleryItemStateController: GalleryItemStateController

    @Inject
    lateinit var repository: PerformancePermissionRepository

    /**
     * The launcher is registered as a field initializer because the launcher must be registered
     * before the fragment reaches the created state. Any result is passed to onActivityResult.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onActivityResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection takes the parent fragment's component, so the sheet must be shown from inside
        // a fragment, because requireParentFragment throws otherwise. Every later callback relies
        // on these injected fields.
        DaggerPerformancePermissionsComponent.factory()
            .create(
                Injector.requireFragmentComponent(requireParentFragment()),
                instanceKeeper(),
                stateKeeper()
            ).inject(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismiss runs for every way the sheet closes, including a swipe, the back button and
        // the dismissAllowingStateLoss calls in the switch handlers.
        galleryItemStateController.frozen = false
        repository.markPopupShowed()
        // The two lists are paired by index, so the status at each position belongs to the key at
        // the same position.
        analyticsTracker.trackSystemPermissionsPopupClosed(
            listOf(
                "auto_start",
                "high_background_power_consumption"),
            listOf(false, false))
    }

    override fun onResume() {
        super.onResume()
        // onResume runs again when the user returns from a settings screen opened here, so one
        // showing of the sheet can log more than one view event.
        analyticsTracker.trackSystemPermissionsPopupViewed(
            listOf(
                "auto_start",
                "high_background_power_consumption"),
            listOf(false, false))
    }

    override fun getTheme() = R.style.PerformancePermissionsBottomSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.vivo_performance_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // fastLazy delays each findViewById call until the first read of value.
        val runBackgroundSwitch = fastLazy {view.findViewById<SwitchCompat>(R.id.swRunBackground)}
        val keepRunningSwitch = fastLazy {view.findViewById<SwitchCompat>(R.id.swKeepRunning)}

        val autoStartIntent = VivoPermissionHelper.getAutoStartIntent(requireContext())

        // The sheet closes only once both switches are handled. For example, a tap here while the
        // run-background switch is checked launches the auto-start screen and then dismisses the
        // sheet.
        keepRunningSwitch.value.setOnClickListener {
            keepRunningSwitch.value.isEnabled = false
            analyticsTracker.trackSystemPermissionsPopupSwitchTapped("auto_start")
            launchIntent(autoStartIntent)

            if (runBackgroundSwitch.value.isChecked) {
                dismissAllowingStateLoss()
            }
        }

        runBackgroundSwitch.value.setOnClickListener {
            runBackgroundSwitch.value.isEnabled = false
            analyticsTracker.trackSystemPermissionsPopupSwitchTapped("high_background_power_consumption")
            // The intent is passed as a fixed system action, unlike the auto-start intent, which
            // the helper builds from the context.
            launchIntent(Intent(Intent.ACTION_POWER_USAGE_SUMMARY))

            if (keepRunningSwitch.value.isChecked) {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun launchIntent(intent: Intent?) {
        // A missing intent or a failed launch is ignored
        runCatching {
            // requireNotNull turns a null intent into an exception, and runCatching swallows that
            // exception, so nothing is launched.
            resultLauncher.launch(requireNotNull(intent))
        }
    }

    private fun onActivityResult(result: ActivityResult?) {
    }

    companion object {

        fun show(fragmentManager: FragmentManager) {
            // The class's simple name serves as the fragment tag.
            VivoPerformanceBottomSheetFragment().show(fragmentManager, VivoPerformanceBottomSheetFragment::class.simpleName)
        }
    }
}
