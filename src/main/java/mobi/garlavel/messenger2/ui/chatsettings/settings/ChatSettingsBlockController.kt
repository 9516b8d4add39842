package mobi.garlavel.messenger2.ui.chatsettings.settings

import android.view.View

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.messenger2.BlockedUsersProvider
import mobi.garlavel.messenger2.backend.SafeResponse
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

/**
 * Whether the current user blocked the other member of a direct chat, shown by the block
 * indicator of the settings, and blocking or unblocking him. attach() must run before
 * initBlockData().
 */
class ChatSettingsBlockController @Inject constructor(
    private val blockedUsersProvider: BlockedUsersProvider
) {

    private val disposables = CompositeDisposable()
    private lateinit var viewHolder: ChatSettingsViewHolder

    var userBlockedByMe: Boolean = false
        private set

    /**
     * The label of the menu item that changes the block: block while not blocked, unblock after.
     */
    val blockMenuItemResId: Int
        get() = if (userBlockedByMe) R.string.messenger_chat_settings_unblock_user else R.string.messenger_chat_settings_block_user

    fun attach(vh: ChatSettingsViewHolder) {
        viewHolder = vh
    }

    fun detach() {
        disposables.clear()
    }

    fun initBlockData(userId: String) {
        if (!blockedUsersProvider.wasSuccessfullyLoaded) {
            blockedUsersProvider.updateData()
        }
        disposables.add(
            blockedUsersProvider.usersRx
                .filter { !Resource.isLoading(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resource ->
                    userBlockedByMe = resource.data?.contains(userId) == true
                    bindIndicator()
                }, { })
        )
    }

    fun blockOrUnblockUser(userId: String): Observable<SafeResponse<Unit>> {
        val request = if (userBlockedByMe) {
            GarlaVelRestRequestRx.Users.unblockProfileRx(userId)
        } else {
            GarlaVelRestRequestRx.Users.blockProfileRx(userId, BLOCK_TYPE_USER)
        }
        return request
            .subscribeOn(Schedulers.io())
            .map { SafeResponse(Unit) }
            .onErrorReturn { SafeResponse<Unit>(it) }
    }

    /**
     * The block went through: the state flips at once and the blocked list is loaded again.
     */
    fun onUserBlockStatusChanged() {
        userBlockedByMe = !userBlockedByMe
        bindIndicator()
        blockedUsersProvider.updateData()
    }

    private fun bindIndicator() {
        viewHolder.ivBlockIndicator.visibility = if (userBlockedByMe) View.VISIBLE else View.GONE
    }

    private companion object {
        const val BLOCK_TYPE_USER = "user"
    }
}
