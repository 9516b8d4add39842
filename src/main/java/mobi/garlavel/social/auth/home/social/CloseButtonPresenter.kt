/*
 * Shows the close image on the auth screen and reacts to its throttled clicks. When the auth
 * reason is the first-start one, it hands control to the start-intent handler; otherwise it
 * finishes the host activity. The click subscription is passed to addDisposable.
 */
package mobi.garlavel.social.auth.home.social

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider
import mobi.garlavel.splash.StartIntentHandler
import mobi.garlavel.util.rx.widget.throttleClicks

class CloseButtonPresenter @Inject constructor(
    private val activity: Activity,
    private val authReasonProvider: AuthReasonProvider,
    private val startIntentHandler: Lazy<StartIntentHandler>,
) : SimpleViewPresenter() {

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        view.findViewById<ImageView>(R.id.closeEntryImage)
            .throttleClicks()
            .subscribe(::onAuthClicked)
            .let(::addDisposable)
    }

    override fun createViewHolder(view: View) = super.createViewHolder(view).apply {
        view.findViewById<ImageView>(R.id.closeEntryImage).visibility = View.VISIBLE
    }

    /**
     * The Unit argument only matches the subscribe callback shape. The string comparison is exact,
     * so any other reason, including a null one, finishes the activity.
     */
    private fun onAuthClicked(unit: Unit) {
        if (authReasonProvider.getAuthReason() == "auth_first_start") {
            startIntentHandler.get().processStart()
        } else {
            activity.finish()
        }
    }
}
