package co.`milavia`.auth.validation

import co.`milavia`.bricks.utils.ACTION_PERFORMED
import io.reactivex.Observable
import javax.inject.Inject

/** Asks the backend whether a nick or email is still free. */
class RemoteSocialValueValidator @Inject constructor() {

    /**
     * Emits ACTION_PERFORMED when [request] reports [value] available; fails with
     * [FieldNotAvailableException] when it is taken (or the answer is empty).
     */
    fun isSocialValueValid(
        request: (String) -> Observable<out FieldAvailability?>,
        value: String
    ): Observable<Any> =
        request(value).map { availability ->
            if (availability?.available != true) {
                throw FieldNotAvailableException(value)
            }
            ACTION_PERFORMED
        }
}
