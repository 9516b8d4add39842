package mobi.garlavel.inapp.promote.account.model.entities

import android.os.Parcelable
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 *  Promotion status model. Contains only necessary data.
 */
@DontObfuscate
@Parcelize
data class PromoteAccountStatus(
    /**
     * Absolute timestamp (UTC Unix time), date & time when promotion expires.
     */
    @SerializedName("expire_timestamp")
    val expireTimestampSec: Long,
    @SerializedName("is_hidden")
    val isHidden: Boolean
) : Parcelable
