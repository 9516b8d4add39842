/*
 * Lists the profile tabs, each pairing a title string resource with inactive and active icon
 * resources. TabResProvider looks up the icons by the matching TabAdapter string key. The MEMES
 * title comes from provideTabMemeRes rather than a fixed string. All values are computed once,
 * when the enum class is initialized.
 */
package mobi.garlavel.profile

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import mobi.garlavel.R
import mobi.garlavel.util.provideTabMemeRes

enum class Tab(
    @param:StringRes val titleResource: Int,
    @param:DrawableRes val iconResource: Int,
    @param:DrawableRes val activeIconResource: Int
) {
    MEMES(
        provideTabMemeRes(),
        TabResProvider.getInactiveIconRes(TabAdapter.MEMES),
        TabResProvider.getActiveIconRes(TabAdapter.MEMES)
    ),
    ACTIVITY(
        R.string.activity_title,
        TabResProvider.getInactiveIconRes(TabAdapter.ACTIVITY),
        TabResProvider.getActiveIconRes(TabAdapter.ACTIVITY)
    ),
    GUESTS(
        R.string.profile_guest_tab_title,
        TabResProvider.getInactiveIconRes(TabAdapter.GUESTS),
        TabResProvider.getActiveIconRes(TabAdapter.GUESTS)
    ),
    /**
     * SMILES and LIKES take their titles from notification-settings strings. The order here
     * differs from TabAdapter's, and ordinal follows this list.
     */
    SMILES(
        R.string.profile_settings_notifications_smiles,
        TabResProvider.getInactiveIconRes(TabAdapter.SMILES),
        TabResProvider.getActiveIconRes(TabAdapter.SMILES)
    ),
    LIKES(
        R.string.profile_settings_notifications_likes,
        TabResProvider.getInactiveIconRes(TabAdapter.LIKES),
        TabResProvider.getActiveIconRes(TabAdapter.LIKES)
    ),
    VIEWED(
        R.string.activity_viewed,
        TabResProvider.getInactiveIconRes(TabAdapter.VIEWED),
        TabResProvider.getActiveIconRes(TabAdapter.VIEWED)
    ),
    COMMENTS(
        R.string.comments_title,
        TabResProvider.getInactiveIconRes(TabAdapter.COMMENTS),
        TabResProvider.getActiveIconRes(TabAdapter.COMMENTS)
    )
}
