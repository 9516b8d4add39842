/*
 * Exposes the login and skip-login text views of a Facebook login layout. Both the root view and
 * disposal are delegated to a wrapped DefaultDisposableViewHolder, so this class adds only the two
 * bindings.
 */
package mobi.garlavel.common.mobi.garlavel.social.auth.facebook

import android.view.View
import android.widget.TextView
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder

class FacebookLoginViewHolder(view: View) : DisposableViewHolder {

    private val viewHolder = DefaultDisposableViewHolder(view)

    val tvLoginButton: TextView by bindView(R.id.tvLoginButton)
    val tvSkipLoginButton: TextView by bindView(R.id.tvSkipLoginButton)

    override val view: View get() = viewHolder.view

    override fun dispose() {
        viewHolder.dispose()
    }
}
