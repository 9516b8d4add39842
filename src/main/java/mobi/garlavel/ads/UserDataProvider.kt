package mobi.garlavel.ads

import android.location.Location
import co.`milavia`.bricks.ads.IUserDataProvider
import javax.inject.Inject
import mobi.garlavel.map.LastGeoLocationHolder
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * What the ad requests may tell about the signed-in user: sex, birthday and the last location.
 * Nothing is told about a signed-out user.
 */
class UserDataProvider @Inject constructor(
    private val authSessionManager: AuthSessionManager,
    private val geoLocationHolder: LastGeoLocationHolder
) : IUserDataProvider {

    override fun isTargetingAllowed(): Boolean = authSessionManager.isUserLoggedIn

    override fun getSex(): String = authSessionManager.authSession.userInfo.sex.orEmpty()

    override fun getBirthdayTimestamp(): Long = authSessionManager.authSession.userInfo.birthDayTimestamp

    override fun getLocation(): Location? = geoLocationHolder.lastLocation
}
