/*
 * Turns a server error whose code equals "forbidden_for_banned", ignoring case, into a ban event.
 * process asks the extractor for a BanInfo, publishes it on the store's subject and returns a
 * replacement response with an empty JSON object body. When no ban is extracted, nothing is
 * published and null is returned.
 */
package mobi.garlavel.bans.unification

import javax.inject.Inject
import mobi.garlavel.bans.user.BanInfo
import mobi.garlavel.util.HttpUtils
import mobi.garlavel.util.okhttp.CustomErrorProcessor
import okhttp3.Interceptor
import okhttp3.Response

class BanErrorProcessor @Inject constructor(
    val banExtractor: BanExtractor,
    private val banStore: BanStore
) : CustomErrorProcessor {

    override fun canHandleError(error: String): Boolean {
        return error.contentEquals("forbidden_for_banned", true)
    }

    override fun process(
        chain: Interceptor.Chain,
        originalResponse: Response,
        error: CustomErrorProcessor.Error
    ): Response? {
        var response: Response? = null
        val extractedBan: BanInfo? = banExtractor.extractBanRequest(error = error)
        extractedBan?.let {
            banStore.banAccessSubject.onNext(it)
            response = HttpUtils.createNewResponse(
                originalResponse,
                "{}",
                0,
                ""
            )
        }
        return response
    }
}
