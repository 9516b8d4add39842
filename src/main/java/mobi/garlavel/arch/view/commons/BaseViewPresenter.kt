/*
 * Ties a presenter's lifecycle to a typed view holder. Attach builds the holder from the view and
 * runs the subclass's attachInternal hook. Detach runs detachInternal, then unbinds the holder and
 * drops it. Subclasses can reach the holder through requireViewHolder only between these two
 * calls.
 */
package mobi.garlavel.arch.view.commons

import android.os.Bundle
import android.view.View
import mobi.garlavel.arch.view.holder.ViewHolder

abstract class BaseViewPresenter<V : ViewHolder> : BasePresenter() {

    private var viewHolder: V? = null
    private var isDetached = false

    final override fun attach(view: View, args: Bundle) {
        super.attach(view, args)
        viewHolder = createViewHolder(view)
        viewHolder!!.attachInternal(args)
        isDetached = false
    }

    final override fun detach() {
        isDetached = true
        super.detach()
        viewHolder?.let { viewHolder ->
            viewHolder.detachInternal()
            viewHolder.unbind()
        }
        viewHolder = null
    }

    protected abstract fun createViewHolder(view: View): V
    protected abstract fun V.attachInternal(args: Bundle)
    protected abstract fun V.detachInternal()

    /**
     * Throws IllegalArgumentException when called before attach or after detach.
     */
    protected fun requireViewHolder(): V = requireNotNull(viewHolder)
}
