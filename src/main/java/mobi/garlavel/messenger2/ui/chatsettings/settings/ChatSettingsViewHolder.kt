/*
 * Wraps the chat settings screen's views behind methods for setting visibility by role, binding
 * text and switch states, loading the avatar and exposing clicks as observables. The root view and
 * disposal come from a DefaultDisposableViewHolder. Each visibility preset shows one set of rows
 * and hides another. A later bind call or preset can undo an earlier one, so the order of calls
 * decides what stays on screen.
 */
package mobi.garlavel.messenger2.ui.chatsettings.settings

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.note.controller.NoteController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.utils.ChatUtils
import mobi.garlavel.view.settings.SettingsItemLayout

class ChatSettingsViewHolder(view: View) : DisposableViewHolder {

    /**
     * Supplies the root view that every bound view, the Glide request and the snackbar use, and
     * handles dispose.
     */
    private val disposableHolder = DefaultDisposableViewHolder(view)

    val tvChatSettingsDescription by bindView<TextView>(R.id.tvChatSettingsDescription)
    val tvMessages by bindView<TextView>(R.id.tvMessages)

    val viewMembers by bindView<View>(R.id.viewMembers)
    val viewOperators by bindView<View>(R.id.viewOperators)
    val tvViewProfile by bindView<View>(R.id.tvViewProfile)
    val viewChatLink by bindView<SettingsItemLayout>(R.id.viewChatLink)
    val ivBack by bindView<View>(R.id.ivBack)
    val menuSettings by bindView<View>(R.id.menuSettings)

    val settingsItemNotifications by bindView<SettingsItemLayout>(R.id.settingsItemNotifications)
    val settingsItemFreezeChat by bindView<SettingsItemLayout>(R.id.settingsItemFreezeChat)
    val tvFreezeHint by bindView<TextView>(R.id.tvFreezeHint)

    val tvLeaveGroup by bindView<View>(R.id.tvLeaveGroup)
    val tvChatName by bindView<TextView>(R.id.tvChatName)
    val tvMembersCount by bindView<TextView>(R.id.tvMembersCount)
    val tvOperatorsCount by bindView<TextView>(R.id.tvOperatorsCount)
    val avatarContainer by bindView<View>(R.id.avatarContainer)
    val ivChatAvatar by bindView<ImageView>(R.id.ivChatAvatar)
    val ivVerifiedUser by bindView<ImageView>(R.id.ivVerifiedUser)
    val ivBlockIndicator by bindView<ImageView>(R.id.ivBlockIndicator)

    val containerSettings by bindView<View>(R.id.containerSettings)
    val viewConnectionStatus by bindView<View>(R.id.viewConnectionStatus)

    /**
     * Leaves viewOperators and tvFreezeHint untouched, so they keep whatever state an earlier
     * preset gave them.
     */
    fun setGroupChatNoJoinedUiVisibility() {
        ViewUtils.setViewsVisibility(
            false,
            tvChatSettingsDescription,
            tvViewProfile,
            viewChatLink,
            tvMessages,
            settingsItemNotifications,
            tvLeaveGroup,
            menuSettings,
            settingsItemFreezeChat
        )
        ViewUtils.setViewsVisibility(true, viewMembers)
    }

    /**
     * The only preset that shows menuSettings and the freeze row; it hides tvLeaveGroup, while the
     * default and operator presets show it.
     */
    fun setOpenChatAdminUiVisibility() {
        ViewUtils.setViewsVisibility(
            true,
            menuSettings,
            tvChatSettingsDescription,
            viewOperators,
            viewMembers,
            viewChatLink,
            tvMessages,
            settingsItemNotifications,
            settingsItemFreezeChat,
            tvFreezeHint
        )
        ViewUtils.setViewsVisibility(false, tvLeaveGroup, tvViewProfile)
    }

    /**
     * Also hides viewMembers, so the default view has no members row.
     */
    fun setOpenChatDefaultUiVisibility() {
        ViewUtils.setViewsVisibility(
            true,
            tvChatSettingsDescription,
            viewChatLink,
            tvMessages,
            settingsItemNotifications,
            tvLeaveGroup
        )
        ViewUtils.setViewsVisibility(
            false,
            viewMembers,
            menuSettings,
            viewOperators,
            tvViewProfile,
            settingsItemFreezeChat,
            tvFreezeHint
        )
    }

