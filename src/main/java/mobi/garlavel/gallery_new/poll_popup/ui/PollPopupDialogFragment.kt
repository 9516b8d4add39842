/*
 * Shows the poll popup as a bottom-sheet dialog fragment whose content is driven by
 * PollPopupController. onCreate builds the DI component and injects the fields first.
 * onViewCreated hands the controller a PollPopupViewImpl tied to the view lifecycle, and
 * onDestroyView notifies the controller before the view goes. The sheet opens expanded and ignores
 * outside touches. It springs back while the web view is scrolled, and on dismissal it unfreezes
 * galleryItemStateController.
 */
package mobi.garlavel.gallery_new.poll_popup.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.arkivanov.essenty.instancekeeper.instanceKeeper
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.essenty.statekeeper.stateKeeper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mobi.garlavel.R
import mobi.garlavel.di.Injector
import mobi.garlavel.gallery.GalleryItemStateController
import mobi.garlavel.gallery_new.poll_popup.di.DaggerPollPopupComponent
import mobi.garlavel.gallery_new.poll_popup.ui.controller.PollPopupController
import mobi.garlavel.gallery_new.poll_popup.ui.view.PollPopupViewImpl
import mobi.garlavel.rest.retrofit.Authenticator
import javax.inject.Inject

class PollPopupDialogFragment : BottomSheetDialogFragment() {

    @Inject
    lateinit var controller: PollPopupController

    @Inject
    lateinit var authenticator: Authenticator

    @Inject
    lateinit var galleryItemStateController: GalleryItemStateController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before later
        // callbacks read them. The `!!` throws if Injector returns no component for the parent
        // fragment, so the popup must be shown from a fragment that has one.
        DaggerPollPopupComponent
            .factory()
            .create(
                galleryFragmentComponent = Injector.getFragmentComponent(parentFragment)!!,
                instanceKeeper = instanceKeeper(),
                stateKeeper = stateKeeper(),
                activity = requireActivity(),
                fragment = this
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    @Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.poll_popup_fragment, container, false)

    /**
     * The show listener configures the sheet when the dialog is shown. The receiver dialog and the
     * listener's DialogInterface are the same object.
     */
    @Override
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply { setOnShowListener { onShow -> setupBottomSheet(dialog = this, fragment = this@PollPopupDialogFragment, di = onShow) } }

    @Override
    override fun onDestroyView() {
        controller.onDestroyView()
        super.onDestroyView()
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null authorization is replaced with an empty string before it reaches the view.
        controller.onViewCreated(
            PollPopupViewImpl(
                view,
                this,
                authenticator.authorization ?: "",
                galleryItemStateController
            ),
            viewLifecycleOwner.lifecycle.asEssentyLifecycle()
        )
    }

    @Override
    override fun getTheme() = R.style.PollPopupBottomSheetDialog

    companion object {

        fun show(fragmentManager: FragmentManager) {
            PollPopupDialogFragment().show(
                fragmentManager,
                PollPopupDialogFragment::class.simpleName
            )
        }

        private fun setupBottomSheet(dialog: BottomSheetDialog, fragment: PollPopupDialogFragment, di: DialogInterface) {
            val bottomSheet: View? = (di as BottomSheetDialog)
                .findViewById(R.id.design_bottom_sheet)
            bottomSheet?.let { view ->
                val behavior = BottomSheetBehavior.from(view)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed set, a downward swipe from expanded goes straight to hidden
                // rather than stopping at the collapsed height.
                behavior.skipCollapsed = true
                dialog.setCanceledOnTouchOutside(false)
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // no-op
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // A drag that starts while the controller reports the web view as scrolled
                        // is reverted to expanded, so the swipe cannot close the sheet.
                        if (newState == BottomSheetBehavior.STATE_DRAGGING && fragment.controller.isWebViewScrolledByY()) {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                            // Reaching hidden dismisses the fragment. The state-loss variant does
                            // not throw if the fragment's state has already been saved.
                            fragment.dismissAllowingStateLoss()
                        }
                    }
                })
                // Setting this listener replaces the one DialogFragment installs on its dialog, so
                // fragment.onDismiss is called by hand to keep the fragment's own dismissal
                // handling.
                dialog.setOnDismissListener { onSheetDismissed(fragment, it); fragment.onDismiss(it) }
            }
        }

        private fun onSheetDismissed(fragment: PollPopupDialogFragment, di: DialogInterface) {
            fragment.galleryItemStateController.frozen = false
        }
    }
}
