package mobi.garlavel.bans.unification

import co.`milavia`.bricks.SoftAssert
import com.google.gson.Gson
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.bans.user.BanInfo
import mobi.garlavel.util.okhttp.CustomErrorProcessor

class BanExtractor @Inject constructor(private val gson: Lazy<Gson>) {

    /**
     * The ban travels in the error's data, either as it is or under "ban". Returns null when the
     * data holds no ban that can be parsed. Gson is only created on the first call.
     */
    fun extractBanRequest(error: CustomErrorProcessor.Error): BanInfo? = try {
        val data = error.data
        val ban = if (data != null && data.isJsonObject && data.asJsonObject.has("ban")) data.asJsonObject.get("ban") else data
        gson.get().fromJson(ban, BanInfo::class.java)
    } catch (ex: Exception) {
        SoftAssert.fail("Error while parsing ban error", ex)
        null
    }
}
