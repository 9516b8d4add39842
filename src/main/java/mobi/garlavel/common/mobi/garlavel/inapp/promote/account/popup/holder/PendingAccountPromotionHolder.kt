/*
 * Holds the views of a popup with a close control, a cancel-promotion button and a description
 * text, each looked up by id through bindView, and clears the buttons' click handlers when
 * disposed.
 */
package mobi.garlavel.common.mobi.garlavel.inapp.promote.account.popup.holder

import android.view.View
import android.widget.Button
import android.widget.TextView
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder

class PendingAccountPromotionHolder(view: View) : DisposableViewHolder {
    /**
     * Forwards to the wrapped holder, so this is the view passed to the constructor.
     */
    override val view: View
        get() = holder.view

    private val holder = DefaultDisposableViewHolder(view)

    val btnPromotedAccountPopupClose by bindView<View>(R.id.btnPromotedAccountPopupClose)
    val btnPromotedAccountPopupCancelPromotion by bindView<Button>(R.id.btnPromotedAccountPopupCancelPromotion)

    val textPromotedAccountPopupDescription by bindView<TextView>(R.id.textPromotedAccountPopupDescription)

    /**
     * Only the two buttons are reset; the description text keeps whatever was set on it.
     */
    override fun dispose() {
        //clean up click listeners
        btnPromotedAccountPopupClose.setOnClickListener(null)
        btnPromotedAccountPopupCancelPromotion.setOnClickListener(null)
    }
}
