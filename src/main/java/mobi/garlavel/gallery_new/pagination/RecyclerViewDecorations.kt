package mobi.garlavel.gallery_new.pagination

import androidx.recyclerview.widget.RecyclerView

/**
 * True when this very decoration instance is already added to the list.
 */
fun RecyclerView.hasDecoration(decoration: RecyclerView.ItemDecoration): Boolean =
    (0 until itemDecorationCount).any { getItemDecorationAt(it) === decoration }
