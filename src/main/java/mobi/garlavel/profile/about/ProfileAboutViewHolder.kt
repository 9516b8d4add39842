/*
 * Holds the widgets of the profile details layout, each found by id through bindView. The
 * presenter wires clicks on these widgets and the binder fills them with data. Disposable handling
 * is delegated to DefaultDisposableViewHolder, built from the same root view.
 */
package mobi.garlavel.profile.about

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.ViewHolder
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder

class ProfileAboutViewHolder(view: View) : DisposableViewHolder by DefaultDisposableViewHolder(view), ViewHolder {

    val imageViewDetailsCloseButton: ImageView by bindView(R.id.imageViewDetailsCloseButton)

    val dataViewDetails: ViewGroup by bindView(R.id.dataViewDetails)

    val contentRoot: ViewGroup by bindView(R.id.contentRoot)

    /**
     * This view only takes clicks when the recommended feed is off; the presenter sets that up.
     */
    val textViewDetailsFeaturedCount: TextView by bindView(R.id.textViewDetailsFeaturedCount)

    val textViewDetailsNickName: TextView by bindView(R.id.textViewDetailsNickName)

    val textViewDetailsDescription: TextView by bindView(R.id.textViewDetailsDescription)

    val imageViewDetailsAvatar: ImageView by bindView(R.id.imageViewDetailsAvatar)

    val imageViewDetailsVerified: ImageView by bindView(R.id.imageViewDetailsVerified)

    /**
     * Does nothing, so unbinding leaves the listeners and views set by the presenter and binder in
     * place.
     */
    override fun unbind() {}
}
