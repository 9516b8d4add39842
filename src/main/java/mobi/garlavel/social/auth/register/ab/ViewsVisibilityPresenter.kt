/*
 * Hides the sign-up title, description and switch-to-login prompt while the soft keyboard is open,
 * and shows them again when it closes, animating the change. The presenter subscribes to keyboard
 * state on attach, and the view holder applies each distinct state to its views. The subscription
 * goes through addDisposable, so it ends with the presenter. The holder's dispose ends running
 * transitions on the form layout.
 */
package mobi.garlavel.social.auth.register.ab

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager
import co.`milavia`.bricks.extras.utils.ViewUtils
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.util.observeKeyboard
import javax.inject.Inject

@FragmentScope
class ViewsVisibilityPresenter @Inject constructor(
    private val keyboardController: KeyboardController
) : DefaultViewPresenter<ViewsVisibilityPresenter.ViewHolder>() {

    /**
     * This is a getter, so each read builds a new stream. The startWith value makes the form match
     * the keyboard at once instead of waiting for the first change.
     */
    private val observeKeyboardState
        get() = observeKeyboard(keyboardController)
            // Emit the current keyboard state first.
            .startWith(keyboardController.isKeyboardOpened)

    /**
     * distinctUntilChanged skips repeated states. For example, an "opened" startWith value
     * followed by an "opened" event runs the transition only once.
     */
    override fun ViewHolder.attachInternal(args: Bundle) {
        addDisposable(observeKeyboardState
            .distinctUntilChanged()
            .subscribe(::updateFormState)
        )
    }

    override fun createViewHolder(view: View) = ViewHolder(view)

    class ViewHolder(view: View) : DisposableViewHolder {
        private val disposableViewHolder = DefaultDisposableViewHolder(view)

        private val rootLayout = bindView<ConstraintLayout>(R.id.newAuthSignUpRoot)
        private val titleView = bindView<TextView>(R.id.signupTitle)
        private val loginQuestionView = bindView<TextView>(R.id.loginQuestion)
        private val moveToLoginView = bindView<TextView>(R.id.moveToLogin)
        private val descriptionView = bindView<TextView>(R.id.signupDescription)

        private val loginQuestion get() = loginQuestionView.value
        private val moveToLogin get() = moveToLoginView.value
        private val rootLayoutChecked get() = rootLayout.value
        private val description get() = descriptionView.value
        private val title get() = titleView.value

        fun updateFormState(isOpenedKeyboard: Boolean) {
            // The delayed transition starts on the form layout, so only the form's views are
            // animated.
            TransitionManager.beginDelayedTransition(rootLayoutChecked)
            ViewUtils.setVisibility(
                arrayOf(title, loginQuestion, moveToLogin, description),
                !isOpenedKeyboard
            )
        }

        override fun dispose() {
            TransitionManager.endTransitions(rootLayoutChecked)
        }

        override val view: View get() = disposableViewHolder.view
    }
}
