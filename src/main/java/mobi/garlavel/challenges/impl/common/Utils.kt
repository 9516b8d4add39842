/*
 * Shared helpers for the challenges code: grouping digits with spaces, turning user DTOs into list
 * items, capitalizing the first letter, and finding the watch-ad action in challenge details.
 */
package mobi.garlavel.challenges.impl.common

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import mobi.garlavel.challenges.impl.common.model.UserItem
import mobi.garlavel.challenges.impl.remote.Action
import mobi.garlavel.challenges.impl.remote.ActionType
import mobi.garlavel.challenges.impl.remote.ChallengeDetailsDto
import mobi.garlavel.challenges.impl.remote.UserDto

fun Int.toStringWithSpacesBetweenDigits(): String {
    // Locale.US pins the grouping separator to a comma so the replace below works on any device
    // locale, e.g. 1234567 -> "1,234,567" -> "1 234 567".
    val formatter = DecimalFormat("###,###", DecimalFormatSymbols(Locale.US))
    val formattedNumber = formatter.format(this)
    return formattedNumber.replace(",", " ")
}

internal fun UserDto.toUserItem(shouldHighLight: Boolean, isWinner: Boolean): UserItem? {
    // Returns null when id, name or score is missing; a missing thumbUrl becomes an empty string
    // instead.
    val userId = id ?: return null
    val userName = name ?: return null
    val userScore = score ?: return null
    return UserItem(
        id = userId,
        place = place,
        thumbUrl = thumbUrl.orEmpty(),
        name = userName,
        score = userScore,
        reward = reward,
        shouldHighLight = shouldHighLight,
        isWinner = isWinner
    )
}

internal fun String.firstCapitalize(): String =
    if (this.isEmpty()) this else this.substring(0, 1).uppercase(Locale.ROOT) + this.substring(1)

internal fun ChallengeDetailsDto?.watchAdAction(): Action? {
    // Yields null for null details or null actions, otherwise the first WATCH_AD action found.
    return this?.actions?.find { it.type == ActionType.WATCH_AD }
}
