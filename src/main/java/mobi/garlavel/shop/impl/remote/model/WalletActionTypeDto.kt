/*
 * Wallet action kinds used in both requests and responses, each bound to its JSON string.
 */
package mobi.garlavel.shop.impl.remote.model

import com.google.gson.annotations.SerializedName

enum class WalletActionTypeDto {
    @SerializedName("DAILY_USAGE")
    DAILY_USAGE,
    @SerializedName("VIDEO_VIEWS")
    VIDEO_VIEWS,
    @SerializedName("WATCH_AD")
    WATCH_AD,
    /**
     * The wire name is the singular INVITE_FRIEND while the constant is INVITE_FRIENDS, so keep
     * this annotation when renaming.
     */
    @SerializedName("INVITE_FRIEND")
    INVITE_FRIENDS,
    @SerializedName("PURCHASE")
    PURCHASE,
    @SerializedName("CREATION")
    CREATION
}
