/*
 * Binds the feed page of the interstitial-on-button item. attach fills the text and the button
 * label from InterstitialOnButtonCriterion and routes the button's click to the gallery fragment's
 * onInterstitialButtonItemClick. detach removes the listener and the view reference before the
 * base detach runs.
 */
package mobi.garlavel.interstitial.onbutton

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.interstitial.AdmobAdAnalytics
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionLoadingController
import mobi.garlavel.interstitial.action.main.real.RealInterstitialInActionAdController
import mobi.garlavel.interstitial.onbutton.main.OnButtonBlurController
import mobi.garlavel.interstitial.onbutton.main.OnButtonInsertRemoveItemStateController

/**
 * The feed page of the interstitial-on-button item: the experiment's text and button; the button
 * hands the click to the gallery, whose on-button manager asks for the action interstitial.
 */
class InterstitialOnButtonItemController @Inject constructor(
    activity: FragmentActivity,
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    private val experimentsHelper: GarlaVelAppExperimentsHelper,
    private val criterion: InterstitialOnButtonCriterion,
    private val loadingController: InterstitialActionLoadingController,
    private val blurController: OnButtonBlurController,
    private val admobAdAnalytics: AdmobAdAnalytics,
    private val insertRemoveItemStateController: OnButtonInsertRemoveItemStateController,
    private val inActionAdController: RealInterstitialInActionAdController,
    private val verticalFeedCriterion: VerticalFeedCriterion,
    private val verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    /**
     * Held only between attach and detach, so detach can clear the click listener; null at other
     * times.
     */
    private var button: Button? = null

    override fun attach(view: View) {
        // The base attach runs before this controller fills its own views.
        super.attach(view)
        view.findViewById<TextView>(R.id.tvInterstitialOnButtonText).text = criterion.mainText
        button = view.findViewById<Button>(R.id.btnInterstitialOnButton).apply {
            text = criterion.buttonText
            // The click is passed on without any check here; the fragment's handler decides what
            // follows.
            setOnClickListener { fragment.onInterstitialButtonItemClick() }
        }
    }

    override fun detach() {
        // Clearing the listener before dropping the reference stops a detached view from sending
        // clicks to the fragment.
        button?.setOnClickListener(null)
        button = null
        // The base detach runs last, after this controller's own views are released.
        super.detach()
    }

    /**
     * attach expects this layout to hold both ids; if either view is missing, setting its text
     * throws.
     */
    override fun getLayoutId(): Int = R.layout.interstitial_on_button_item
}
