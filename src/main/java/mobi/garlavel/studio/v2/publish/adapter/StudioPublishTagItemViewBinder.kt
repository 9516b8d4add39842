/*
 * Binds a Tag to a tag row, showing its text and shortened use count, and reports taps by passing
 * the tag string to the choice interactions.
 */
package mobi.garlavel.studio.v2.publish.adapter

import android.view.View
import javax.inject.Inject
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.rest.content.Tag
import mobi.garlavel.studio.v2.publish.interactions.StudioPublishTagChoiceInteractions
import mobi.garlavel.util.GarlaVelUtils

class StudioPublishTagItemViewBinder
@Inject constructor(
    private val tagChoiceInteractions: StudioPublishTagChoiceInteractions
) : ViewBinder<StudioPublishTagsAdapterFactory.StudioPublishTagViewHolder, Tag> {

    override fun bindData(viewHolder: StudioPublishTagsAdapterFactory.StudioPublishTagViewHolder, data: Tag) {
        with(viewHolder) {
            tvTag.text = data.tag
            tvCount.text = GarlaVelUtils.positiveNumberShortyConvert(data.uses)
            // A fresh listener captures this Tag on each bind; unbindData clears it so a recycled
            // row cannot report a stale tag.
            clTagRoot.setOnClickListener { onTagClicked(data, it) }
        }
    }

    override fun unbindData(viewHolder: StudioPublishTagsAdapterFactory.StudioPublishTagViewHolder) {
        viewHolder.clTagRoot.setOnClickListener(null)
    }

    private fun onTagClicked(data: Tag, view: View) {
        tagChoiceInteractions.tagChosen(data.tag)
    }
}
