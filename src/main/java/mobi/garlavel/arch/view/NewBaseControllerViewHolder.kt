/*
 * Gives a view holder around an inflated or passed-in view. Its bindView delegates look up child
 * views by id. The secondary constructor inflates the layout into the parent's params without
 * attaching it.
 */
package mobi.garlavel.arch.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import mobi.garlavel.arch.view.holder.ViewHolder
import mobi.garlavel.util.kotlin.fastLazy

open class NewBaseControllerViewHolder(override val view: View) : ViewHolder {

    constructor(parent: ViewGroup, @LayoutRes viewId: Int) : this(
        LayoutInflater.from(parent.context).inflate(viewId, parent, false)
    )

    /**
     * Each delegated property calls findViewById only on its first read and returns the cached
     * result afterwards, so the view must already hold that id when the property is first used.
     */
    protected fun <T : View> bindView(@IdRes idRes: Int): ReadOnlyProperty<Any, T> = ViewIdProperty<T>(view, idRes)

    override val context: Context
        get() = view.context

    override fun unbind() {
    }

    private class ViewIdProperty<T : View>(private val view: View, @IdRes private val viewId: Int) :
        ReadOnlyProperty<Any, T> {

        /**
         * fastLazy holds the lookup result, so later reads skip the tree search.
         */
        private val lazyView = fastLazy { view.findViewById<T>(viewId) }

        private val resolvedView
            get() = lazyView.value

        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            return resolvedView
        }
    }
}
