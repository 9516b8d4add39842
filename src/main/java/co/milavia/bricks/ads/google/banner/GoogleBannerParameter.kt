package co.`milavia`.bricks.ads.google.banner

import com.google.gson.annotations.SerializedName

/** The JSON "parameter" credential of a custom AdMob banner adapter, read with Gson: the tier it reports as. */
data class GoogleBannerParameter(
    @SerializedName("tiername")
    val tierName: String? = null
)
