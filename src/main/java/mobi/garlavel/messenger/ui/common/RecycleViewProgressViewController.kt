/*
 * Holds the list view and the progress view found in the screen's view between attach and detach,
 * and swaps their visibility. Calls made before attach or after detach, or for a view that is
 * missing, do nothing.
 */
package mobi.garlavel.messenger.ui.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import mobi.garlavel.R

/**
 * Shows a progress view in place of a screen's list (R.id.recyclerView, R.id.progressBar) while
 * the list's content loads.
 */
class RecycleViewProgressViewController @Inject constructor() {

    private var recyclerView: RecyclerView? = null
    private var progressView: View? = null

    fun attach(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView)
        progressView = view.findViewById(R.id.progressBar)
    }

    fun showProgress() {
        progressView?.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the list's space in the layout while the progress
        // shows.
        recyclerView?.visibility = View.INVISIBLE
    }

    fun hideProgress() {
        progressView?.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE
    }

    fun detach() {
        recyclerView = null
        progressView = null
    }
}
