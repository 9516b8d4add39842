/*
 * Attaches three helper presenters to the registration screen's views and fills in the signup
 * description from the text config. createViewHolder wraps the root view in a RegisterViewHolder,
 * which then serves as the receiver of attachInternal and detachInternal. That is why fields such
 * as newAuthSignUpRoot and view are read directly there.
 */
package mobi.garlavel.social.auth.register.ab

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.mobi.garlavel.social.auth.AuthScreenTextConfig
import mobi.garlavel.common.mobi.garlavel.social.auth.register.holder.RegisterViewHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.social.auth.utils.CheckBoxesClicksPresenter
import mobi.garlavel.social.auth.utils.ParentViewFocusPresenter

@FragmentScope
class NewFragmentRegisterPresenter @Inject constructor(
    private val parentViewFocusPresenter: ParentViewFocusPresenter,
    private val checkBoxesClicksPresenter: CheckBoxesClicksPresenter,
    private val viewsVisibilityPresenter: ViewsVisibilityPresenter,
    private val authScreenTextConfig: AuthScreenTextConfig
) : DefaultViewPresenter<RegisterViewHolder>() {
    public override fun createViewHolder(view: View): RegisterViewHolder {
        return RegisterViewHolder(view)
    }

    public override fun RegisterViewHolder.attachInternal(args: Bundle) {
        // The focus helper gets only the sign-up root, while the other two helpers get the
        // holder's whole view.
        parentViewFocusPresenter.attach(newAuthSignUpRoot)
        checkBoxesClicksPresenter.attach(view)
        viewsVisibilityPresenter.attach(view)

        signupDescription.text = authScreenTextConfig.getAuthText(R.string.new_registration_signup_description_video)
    }

    /**
     * Helpers are detached in the reverse of their attach order.
     */
    public override fun RegisterViewHolder.detachInternal() {
        viewsVisibilityPresenter.detach()
        checkBoxesClicksPresenter.detach()
        parentViewFocusPresenter.detach()
    }
}
