/*
 * Wraps a view as a ViewHolder and binds this object's ButterKnife-annotated fields to it on
 * construction. The secondary constructor inflates the layout in parent's context without adding
 * it to parent.
 */
package mobi.garlavel.arch.view.holder.commons

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import butterknife.ButterKnife
import butterknife.Unbinder
import mobi.garlavel.arch.view.holder.ViewHolder

@Deprecated(
    "Use NewBaseControllerViewHolder instead",
    ReplaceWith("NewBaseControllerViewHolder", "mobi.garlavel.arch.view.NewBaseControllerViewHolder")
)
open class BaseControllerViewHolder : ViewHolder {

    final override val view: View
    private val unbinder: Unbinder

    override val context: Context
        get() = view.context

    var isBound = true
        private set

    constructor(parent: ViewGroup, @LayoutRes viewId: Int) :
        this(
            LayoutInflater.from(parent.context)
                .inflate(viewId, parent, false)
        )

    constructor(view: View) {
        this.view = view
        unbinder = ButterKnife.bind(this, view)
    }

    /**
     * Unbinds only once; later calls just keep isBound false, so unbind may be called more than
     * once.
     */
    override fun unbind() {
        if (isBound) {
            unbinder.unbind()
        }
        isBound = false
    }
}
