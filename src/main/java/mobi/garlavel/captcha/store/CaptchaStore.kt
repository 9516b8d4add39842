package mobi.garlavel.captcha.store

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Connects a request that the backend answered with a captcha to the captcha screen: the request
 * asks for a captcha (label CaptchaRequested), the screen reports the outcome (labels CaptchaSolved
 * or CaptchaCancelled) and whether it is in the foreground (state). Labels reach only current
 * subscribers; a new subscriber to the states gets the current one first.
 */
@Singleton
class CaptchaStore @Inject constructor() {

    sealed class Intent {
        data class RequestCaptcha(val url: String) : Intent()
        object CaptchaSolved : Intent()
        object CaptchaCancelled : Intent()
        object CaptchaForeground : Intent()
        object CaptchaBackground : Intent()
    }

    sealed class Label {
        data class CaptchaRequested(val url: String) : Label()
        object CaptchaSolved : Label()
        object CaptchaCancelled : Label()
    }

    data class State(val isCaptchaForeground: Boolean = false)

    private val labelsSubject = PublishSubject.create<Label>().toSerialized()
    private val statesSubject = BehaviorSubject.createDefault(State()).toSerialized()

    val labels: Observable<Label> = labelsSubject.hide()
    val states: Observable<State> = statesSubject.hide()

    @Synchronized
    fun dispatch(intent: Intent) {
        when (intent) {
            is Intent.RequestCaptcha -> labelsSubject.onNext(Label.CaptchaRequested(intent.url))
            Intent.CaptchaSolved -> labelsSubject.onNext(Label.CaptchaSolved)
            Intent.CaptchaCancelled -> labelsSubject.onNext(Label.CaptchaCancelled)
            Intent.CaptchaForeground -> statesSubject.onNext(State(isCaptchaForeground = true))
            Intent.CaptchaBackground -> statesSubject.onNext(State(isCaptchaForeground = false))
        }
    }
}
