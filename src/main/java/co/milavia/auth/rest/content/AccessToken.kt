package co.`milavia`.auth.rest.content

import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName

/** The OAuth token the backend issues on login; empty when none was issued. */
@DontObfuscate
class AccessToken {
    @SerializedName("access_token")
    var accessToken: String? = null

    /** Lifetime in seconds. */
    @SerializedName("expires_in")
    var expiresIn: Long = 0
}
