/*
 * Exposes the logo and back button images of the auth home toolbar. The root view and dispose are
 * forwarded unchanged to a wrapped DefaultDisposableViewHolder, so this class adds only the two
 * bindings.
 */
package mobi.garlavel.common.mobi.garlavel.social.auth.home.holder

import android.view.View
import android.widget.ImageView
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder

class AuthHomeToolbarViewHolder(view: View) : DisposableViewHolder {

    private val viewHolder = DefaultDisposableViewHolder(view)

    val ivLogoImage: ImageView by bindView(R.id.ivLogoImage)
    val ivBackButton: ImageView by bindView(R.id.ivBackButton)

    override val view: View get() = viewHolder.view

    override fun dispose() = viewHolder.dispose()
}
