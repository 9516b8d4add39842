package mobi.garlavel.bans.user

import com.google.gson.annotations.SerializedName

/** Answer of strikes: the current user's strikes. */
class StrikeList(@SerializedName("strikes") val strikes: List<StrikeInfo>)
