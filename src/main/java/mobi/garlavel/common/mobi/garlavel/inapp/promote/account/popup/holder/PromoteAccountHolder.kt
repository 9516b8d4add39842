/*
 * Holds a popup's close image and promote button, looked up by id through bindView, and clears
 * both click handlers on dispose so the popup's listeners are not kept after disposal.
 */
package mobi.garlavel.common.mobi.garlavel.inapp.promote.account.popup.holder

import android.view.View
import android.widget.Button
import android.widget.ImageView
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder

class PromoteAccountHolder(view: View) : DisposableViewHolder {
    /**
     * Forwards to the wrapped holder, so callers get the view passed to the constructor.
     */
    override val view: View
        get() = holder.view

    private val holder = DefaultDisposableViewHolder(view)

    val btnPromoteAccountPopupClose by bindView<ImageView>(R.id.btnPromoteAccountPopupClose)
    val btnPromoteAccountPopupPromote by bindView<Button>(R.id.btnPromoteAccountPopupPromote)

    override fun dispose() {
        //clean up click listeners
        btnPromoteAccountPopupClose.setOnClickListener(null)
        btnPromoteAccountPopupPromote.setOnClickListener(null)
    }
}
