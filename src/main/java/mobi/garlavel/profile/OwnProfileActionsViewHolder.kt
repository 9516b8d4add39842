/*
 * Looks up the own-profile header views lazily, exposes clicks on the nickname and add-meme button
 * as observables, and applies state pushed by the presenter. Once a colour-nick menu item is
 * handed over, it is kept so that each availability update also sets the item's visibility.
 * Disposal is delegated to the shared disposable holder.
 */
package mobi.garlavel.profile

import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder

class OwnProfileActionsViewHolder(view: View) : DisposableViewHolder {

    private val disposableHolder = DefaultDisposableViewHolder(view)
    override val view: View
        get() = disposableHolder.view

    /**
     * Each view is found on the first read of its getter, not at construction.
     */
    private val profileNickNameView = bindView<TextView>(R.id.profileNickName)
    val profileNickName: TextView
        get() = profileNickNameView.value

    private val topMenuSettingsView = bindView<ActionMenuView>(R.id.topMenuSettings)
    val topMenuSettings: ActionMenuView
        get() = topMenuSettingsView.value

    private val topMenuProfileInfoView = bindView<ImageView>(R.id.topMenuProfileInfo)
    val topMenuProfileInfo: ImageView get() = topMenuProfileInfoView.value

    private val profileInfoView = bindView<ImageView>(R.id.profileInfo)
    val profileInfo: ImageView
        get() = profileInfoView.value

    private val profileAddMemeButtonView = bindView<FloatingActionButton>(R.id.profileAddMemeButton)
    val profileAddMemeButton: FloatingActionButton get() = profileAddMemeButtonView.value

    /**
     * Null until setColorNickMenuItem runs. Updates made before then change only the nickname
     * drawable.
     */
    private var colorNickMenuItem: MenuItem? = null

    /**
     * When available, puts the colour-drop icon at the end of the nickname, with padding taken
     * from dimens. Otherwise it clears all four compound drawables.
     */
    fun updateNickColorState(isUserColorNameAvailable: Boolean) {
        if (isUserColorNameAvailable) {
            profileNickName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_color_drop, 0)
            profileNickName.compoundDrawablePadding = view.resources.getDimensionPixelSize(R.dimen.profile_nickname_drawable_padding)
        } else {
            profileNickName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
        colorNickMenuItem?.isVisible = isUserColorNameAvailable
    }

    /**
     * Each call returns a new click stream on the view; RxBinding click streams must be subscribed
     * on the main thread.
     */
    fun profileNickNameClicks(): Observable<Unit> = profileNickName.clicks()
    fun addMemeClicks(): Observable<Unit> = profileAddMemeButton.clicks()

    override fun dispose() {
        disposableHolder.dispose()
    }

    fun setColorNickMenuItem(item: MenuItem) {
        colorNickMenuItem = item
    }

    /**
     * The inline info view always receives the opposite flag to the two top-menu views.
     */
    fun setTopMenuActionsEnabled(isEnabled: Boolean) {
        ViewUtils.setViewsVisibility(isEnabled, topMenuSettings, topMenuProfileInfo)
        ViewUtils.setViewVisibility(profileInfo, !isEnabled)
    }
}
