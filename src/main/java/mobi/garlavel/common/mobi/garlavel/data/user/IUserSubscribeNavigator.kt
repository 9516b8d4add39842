package mobi.garlavel.common.mobi.garlavel.data.user

import mobi.garlavel.rest.content.User

/**
 * Opens the profile of a user shown in a subscription list.
 */
interface IUserSubscribeNavigator {

    fun navigateTo(user: User?)
}
