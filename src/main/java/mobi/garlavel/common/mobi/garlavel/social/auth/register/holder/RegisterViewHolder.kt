/*
 * Exposes the signup description text and the ConstraintLayout root of the sign-up screen. Every
 * other duty, the root view and dispose, goes to a wrapped DefaultDisposableViewHolder, so this
 * class adds only the two bindings.
 */
package mobi.garlavel.common.mobi.garlavel.social.auth.register.holder

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder

class RegisterViewHolder(view: View) : DisposableViewHolder {

    private val viewHolder = DefaultDisposableViewHolder(view)

    val signupDescription: TextView by bindView(R.id.signupDescription)
    val newAuthSignUpRoot: ConstraintLayout by bindView(R.id.newAuthSignUpRoot)

    override val view: View
        get() = viewHolder.view

    override fun dispose() {
        viewHolder.dispose()
    }
}
