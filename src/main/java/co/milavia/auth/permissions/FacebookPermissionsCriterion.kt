package co.`milavia`.auth.permissions

/** Which extra Facebook permissions the login asks for. */
interface FacebookPermissionsCriterion {
    fun isUserAgeRangePermissionEnabled(): Boolean
    fun isUserGenderPermissionEnabled(): Boolean
    fun isUserHometownPermissionEnabled(): Boolean
    fun isUserLikesPermissionEnabled(): Boolean
    fun isUserLocationPermissionEnabled(): Boolean
}
