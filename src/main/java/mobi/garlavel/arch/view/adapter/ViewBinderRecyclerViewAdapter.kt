/*
 * Shows a list of typed items in a RecyclerView by asking a Factory, per view type, for the item
 * view, a ViewHolder and a ViewBinder, and wrapping all three in a ViewHolderContainer. The
 * container keeps two flags so the binder sees attach and detach in pairs, and bind and unbind in
 * pairs. Binding attaches first and then binds the item's data. Window attach and detach only
 * toggle attachment. Recycling unbinds and then detaches. Fragment attach and detach reach only
 * the Factory's shared viewBinders list, not the binders created per view type.
 */
package mobi.garlavel.arch.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.arch.view.binder.FragmentViewBinder
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.arch.view.holder.ViewHolder
import mobi.garlavel.gallery.common.GenericAdapterItem

open class ViewBinderRecyclerViewAdapter(
    private val factory: Factory
) : RecyclerView.Adapter<ViewBinderRecyclerViewAdapter.ViewHolderContainer>() {

    /**
     * Items in this adapter, they will be bound 1 to 1 to [RecyclerView] view holders
     *
     * You may substitute [items] list before applying to adapter via [RecyclerView.Adapter.notifyDataSetChanged] call
     */
    var items: MutableList<GenericAdapterItem<*>> = mutableListOf()

    /**
     * Only entries of factory.viewBinders that are FragmentViewBinder receive the fragment; all
     * other entries are skipped.
     */
    fun attach(fragment: Fragment) {
        factory.viewBinders.forEach {
            (it as? FragmentViewBinder<*, *>)?.attachToFragment(fragment)
        }
    }

    fun detach() {
        factory.viewBinders.forEach {
            (it as? FragmentViewBinder<*, *>)?.detachFromFragment()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    /**
     * Items without data still get attached, and a holder that is already bound keeps its earlier
     * data.
     */
    override fun onBindViewHolder(holderContainer: ViewHolderContainer, position: Int) {
        holderContainer.attach()
        items[position].takeIf(GenericAdapterItem<*>::hasData)?.let {
            holderContainer.bind(it.data!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderContainer {
        val itemView = factory.inflateView(viewType, parent)
        return ViewHolderContainer(itemView, factory.createViewHolder(viewType, itemView), factory.createViewBinder(viewType))
    }

    override fun onViewAttachedToWindow(holderContainer: ViewHolderContainer) {
        super.onViewAttachedToWindow(holderContainer)
        holderContainer.attach()
    }

    override fun onViewDetachedFromWindow(holderContainer: ViewHolderContainer) {
        holderContainer.detach()
        super.onViewDetachedFromWindow(holderContainer)
    }

    /**
     * Reverses the bind-then-attach order, so the binder releases its data before it loses the
     * holder.
     */
    override fun onViewRecycled(holderContainer: ViewHolderContainer) {
        holderContainer.unbind()
        holderContainer.detach()
        super.onViewRecycled(holderContainer)
    }

    class ViewHolderContainer(
        itemView: View,
        val viewHolder: ViewHolder,
        val viewBinder: ViewBinder<in ViewHolder, in Any>
    ) : RecyclerView.ViewHolder(itemView) {
        private var attached: Boolean = false
        private var bound: Boolean = false

        /**
         * Rebinding a bound holder unbinds the old data first, so bindData never runs twice
         * without an unbindData between.
         */
        fun bind(data: Any) {
            if (bound) {
                unbind()
            }
            viewBinder.bindData(viewHolder, data)
            bound = true
        }

        /**
         * The flag makes repeated calls no-ops: onBindViewHolder followed by
         * onViewAttachedToWindow reaches viewBinder.attach once.
         */
        fun attach() {
            if (!attached) {
                viewBinder.attach(viewHolder)
                attached = true
            }
        }

        fun detach() {
            if (attached) {
                viewBinder.detach(viewHolder)
                attached = false
            }
        }

        fun unbind() {
            if (bound) {
                viewBinder.unbindData(viewHolder)
                bound = false
            }
        }
    }

    interface Factory {

        /**
         * Defaults to empty, which makes the adapter's attach(fragment) and detach() do nothing.
         */
        val viewBinders: List<ViewBinder<in ViewHolder, in Any>>
            get() = emptyList()

        fun inflateView(viewType: Int, parent: ViewGroup): View
        fun createViewHolder(viewType: Int, view: View): ViewHolder
        fun createViewBinder(viewType: Int): ViewBinder<in ViewHolder, in Any>
    }
}
