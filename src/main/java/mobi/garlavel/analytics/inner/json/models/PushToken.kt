package mobi.garlavel.analytics.inner.json.models

import com.google.gson.annotations.SerializedName

data class PushToken(
    @SerializedName("token")
    val token: String?
)
