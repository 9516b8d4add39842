package mobi.garlavel.profile.settings.mvi.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A social network the account can be linked to: its server id ("fb", "vk", "tw", "ok", "gp",
 * "apple") and whether the account is linked to it now.
 */
@Parcelize
data class SocialNetwork(
    val id: String,
    val isConnected: Boolean
) : Parcelable
