package mobi.garlavel.bans.user

import com.google.gson.annotations.SerializedName

/** Answer of bans: the current user's bans. */
class BanList(@SerializedName("bans") val bans: List<BanInfo>)
