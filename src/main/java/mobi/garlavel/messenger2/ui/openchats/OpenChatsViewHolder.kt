/*
 * Binds the open-chats screen views by id for the presenter and fills the empty-list text with a
 * random emoji at construction. showEmptyView switches between the empty view and the list.
 * setAdapter attaches the list adapter, and dispose detaches it from the RecyclerView.
 */
package mobi.garlavel.messenger2.ui.openchats

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.util.GarlaVelUtils

class OpenChatsViewHolder(_view: View) : DisposableViewHolder {
    /**
     * Holds the root view; the view property reads it from here.
     */
    private val disposableHolder = DefaultDisposableViewHolder(_view)

    override val view: View
        get() = disposableHolder.view

    val tvEmptyListEmoji by bindView<TextView>(R.id.tvEmptyListEmoji)
    val etSearch by bindView<EditText>(R.id.etSearch)
    val rvOpenChats by bindView<RecyclerView>(R.id.rvOpenChats)
    val emptyListRoot by bindView<ViewGroup>(R.id.emptyListRoot)
    val llSearch by bindView<ViewGroup>(R.id.llSearch)
    val viewListContainer by bindView<FrameLayout>(R.id.viewListContainer)
    val viewConnectionStatus by bindView<ViewGroup>(R.id.viewConnectionStatus)
    val toolbar by bindView<Toolbar>(R.id.toolbar)

    init {
        tvEmptyListEmoji.text = GarlaVelUtils.getRandomEmoji()
    }

    /**
     * Exactly one of the two is visible: true shows the empty root and hides the list, false does
     * the reverse.
     */
    fun showEmptyView(show: Boolean) {
        ViewUtils.setViewVisibility(emptyListRoot, show)
        ViewUtils.setViewVisibility(rvOpenChats, !show)
    }

    /**
     * Clears the adapter reference so the RecyclerView no longer holds it after disposal.
     */
    override fun dispose() {
        rvOpenChats.adapter = null
    }

    fun setAdapter(adapter: OpenChatsAdapter) {
        rvOpenChats.adapter = adapter
    }
}
