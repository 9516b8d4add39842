/*
 * Acts as the toolbar extension for the auth home screen. bind and unbind from the toolbar map
 * directly onto the presenter's attach and detach. While attached, it shows or hides the logo
 * according to the host activity and turns back-button clicks into an exit through the root
 * navigation controller.
 */
package mobi.garlavel.social.auth.home.ab

import android.app.Activity
import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.extras.utils.ViewUtils
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.mobi.garlavel.social.auth.home.holder.AuthHomeToolbarViewHolder
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.main.toolbar.ToolbarExtensionController
import mobi.garlavel.social.auth.AuthActivity
import mobi.garlavel.util.rx.widget.throttleClicks

class NewAuthHomeToolbarExtensionController @Inject constructor(
        private val activity: Activity,
        private val rootNavigationController: Lazy<RootNavigationController>
) : DefaultViewPresenter<AuthHomeToolbarViewHolder>(), ToolbarExtensionController {

    override fun bind(toolbar: View) {
        attach(toolbar)
    }

    override fun unbind() {
        detach()
    }

    override fun createViewHolder(view: View) = AuthHomeToolbarViewHolder(view)

    override fun AuthHomeToolbarViewHolder.attachInternal(args: Bundle) {
        // The logo is shown only when hosted in AuthActivity
        ViewUtils.setVisibility(arrayOf<View>(ivLogoImage), activity is AuthActivity)

        // The click subscription is registered with addDisposable, so it ends when unbind calls
        // detach.
        ivBackButton
                .throttleClicks()
                .subscribe { exitOnBackClick(it) }
                .also { addDisposable(it) }
    }

    private fun exitOnBackClick(unit: Unit) {
        // Lazy means the RootNavigationController is created only on the first back click.
        rootNavigationController.get().exit()
    }
}
