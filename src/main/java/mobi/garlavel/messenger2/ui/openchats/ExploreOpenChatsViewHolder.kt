/*
 * Holds the views of the explore open chats block and turns them into the operations the presenter
 * calls: toggling the spinner and the empty state, exposing the see-all and create taps as click
 * streams, and attaching the chat adapter. Disposal and the root view are delegated to a
 * DefaultDisposableViewHolder.
 */
package mobi.garlavel.messenger2.ui.openchats

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.`milavia`.bricks.extras.utils.ViewUtils

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.util.GarlaVelUtils

class ExploreOpenChatsViewHolder(view: View) : DisposableViewHolder {

    private val defaultHolder = DefaultDisposableViewHolder(view)

    val tvSeeAll: TextView by bindView(R.id.tvSeeAll)
    val tvCreateOpenChat: TextView by bindView(R.id.tvCreateOpenChat)
    val tvEmptyListEmoji: TextView by bindView(R.id.tvEmptyListEmoji)
    val list: RecyclerView by bindView(R.id.list)
    val emptyListRoot: ViewGroup by bindView(R.id.emptyListRoot)
    val progress: View by bindView(R.id.progress)


    init {
        // Two spans in a horizontal grid lay the chats out in two rows that scroll sideways.
        list.layoutManager = GridLayoutManager(view.context, 2, RecyclerView.HORIZONTAL, false)
    }

    fun showEmptyView() {
        emptyListRoot.visibility = View.VISIBLE
        // A random emoji is picked on every call, so repeated empty states may show different
        // ones.
        tvEmptyListEmoji.text = GarlaVelUtils.getRandomEmoji()
    }

    fun hideEmptyView() {
        emptyListRoot.visibility = View.GONE
    }

    fun showLoading(loading: Boolean) {
        ViewUtils.setViewsVisibility(loading, progress)
    }

    fun seeAllClicks(): Observable<Unit> = tvSeeAll.clicks()
    fun createOpenChatClicks(): Observable<Unit> = tvCreateOpenChat.clicks()

    fun setAdapter(adapter: OpenChatsAdapter) {
        list.adapter = adapter
    }

    override fun dispose() = defaultHolder.dispose()

    override val view get() = defaultHolder.view

}
