/*
 * Lists two fixed section headers. Each pairs a string resource with an optional drawable icon,
 * and YOUR_VIDEOS carries no icon.
 */
package mobi.garlavel.challenges.impl.common.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import mobi.garlavel.challenges.impl.R
import mobi.garlavel.common.adapterdelegates.ListItem

enum class HeaderItem(
    @StringRes val stringRes: Int,
    @DrawableRes val iconRes: Int?
) : ListItem {
    EARN_WAYS(R.string.challenge_how_earn_coins, R.drawable.icon_smile_money),
    YOUR_VIDEOS(R.string.challenge_your_videos, null)
}
