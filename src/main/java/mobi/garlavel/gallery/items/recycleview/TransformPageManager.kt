package mobi.garlavel.gallery.items.recycleview

import androidx.recyclerview.widget.RecyclerView

/**
 * Turns the gallery list's scrolling into page transform events.
 */
interface TransformPageManager {

    fun attach(recyclerView: RecyclerView)

    fun destroy()
}
