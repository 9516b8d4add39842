/*
 * Binds the studio promo element of the new gallery. It supplies its layout id, pushes the title
 * below the action bar and status bar, shows a subtitle that ends in an inline logo, and wires the
 * button to open the studio. Each attach also records a promo view in analytics and sets a boolean
 * preference marking the promo as seen.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.items.elements.newStudio

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import co.`milavia`.bricks.extras.utils.DisplayUtils

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.studio.OpenStudioInteractor
import mobi.garlavel.util.actionBarSize
import mobi.garlavel.util.applyStatusBarMargin

class NewStudioElementViewController @Inject constructor(
    galleryViewItemEventListener: NewGalleryViewItemEventListener?,
    galleryFragment: NewGalleryFragment?,
    activity: FragmentActivity?,
    private val openStudioInteractor: OpenStudioInteractor,
    private val prefs: Prefs,
    private val innerEventsTracker: InnerEventsTracker
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    companion object {
        // Start inset of the logo drawable appended to the subtitle
        const val DRAWABLE_PADDING_START_IN_DP = 4
    }

    override fun getLayoutId() = R.layout.element_promo_studio

    private fun openStudio() {
        innerEventsTracker.trackPromoStudioTapped()
        // The tap is tracked first, then the interactor checks restrictions and opens the studio
        // through the activity's fragment manager.
        openStudioInteractor.checkRestrictionsAndOpenStudioIfPossible(activity.supportFragmentManager)
    }

    private fun markPromoViewed() {
        innerEventsTracker.trackPromoStudioViewed()
        prefs.putBoolean("mobi.garlavel.app.Prefs.STUDIO_PROMO_VIEWED", true)
    }

    private fun buildSubtitle(context: Context): CharSequence {
        val subtitle = "${context.getString(R.string.studio_promo_subtitle)} "
        // If the drawable cannot be loaded, the plain subtitle with its trailing space is
        // returned.
        val drawable = context.getDrawable(R.drawable.ic_funxd_text_logo) ?: return subtitle
        // The left bound is the start inset converted from dp to pixels; the right and bottom
        // bounds come from the drawable's intrinsic size.
        drawable.setBounds(
            DisplayUtils.dpToPx(context, DRAWABLE_PADDING_START_IN_DP),
            0,
            drawable.intrinsicWidth,
            drawable.intrinsicHeight
        )
        val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_CENTER)
        val spannableString = SpannableStringBuilder(subtitle)
        // The span covers only the space appended in the first step, so the logo takes that
        // character's place: for a 10-character subtitle plus the space, lastIndex is 10 and
        // length is 11.
        spannableString.setSpan(imageSpan, subtitle.lastIndex, subtitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    override fun attach(view: View) {
        super.attach(view)
        view.findViewById<TextView>(R.id.promo_studio_title)?.apply {
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            // Adds the action bar height to the margin already set in the layout instead of
            // replacing it; the params are then reassigned so the view applies the change.
            lp.topMargin += actionBarSize(context)
            layoutParams = lp
            applyStatusBarMargin()
        }
        view.findViewById<TextView>(R.id.promo_studio_subtitle)?.let {
            it.text = buildSubtitle(context)
        }
        view.findViewById<Button>(R.id.promo_studio_button)?.apply {
            setOnClickListener { openStudio() }
        }
        // Runs on every attach, so each bind counts another view event and rewrites the same flag.
        markPromoViewed()
    }
}
