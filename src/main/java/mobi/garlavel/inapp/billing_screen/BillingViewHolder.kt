/*
 * Wraps the billing screen's view hierarchy: it exposes restore and retry clicks as observables,
 * installs the purchase list adapter and switches between the loading, error and list states. View
 * references are resolved lazily through bindView, while disposal and the root view are delegated
 * to DefaultDisposableViewHolder. The presenter calls showLoading(true) before a request and then
 * either onInitialLoadSuccess or onInitialLoadError.
 */
package mobi.garlavel.inapp.billing_screen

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
import mobi.garlavel.common.extensions.getString
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.view.settings.SettingsItemLayout

class BillingViewHolder(view: View) : DisposableViewHolder {

    private val delegate = DefaultDisposableViewHolder(view)
    private val tryAgainLazy = bindView<ImageView>(R.id.tryAgain)
    private val recyclerLazy = bindView<RecyclerView>(R.id.rvPurchases)
    private val errorLayoutLazy = bindView<FrameLayout>(R.id.layoutError)
    private val restoreLazy = bindView<SettingsItemLayout>(R.id.restorePurchases)
    private val loadingLayoutLazy = bindView<FrameLayout>(R.id.layoutLoading)
    private val reportLayoutLazy = bindView<LinearLayout>(R.id.reportLayout)
    private val reportTextLazy = bindView<TextView>(R.id.reportText)

    init {
        // Setting the layout manager in init gives the list a vertical linear layout before any
        // adapter arrives; it also forces the RecyclerView lookup at construction.
        recyclerView.layoutManager = LinearLayoutManager(view.context)
    }

    fun onInitialLoadError() {
        // An error shows the error layout together with the report row and its general error
        // message.
        showLoading(false)
        errorLayout.visibility = View.VISIBLE
        reportLayout.visibility = View.VISIBLE
        reportText.text = getString(R.string.error_webapps_general)
    }

    fun onInitialLoadSuccess() {
        showLoading(false)
        // Only the error layout is hidden here; reportLayout is left as it is.
        errorLayout.visibility = View.GONE
    }

    private val errorLayout: FrameLayout
        get() = errorLayoutLazy.value

    private val loadingLayout: FrameLayout
        get() = loadingLayoutLazy.value

    private val reportLayout: LinearLayout
        get() = reportLayoutLazy.value

    private val reportText: TextView
        get() = reportTextLazy.value

    private val restoreButton: SettingsItemLayout
        get() = restoreLazy.value

    private val recyclerView: RecyclerView
        get() = recyclerLazy.value

    private val tryAgainButton: ImageView
        get() = tryAgainLazy.value

    override fun dispose() {
        delegate.dispose()
    }

    override val view: View
        get() = delegate.view

    fun restoreClick(): Observable<Unit> {
        // Each call creates a new click stream; RxBinding sets the view's single click listener,
        // so a newer subscription replaces an older one.
        return restoreButton.clicks()
    }

    fun retryClick(): Observable<Unit> {
        return tryAgainButton.clicks()
    }

    fun setAdapter(adapter: BillingAdapter) {
        recyclerView.adapter = adapter
    }

    fun showLoading(show: Boolean) {
        // Only the loading overlay is toggled; the error layout is handled by the load-result
        // methods.
        ViewUtils.setViewVisibility(loadingLayout, show)
    }
}
