/*
 * Holds a screen with a list of requests plus loading, error and retry views, and switches their
 * visibility as the first load fails or succeeds. Disposal and the root view are handed to a
 * DefaultDisposableViewHolder built on the same view. Callers set the adapter, subscribe to
 * retryClick, call showLoading before a load and then one of the two onInitialLoad methods, each
 * of which hides the loading layout first.
 */
package mobi.garlavel.map.requests

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.extensions.getContext
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder

class GeoRequestsViewHolder(view: View) : DisposableViewHolder {

    private val disposableHolder: DisposableViewHolder = DefaultDisposableViewHolder(view)
    private val recyclerView: RecyclerView by bindView(R.id.rvRequests)
    private val tryAgainButton: ImageView by bindView(R.id.tryAgain)
    private val errorLayout: FrameLayout by bindView(R.id.layoutError)
    private val reportLayout: LinearLayout by bindView(R.id.reportLayout)
    private val reportText: TextView by bindView(R.id.reportText)
    private val loadingLayout: FrameLayout by bindView(R.id.layoutLoading)

    init {
        // LinearLayoutManager defaults to a vertical list, and the manager is in place before any
        // adapter is set.
        recyclerView.layoutManager = LinearLayoutManager(getContext())
    }

    fun onInitialLoadError() {
        showLoading(false)
        errorLayout.visibility = View.VISIBLE
        reportLayout.visibility = View.VISIBLE
        // view here resolves to the delegated property below, so the text comes from the root
        // view's context.
        reportText.text = view.context.getString(R.string.error_webapps_general)
    }

    fun onInitialLoadSuccess() {
        showLoading(false)
        // Only the error layout is hidden here; reportLayout keeps whatever visibility the last
        // failure gave it.
        errorLayout.visibility = View.GONE
    }

    override fun dispose() = disposableHolder.dispose()

    override val view: View get() = disposableHolder.view

    /**
     * Each click emits Unit; the stream comes from a click listener set on tryAgainButton.
     */
    fun retryClick(): Observable<Unit> = tryAgainButton.clicks()

    fun setAdapter(adapter: GeoRequestsAdapter) {
        recyclerView.adapter = adapter
    }

    fun showLoading(show: Boolean) {
        ViewUtils.setViewVisibility(loadingLayout, show)
    }
}
