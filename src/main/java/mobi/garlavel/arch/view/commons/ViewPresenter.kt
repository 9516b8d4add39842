/*
 * Contract for presenters that create a disposable view holder from a view and report their attach
 * state; only attach has a default, which does nothing.
 */
package mobi.garlavel.arch.view.commons

import android.os.Bundle
import android.view.View
import mobi.garlavel.common.holder.DisposableViewHolder

interface ViewPresenter<V : DisposableViewHolder> {

    fun createViewHolder(view: View): V

    val viewHolder: V

    val isAttached: Boolean

    val isDetached: Boolean

    fun attach(view: View, args: Bundle) {
        // No-op by default
    }

    fun detach()

    fun V.attachInternal(args: Bundle)

    fun V.detachInternal()

}
