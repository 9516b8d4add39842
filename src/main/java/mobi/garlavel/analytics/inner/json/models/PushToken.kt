package mobi.garlavel.analytics.inner.json.models

import androidx.annotation.StringDef
import com.google.gson.annotations.SerializedName

data class PushToken(
    @SerializedName("token")
    val token: String?
) {

    /**
     * Where a token update came from: FCM refreshed it, or the app requested it.
     */
    @StringDef("fcm", "app")
    @Retention(AnnotationRetention.SOURCE)
    annotation class TokenUpdateSource
}
