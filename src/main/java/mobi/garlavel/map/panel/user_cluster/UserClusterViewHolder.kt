/*
 * Wraps the cluster panel's view: the user list, the empty text, the retry button and the loading
 * bar, with one method for each state the presenter shows (loading, empty, retry). The init block
 * sets the empty message and the list layout, and makes the sliding layout scroll with the panel
 * view. dispose and view pass through to a DefaultDisposableViewHolder.
 */
package mobi.garlavel.map.panel.user_cluster

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.extensions.getContext
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.view.progress.DelayedProgressBar
import mobi.garlavel.view.sliding.ScrollableChildViewHelper

class UserClusterViewHolder(view: View) : DisposableViewHolder {

    private val holder = DefaultDisposableViewHolder(view)

    private val emptyText by bindView<TextView>(R.id.tvEmpty)
    private val usersList by bindView<RecyclerView>(R.id.rvUsersCluster)
    private val slidingLayout by bindView<SlidingUpPanelLayout>(R.id.slidingLayout)
    private val tryAgainButton by bindView<ImageView>(R.id.ivTryAgain)
    private val loadingBar by bindView<DelayedProgressBar>(R.id.pbLoading)

    init {
        emptyText.text = "\uD83D\uDE12 \n\n" + view.context.getString(R.string.map_users_unavailable)
        usersList.layoutManager = LinearLayoutManager(getContext())

        slidingLayout.setScrollableView(view)
        slidingLayout.setScrollableViewHelper(ScrollableChildViewHelper())
    }

    fun setAdapter(adapter: UserClusterAdapter) {
        usersList.adapter = adapter
    }

    fun showLoading(show: Boolean) {
        // While loading, the list and button turn INVISIBLE and keep their space. When done, the
        // list shows and the button turns GONE.
        ViewUtils.setViewsVisibility(if (show) View.INVISIBLE else View.VISIBLE, usersList)
        ViewUtils.setViewsVisibility(if (show) View.INVISIBLE else View.GONE, tryAgainButton)
        ViewUtils.setViewsVisibility(false, emptyText)
        ViewUtils.setViewsVisibility(show, loadingBar)
    }

    fun bindEmpty() {
        ViewUtils.setViewsVisibility(View.GONE, usersList, tryAgainButton, loadingBar)
        emptyText.visibility = View.VISIBLE
        // This follows the GONE set above, so the button ends up INVISIBLE while the others stay
        // GONE.
        ViewUtils.setViewsVisibility(View.INVISIBLE, tryAgainButton)
    }

    fun bindRetry() {
        ViewUtils.setViewsVisibility(View.INVISIBLE, usersList)
        ViewUtils.setViewVisibility(loadingBar, false)
        ViewUtils.setViewVisibility(emptyText, false)
        ViewUtils.setViewVisibility(tryAgainButton, true)
    }

    override fun dispose() = holder.dispose()

    override val view: View get() = holder.view

    /**
     * Each subscriber gets its own click stream from the retry button.
     */
    val retryClicks = tryAgainButton.clicks()
}
