package mobi.garlavel.bans.user

import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit
import mobi.garlavel.bans.BanReason

/**
 * One appeal against a ban or a strike (exactly one of banId and strikeId is set); dates in seconds.
 */
data class AppealInfo(
    @SerializedName("id") val id: String,
    @SerializedName("ban_id") val banId: String?,
    @SerializedName("strike_id") val strikeId: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("reason") val reason: String?,
    @SerializedName("creation_date") val creationDate: Long
) {
    val appealStatus: AppealStatus
        get() = AppealStatus.getStatusByValue(status)

    val banReason: BanReason
        get() = BanReason.getReasonByValue(reason)

    val creationDateInMillis: Long
        get() = TimeUnit.SECONDS.toMillis(creationDate)
}
