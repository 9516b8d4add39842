/*
 * Lists the action kinds; each serialized name equals the constant's name. Gson reads an
 * unrecognised string as null.
 */
package mobi.garlavel.challenges.impl.remote

import com.google.gson.annotations.SerializedName

enum class ActionType {
    @SerializedName("WATCH_MULTIPLIER")
    WATCH_MULTIPLIER,

    @SerializedName("WATCH_AD")
    WATCH_AD,

    @SerializedName("INVITING")
    INVITING,

    @SerializedName("DAILY_MULTIPLIER")
    DAILY_MULTIPLIER
}
