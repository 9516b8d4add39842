package mobi.garlavel.bans.user

import com.google.gson.annotations.SerializedName

/** Answer of appeals: the current user's appeals; the list is changed in place when one is cancelled. */
class AppealList(@SerializedName("appeals") val appeals: ArrayList<AppealInfo>)
