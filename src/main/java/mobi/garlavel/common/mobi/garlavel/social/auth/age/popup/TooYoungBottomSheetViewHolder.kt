/*
 * Binds the buttons and texts of the too-young bottom sheet for a caller to wire up. Its view
 * comes from a wrapped DefaultDisposableViewHolder. Disposing detaches the handlers the caller
 * set.
 */
package mobi.garlavel.common.mobi.garlavel.social.auth.age.popup

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder

class TooYoungBottomSheetViewHolder(view: View) : DisposableViewHolder {
    private val viewHolder = DefaultDisposableViewHolder(view)

    val tooYoungDone: Button by bindView(R.id.tooYoungDone)
    val tooYoungClosePopup: ImageView by bindView(R.id.tooYoungClosePopup)
    val tooYoungSeeTerms: TextView by bindView(R.id.tooYoungSeeTerms)
    val tooYoungDescription: TextView by bindView(R.id.tooYoungDescription)

    /**
     * Nulling the done, close and terms listeners drops the views' references to the caller's
     * click handlers. The description text has no listener cleared here.
     */
    override fun dispose() {
        tooYoungDone.setOnClickListener(null)
        tooYoungClosePopup.setOnClickListener(null)
        tooYoungSeeTerms.setOnClickListener(null)
    }

    override val view: View
        get() = viewHolder.view
}
