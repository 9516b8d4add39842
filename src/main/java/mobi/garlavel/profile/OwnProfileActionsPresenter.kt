/*
 * Presents the own-profile actions: attach subscribes to the active-colour lookup and to the
 * add-meme and nickname click streams, turning each into a navigation call, and detach drops those
 * subscriptions. One availability check (coloured nicks enabled by the in-app criterion, or a
 * colour already active) drives the nickname icon, the nickname click filter and the colour menu
 * item. The menu methods read the stored profile when they navigate, and prepareMenu hands the
 * colour item to the view holder so later availability updates can toggle it.
 */
package mobi.garlavel.profile

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.inapp.InAppCriterion
import mobi.garlavel.inapp.nicks.UserColorRepository

class OwnProfileActionsPresenter @Inject constructor(
    private val userProfileActionsInteractions: UserProfileActionsInteractions,
    private val userColorRepository: UserColorRepository,
    private val inAppCriterion: InAppCriterion,
    private val profileStorage: ProfileStorage
) : DefaultViewPresenter<OwnProfileActionsViewHolder>() {
    /**
     * Collects every subscription made in attach. clear() rather than dispose() keeps the
     * container usable for the next attach.
     */
    private val disposables = CompositeDisposable()
    /**
     * Last emitted result of the colour lookup. It stays false until the lookup emits, so until
     * then availability rests only on the in-app criterion.
     */
    private var hasActiveColor = false

    override fun attach(view: View, args: Bundle) {
        super.attach(view, args)

        // The lookup runs on the io scheduler, and its result is applied on the main thread
        // because it updates views.
        userColorRepository.hasActiveColor()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                hasActiveColor = it
                viewHolder.updateNickColorState(isNickColorAvailable())
            }.addToDisposable(disposables)

        viewHolder.addMemeClicks()
            .subscribe {
                userProfileActionsInteractions.goToAddMeme()
            }.addToDisposable(disposables)

        // Clicks are dropped while isNickColorAvailable is false, so the nickname only navigates
        // when colouring is offered.
        viewHolder.profileNickNameClicks()
            .filter { isNickColorAvailable() }
            .subscribe {
                userProfileActionsInteractions.goToColorNickScreen(profileStorage.getProfile())
            }.addToDisposable(disposables)
        // Gives the two top-menu views false and the inline info view the opposite flag.
        viewHolder.setTopMenuActionsEnabled(false)
    }

    override fun detach() {
        disposables.clear()
        super.detach()
    }

    override fun createViewHolder(view: View): OwnProfileActionsViewHolder {
        return OwnProfileActionsViewHolder(view)
    }

    /**
     * Only inflates the profile menu; item visibility is set later in prepareMenu.
     */
    fun createMenu(menu: Menu, inflater: MenuInflater, onMenuItemSelected: (MenuItem) -> Boolean) {
        inflater.inflate(R.menu.profile_me, menu)
    }

    /**
     * Edit, settings and colour-nick pass the stored profile, and the other handled ids navigate
     * without arguments. Each handled id returns true, and any other id returns false, leaving the
     * event unhandled here.
     */
    fun menuItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.profileEdit -> {
                userProfileActionsInteractions.goToProfileEdit(profileStorage.getProfile())
                true
            }
            R.id.profileSettings -> {
                userProfileActionsInteractions.goToProfileSettings(profileStorage.getProfile())
                true
            }
            R.id.profileLogout -> {
                userProfileActionsInteractions.goToLogout()
                true
            }
            R.id.profileBlockedUsers -> {
                userProfileActionsInteractions.goToBlockedUsers()
                true
            }
            R.id.profileBilling -> {
                userProfileActionsInteractions.goToBilling()
                true
            }
            R.id.profileUserColor -> {
                userProfileActionsInteractions.goToColorNickScreen(profileStorage.getProfile())
                true
            }
            R.id.profileAppeals -> {
                userProfileActionsInteractions.goToAppeals()
                true
            }
            R.id.profileSupport -> {
                userProfileActionsInteractions.goToSupport()
                true
            }
            else -> false
        }
    }

    /**
     * findItem results are dereferenced without null checks, so the menu must contain both
     * profileBilling and profileUserColor. The colour item is also handed to the view holder so
     * that updateNickColorState can toggle it later.
     */
    fun prepareMenu(menu: Menu) {
        menu.findItem(R.id.profileBilling).isVisible = inAppCriterion.isInAppsEnabled()
        menu.findItem(R.id.profileUserColor).isVisible = isNickColorAvailable()
        viewHolder.setColorNickMenuItem(menu.findItem(R.id.profileUserColor))
    }

    /**
     * Safe calls skip any missing item or icon. alpha is a Drawable alpha, 0 to 255.
     */
    fun setMenuItemsAlpha(menu: Menu, alpha: Int) {
        menu.findItem(R.id.profileMainSettings)?.icon?.alpha = alpha
        menu.findItem(R.id.profileShare)?.icon?.alpha = alpha
    }

    /**
     * Either source is enough: with in-app coloured nicks disabled but hasActiveColor true, this
     * still yields true.
     */
    private fun isNickColorAvailable(): Boolean =
        inAppCriterion.isColoredNicksAvailable() || hasActiveColor
}
