/*
 * Reads and writes the user's gender and birth date through the Users REST calls, and keeps a
 * new-user flag in Prefs. Both network paths map a RestResponse into an RxResult. A success status
 * becomes a value, while any other status is thrown as HttpStatusException inside map.
 * onErrorReturn then turns that, or any transport error, into an error RxResult, so the streams
 * emit an error result instead of failing.
 */
package mobi.garlavel.dialog.user.data

import androidx.annotation.VisibleForTesting

import co.`milavia`.bricks.utils.ACTION_PERFORMED
import co.`milavia`.bricks.utils.HttpResponseCode
import co.`milavia`.bricks.utils.RxResult

import io.reactivex.Observable

import javax.inject.Inject

import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

import org.jsoup.HttpStatusException

class UserDataRepository @VisibleForTesting internal constructor(
    private val rest: GarlaVelRestRequestRx.Users,
    private val prefs: Prefs
) {

    @Inject
    constructor(prefs: Prefs) : this(GarlaVelRestRequestRx.Users, prefs)

    var isNewUser: Boolean
        get() = prefs.getBoolean("PREF_IS_NEW_USER", false)
        set(value) {
            prefs.putBoolean("PREF_IS_NEW_USER", value)
        }

    val userData: Observable<RxResult<UserData>>
        get() = rest.genderAge
                .map { this.toUserDataResult(it) }
                .onErrorReturn { this.toErrorResult(it) }

    private fun toUserDataResult(response: RestResponse<*>): RxResult<UserData> {
        return if (response.status in HttpResponseCode.successRange) {
            // A success response with null data yields UserData.EMPTY rather than a null value.
            RxResult(response.data as UserData? ?: UserData.EMPTY)
        } else {
            throw HttpStatusException("bad request status", response.status, null)
        }
    }

    fun sendUserData(gender: String?, birthDate: String?): Observable<RxResult<Any>> {
        return rest.putGenderAge(gender, birthDate)
                .map { this.toActionPerformedResult(it) }
                .onErrorReturn { this.toSendErrorResult(it) }
    }

    private fun toErrorResult(throwable: Throwable): RxResult<UserData> {
        return RxResult<UserData>(throwable)
    }

    /**
     * A non-success status throws inside map, so onErrorReturn turns it into an error result.
     */
    private fun toActionPerformedResult(response: RestResponse<*>): RxResult<Any> {
        return if (response.status in HttpResponseCode.successRange) {
            RxResult(ACTION_PERFORMED)
        } else {
            throw HttpStatusException("bad request status", response.status, null)
        }
    }

    private fun toSendErrorResult(throwable: Throwable): RxResult<Any> {
        return RxResult<Any>(throwable)
    }
}
