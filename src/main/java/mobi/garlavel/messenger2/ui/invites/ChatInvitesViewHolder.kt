/*
 * Wraps an invites row view for a recycler adapter, delegating disposal and the root view to a
 * DefaultDisposableViewHolder and exposing the nested invites list so that an adapter can be
 * attached to it.
 */
package mobi.garlavel.messenger2.ui.invites

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder

class ChatInvitesViewHolder(view: View) : DisposableViewHolder {

    private val defaultHolder = DefaultDisposableViewHolder(view)

    val rvInvites: RecyclerView by bindView(R.id.rvInvites)

    override fun dispose() = defaultHolder.dispose()

    override val view: View get() = defaultHolder.view

    fun setAdapter(adapter: ChatInvitesAdapter) {
        rvInvites.adapter = adapter
    }
}
