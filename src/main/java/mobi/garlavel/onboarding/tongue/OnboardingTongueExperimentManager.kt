/*
 * Keeps the language answer from the onboarding tongue screen and delivers it to the server. The
 * chosen codes are first saved, comma-joined, under one prefs key. A later sendLanguagesIfNeed
 * call uploads them and, on success, overwrites the value with a sent marker so they are not sent
 * again. The screen is shown only while the experiment is on and no answer is stored; once an
 * answer is found, that result is cached in memory.
 */
package mobi.garlavel.onboarding.tongue

import dagger.Lazy
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.rx2.await
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.onboarding.tongue.store.model.LanguageEntity
import mobi.garlavel.rest.retrofit.Retrofit

@Reusable
open class OnboardingTongueExperimentManager @Inject constructor(
    private val appExperimentsHelper: Lazy<GarlaVelAppExperimentsHelper>,
    private val prefs: Prefs,
    private val retrofit: Retrofit
) : Criterion {

    /**
     * Once true, it stays true for this instance, so prefs are no longer read.
     */
    private var answerSent: Boolean = false

    private val hasSavedAnswer: Boolean
        get() {
            if (answerSent) {
                return true
            }
            val answer = prefs.getString(KEY, "")
            answerSent = answer.isNotBlank()
            return answerSent
        }

    private suspend fun sendLanguages(languagesCode: String) {
        // Any throwable, including coroutine cancellation, turns into null and leaves prefs
        // unchanged.
        val restResponse = try {
            retrofit.rest.value.putLanguages(languagesCode).await()
        } catch (e: Throwable) {
            null
        }

        if (restResponse != null) {
            markAnswerSent()
        }
    }

    suspend fun sendChoseLanguages(choseLanguages: List<LanguageEntity>) {
        sendLanguages(choseLanguages.joinToString(COMMA) { it.code })
    }

    suspend fun sendLanguagesIfNeed() {
        val answer = prefs.getString(KEY, "")
        // An empty value means no answer yet, and the marker means the codes were already
        // delivered.
        if (answer.isNotBlank() && answer != VALUE_SUCCESS_SENT) {
            sendLanguages(answer)
        }
    }

    fun onboardingTongueGetAnswer(choseLanguages: List<LanguageEntity>) {
        answerSent = true
        // For example, codes en and de are stored as "en,de".
        val value = choseLanguages.joinToString(COMMA) { it.code }
        prefs.putString(KEY, value)
    }

    private fun markAnswerSent() {
        prefs.putString(KEY, VALUE_SUCCESS_SENT)
    }

    val isExperimentEnabled: Boolean
        get() = appExperimentsHelper.get().onboardingTongue.isOnboardingTongueEnabled

    val isNeedShowOnboardingTongue: Boolean
        get() = isExperimentEnabled && !hasSavedAnswer

    private companion object {
        // Holds either the pending language codes or the marker that they were already sent
        const val KEY = "OnboardingTongueGetAnswer"
        const val COMMA = ","
        const val VALUE_SUCCESS_SENT = "It's not to send again"
    }
}
