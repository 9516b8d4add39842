/*
 * Binds the second studio promo element. attach records a view, fills the description with HTML
 * promo text parsed with a custom tag handler, and makes the whole promo container open the studio
 * when tapped. Unlike the first version, the view is stored as the current UTC time rather than a
 * boolean flag.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.items.elements.newStudio

import android.view.View
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.common.extensions.currentUtcTime
import mobi.garlavel.common.mobi.garlavel.gallery_new.items.elements.shop.CustomTagHandler
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.studio.OpenStudioInteractor

class NewStudioV2ElementViewController @Inject constructor(
    galleryViewItemEventListener: NewGalleryViewItemEventListener?,
    galleryFragment: NewGalleryFragment?,
    activity: FragmentActivity?,
    private val openStudioInteractor: OpenStudioInteractor,
    private val prefs: Prefs,
    private val innerEventsTracker: InnerEventsTracker,
    private val customTagHandler: CustomTagHandler
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    override fun getLayoutId(): Int = R.layout.element_promo_studio_v2

    override fun attach(view: View) {
        super.attach(view)
        markPromoViewed()
        // findViewById results are used without null checks, so the layout must contain both ids
        // or attach throws.
        view.findViewById<TextView>(R.id.studioPromoDescription).text = buildTitle()
        view.findViewById<View>(R.id.parentPromoStudio).setOnClickListener { openStudio() }
    }

    private fun buildTitle(): CharSequence {
        val htmlSpan = activity.getString(R.string.promo_studio_title)
        // Uses legacy mode with no image getter; tags that HtmlCompat does not handle go to
        // customTagHandler.
        return HtmlCompat.fromHtml(htmlSpan, HtmlCompat.FROM_HTML_MODE_LEGACY, null, customTagHandler)
    }

    private fun openStudio() {
        innerEventsTracker.trackPromoStudioV2Tapped()
        openStudioInteractor.checkRestrictionsAndOpenStudioIfPossible(activity.supportFragmentManager)
    }

    private fun markPromoViewed() {
        innerEventsTracker.trackPromoStudioV2Viewed()
        // Each attach overwrites the stored time, so the preference holds only the most recent
        // view.
        prefs.putLong("mobi.garlavel.app.Prefs.STUDIO_PROMO_V2_VIEWED_TIME", currentUtcTime())
    }
}
