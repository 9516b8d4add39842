package mobi.garlavel.arch.view.holder.commons

import android.view.View
import mobi.garlavel.arch.view.holder.ViewHolder

/**
 * A holder whose whole content is the one view.
 */
open class SingleViewViewHolder<V : View>(override val view: V) : ViewHolder {
    override fun unbind() = Unit
}
