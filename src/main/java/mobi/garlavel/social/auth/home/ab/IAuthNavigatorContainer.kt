package mobi.garlavel.social.auth.home.ab

import mobi.garlavel.social.auth.home.AuthNavigator

/**
 * A page of the auth pager that can send the user to the other page.
 */
interface IAuthNavigatorContainer {

    fun setAuthNavigator(authNavigator: AuthNavigator?)
}
