package mobi.garlavel.messenger2.models

import androidx.annotation.Keep
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName

/**
 * The address of an uploaded chat cover.
 */
@DontObfuscate
@Keep
data class CoverUploadResponse(
    @SerializedName("cover_url")
    val coverUrl: String
)
