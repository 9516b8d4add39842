/*
 * Looks up the create-chat layout's views by id and exposes the root view through a wrapped
 * DefaultDisposableViewHolder. The presenter installs its ChatSourcesAdapter through setAdapter
 * and reads these views for search, keyboard and connection status handling.
 */
package mobi.garlavel.messenger2.ui.createchat

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder

class CreateChatViewHolder(view: View) : DisposableViewHolder {
    private val disposableViewHolder = DefaultDisposableViewHolder(view)

    val rvCreateChatUsers by bindView<RecyclerView>(R.id.rvCreateChatUsers)
    val etSearch by bindView<EditText>(R.id.etSearch)
    val llSearch by bindView<ViewGroup>(R.id.llSearch)
    val viewListContainer by bindView<FrameLayout>(R.id.viewListContainer)
    val toolbar by bindView<View>(R.id.toolbar)
    val viewConnectionStatus by bindView<View>(R.id.viewConnectionStatus)

    override val view: View
        get() = disposableViewHolder.view

    fun setAdapter(adapter: ChatSourcesAdapter) {
        rvCreateChatUsers.adapter = adapter
    }

    /**
     * Clearing the adapter drops the RecyclerView's reference to it when the holder is disposed.
     */
    override fun dispose() {
        rvCreateChatUsers.adapter = null
    }
}