    /**
     * Like the group version, it does not touch viewOperators or tvFreezeHint. Here only the chat
     * link stays visible instead of the members row.
     */
    fun setOpenChatNoJoinedUiVisibility() {
        ViewUtils.setViewsVisibility(
            false,
            tvChatSettingsDescription,
            tvViewProfile,
            viewMembers,
            tvMessages,
            settingsItemNotifications,
            tvLeaveGroup,
            menuSettings,
            settingsItemFreezeChat
        )
        ViewUtils.setViewsVisibility(true, viewChatLink)
    }

    /**
     * Shows the operators row but not the members row or the freeze controls. Every preset that
     * touches tvViewProfile hides it.
     */
    fun setOpenChatOpUiVisibility() {
        ViewUtils.setViewsVisibility(
            true,
            tvChatSettingsDescription,
            viewOperators,
            viewChatLink,
            tvMessages,
            settingsItemNotifications,
            tvLeaveGroup
        )
        ViewUtils.setViewsVisibility(
            false,
            viewMembers,
            menuSettings,
            settingsItemFreezeChat,
            tvFreezeHint,
            tvViewProfile
        )
    }

    /**
     * Loads chat.cover cropped to a circle. If loading fails, Glide shows the placeholder chosen
     * for the chat's type, which is resolved on each call even when the load succeeds.
     */
    fun loadAvatar(chat: Chat) {
        Glide.with(view.context)
            .asDrawable()
            .load(chat.cover)
            .error(view.resources.getDrawable(ChatUtils.provideChatPlaceholder(ChatType.toChatType(chat.type))))
            .apply(RequestOptions.circleCropTransform())
            .into(ivChatAvatar)
    }

    /**
     * Shows a general connection error snackbar on the root view. The mute controller calls it
     * after a failed request.
     */
    fun showError() {
        NoteController.snacks().showNotification(view, R.string.error_connection_general)
    }

    /**
     * RxBinding sets the view's click listener on subscription, so a second subscriber to the same
     * view replaces the first.
     */
    fun backClicks(): Observable<Unit> = ivBack.clicks()
    fun menuButton(): Observable<Unit> = menuSettings.clicks()
    fun membersClicks(): Observable<Unit> = viewMembers.clicks()
    fun viewProfileClicks(): Observable<Unit> = tvViewProfile.clicks()
    fun chatOperatorsClicks(): Observable<Unit> = viewOperators.clicks()
    fun chatLinkClicks(): Observable<Unit> = viewChatLink.clicks()
    fun notificationFreezeClicks(): Observable<Unit> = settingsItemFreezeChat.clicks()
    fun chatCoverClicks(): Observable<Unit> = avatarContainer.clicks()
    fun notificationSwitchClicks(): Observable<Unit> = settingsItemNotifications.clicks()
    fun leaveChatClicks(): Observable<Unit> = tvLeaveGroup.clicks()

    fun bindChatTitle(title: String) {
        tvChatName.text = title
    }

    /**
     * Forces the description visible even if a preset hid it, so a preset applied afterwards can
     * hide it again.
     */
    fun bindDescription(text: String) {
        tvChatSettingsDescription.visibility = View.VISIBLE
        tvChatSettingsDescription.text = text
    }

    fun bindMembers(members: String) {
        tvMembersCount.text = members
    }

    /**
     * Inverts its input: passing true turns the switch off, because the switch means notifications
     * are enabled.
     */
    fun bindNotificationsSwitch(isMuted: Boolean) {
        settingsItemNotifications.setSwitcherState(!isMuted)
    }

    /**
     * Not inverted, unlike bindNotificationsSwitch: true turns the freeze switch on.
     */
    fun bindFreezeSwitch(isFreezed: Boolean) {
        settingsItemFreezeChat.setSwitcherState(isFreezed)
    }

    fun setChatLink(link: String) {
        viewChatLink.setBottomText(link)
    }

    /**
     * Formats the count as plain digits, so 3 shows as "3", while bindMembers takes text that is
     * already formatted.
     */
    fun bindOperatorsCount(ops: Int) {
        tvOperatorsCount.text = ops.toString()
    }

    fun getContext(): Context = view.context

    override val view: View get() = disposableHolder.view

    override fun dispose() = disposableHolder.dispose()
}
