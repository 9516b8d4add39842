package mobi.garlavel.messenger.ui

import javax.inject.Inject

import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.messenger2.NewMessengerNavigator

/**
 * The navigation of the older messenger screens (phone registration, the blocked users list);
 * what the new chats can do it hands on to [NewMessengerNavigator].
 */
@ActivityScope
class MessengerNavigator @Inject constructor(
    private val newMessengerNavigator: NewMessengerNavigator
) {

    fun openProfile(uid: String) {
        newMessengerNavigator.openProfile(uid)
    }
}
