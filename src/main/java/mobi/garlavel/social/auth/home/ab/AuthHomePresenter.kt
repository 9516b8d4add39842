/*
 * Sets up the auth home screen. On attach it builds an AuthAdapter and an AuthNavigatorImpl with
 * the same swap flag taken from the experiment settings, puts the adapter on the view pager and
 * opens the first page. It also tracks keyboard state to toggle the page indicator. The adapter is
 * kept in a field so detach can strip the navigator from it and its pages, and the keyboard
 * subscription goes through addDisposable.
 */
package mobi.garlavel.social.auth.home.ab

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.utils.ViewUtils
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.mobi.garlavel.social.auth.home.holder.AuthHomeViewHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.util.observeKeyboard

@FragmentScope
class AuthHomePresenter @Inject constructor(
    private val keyboardController: KeyboardController,
    private val fragment: Fragment,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) : DefaultViewPresenter<AuthHomeViewHolder>() {

    private var adapter: AuthAdapter? = null

    override fun createViewHolder(view: View) = AuthHomeViewHolder(view)

    override fun AuthHomeViewHolder.attachInternal(args: Bundle) {
        // shouldSwapLoginScreens is read for both the adapter and the navigator; they must agree
        // on page order so navigation indices match the created pages.
        AuthAdapter(fragment, shouldSwapLoginScreens(), args).apply {
            attachNavigator(AuthNavigatorImpl(viewPager, shouldSwapLoginScreens()))
            this@AuthHomePresenter.adapter = this
        }
        with(viewPager) {
            adapter = this@AuthHomePresenter.adapter
            // Always starts on page 0 without animation; which screen that is follows from the
            // swap flag through toPosition.
            setCurrentItem(0, false)
        }
        keyboardController.observeKeyboard()
            .subscribe { isOpened ->
                updatePageIndicator(this@attachInternal, isOpened)
            }
            .also { addDisposable(it) }
    }

    // The page indicator is hidden while the keyboard is open
    private fun updatePageIndicator(viewHolder: AuthHomeViewHolder, isOpened: Boolean) =
            ViewUtils.setViewVisibility(viewHolder.pageIndicator, !isOpened)

    override fun AuthHomeViewHolder.detachInternal() {
        // Clears the navigator from the adapter and from every page it holds before dropping the
        // reference, so held pages no longer point at a navigator bound to this view pager.
        adapter?.detachNavigator()
        adapter = null
    }

    private fun shouldSwapLoginScreens() = appExperimentsHelper.swapLoginScreens.isSwapLoginScreensEnabled
}
