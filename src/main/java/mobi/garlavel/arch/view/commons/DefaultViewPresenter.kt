/*
 * Runs the attach–detach holder lifecycle the ViewPresenter contract describes, creating a
 * disposable holder on attach and disposing of it on detach. isAttached reflects whether a holder
 * is present, while isDetached is set only by detach and reset by attach. attachInternal and
 * detachInternal do nothing unless overridden.
 */
package mobi.garlavel.arch.view.commons

import android.os.Bundle
import android.view.View
import mobi.garlavel.common.holder.DisposableViewHolder

abstract class DefaultViewPresenter<V : DisposableViewHolder> : BasePresenter(), ViewPresenter<V> {

    override var isDetached: Boolean = false
    private var currentViewHolder: V? = null

    override val isAttached: Boolean
        get() = currentViewHolder != null

    override fun attach(view: View, args: Bundle) {
        super<BasePresenter>.attach(view, args)
        currentViewHolder = createViewHolder(view)
        currentViewHolder!!.attachInternal(args)
        isDetached = false
    }

    override fun detach() {
        isDetached = true
        super.detach()
        currentViewHolder?.let { viewHolder ->
            viewHolder.detachInternal()
            viewHolder.dispose()
        }
        currentViewHolder = null
    }

    override fun V.attachInternal(args: Bundle) {

    }

    override fun V.detachInternal() {

    }

    override val viewHolder: V
        get() = requireNotNull(currentViewHolder)
}
