/*
 * Shows a bottom sheet that prompts the user to turn off app hibernation, and reports each step to
 * analytics. onCreate builds a Dagger component from the parent fragment's component plus Essenty
 * instance and state keepers, then injects the fields. onViewCreated gives the popup controller a
 * view whose callbacks lead back into this fragment to track taps, launch the settings intent and
 * dismiss. Each onResume rereads the hibernation status and pushes it to the controller. onDismiss
 * unfreezes gallery items, records that the popup was shown and logs the close.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import com.arkivanov.essenty.instancekeeper.instanceKeeper
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.essenty.statekeeper.stateKeeper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.analytics.PerformancePermissionAnalyticsTracker
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.data.PerformancePermissionRepository
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.di.DaggerPerformancePermissionsComponent
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.di.PerformancePermissionsComponent
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.AppHibernationStatusManager
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.controller.AppHibernationPopupController
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.view.AppHibernationPopupViewImpl
import mobi.garlavel.di.Injector
import mobi.garlavel.gallery.GalleryItemStateController

class AppHibernationBottomSheetFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var analyticsTracker: PerformancePermissionAnalyticsTracker

    @Inject
    lateinit var repository: PerformancePermissionRepository

    @Inject
    lateinit var appHibernationStatusManager: AppHibernationStatusManager

    @Inject
    lateinit var popupController: AppHibernationPopupController

    @Inject
    lateinit var galleryItemStateController: GalleryItemStateController

    override fun getTheme(): Int {
        return R.style.PerformancePermissionsBottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws unless the sheet was added through a parent fragment's
        // child fragment manager, so injection fails for a sheet shown from an activity.
        val factory: PerformancePermissionsComponent.Factory = DaggerPerformancePermissionsComponent.factory()
        factory
            .create(Injector.requireFragmentComponent(requireParentFragment()), instanceKeeper(), stateKeeper())
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.app_hibernation_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The method references are bound to this fragment instance. dismissAllowingStateLoss lets
        // the view close the sheet even after instance state has been saved.
        val viewImpl = AppHibernationPopupViewImpl(
            view,
            ::trackOnTapped,
            ::requestPermission,
            ::dismissAllowingStateLoss
        )
        popupController.onViewCreated(viewImpl, viewLifecycleOwner.lifecycle.asEssentyLifecycle())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reset on every dismissal, whether the user closed the sheet or the view callback
        // dismissed it.
        galleryItemStateController.frozen = false
        repository.markPopupShowed()
        // Status is read synchronously at close time. The boolean list lines up by position with
        // the permission key list, one entry each.
        val status = appHibernationStatusManager.status()
        analyticsTracker.trackSystemPermissionsPopupClosed(
            listOf("hibernation_switch_off"),
            listOf(status == 2)
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the settings screen, so the controller's
        // switch reflects the current status. The granted event fires on each resume where the
        // status is 2, not only when it changes.
        appHibernationStatusManager.update { status: Int ->
            // Status 2 is treated as the permission being granted
            val isGranted = status == 2
            popupController.updatePermissionStatus(isGranted)
            if (isGranted) analyticsTracker.trackSystemPermissionGranted("hibernation_switch_off")
        }
        trackPopupViewed()
    }

    private fun trackPopupViewed() {
        val status = appHibernationStatusManager.status()
        analyticsTracker.trackSystemPermissionsPopupViewed(
            listOf("hibernation_switch_off"),
            listOf(status == 2)
        )
    }

    /**
     * registerForActivityResult must be called before the fragment reaches CREATED, which is why
     * the launcher is set up in a property initializer.
     */
    private val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onPermissionResult)

    private fun onPermissionResult(result: ActivityResult) {
    }

    private fun requestPermission(intent: Intent) {
        // runCatching swallows any exception thrown by launch, such as when no activity can handle
        // the intent, and leaves the sheet open.
        runCatching {
            permissionLauncher.launch(intent)
        }
    }

    private fun trackOnTapped() {
        analyticsTracker.trackSystemPermissionsPopupSwitchTapped("hibernation_switch_off")
    }

    companion object {

        /**
         * The fragment manager passed in must belong to a parent fragment, because onCreate calls
         * requireParentFragment. The class simple name is used as the fragment tag.
         */
        fun show(fragmentManager: FragmentManager) {
            AppHibernationBottomSheetFragment().also {
                it.show(fragmentManager, AppHibernationBottomSheetFragment::class.simpleName)
            }
        }
    }
}
