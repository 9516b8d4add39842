/*
 * Parses an error's data JSON into CaptchaData with a Gson obtained lazily on first use. Any parse
 * failure is reported through SoftAssert and yields null.
 */
package mobi.garlavel.captcha.data.processor

import co.`milavia`.bricks.SoftAssert
import com.google.gson.Gson
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.captcha.data.dto.CaptchaData
import mobi.garlavel.util.okhttp.CustomErrorProcessor

class CaptchaExtractor @Inject constructor(private val gson: Lazy<Gson>) {

    fun extractCaptchaData(error: CustomErrorProcessor.Error): CaptchaData? = try {
        gson.get().fromJson(error.data, CaptchaData::class.java)
    } catch (ex: Exception) {
        SoftAssert.fail("Error while parsing captcha error", ex)
        null
    }
}
