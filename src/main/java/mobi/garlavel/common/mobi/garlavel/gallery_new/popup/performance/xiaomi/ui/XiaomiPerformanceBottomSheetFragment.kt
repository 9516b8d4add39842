/*
 * Shows a bottom sheet with two switches, each of which opens a system settings screen for one
 * background permission. A tap disables that switch, logs the tap, and launches the intent through
 * the activity result launcher. The sheet dismisses itself once the other switch is already
 * checked. Dismissal unfreezes the gallery item state controller, marks the popup as shown, and
 * logs the close. The injected fields are only usable after onCreate, and onCreate needs a parent
 * fragment.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.xiaomi.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentManager
import com.arkivanov.essenty.instancekeeper.instanceKeeper
import com.arkivanov.essenty.statekeeper.stateKeeper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kotlin.Lazy
import mobi.garlavel.R
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.analytics.PerformancePermissionAnalyticsTracker
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.data.PerformancePermissionRepository
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.di.DaggerPerformancePermissionsComponent
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.xiaomi.XiaomiPermissionHelper
import mobi.garlavel.di.Injector
import mobi.garlavel.gallery.GalleryItemStateController
import mobi.garlavel.util.kotlin.fastLazy

class XiaomiPerformanceBottomSheetFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var analyticsTracker: PerformancePermissionAnalyticsTracker

    @Inject
    lateinit var galleryItemStateController: GalleryItemStateController

    @Inject
    lateinit var repository: PerformancePermissionRepository

    /**
     * Registering in a property initializer happens before the fragment is created, which
     * registerForActivityResult requires.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleResult(result)
    }

    companion object {

        /**
         * Pass a fragment's child fragment manager, because onCreate calls requireParentFragment
         * and throws when there is no parent. The class simple name is used as the tag.
         */
        fun show(fragmentManager: FragmentManager) {
            XiaomiPerformanceBottomSheetFragment().show(fragmentManager, XiaomiPerformanceBottomSheetFragment::class.simpleName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component is built from the parent fragment's component plus this fragment's
        // instance and state keepers. It must be injected here, before onViewCreated, onResume or
        // onDismiss read the injected fields.
        DaggerPerformancePermissionsComponent.factory()
            .create(
                Injector.requireFragmentComponent(requireParentFragment()),
                instanceKeeper(),
                stateKeeper()
            )
            .inject(this)
    }

    override fun getTheme(): Int = R.style.PerformancePermissionsBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.vivo_performance_bottom_sheet, container, false)
    }

    private fun handleResult(result: ActivityResult) {
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, whether the user closes the sheet or the switch logic
        // does.
        galleryItemStateController.frozen = false
        repository.markPopupShowed()

        // The two lists are paired by index, so each permission key's state sits at the same
        // position.
        analyticsTracker.trackSystemPermissionsPopupClosed(
            listOf("auto_start", "app_battery_saver"),
            listOf(false, false)
        )
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs again after returning from a launched settings screen, so the viewed
        // event can be logged more than once per sheet.
        analyticsTracker.trackSystemPermissionsPopupViewed(
            listOf("auto_start", "app_battery_saver"),
            listOf(false, false)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lazy holders are passed to both handlers, so each handler reads the same looked-up
        // switch instances.
        val runBackgroundSwitch: Lazy<SwitchCompat> = fastLazy { view.findViewById(R.id.swRunBackground) }
        val keepRunningSwitch: Lazy<SwitchCompat> = fastLazy { view.findViewById(R.id.swKeepRunning) }

        // Either intent may be null when no candidate screen is available. The click handlers
        // still run in that case.
        val autoStartIntent = XiaomiPermissionHelper.getAutoStartIntent(requireContext())
        val appBatterySaverIntent = XiaomiPermissionHelper.getAppBatterySaverIntent(requireContext())

        keepRunningSwitch.value.setOnClickListener { v ->
            onAutoStartClick(
                autoStartIntent,
                keepRunningSwitch,
                runBackgroundSwitch,
                v
            )
        }
        runBackgroundSwitch.value.setOnClickListener { v ->
            onBatterySaverClick(
                appBatterySaverIntent,
                runBackgroundSwitch,
                keepRunningSwitch,
                v
            )
        }
    }

    private fun onBatterySaverClick(
        intent: Intent?,
        runBackgroundSwitch: Lazy<SwitchCompat>,
        keepRunningSwitch: Lazy<SwitchCompat>,
        view: View
    ) {
        // The click has already toggled this switch's checked state, and disabling it blocks a
        // second launch. Example: tap keep-running first and it becomes checked, but
        // run-background is unchecked, so the sheet stays open. Tapping run-background next finds
        // keep-running checked and dismisses the sheet.
        runBackgroundSwitch.value.isEnabled = false
        analyticsTracker.trackSystemPermissionsPopupSwitchTapped("app_battery_saver")
        launchSettingsIntent(intent)

        if (keepRunningSwitch.value.isChecked) {
            // dismissAllowingStateLoss does not throw if the host has already saved its state
            // after the settings screen was launched.
            dismissAllowingStateLoss()
        }
    }

    private fun onAutoStartClick(
        intent: Intent?,
        keepRunningSwitch: Lazy<SwitchCompat>,
        runBackgroundSwitch: Lazy<SwitchCompat>,
        view: View
    ) {
        keepRunningSwitch.value.isEnabled = false
        analyticsTracker.trackSystemPermissionsPopupSwitchTapped("auto_start")
        launchSettingsIntent(intent)

        if (runBackgroundSwitch.value.isChecked) {
            dismissAllowingStateLoss()
        }
    }

    // Failures (including a missing intent) are swallowed
    private fun launchSettingsIntent(intent: Intent?) = runCatching {
        // requireNotNull turns a null intent into an exception, so a missing screen and a failed
        // launch end the same way. In both cases the tapped switch stays disabled.
        resultLauncher.launch(requireNotNull(intent))
    }
}
