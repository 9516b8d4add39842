/*
 * Holds one image view on a profile screen, looked up by id through bindView; dispose removes its
 * click handler, so whatever listener was set on it is no longer referenced.
 */
package mobi.garlavel.common.mobi.garlavel.inapp.promote.account.profile

import android.view.View
import android.widget.ImageView
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder

class PromoteAccountProfileHolder(view: View) : DisposableViewHolder {
    override val view: View
        get() = holder.view

    private val holder = DefaultDisposableViewHolder(view)

    val profilePromoteAccount by bindView<ImageView>(R.id.profilePromoteAccount)

    override fun dispose() {
        //clean up click listeners
        profilePromoteAccount.setOnClickListener(null)
    }
}
