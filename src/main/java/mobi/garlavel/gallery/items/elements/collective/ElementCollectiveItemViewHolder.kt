package mobi.garlavel.gallery.items.elements.collective

import android.view.View
import android.widget.ImageView
import butterknife.BindView
import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder

/**
 * One content thumb of a collective list (R.layout.content_staggeredgrid_item); the thumb itself
 * is bound by BlurThumbHolder on the same view.
 */
class ElementCollectiveItemViewHolder(view: View) : BaseControllerViewHolder(view) {

    @BindView(R.id.content_type_icon) lateinit var contentTypeIcon: ImageView

    @BindView(R.id.repub_type_icon) lateinit var repubTypeIcon: ImageView

    @BindView(R.id.image_view_pin_content) lateinit var pinContent: ImageView
}
