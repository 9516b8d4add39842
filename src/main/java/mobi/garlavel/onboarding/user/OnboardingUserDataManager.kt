package mobi.garlavel.onboarding.user

import co.`milavia`.bricks.utils.RxResult
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.dialog.user.data.UserData
import mobi.garlavel.dialog.user.data.UserDataRepository

/**
 * Asks the account's gender and birth date of the server to tell whether the onboarding still has
 * to ask for them, and sends the answers.
 */
class OnboardingUserDataManager @Inject constructor(
    private val userDataRepository: UserDataRepository
) {

    /**
     * True while the account has no gender; an error passes on as an error result.
     */
    fun needShowGenderOnboarding(): Observable<RxResult<Boolean>> =
        needShow { it.gender.isNullOrEmpty() }

    /**
     * True while the account has no birth date; an error passes on as an error result.
     */
    fun needShowAgeOnboarding(): Observable<RxResult<Boolean>> =
        needShow { it.birthDate.isNullOrEmpty() }

    fun sendUserData(gender: String?, birthDate: String?): Observable<RxResult<Any>> =
        userDataRepository.sendUserData(gender, birthDate)

    private fun needShow(isMissing: (UserData) -> Boolean): Observable<RxResult<Boolean>> =
        userDataRepository.userData.map { result ->
            val data = result.data
            when {
                data != null -> RxResult(isMissing(data))
                result.error != null -> RxResult<Boolean>(result.error!!)
                else -> RxResult<Boolean>(result.status)
            }
        }
}
