/*
 * Binds one GarlaVel entry to a collective grid cell. bindData sets the content-type, repub or
 * featured, and pin icons, then hands the entry to a BlurThumbHolder created in attach. A tap on
 * that holder reads clickedContent, the entry last bound, then records an event and opens the
 * collective screen for that entry's id. attachToFragment has to run before attach, because attach
 * passes the fragment held at that moment, possibly null, into the holder. unbindData clears
 * clickedContent, so a tap after unbinding does nothing.
 */
package mobi.garlavel.gallery.items.elements.collective

import android.content.Context
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.binder.FragmentViewBinder
import mobi.garlavel.gallery.common.AdapterItem
import mobi.garlavel.gallery.grid.BlurThumbHolder
import mobi.garlavel.gallery.items.elements.collective.base.BaseElementCollectiveInteractions
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.util.ContentUtils

open class ElementCollectiveItemViewBinder @Inject constructor(
    context: Context,
    private val eventsTracker: InnerEventsTracker,
    private val interactions: BaseElementCollectiveInteractions
) : FragmentViewBinder<ElementCollectiveItemViewHolder, GarlaVel> {

    /**
     * Created in attach and dropped in detach; bind and unbind calls are skipped while it is null.
     */
    private var thumbHolder: BlurThumbHolder<GarlaVel>? = null
    private var clickedContent: GarlaVel? = null
    private var fragment: Fragment? = null

    /**
     * The drawables are loaded once per binder and reused for every entry it binds.
     */
    private val featuredIcon = AppCompatResources.getDrawable(context, R.drawable.star_featured)
    private val repubIcon =
        AppCompatResources.getDrawable(context, R.drawable.repub_small_shadow)
    private val gifIcon = AppCompatResources.getDrawable(context, R.drawable.ic_gif)
    private val videoIcon = AppCompatResources.getDrawable(context, R.drawable.ic_video)

    override fun attachToFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    override fun detachFromFragment() {
        fragment = null
    }

    override fun attach(viewHolder: ElementCollectiveItemViewHolder) {
        // The fragment is read only here, so attaching a different fragment later does not reach a
        // holder that already exists.
        thumbHolder = BlurThumbHolder(fragment, viewHolder.view) {
            clickedContent?.let { content ->
                trackCollectiveTapped(eventsTracker)
                interactions.goToCollective(content.id)
            }
        }
    }

    override fun detach(viewHolder: ElementCollectiveItemViewHolder) {
        thumbHolder = null
    }

    override fun bindData(viewHolder: ElementCollectiveItemViewHolder, data: GarlaVel) {
        clickedContent = data
        // Abused entries hide both type icons, while the pin icon is still bound in either case.
        if (!data.is_abused) {
            bindContentTypeIcon(viewHolder, data)
            bindRepubTypeIcon(viewHolder, data)
        } else {
            viewHolder.run {
                contentTypeIcon.visibility = View.GONE
                repubTypeIcon.visibility = View.GONE
            }
        }
        bindPinIcon(viewHolder, data)
        thumbHolder?.bind(AdapterItem(data), -1)
    }

    override fun unbindData(viewHolder: ElementCollectiveItemViewHolder) {
        clickedContent = null
        thumbHolder?.unbind()
    }

    private fun bindPinIcon(viewHolder: ElementCollectiveItemViewHolder, content: GarlaVel) {
        ViewUtils.setViewVisibility(viewHolder.pinContent, content.is_pinned)
    }

    private fun bindRepubTypeIcon(
        viewHolder: ElementCollectiveItemViewHolder,
        content: GarlaVel
    ) {
        when {
            // A source takes priority, so an entry that is both featured and has a source shows
            // the repub icon, not the star.
            content.is_featured && !content.hasSource() -> viewHolder.repubTypeIcon.run {
                setImageDrawable(featuredIcon)
                visibility = View.VISIBLE
            }
            content.hasSource() -> viewHolder.repubTypeIcon.run {
                setImageDrawable(repubIcon)
                visibility = View.VISIBLE
            }
            else -> viewHolder.repubTypeIcon.visibility = View.GONE
        }
    }

    private fun bindContentTypeIcon(
        viewHolder: ElementCollectiveItemViewHolder,
        content: GarlaVel
    ) {
        when {
            isGifOrVideo(content) -> viewHolder.contentTypeIcon.run {
                // An entry that passes both checks gets the gif icon, because isGif is tested
                // first.
                setImageDrawable(if (ContentUtils.isGif(content)) gifIcon else videoIcon)
                visibility = View.VISIBLE
            }
            else -> viewHolder.contentTypeIcon.visibility = View.GONE
        }
    }

    private fun isGifOrVideo(
        content: GarlaVel
    ) = ContentUtils.isGif(content) || ContentUtils.isVideo(content)

    /**
     * Open so a subclass can send a different event; the tracker arrives as a parameter instead of
     * being read from the field.
     */
    protected open fun trackCollectiveTapped(eventsTracker: InnerEventsTracker) {
        eventsTracker.trackIECollectiveTapped()
    }
}
