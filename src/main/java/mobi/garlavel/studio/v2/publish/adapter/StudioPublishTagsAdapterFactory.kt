/*
 * Builds the tag adapter by declaring its single view type and mapping it to the tag row layout,
 * the holder constructor and the injected binder.
 */
package mobi.garlavel.studio.v2.publish.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.adapter.ViewBinderAdapterDeclarativeFactory

class StudioPublishTagsAdapterFactory @Inject constructor(private val itemViewBinder: StudioPublishTagItemViewBinder) {

    fun createAdapter(): StudioPublishTagsAdapter {
        val adapterFactory = ViewBinderAdapterDeclarativeFactory {
            define(
                StudioPublishTagsAdapter.VIEW_TYPE_TAG_ITEM,
                view(R.layout.view_studio_publish_tag_item),
                ::StudioPublishTagViewHolder,
                ::itemViewBinder
            )
        }
        return StudioPublishTagsAdapter(adapterFactory)
    }

    class StudioPublishTagViewHolder(view: View) : NewBaseControllerViewHolder(view) {
        /**
         * These IDs must exist in view_studio_publish_tag_item, the layout declared for this
         * holder.
         */
        val tvTag: TextView by bindView(R.id.tvTag)
        val tvCount: TextView by bindView(R.id.tvCount)
        val clTagRoot: ConstraintLayout by bindView(R.id.clTagRoot)
    }
}
