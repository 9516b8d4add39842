/*
 * Shows a force-update popup as a sliding panel inflated into a host view, and tears it down once
 * the panel collapses. Attaching wires the panel listener and the open callback, freezes the
 * gallery's UX state and reports the popup as shown. A collapse records the close in the session
 * data and the repository, then detaches, which unfreezes the gallery and unhooks the listener.
 * The view holder owns the inflated layout and its click listeners, and removes them in dispose.
 */
package mobi.garlavel.forceupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.Assert
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.extensions.context
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.terms.model.UserUISessionDataManager
import ui.panel.SlidingPanelListeners

class NewForceUpdatePopupPresenter @Inject constructor(
        private val fragment: Fragment,
        private val interactions: ForceUpdatePopupInteractions,
        private val repository: ForceUpdatePopupPrefsRepository,
        private val userUISessionDataManager: UserUISessionDataManager
) : DefaultViewPresenter<NewForceUpdatePopupPresenter.NewForceUpdatePopupViewHolder>() {

    /**
     * Both popup buttons end by collapsing the panel, so this listener is where the close is
     * recorded and the presenter detached.
     */
    private val slidingListener = object : SlidingUpPanelLayout.PanelSlideListener {
        override fun onPanelStateChanged(panel: View?, previousState: SlidingUpPanelLayout.PanelState?, newState: SlidingUpPanelLayout.PanelState?) {
            if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                userUISessionDataManager.onSessionBasedPopupShown()
                repository.onPopupClosed()
                detach()
            }
        }

        override fun onPanelSlide(view: View?, slideOffset: Float) {
            SlidingPanelListeners.dispatchPanelSlide(this, view, slideOffset)
        }
    }

    override fun NewForceUpdatePopupViewHolder.attachInternal(args: Bundle) {
        Assert.assertRunOnMainThread("ForceUpdatePopupPresenter#performAttach() should be called on main thread")

        suplForceUpdate.apply {
            addPanelSlideListener(slidingListener)
            isEnabled = false
            isClickable = true
        }
        // Stored on the holder so the open button can reach the interactions; dispose resets it to
        // null.
        open = { interactions.onOpen() }

        // This freeze is paired with the unfreeze in detachInternal, and both are skipped when no
        // gallery fragment is found.
        findGalleryFragment()?.galleryUXStateController?.freeze()
        interactions.onShow()
    }

    override fun createViewHolder(view: View): NewForceUpdatePopupViewHolder {
        return NewForceUpdatePopupViewHolder(view)
    }

    override fun NewForceUpdatePopupViewHolder.detachInternal() {
        Assert.assertRunOnMainThread("ForceUpdatePopupPresenter#performDetach() should be called on main thread")

        findGalleryFragment()?.galleryUXStateController?.unfreeze()
        // Undoes the listener added in attachInternal, so this presenter's listener is not left on
        // the panel.
        suplForceUpdate.removePanelSlideListener(slidingListener)
    }

    private fun findGalleryFragment(): NewGalleryFragment? {
        // Checks the fragment itself, then only its direct parent. Any deeper nesting yields null.
        return fragment as? NewGalleryFragment ?: fragment.parentFragment as? NewGalleryFragment
    }

    class NewForceUpdatePopupViewHolder(override val view: View) : DisposableViewHolder {
        private var inflatedView: View? = null

        private val suplForceUpdateLazy = bindView<SlidingUpPanelLayout>(R.id.suplForceUpdate)
        private val closeViewLazy = bindView<ImageView>(R.id.ivForceUpdateClose)
        private val openButtonLazy = bindView<Button>(R.id.btnForceUpdateOpen)

        init {
            // Inflated with attachToRoot false and added by hand, keeping a reference so dispose
            // can remove exactly this view.
            inflatedView = inflateView()
            view().addView(inflatedView)
            // The close icon only collapses the panel, so the slide listener treats it as a plain
            // close.
            getCloseView().setOnClickListener { onOpenClicked(this, it) }
            // The open button first runs the open callback, if one is set, then collapses the
            // panel the same way the close icon does.
            getOpenButton().setOnClickListener { onCloseClicked(this, it) }
        }

        val suplForceUpdate: SlidingUpPanelLayout
            get() = suplForceUpdateLazy.value

        private inline fun view() = view as ViewGroup

        private fun inflateView(): View {
            val inflater = LayoutInflater.from(context)
            return inflater.inflate(R.layout.view_force_update_popup, view(), false)
        }

        override fun dispose() {
            getCloseView().setOnClickListener(null)
            getOpenButton().setOnClickListener(null)
            open = null
            view().removeView(inflatedView)
            inflatedView = null
        }

        private fun onOpenClicked(holder: NewForceUpdatePopupViewHolder, view: View) {
            holder.suplForceUpdate?.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
        }

        private fun onCloseClicked(holder: NewForceUpdatePopupViewHolder, view: View) {
            holder.open?.invoke()
            holder.suplForceUpdate?.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED)
        }

        private fun getOpenButton() = openButtonLazy.value

        private fun getCloseView() = closeViewLazy.value
        var open: (() -> Unit)? = null
    }
}
