/*
 * Builds a recycler adapter factory from a DSL block. The block runs once in init and records one
 * definition per view type: a layout inflater, a holder constructor and a binder supplier. Later
 * lookups search these definitions by view type. Binders are created lazily and cached per view
 * type. Holders and views are made anew on each call.
 */
package mobi.garlavel.arch.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import javax.inject.Provider
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.arch.view.holder.ViewHolder

class ViewBinderAdapterDeclarativeFactory(configure: DSLBuilder.() -> Unit) : ViewBinderRecyclerViewAdapter.Factory {

    private val definitions = mutableListOf<Predefined>()
    /**
     * Binder cache keyed by view type, so each type's supplier runs at most once.
     */
    private val binders = hashMapOf<Int, ViewBinder<in ViewHolder, in Any>>()

    init {
        DSLBuilder().apply(configure)
    }

    private fun findDefinition(viewType: Int) =
        definitions.find {
            // The first matching definition wins. For a type that was never defined,
            // UnsupportedViewTypeException is thrown.
            it.viewType == viewType
        } ?: throw UnsupportedViewTypeException(viewType)

    @Suppress("UNCHECKED_CAST")
    override fun createViewBinder(viewType: Int): ViewBinder<in ViewHolder, in Any> =
        binders.getOrPut(viewType) {
            findDefinition(viewType).viewBinder.invoke() as ViewBinder<in ViewHolder, in Any>
        }

    override val viewBinders: List<ViewBinder<in ViewHolder, in Any>>
        get() = definitions.map {
            createViewBinder(it.viewType)
        }

    override fun createViewHolder(viewType: Int, view: View) = findDefinition(viewType).viewHolder.invoke(view)

    override fun inflateView(viewType: Int, parent: ViewGroup) = findDefinition(viewType).view.let {
        it(LayoutInflater.from(parent.context), parent)
    }

    private data class Predefined(
        val viewType: Int,
        val viewBinder: () -> ViewBinder<*, *>,
        val viewHolder: (View) -> ViewHolder,
        val view: (LayoutInflater, ViewGroup) -> View
    )

    /**
     * Inner class, so define appends straight to the enclosing factory's definitions.
     */
    inner class DSLBuilder {

        fun define(
            viewType: Int,
            view: (LayoutInflater, ViewGroup) -> View,
            viewHolder: (View) -> ViewHolder,
            viewBinder: () -> ViewBinder<*, *>
        ) {
            definitions += Predefined(viewType, viewBinder, viewHolder, view)
        }

        /**
         * The returned supplier calls provider.get() and then setup on each call. The cache above
         * limits this to once per view type.
         */
        fun <T : ViewBinder<*, *>> provider(
            provider: Provider<out T>,
            setup: (T.() -> Unit)? = null
        ): () -> ViewBinder<*, *> = {
            provider.get().apply { setup?.invoke(this) }
        }

        fun view(@LayoutRes viewRes: Int): (LayoutInflater, ViewGroup) -> View = { inflater, parent ->
            inflater.inflate(viewRes, parent, false)
        }
    }
}
