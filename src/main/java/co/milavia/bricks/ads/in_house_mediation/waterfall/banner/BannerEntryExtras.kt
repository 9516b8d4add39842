package co.`milavia`.bricks.ads.in_house_mediation.waterfall.banner

import co.`milavia`.bricks.ads.IUserDataProvider

/**
 * The local extras every banner waterfall entry carries: the networks in test mode and, when
 * targeting is allowed, the user's sex, birthday and location.
 */
internal fun bannerEntryLocalExtras(
    userDataProvider: IUserDataProvider,
    testModeExtras: Map<String, Boolean>
): MutableMap<String, Any> {
    val extras = LinkedHashMap<String, Any>(testModeExtras)
    if (userDataProvider.isTargetingAllowed) {
        userDataProvider.sex?.let { extras["USER_SEX"] = it }
        extras["USER_BIRTHDAY_TIMESTAMP"] = userDataProvider.birthdayTimestamp
        userDataProvider.location?.let { extras["LOCATION_KEY"] = it }
    }
    return extras
}
