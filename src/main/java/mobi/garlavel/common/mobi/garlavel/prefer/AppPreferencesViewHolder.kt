/*
 * Exposes a list, a button, a subtitle and a cross image, each found by id in the given view
 * through bindView, while view and dispose come from an inner DefaultDisposableViewHolder, so
 * disposal follows that holder's rules.
 */
package mobi.garlavel.common.mobi.garlavel.prefer

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder

/**
 * Wraps a DefaultDisposableViewHolder instead of extending it; view and dispose both forward to
 * that one instance.
 */
class AppPreferencesViewHolder(view: View) : DisposableViewHolder {
    /**
     * The only state this holder keeps; it is built from the constructor view, so the view
     * property returns that same view.
     */
    private val disposableHolder: DefaultDisposableViewHolder = DefaultDisposableViewHolder(view)

    override val view: View
        get() = disposableHolder.view

    val rvAppPreferencesList: RecyclerView by bindView(R.id.rvAppPreferencesList)
    val btAppPreferencesButton: Button by bindView(R.id.btAppPreferencesButton)
    val tvAppPreferenceSubtitle: TextView by bindView(R.id.tvAppPreferenceSubtitle)
    val ivAppPreferenceCross: ImageView by bindView(R.id.ivAppPreferenceCross)

    override fun dispose() {
        disposableHolder.dispose()
    }
}
