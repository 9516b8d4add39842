/*
 * Maps a profile tab name to the drawable resource for its selected or unselected icon. Two icon
 * sets exist, and the choice between them is made by a flag read from the current config. The
 * public getters branch on that flag and delegate to one of four private lookups, each a `when`
 * over the same seven tab names. Any other name throws UnsupportedTabException, whichever design
 * is active.
 */
package mobi.garlavel.profile

import androidx.annotation.DrawableRes

import mobi.garlavel.R
import mobi.garlavel.config.ConfigProvider

/**
 * There are two designs available for the profile tabs.
 * Depending on the current config's isUpdatedDesignProfile value this class provides proper icons for every tab
 */
object TabResProvider {

    /**
     * Read once, when the object is first accessed. A later change to the config does not switch
     * the icon set for the lifetime of this object.
     */
    private val updatedDesign = ConfigProvider.getCurrentConfig().isUpdatedDesignProfile

    @DrawableRes
    private fun getLegacyActiveIconRes(@TabAdapter tab: String) =
        when (tab) {
            "SMILES" -> R.drawable.smile_active
            "VIEWED" -> R.drawable.ic_history_active
            "ACTIVITY" -> R.drawable.activity_active
            "LIKES" -> R.drawable.ic_like_activity_active
            "MEMES" -> R.drawable.grid_thumbs_active
            "COMMENTS" -> R.drawable.comments_active
            "GUESTS" -> R.drawable.password_eye
            else -> throw UnsupportedTabException(tab)
        }

    @DrawableRes
    private fun getLegacyInactiveIconRes(@TabAdapter tab: String) =
        when (tab) {
            "SMILES" -> R.drawable.smile
            "VIEWED" -> R.drawable.ic_history_inactive
            "ACTIVITY" -> R.drawable.activity
            "LIKES" -> R.drawable.ic_like_activity
            "MEMES" -> R.drawable.grid_thumbs
            "COMMENTS" -> R.drawable.comments
            "GUESTS" -> R.drawable.password_eye_inactive
            else -> throw UnsupportedTabException(tab)
        }

    /**
     * In the updated set "SMILES" and "LIKES" share one icon, while the legacy set gives each tab
     * its own.
     */
    @DrawableRes
    private fun getUpdatedActiveIconRes(@TabAdapter tab: String) =
        when (tab) {
            "SMILES", "LIKES" -> R.drawable.ic_updated_likes_active
            "VIEWED" -> R.drawable.ic_updated_viewed_active
            "ACTIVITY" -> R.drawable.ic_updated_activity_active
            "MEMES" -> R.drawable.ic_updated_memes_active
            "COMMENTS" -> R.drawable.ic_updated_comments_active
            "GUESTS" -> R.drawable.ic_updated_guests_active
            else -> throw UnsupportedTabException(tab)
        }

    @DrawableRes
    private fun getUpdatedInactiveIconRes(@TabAdapter tab: String) =
        when (tab) {
            "SMILES", "LIKES" -> R.drawable.ic_updated_likes
            "VIEWED" -> R.drawable.ic_updated_viewed
            "ACTIVITY" -> R.drawable.ic_updated_activity
            "MEMES" -> R.drawable.ic_updated_memes
            "COMMENTS" -> R.drawable.ic_updated_comments
            "GUESTS" -> R.drawable.ic_updated_guests
            else -> throw UnsupportedTabException(tab)
        }

    /**
     * For example, getActiveIconRes("LIKES") returns ic_updated_likes_active when updatedDesign is
     * true, and ic_like_activity_active when it is false.
     */
    @DrawableRes
    fun getActiveIconRes(@TabAdapter tab: String) =
        if (updatedDesign) {
            getUpdatedActiveIconRes(tab)
        } else {
            getLegacyActiveIconRes(tab)
        }

    @DrawableRes
    fun getInactiveIconRes(@TabAdapter tab: String) =
        if (updatedDesign) {
            getUpdatedInactiveIconRes(tab)
        } else {
            getLegacyInactiveIconRes(tab)
        }
}
