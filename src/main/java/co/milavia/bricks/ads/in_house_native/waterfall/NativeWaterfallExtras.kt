package co.`milavia`.bricks.ads.in_house_native.waterfall

import co.`milavia`.bricks.ads.IUserDataProvider
import com.common.interfaces.NativeAdSourceType

/**
 * The local extras every native waterfall entry carries: the placement's source type and, when
 * targeting is allowed, the user's sex, birthday and location.
 */
internal fun nativeEntryLocalExtras(
    userDataProvider: IUserDataProvider,
    nativeAdSourceType: NativeAdSourceType
): MutableMap<String, Any> {
    val extras = LinkedHashMap<String, Any>()
    extras["NATIVE_AD_SOURCE"] = nativeAdSourceType
    if (userDataProvider.isTargetingAllowed) {
        userDataProvider.sex?.let { extras["USER_SEX"] = it }
        extras["USER_BIRTHDAY_TIMESTAMP"] = userDataProvider.birthdayTimestamp
        userDataProvider.location?.let { extras["LOCATION_KEY"] = it }
    }
    return extras
}
