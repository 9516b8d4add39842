/*
 * Exposes the ViewPager and its PageIndicatorView on the auth home screen for a caller to connect.
 * The root view and dispose are forwarded to a wrapped DefaultDisposableViewHolder, so this class
 * adds only the bindings.
 */
package mobi.garlavel.common.mobi.garlavel.social.auth.home.holder

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.rd.PageIndicatorView
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder

class AuthHomeViewHolder(view: View) : DisposableViewHolder {

    private val viewHolder = DefaultDisposableViewHolder(view)

    val viewPager: ViewPager by bindView(R.id.viewPager)
    val pageIndicator: PageIndicatorView by bindView(R.id.pageIndicator)

    override val view: View get() = viewHolder.view

    override fun dispose() = viewHolder.dispose()
}
