package mobi.garlavel.gallery.items.recycleview

import androidx.recyclerview.widget.RecyclerView

/**
 * Used by the vertical feeds, whose pages are not transformed.
 */
class FakeTransformPageManager : TransformPageManager {

    override fun attach(recyclerView: RecyclerView) {}

    override fun destroy() {}
}
