package mobi.garlavel.gallery_new.items.recycleview

import androidx.recyclerview.widget.RecyclerView

/**
 * Pager and barrel feeds show their pages edge to edge: no decoration.
 */
class FakeGalleryItemDecorator : GalleryItemDecorator {

    override fun decorate(recyclerView: RecyclerView) {}
}
