package mobi.garlavel.map

import androidx.annotation.DrawableRes
import mobi.garlavel.R

/**
 * The avatar of an anonymous user on the map: one of a few pictures, always the same one for the
 * same user.
 */
object AnonIconGenerator {

    private val anonIcons = intArrayOf(
        R.drawable.anon_avatar_1,
        R.drawable.anon_avatar_2,
        R.drawable.anon_avatar_3,
        R.drawable.anon_avatar_4
    )

    @DrawableRes
    @JvmStatic
    fun getAnonUserResource(userId: String?): Int =
        anonIcons[Math.floorMod(userId.orEmpty().hashCode(), anonIcons.size)]
}
