package co.`milavia`.social.init

import android.app.Application
import co.`milavia`.bricks.rx.Initializer
import co.`milavia`.bricks.utils.ACTION_PERFORMED
import android.os.Bundle
import io.reactivex.Observable

/**
 * Twitter sign-in set-up: the OAuth redirect and scope the Twitter authenticator uses. The app
 * carries no Twitter SDK, so nothing else needs starting and the stream completes at once.
 */
class TwitterInitializer(
    private val application: Application,
    val redirect: String,
    val scope: String
) : Initializer {

    override fun runInitialization(extras: Bundle): Observable<Any> = Observable.just(ACTION_PERFORMED)
}
