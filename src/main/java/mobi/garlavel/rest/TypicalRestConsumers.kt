/*
 * Builds RxJava Consumer callbacks that turn network errors, HTTP errors, captcha requests and
 * authorization failures into screen reactions for a Fragment or an Activity. Each consumer
 * creates a new error reporter for every event it receives, so no reporter state carries over
 * between errors.
 */
package mobi.garlavel.rest

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.nets.NetError
import io.reactivex.functions.Consumer
import mobi.garlavel.captcha.presentation.activity.CaptchaActivity
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.rest.retrofit.RestErrorHelper
import mobi.garlavel.social.auth.AuthActivity

object TypicalRestConsumers {
    @JvmStatic
    fun netErrorConsumer(fragment: Fragment): Consumer<NetError> {
        // The context is read inside the lambda when an error arrives, not when the consumer is
        // built, so requireContext throws if the fragment is detached by then.
        return Consumer { e: NetError -> GarlaVelRestErrorReporter<Fragment>(fragment.requireContext()).report(fragment, e) }
    }

    @JvmStatic
    fun restErrorConsumer(fragment: Fragment): Consumer<FunCorpRestError> {
        // Passes the error's status as the HTTP code, together with the whole error object.
        return Consumer { e: FunCorpRestError -> GarlaVelRestErrorReporter<Fragment>(fragment.requireContext()).onHttpError(fragment, e.status, e) }
    }

    /**
     * With JvmOverloads, Java callers also get a one-argument form that uses the default
     * verification result code.
     */
    @JvmStatic
    @JvmOverloads
    fun validationErrorConsumer(fragment: Fragment, resultCode: Int = RestErrorHelper.VERIFICATION_RESULT_CODE): Consumer<String> {
        // The emitted string is the captcha URL, handed to CaptchaActivity with the "intent.url"
        // name, and the outcome comes back under resultCode.
        return Consumer { captchaUrl: String ->
            RestErrorHelper.startVerificationForResult(
                    fragment,
                    CaptchaActivity::class.java,
                    "intent.url",
                    captchaUrl,
                    resultCode)
        }
    }

    @JvmStatic
    fun netErrorConsumer(activity: Activity): Consumer<NetError> {
        // Unlike the Fragment form, the activity itself serves as the reporter's context.
        return Consumer { e: NetError -> GarlaVelRestErrorReporter<Activity>(activity).report(activity, e) }
    }

    @JvmStatic
    fun restErrorConsumer(activity: Activity): Consumer<FunCorpRestError> {
        return Consumer { e: FunCorpRestError -> GarlaVelRestErrorReporter<Activity>(activity).onHttpError(activity, e.status, e) }
    }

    @JvmStatic
    @JvmOverloads
    fun validationErrorConsumer(activity: Activity, resultCode: Int = RestErrorHelper.VERIFICATION_RESULT_CODE): Consumer<String> {
        return Consumer { captchaUrl: String ->
            RestErrorHelper.startVerificationForResult(
                    activity,
                    CaptchaActivity::class.java,
                    "intent.url",
                    captchaUrl,
                    resultCode)
        }
    }

    /**
     * The emitted value is ignored: any event opens the auth screen with the "response_401"
     * marker.
     */
    @JvmStatic
    fun authErrorConsumer(context: Context): Consumer<Any> {
        return Consumer { context.startActivity(AuthActivity.createAuthIntent(context, "response_401")) }
    }
}
